/*
 * Handles the result of deleting one social message. On success the message leaves the adapter's
 * list and the whole list is redrawn; on failure the error is logged and a toast is shown.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.dalneno.android.base.dataprovider.model.SocialMessage;

public final class DeleteMessageCallback implements ResultCallback3<SocialMessage> {

    public final SocialMessageAdapter adapter;
    public final SocialMessage message;

    public DeleteMessageCallback(SocialMessageAdapter socialMessageAdapter, SocialMessage message) {
        this.adapter = socialMessageAdapter;
        this.message = message;
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void onSuccess(SocialMessage data, boolean isCached) {
        // Removes the first element equal to the stored message, not the data passed in.
        this.adapter.getSocialMessages().remove(this.message);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable t, boolean networkUnavailable) {
        Logger2.INSTANCE.error(t, "Cannot delete social message");
        AppUiHelper.INSTANCE.showToast(SocialMessageAdapter.getActivity(this.adapter), 2131886158, 1);
    }
}
