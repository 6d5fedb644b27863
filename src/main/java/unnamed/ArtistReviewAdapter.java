/*
 * RecyclerView adapter that shows ArtistReview items, one card per review, with the user's
 * picture, name, comment and rating. The adapter holds the list it currently displays, and its
 * holders keep direct references to each card's child views. Its ReviewFilter treats a review as a
 * match when the comment or the user's display name contains the query. publishResults swaps in
 * the matching list and redraws every row, so all later binds and counts use the filtered list.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.dataprovider.model.ArtistReview;
import com.dalneno.android.base.dataprovider.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed on ReviewViewHolder so the base class and RecyclerView work with its named views.
 * Filterable lets callers reach the single filter through getFilter.
 */
public final class ArtistReviewAdapter extends ImageAdapterBase<ArtistReviewAdapter.ReviewViewHolder> implements Filterable
{
    public final BaseActivity activity;
    public final Fragment fragment;
    /**
     * Backs both position lookups and getItemCount. It is not final because publishResults
     * replaces it with each filter result.
     */
    public List<ArtistReview> artistReviews;
    /**
     * Built once in the constructor; getFilter hands out this same instance on every call.
     */
    public final ReviewFilter filter;
    public ArtistReviewAdapter(final BaseActivity activity, final Fragment fragment, final List<ArtistReview> artistReviews) {
        super(activity, fragment);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(artistReviews, "artistReviews");
        this.activity = activity;
        this.fragment = fragment;
        this.artistReviews = artistReviews;
        // The filter receives the list passed in at construction. Later replacements of
        // artistReviews by publishResults do not change what was handed here.
        this.filter = new ReviewFilter(activity, this.artistReviews);
    }
    
    /**
     * These static accessors let the inner ReviewFilter read activity and replace artistReviews.
     */
    public static final BaseActivity access$getActivity$p(final ArtistReviewAdapter adapter) {
        return adapter.activity;
    }
    
    public static final void access$setArtistReviews$p(final ArtistReviewAdapter adapter, final List artistReviews) {
        adapter.artistReviews = artistReviews;
    }
    
    @Override
    public List<ImageView> getIconViews(final ReviewViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Reports only the user picture, as a one-element immutable list.
        return java.util.Collections.singletonList(viewHolder.getUserImageView());
    }
    
    @Override
    public void onBindViewHolder(final ReviewViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position must lie within the current artistReviews, which may be a filtered list
        // rather than the one given at construction.
        final ArtistReview artistReview = this.artistReviews.get(position);
        final User user = artistReview.getUser();
        // The comment and rating are always set; the name and picture come from the user, or are
        // cleared when the review has none.
        holder.getCommentTextView().setText(artistReview.getComment());
        // The rank is cast to float because RatingBar takes a float rating.
        holder.getRatingBar().setRating((float)artistReview.getRank());
        if (user != null) {
            holder.getNameTextView().setText(user.getDisplayName(this.activity));
            MediaHelper.INSTANCE.loadImage(this.activity, this.fragment, user.getImageUrl(), holder.getUserImageView());
        }
        else {
            // Clearing both the name and the picture keeps a recycled holder from still showing
            // the previous row's user.
            holder.getNameTextView().setText("");
            holder.getUserImageView().setImageDrawable(null);
        }
    }
    
    @Override
    public ReviewViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // The binding is inflated against the parent without attaching, so its layout parameters
        // apply.
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        final ArtistReviewItemBinding binding = ArtistReviewItemBinding.inflate(LayoutInflater.from(this.activity), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        final CardView cardView = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(cardView, "getRoot(...)");
        final ImageView userImageView = binding.userImageView;
        Intrinsics.checkNotNullExpressionValue(userImageView, "userImageView");
        final TextView nameTextView = binding.nameTextView;
        Intrinsics.checkNotNullExpressionValue(nameTextView, "nameTextView");
        final TextView commentTextView = binding.commentTextView;
        Intrinsics.checkNotNullExpressionValue(commentTextView, "commentTextView");
        final RatingBar ratingBar = binding.ratingBar;
        Intrinsics.checkNotNullExpressionValue(ratingBar, "ratingBar");
        // The holder keeps these views so that each bind sets them directly without looking them
        // up again.
        return new ReviewViewHolder(cardView, userImageView, nameTextView, commentTextView, ratingBar);
    }
    
