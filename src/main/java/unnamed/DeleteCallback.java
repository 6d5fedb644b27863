/*
 * Completion handler for a delete request on one social image. On success it removes that image
 * from the adapter's current list and redraws the grid. On failure it logs the error and shows a
 * toast.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.dalneno.android.R;
import com.dalneno.android.base.dataprovider.model.SocialImage;

public final class DeleteCallback implements ResultCallback3<SocialImage> {
    public final SocialImage image;
    public final SocialImageAdapter adapter;

    public DeleteCallback(SocialImageAdapter adapter, SocialImage socialImage) {
        this.adapter = adapter;
        this.image = socialImage;
    }

    @Override
    public void onError(Throwable error, boolean fromCache) {
        Logger2.INSTANCE.error(error, "Cannot delete social image");
        AppUiHelper.INSTANCE.showToast(this.adapter.activity2, R.string.social_image_delete_error, 1);
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void onSuccess(SocialImage data, boolean fromCache) {
        // The instance captured at construction is removed, not the returned data. Removal goes by
        // equals, so if the list no longer holds the image nothing is removed, though the redraw
        // still runs.
        this.adapter.getSocialImages().remove(this.image);
        this.adapter.notifyDataSetChanged();
    }
}
