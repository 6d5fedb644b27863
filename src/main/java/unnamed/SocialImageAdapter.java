/*
 * RecyclerView adapter for a grid of social images with text filtering, a delivery status per item
 * and actions limited to the sender. Binding shows a progress bar for SENT images and a warning
 * icon for FAILED ones. Tapping a failed image sent by the current user resends it, and any other
 * tap opens the viewer over received images. A long press on the user's own image starts the
 * delete action mode. Status changes are saved on an IO thread and redrawn on the main thread, and
 * the filter replaces socialImages with its results.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.R;
import com.dalneno.android.base.dataprovider.model.SocialImage;
import com.dalneno.android.base.dataprovider.model.SocialImageDto;
import com.dalneno.android.base.dataprovider.model.User;
import com.dalneno.android.base.view.SquareRelativeLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.core.content.ContextCompat;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class SocialImageAdapter extends ImageAdapterBase<SocialImageAdapter.SocialImageViewHolder> implements Filterable {
    public final BaseActivity activity2;
    public final Fragment fragment2;
    /**
     * The filter reassigns this field, and binding, item count and the holder's lookups all read
     * it, so adapter positions always refer to the list published last.
     */
    public List<SocialImage> socialImages;
    public final SocialImageFilter socialImageFilter;
    /**
     * ActionModeCallback sets and clears this flag; while it is true, a long press starts no new
     * action mode.
     */
    public boolean actionModeActive;

    public SocialImageAdapter(BaseActivity activity, Fragment fragment, List<SocialImage> socialImages) {
        super(activity, fragment);
        this.activity2 = activity;
        this.fragment2 = fragment;
        this.socialImages = socialImages;
        // The filter gets the list object held at construction; reassigning socialImages later
        // does not change what was handed to it here.
        this.socialImageFilter = new SocialImageFilter(activity, this.socialImages);
    }

    @Override
    public List<ImageView> getIconViews(SocialImageViewHolder viewHolder) {
        // Each row exposes a single icon view, its main image.
        return CollectionsKt.listOf(viewHolder.getImageView());
    }

    public final List<SocialImage> getSocialImages() {
        return this.socialImages;
    }

    public final void setSocialImages(List<SocialImage> list) {
        this.socialImages = list;
    }

    @Override
    public Filter getFilter() {
        return (Filter) this.socialImageFilter;
    }

    @Override
    public void onBindViewHolder(SocialImageViewHolder viewHolder, int position) {
        SocialImage image = this.socialImages.get(position);
        MediaHelper.INSTANCE.loadImage(this.activity2, this.fragment2, image.getThumbUrl(), viewHolder.getImageView());
        // Visibility 0 is VISIBLE and 8 is GONE. The spinner shows only when the status equals
        // SENT's code and the warning icon only for FAILED's; any other status shows neither.
        viewHolder.getProgressBar().setVisibility(image.getDeliveryStatus() == DeliveryStatus.SENT.getCode() ? 0 : 8);
        viewHolder.getDeliveryStatusImageView().setVisibility(image.getDeliveryStatus() == DeliveryStatus.FAILED.getCode() ? 0 : 8);
    }

    @Override
    public int getItemCount() {
        return this.socialImages.size();
    }

    @Override
    public SocialImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SocialImageItemBinding inflate = SocialImageItemBinding.inflate(LayoutInflater.from(this.activity2));
        // The progress overlay is bound from the item root, so its progress bar lives inside the
        // same row layout.
        ProgressOverlayBinding bind = ProgressOverlayBinding.bind(inflate.getRoot());
        SquareRelativeLayout root = inflate.getRoot();
        SquareRelativeLayout socialImageLayout = inflate.socialImageLayout;
        ImageView socialImageView = inflate.socialImageView;
        ImageView deliveryStatusImageView = inflate.deliveryStatusImageView;
        ProgressBar progressBar = bind.progressBar;
        SocialImageViewHolder socialImageViewHolder = new SocialImageViewHolder(root, socialImageLayout, socialImageView, deliveryStatusImageView, progressBar);
        return socialImageViewHolder;
    }

    public final ArrayList<String> collectReceivedImageIds() {
        // Ids are added in the same order as collectReceivedImages returns images, so the ids and
        // images given together to the viewer line up by index.
        ArrayList<String> arrayList = new ArrayList<>(this.socialImages.size());
        for (SocialImage image : collectReceivedImages()) {
            arrayList.add(image.getGlobalId());
        }
        return arrayList;
    }

    public final ArrayList<SocialImage> collectReceivedImages() {
        Iterable<SocialImage> socialImages = this.socialImages;
        Collection<SocialImage> arrayList = new ArrayList<>();
        for (SocialImage next : socialImages) {
            // Keeps only images whose status equals RECEIVED's code, in list order. For example,
            // statuses [RECEIVED, SENT, RECEIVED] yield the first and third images.
            if (next.getDeliveryStatus() == DeliveryStatus.RECEIVED.getCode()) {
                arrayList.add(next);
            }
        }
        // Returns a fresh ArrayList, so callers can change it without touching socialImages.
        return new ArrayList<>(arrayList);
    }

    public final boolean isSentByCurrentUser(SocialImage socialImage) {
        User user = socialImage.getUser();
        // An image with no user gives a null identity, which matches only when the session
        // identity is also null; areEqual handles both nulls.
        return Intrinsics.areEqual(user != null ? user.getIdentity() : null, UserSessionManager.INSTANCE.getUserIdentity((Context) this.activity2));
    }

    public final class SocialImageFilter extends BaseFilter<SocialImage> {

        public SocialImageFilter(Context context, List<SocialImage> socialImages) {
            super(context, socialImages);
        }

        @Override
        public List<SocialImage> prepareItems(List<SocialImage> items) {
            // Items pass through unchanged before matching.
            return items;
        }

        /**
         * An image matches if its content contains the filter text ignoring accents, or failing
         * that, if the sender's display name does.
         */
        @Override
        public boolean matches(SocialImage item, String filter) {
            String str;
            AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
            if (appUiHelper.containsIgnoreAccents(item.getContent(), filter)) {
                return true;
            }
            User user = item.getUser();
            // An image with no user, or a user without a display name, is matched against the
            // empty string instead.
            if (user == null || (str = user.getDisplayName((Context) SocialImageAdapter.this.activity2)) == null) {
                str = "";
            }
            if (appUiHelper.containsIgnoreAccents(str, filter)) {
                return true;
            }
            return false;
        }

        @Override
        @SuppressLint({"NotifyDataSetChanged"})
        public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            List<SocialImage> list;
            SocialImageAdapter socialImageAdapter = SocialImageAdapter.this;
            Object obj = filterResults.values;
            // Results are used only when they form a mutable list. Anything else, including null,
            // becomes an empty list, so the grid is cleared rather than an exception thrown.
            if (TypeIntrinsics.isMutableList(obj)) {
                list = (List<SocialImage>) obj;
            } else {
                list = null;
            }
            if (list == null) {
                list = new ArrayList<>();
            }
            socialImageAdapter.setSocialImages(list);
            SocialImageAdapter.this.notifyDataSetChanged();
        }
    }

    public final class SocialImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final ImageView deliveryStatusImageView;
        public final ProgressBar progressBar;

        public SocialImageViewHolder(
            View view,
            RelativeLayout socialImageLayout,
            ImageView socialImageView,
                ImageView deliveryStatusImageView,
                ProgressBar progressBar) {
            super(view);
            this.imageView = socialImageView;
            this.deliveryStatusImageView = deliveryStatusImageView;
            this.progressBar = progressBar;
            // Both listeners sit on the inner image layout, not the row root passed to the
            // ViewHolder.
            socialImageLayout.setOnLongClickListener(new View.OnLongClickListener() {
                public final boolean onLongClick(View view) {
                    return SocialImageViewHolder.this.startActionModeIfOwned();
                }
            });
            socialImageLayout.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    SocialImageViewHolder.this.onItemClick();
                }
            });
        }

        public final ImageView getImageView() {
            return this.imageView;
        }

        public final ImageView getDeliveryStatusImageView() {
            return this.deliveryStatusImageView;
        }

        public final ProgressBar getProgressBar() {
            return this.progressBar;
        }

        public final boolean startActionModeIfOwned() {
            SocialImage orNull = AppUiHelper.INSTANCE.getOrNull(getSocialImages(), getAdapterPosition());
            // Starts only when no action mode is open, the position still maps to an image, and
            // that image was sent by the current user.
            if (!actionModeActive && orNull != null && isSentByCurrentUser(orNull)) {
                startActionMode();
            }
            // Returns true in every case, so the long press is always consumed and no click
            // follows it.
            return true;
        }

        public final void deleteSocialImage(SocialImage socialImage) {
            // The request form depends on status: received images use the activity-bound
            // AsyncRequest constructor with true, and others use the two-argument form; both
            // report to DeleteCallback.
            DeleteRequest deleteRequest = new DeleteRequest(activity2, socialImage);
            DeleteCallback deleteCallback = new DeleteCallback(SocialImageAdapter.this, socialImage);
            (socialImage.getDeliveryStatus() == DeliveryStatus.RECEIVED.getCode()
                    ? new AsyncRequest<>(activity2, deleteRequest, deleteCallback, true)
                    : new AsyncRequest<>(deleteRequest, deleteCallback)).execute();
        }

        public final void startActionMode() {
            activity2.startActionMode(new ActionModeCallback(SocialImageAdapter.this, this));
        }

        public final void onItemClick() {
            SocialImage orNull = AppUiHelper.INSTANCE.getOrNull(getSocialImages(), getAdapterPosition());
            if (orNull != null) {
                // Only the sender's own failed images are resent; everything else opens the
                // viewer, including failed images from other users.
                if (isSentByCurrentUser(orNull) && orNull.getDeliveryStatus() == DeliveryStatus.FAILED.getCode()) {
                    resendImage(orNull);
                } else {
                    openImage();
                }
            }
        }

        public final void openImage() {
            Logger2.INSTANCE.info("Opening social image");
            ArrayList<SocialImage> receivedImages = collectReceivedImages();
            // The tapped image's index among received images becomes the start position. With
            // statuses [SENT, RECEIVED, RECEIVED], a tap at position 2 starts at index 1. A tap on
            // a non-received image gives -1, and nothing opens.
            int startPosition = receivedImages.indexOf(AppUiHelper.INSTANCE.getOrNull(getSocialImages(), getAdapterPosition()));
            if (startPosition < 0) {
                return;
            }
            new ImageViewerBuilder(activity2, collectReceivedImageIds(), receivedImages)
                    .setStartPosition(startPosition)
                    .setBackgroundColor(ContextCompat.getColor(activity2, 2131100685))
                    .setForegroundColor(ContextCompat.getColor(activity2, 2131099679))
                    .setColorRes(2131099716)
                    .setTitle(activity2.getString(2131886299))
                    .show();
        }

        public final void resendImage(final SocialImage socialImage) {
            Logger2.INSTANCE.info("Resending social image");
            // The image is marked SENT before the request goes out, so the grid shows its spinner
            // at once. The callbacks then store RECEIVED on success or FAILED on error.
            updateStatusAsync(socialImage, DeliveryStatus.SENT);
            new AsyncRequest<>(activity2, new SocialImageRequest(activity2, SocialImageDto.Companion.createWithoutChallenge(activity2, socialImage)), new ResultCallback3<SocialImageDto>() {
                    @Override
                    public void onSuccess(SocialImageDto data, boolean fromCache) {
                        updateStatusAsync(socialImage, DeliveryStatus.RECEIVED);
                    }

                    @Override
                    public void onError(Throwable error, boolean fromCache) {
                        updateStatusAsync(socialImage, DeliveryStatus.FAILED);
                    }
                }, false).execute();
        }

        @SuppressLint("CheckResult")
        public final void updateStatusAsync(
            final SocialImage socialImage, final DeliveryStatus deliveryStatus) {
            // The database write runs on the IO scheduler and the completion callback on the main
            // thread, so notifyDataSetChanged is called on the UI thread.
            Completable completable = Completable.fromAction(() -> setStatusAndSave(socialImage, deliveryStatus))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            Action onComplete = () -> notifyDataChanged();
            completable.subscribe(onComplete, error -> Logger2.INSTANCE.error(error, "Cannot update image status"));
        }

        @SuppressLint("NotifyDataSetChanged")
        private void notifyDataChanged() {
            Logger2.INSTANCE.info("Image status updated");
            SocialImageAdapter.this.notifyDataSetChanged();
        }

        public final void setStatusAndSave(SocialImage socialImage, DeliveryStatus status) {
            // The SocialImage object held in the list is updated as well as the stored row, so the
            // next redraw shows the new status.
            socialImage.setDeliveryStatus(status.getCode());
            AppContainer.INSTANCE.getDatabase().socialImageDao().updateSocialImage(socialImage);
        }
    }
}
