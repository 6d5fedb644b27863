/*
 * RecyclerView adapter that shows live streams as cards with a localized title, an HTML-decoded
 * description and a thumbnail. The list it shows sits in liveStreams, which the nested filter
 * replaces when results are published. Item count, binding and click handling all read whichever
 * list is current at that moment. The filter matches a query against each stream's localized title
 * and description without regard to accents. A tap on a card looks up the stream at the holder's
 * current position and opens its detail screen through the activity.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.dataprovider.model.LiveStream;
import com.dalneno.android.base.dataprovider.model.LiveStreamLocalized;
import com.dalneno.android.livestream.view.activity.LiveStreamDetailActivity;

import java.util.ArrayList;
import java.util.List;

public final class LiveStreamAdapter extends ImageAdapterBase<LiveStreamAdapter.LiveStreamViewHolder>
        implements Filterable {
    /**
     * Not final, because publishResults swaps in a new list; readers always see the list published
     * last.
     */
    public List<LiveStream> liveStreams;
    public final BaseActivity activity;
    /**
     * Built once in the constructor from the initial list; getFilter hands out this same object.
     */
    public final LiveStreamFilter filter;
    public final Fragment fragment;

    /**
     * Inner class, so it reaches the adapter's list and activity through the access$ accessors.
     */
    public final class LiveStreamViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public final TextView titleView;

        public final TextView descriptionView;

        /**
         * liveStreamLayout only receives the click listener and is not stored; rootView becomes
         * the holder's item view.
         */
        public LiveStreamViewHolder(View rootView, FrameLayout liveStreamLayout, ImageView liveStreamImageView, TextView titleTextView, TextView descriptionTextView) {
            super(rootView);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rootView, "rootView");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveStreamLayout, "liveStreamLayout");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveStreamImageView, "liveStreamImageView");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(titleTextView, "titleTextView");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(descriptionTextView, "descriptionTextView");
            this.imageView = liveStreamImageView;
            this.titleView = titleTextView;
            this.descriptionView = descriptionTextView;
            // The listener is attached once per holder. Because the position is read at click
            // time, a recycled holder opens the stream it currently shows.
            liveStreamLayout.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    LiveStreamAdapter.LiveStreamViewHolder.onItemClick(LiveStreamAdapter.LiveStreamViewHolder.this, view);
                }
            });
            // Made visible once per holder, whatever visibility the inflated layout sets.
            descriptionTextView.setVisibility(View.VISIBLE);
        }

        public static final void onItemClick(LiveStreamAdapter.LiveStreamViewHolder liveStreamViewHolder, View view) {
            liveStreamViewHolder.openStreamDetail();
        }

        public final TextView getDescriptionTextView() {
            return this.descriptionView;
        }

        public final ImageView getImageView() {
            return this.imageView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        /**
         * getAdapterPosition is -1 while the holder is unbound or awaiting layout. When the lookup
         * yields null, the click does nothing: no log and no launch.
         */
        public final void openStreamDetail() {
            LiveStream liveStream = (LiveStream) AppUiHelper.INSTANCE
                    .getOrNull((List) LiveStreamAdapter.access$getLiveStreams(LiveStreamAdapter.this), getAdapterPosition());
            if (liveStream != null) {
                StringBuilder sb = new java.lang.StringBuilder();
                // The logged title uses the same localization lookup as binding, so it matches
                // what the card displays.
                Logger2.INSTANCE.log(
                        sb.append("Opening live stream detail: ")
                                .append(AppUiHelper.INSTANCE.findLiveStreamLocalized(
                                        LiveStreamAdapter.access$getActivity(LiveStreamAdapter.this),
                                        liveStream.getLocalized()).getTitle())
                                .toString());
                // The intent is built with the adapter's activity as context and is launched
                // through that activity, not through the view's context.
                Intent intent2 = LiveStreamDetailActivity.launcher
                        .createIntent(LiveStreamAdapter.access$getActivity(LiveStreamAdapter.this), liveStream);
                LiveStreamAdapter.access$getActivity(LiveStreamAdapter.this).launchIntent(intent2);
                return;
            }
        }
    }

    /**
     * Supplies the list-specific steps to BaseFilter: how items are prepared, how one item is
     * tested, and how results reach the adapter.
     */
    public final class LiveStreamFilter extends BaseFilter<LiveStream> {
        public LiveStreamFilter(Context context,
                java.util.List<LiveStream> liveStreamList) {
            // The context is later read back through getContext in matches to pick each stream's
            // localization.
            super(context, liveStreamList);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveStreamList, "liveStreamList");
        }

        /**
         * Returns the same list object without copying, sorting or dropping items.
         */
        @Override
        public java.util.List<com.dalneno.android.base.dataprovider.model.LiveStream> prepareItems(
                java.util.List<com.dalneno.android.base.dataprovider.model.LiveStream> items) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "items");
            return items;
        }

        /**
         * The description is tested first and the title only if that fails. For example, the query
         * "cafe" matches a title "Café live" through the accent-insensitive check.
         */
        @Override
        public boolean matches(LiveStream liveStream, String query) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveStream, "item");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query, "filter");
            AppUiHelper instance = AppUiHelper.INSTANCE;
            LiveStreamLocalized liveStreamLocalized = instance.findLiveStreamLocalized(
                    getContext(), liveStream.getLocalized());
            return instance.containsIgnoreAccents(liveStreamLocalized.getDescription(), query)
                    || instance.containsIgnoreAccents(liveStreamLocalized.getTitle(), query);
        }

        /**
         * Runs with the outcome of filtering and replaces the adapter's whole list.
         */
        @Override
        @SuppressLint("NotifyDataSetChanged")
        public void publishResults(CharSequence charSequence,
                Filter.FilterResults filterResults) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "constraint");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterResults, "results");
            LiveStreamAdapter liveStreamAdapter = LiveStreamAdapter.this;
            java.lang.Object values = filterResults.values;
            java.util.List list;
            // A null value also fails instanceof, so it takes the empty-list branch.
            if (values instanceof java.util.List) {
                list = (java.util.List) values;
            } else {
                list = null;
            }

            // An empty ArrayList stands in when no List came back, so getItemCount returns 0
            // instead of failing on null.
            LiveStreamAdapter.access$setLiveStreams(liveStreamAdapter,
                    list == null ? new ArrayList<com.dalneno.android.base.dataprovider.model.LiveStream>() : list);
            // The whole list object changed, so every row is redrawn.
            LiveStreamAdapter.this.notifyDataSetChanged();
        }
    }

    /**
     * The adapter and its filter start out holding the same list reference.
     */
    public LiveStreamAdapter(BaseActivity activity, Fragment fragment, java.util.List<LiveStream> list) {
        super(activity, fragment);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "liveStreams");
        this.activity = activity;
        this.fragment = fragment;
        this.liveStreams = list;
        this.filter = new LiveStreamFilter((Context) activity, this.liveStreams);
    }

    /**
     * Static accessors that let the inner classes read and replace the adapter's private state.
     */
    public static final BaseActivity access$getActivity(LiveStreamAdapter liveStreamAdapter) {
        return liveStreamAdapter.activity;
    }

    public static final java.util.List access$getLiveStreams(LiveStreamAdapter liveStreamAdapter) {
        return liveStreamAdapter.liveStreams;
    }

    public static final void access$setLiveStreams(LiveStreamAdapter liveStreamAdapter,
            java.util.List<com.dalneno.android.base.dataprovider.model.LiveStream> list) {
        liveStreamAdapter.liveStreams = list;
    }

    /**
     * Each holder has exactly one icon view, returned as an immutable single-item list.
     */
    @Override
    public java.util.List<android.widget.ImageView> getIconViews(LiveStreamViewHolder viewHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        java.util.List<ImageView> singleton2 = java.util.Collections.singletonList(viewHolder.getImageView());
        return singleton2;
    }

    /**
     * Position i must be below the current list size, or get throws.
     */
    @Override
    public void onBindViewHolder(LiveStreamViewHolder liveStreamViewHolder,
            int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveStreamViewHolder, "holder");
        LiveStream liveStream = (LiveStream) this.liveStreams.get(i);
        TextView titleView = liveStreamViewHolder.getTitleView();
        // The localized entry is looked up separately for the title and for the description, both
        // with the activity as context.
        String title = AppUiHelper.INSTANCE.findLiveStreamLocalized(this.activity, liveStream.getLocalized())
                .getTitle();
        titleView.setText(title);
        TextView descriptionTextView = liveStreamViewHolder.getDescriptionTextView();
        MediaHelper instance = MediaHelper.INSTANCE;
        // HTML entities in the description are decoded before display.
        descriptionTextView.setText(instance.decodeHtmlEntities(
                (((String) AppUiHelper.INSTANCE
                        .findLiveStreamLocalized(this.activity,
                                liveStream.getLocalized())
                        .getDescription()))));
        // The thumbnail load is tied to both the activity and the fragment.
        instance.loadImage(this.activity,
                (Fragment) this.fragment, liveStream.getThumbUrl(),
                liveStreamViewHolder.getImageView());
    }

    /**
     * viewType does not influence the layout; every row inflates the same item binding.
     */
    @Override
    public LiveStreamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with the activity's LayoutInflater and without the parent ViewGroup.
        ItemLiveStreamBinding binding = ItemLiveStreamBinding.inflate(LayoutInflater
                .from(this.activity));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        CardView root = binding.getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The card's itemLayout becomes the clickable area passed to the holder.
        CardView frameLayout = binding.itemLayout;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameLayout, "itemLayout");
        ImageView imageView = binding.itemImageView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "itemImageView");
        TextView titleView = binding.titleTextView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(titleView, "titleTextView");
        TextView descriptionView = binding.descriptionTextView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(descriptionView, "descriptionTextView");
        return new LiveStreamViewHolder(root, frameLayout, imageView, titleView, descriptionView);
    }

    @Override
    public Filter getFilter() {
        return this.filter;
    }

    @Override
    public int getItemCount() {
        return this.liveStreams.size();
    }
}
