/*
 * Action mode for one selected message. Starting it hides the activity toolbar and marks the
 * adapter as in action mode. Any menu item click passes the holder's current message to
 * showDeleteDialog. Ending the mode restores the toolbar and clears the flag, so a later long
 * press can open a new mode.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.dalneno.android.R;
import com.dalneno.android.base.dataprovider.model.SocialMessage;

public final class MessageActionModeCallback implements ActionMode.Callback {

    public final SocialMessageAdapter adapter;
    public final SocialMessageAdapter.MessageViewHolder holder;

    public MessageActionModeCallback(SocialMessageAdapter socialMessageAdapter, SocialMessageAdapter.MessageViewHolder holder) {
        this.adapter = socialMessageAdapter;
        this.holder = holder;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater menuInflater = mode.getMenuInflater();
        menuInflater.inflate(R.menu.context_menu_chat, menu);
        mode.setTitle(SocialMessageAdapter.getActivity(this.adapter).getString(R.string.selected));
        // 8 is View.GONE; onDestroyActionMode sets the toolbar back to 0, View.VISIBLE.
        SocialMessageAdapter.getActivity(this.adapter).getContentBinding().toolbar.setVisibility(8);
        SocialMessageAdapter.setActionModeActive(this.adapter, true);
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem menu) {
        // The message is looked up at the holder's current adapter position at click time; when
        // getOrNull gives null, nothing is deleted.
        SocialMessage message = (SocialMessage) AppUiHelper.INSTANCE.getOrNull(this.adapter.getSocialMessages(), this.holder.getAdapterPosition());
        if (message != null) {
            this.holder.showDeleteDialog(message);
        }

        // The mode ends after any item click, whether or not a message was found.
        mode.finish();
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        SocialMessageAdapter.getActivity(this.adapter).getContentBinding().toolbar.setVisibility(0);
        SocialMessageAdapter.setActionModeActive(this.adapter, false);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the menu was not changed.
        return false;
    }
}