    @Override
    public Filter getFilter() {
        return this.filter;
    }
    
    @Override
    public int getItemCount() {
        return this.artistReviews.size();
    }
    
    /**
     * Inner (non-static), so it can reach the enclosing adapter's activity and replace its list.
     */
    public final class ReviewFilter extends BaseFilter
    {
        public ReviewFilter(final Context context, final List<ArtistReview> artistReviews) {
            super(context, artistReviews);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(artistReviews, "artistReviews");
        }
        
        @Override
        public List performFiltering(final List items) {
            Intrinsics.checkNotNullParameter(items, "items");
            return items;
        }
        
        @Override
        public boolean matches(final Object item, final String filter) {
            // Casts each item to ArtistReview, so an item of any other type raises
            // ClassCastException.
            return this.matchesReview((ArtistReview)item, filter);
        }
        
        /**
         * Checks the comment first and tries the user's display name only when the comment does
         * not match. For example, the filter "Ann" against the comment "Great show" and the user
         * name "Anna" fails on the comment, passes on the name, and returns true.
         */
        public boolean matchesReview(final ArtistReview item, final String filter) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(filter, "filter");
            final AppUiHelper instance = AppUiHelper.INSTANCE;
            if (!instance.containsIgnoreAccents(item.getComment(), filter)) {
                final User user = item.getUser();
                String name;
                // A missing user or a null display name is treated as an empty name, so the second
                // check never receives null.
                if (user == null || (name = user.getDisplayName(ArtistReviewAdapter.access$getActivity$p(ArtistReviewAdapter.this))) == null) {
                    name = "";
                }
                if (!instance.containsIgnoreAccents(name, filter)) {
                    return false;
                }
            }
            return true;
        }
        
        @SuppressLint({ "NotifyDataSetChanged" })
        @Override
        public void publishResults(final CharSequence constraint, final Filter.FilterResults results) {
            Intrinsics.checkNotNullParameter(constraint, "constraint");
            Intrinsics.checkNotNullParameter(results, "results");
            final ArtistReviewAdapter adapter = ArtistReviewAdapter.this;
            final Object values = results.values;
            Object list;
            if (values instanceof List) {
                list = values;
            }
            else {
                list = null;
            }
            Object reviews;
            if ((reviews = (List)list) == null) {
                reviews = new ArrayList();
            }
            ArtistReviewAdapter.access$setArtistReviews$p(adapter, (List<ArtistReview>)reviews);
            // A full refresh is used because the swapped list may differ at every position. The
            // SuppressLint annotation silences the lint warning about this call.
            ArtistReviewAdapter.this.notifyDataSetChanged();
        }
    }
    
    /**
     * Holds the four child views of one card so that onBindViewHolder can set them directly.
     */
    public final class ReviewViewHolder extends RecyclerView.ViewHolder
    {
        public final ImageView userImageView;
        public final TextView nameTextView;
        public final TextView commentTextView;
        public final RatingBar ratingBar;
        public ReviewViewHolder(final View rootView, final ImageView userImageView, final TextView nameTextView, final TextView commentTextView, final RatingBar ratingBar) {
            super(rootView);
            Intrinsics.checkNotNullParameter(rootView, "rootView");
            Intrinsics.checkNotNullParameter(userImageView, "userImageView");
            Intrinsics.checkNotNullParameter(nameTextView, "nameTextView");
            Intrinsics.checkNotNullParameter(commentTextView, "commentTextView");
            Intrinsics.checkNotNullParameter(ratingBar, "ratingBar");
            this.userImageView = userImageView;
            this.nameTextView = nameTextView;
            this.commentTextView = commentTextView;
            this.ratingBar = ratingBar;
        }
        
        public final TextView getCommentTextView() {
            return this.commentTextView;
        }
        
        public final TextView getNameTextView() {
            return this.nameTextView;
        }
        
        public final RatingBar getRatingBar() {
            return this.ratingBar;
        }
        
        public final ImageView getUserImageView() {
            return this.userImageView;
        }
    }
}
