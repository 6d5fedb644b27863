/*
 * Drives the contextual action bar opened by a long press on a social image. While it is active,
 * the delete menu is shown and the activity toolbar is hidden. Choosing a menu item deletes the
 * image at the holder's current position, and the toolbar returns on exit. The adapter's
 * actionModeActive flag is set and cleared here, which stops a second long press from starting
 * another mode.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.dalneno.android.R;
import com.dalneno.android.base.dataprovider.model.SocialImage;

public final class ActionModeCallback implements ActionMode.Callback {
    public final SocialImageAdapter adapter;
    public final SocialImageAdapter.SocialImageViewHolder viewHolder;

    public ActionModeCallback(SocialImageAdapter socialImageAdapter, SocialImageAdapter.SocialImageViewHolder socialImageViewHolder) {
        this.adapter = socialImageAdapter;
        this.viewHolder = socialImageViewHolder;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        actionMode.getMenuInflater().inflate(R.menu.social_image_menu, menu);
        actionMode.setTitle((CharSequence) this.adapter.activity2.getString(R.string.social_image_selected));
        // 8 is View.GONE; the 0 used on exit is View.VISIBLE.
        this.adapter.activity2.getToolbarView().setVisibility(8);
        this.adapter.actionModeActive = true;
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Returning false tells the framework the menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        // The image is looked up by the holder's live adapter position. If getOrNull returns null
        // nothing is deleted, but the mode still finishes.
        SocialImage orNull = AppUiHelper.INSTANCE.getOrNull(this.adapter.getSocialImages(), this.viewHolder.getAdapterPosition());
        if (orNull != null) {
            this.viewHolder.deleteSocialImage(orNull);
        }
        actionMode.finish();
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        this.adapter.activity2.getToolbarView().setVisibility(0);
        this.adapter.actionModeActive = false;
    }
}
