/*
 * Shows one editable review card per review metadata entry in a RecyclerView and keeps the user's
 * input in a parallel list of EventReview objects. The constructor builds that list with one blank
 * review per metadata entry, carrying the entry's metadata id, so both lists share positions.
 * onCreateViewHolder inflates a card and wires its rating bar and comment field to write back into
 * the review at the holder's current adapter position. onBindViewHolder fills the card from the
 * metadata and the stored review. Callers read the collected answers through getReviews or replace
 * them with setReviews.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.dataprovider.model.EventReview;
import com.dalneno.android.base.dataprovider.model.EventReviewMetadata;

import java.util.ArrayList;
import java.util.List;

public final class ReviewAdapter extends ImageAdapterBase<ReviewAdapter.ReviewViewHolder> {
    public final BaseActivity activity;
    public final List<EventReviewMetadata> reviewMetadataList;
    public List<EventReview> reviews;

    public ReviewAdapter(BaseActivity activity, Fragment fragment, List<EventReviewMetadata> reviewMetadataList) {
        super(activity, fragment);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(reviewMetadataList, "reviewMetadataList");
        this.activity = activity;
        this.reviewMetadataList = reviewMetadataList;
        // The blank reviews are created in metadata order, so position i of reviews corresponds to
        // position i of reviewMetadataList.
        reviews = new ArrayList<>(reviewMetadataList.size());
        for (EventReviewMetadata reviewMetadata : this.reviewMetadataList) {
            reviews.add(new EventReview(0L, 0.0, "", 0L, reviewMetadata.getMetadataId()));
        }
    }

    public final List<EventReview> getReviews() {
        return reviews;
    }

    @Override
    public List<ImageView> getIconViews(ReviewViewHolder h) {
        Intrinsics.checkNotNullParameter(h, "viewHolder");
        // No card in this adapter has icon images, so the base class gets an empty list.
        return CollectionsKt.emptyList();
    }

    @Override
    public void onBindViewHolder(ReviewViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final EventReviewMetadata reviewMetadata = reviewMetadataList.get(position);
        // Binding reads reviews at the same position as the metadata, so any list given to
        // setReviews needs at least as many entries as the metadata.
        final EventReview review = reviews.get(position);
        // The title and the comment hint both come from the localized text that AppUiHelper
        // selects for the activity.
        holder.getTitleTextView().setText(AppUiHelper.INSTANCE.findEventReviewMetadataLocalized(activity, reviewMetadata.getLocalized()).getTitle());
        holder.getRatingBar().setVisibility(reviewMetadata.isRankEnabled() ? View.VISIBLE : View.GONE);
        // Rank and comment are restored from the stored review on each bind, so a recycled holder
        // does not keep the previous card's input.
        holder.getRatingBar().setRating((float) review.getRank());
        holder.getCommentEditText().setVisibility(reviewMetadata.isCommentEnabled() ? View.VISIBLE : View.GONE);
        holder.getCommentEditText().setHint(AppUiHelper.INSTANCE.findEventReviewMetadataLocalized(activity, reviewMetadata.getLocalized()).getCommentHint());
        // An empty field is appended to rather than set. Either way, the field's text watcher
        // reports the change to updateComment.
        if (holder.getCommentEditText().getText().length() == 0) {
            holder.getCommentEditText().append(review.getComment());
        } else {
            holder.getCommentEditText().setText(review.getComment());
        }
    }

    @Override
    public ReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The card is inflated with the activity's inflater and no parent; parent is only
        // null-checked.
        final ReviewItemBinding reviewItemBinding = ReviewItemBinding.inflate(LayoutInflater.from(activity));
        Intrinsics.checkNotNullExpressionValue(reviewItemBinding, "inflate(...)");
        final CardView root = reviewItemBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        final TextView titleTextView = reviewItemBinding.titleTextView;
        Intrinsics.checkNotNullExpressionValue(titleTextView, "titleTextView");
        final RatingBar ratingBar = reviewItemBinding.ratingBar;
        Intrinsics.checkNotNullExpressionValue(ratingBar, "ratingBar");
        final EditText commentEditText = reviewItemBinding.commentEditText;
        Intrinsics.checkNotNullExpressionValue(commentEditText, "commentEditText");
        return new ReviewViewHolder(root, titleTextView, ratingBar, commentEditText);
    }

    public final void setReviews(List<EventReview> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.reviews = list;
    }

    @Override
    public int getItemCount() {
        // The item count follows the metadata, not the reviews list.
        return reviewMetadataList.size();
    }

    public final class ReviewViewHolder extends RecyclerView.ViewHolder {
        public final EditText commentEditText;
        public final RatingBar ratingBar;
        public final TextView titleTextView;

        public ReviewViewHolder(View rootView, TextView titleTextView, RatingBar ratingBar, EditText commentEditText) {
            super(rootView);
            Intrinsics.checkNotNullParameter(rootView, "rootView");
            Intrinsics.checkNotNullParameter(titleTextView, "titleTextView");
            Intrinsics.checkNotNullParameter(ratingBar, "ratingBar");
            Intrinsics.checkNotNullParameter(commentEditText, "commentEditText");
            this.titleTextView = titleTextView;
            this.ratingBar = ratingBar;
            this.commentEditText = commentEditText;
            final ReviewViewHolder holder = this;
            // Rating changes from the user and from code alike are written into the review at the
            // holder's current adapter position. When getOrNull finds no review there, the change
            // is dropped.
            ratingBar.setOnRatingBarChangeListener((ratingBar2, rating, fromUser) -> {
                EventReview review = AppUiHelper.INSTANCE.getOrNull(getReviews(), holder.getAdapterPosition());
                if (review != null) {
                    review.setRank(rating);
                    return;
                }
            });
            // Only onTextChanged acts; the other two callbacks just null-check their argument.
            commentEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    Intrinsics.checkNotNullParameter(s, "");
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    Intrinsics.checkNotNullParameter(s, "");
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Intrinsics.checkNotNullParameter(s, "");
                    holder.updateComment(s);
                }
            });
        }

        public final EditText getCommentEditText() {
            return commentEditText;
        }

        public final RatingBar getRatingBar() {
            return ratingBar;
        }

        public final TextView getTitleTextView() {
            return titleTextView;
        }

        /**
         * Stores the text as the comment of the review at this holder's adapter position. The list
         * is read through getReviews, so a list set later with setReviews is the one updated.
         */
        public final void updateComment(CharSequence val) {
            EventReview review = AppUiHelper.INSTANCE.getOrNull(getReviews(), getAdapterPosition());
            if (review != null) {
                review.setComment(val.toString());
                return;
            }
        }
    }
}
