/*
 * Shows POI categories as a sectioned, searchable RecyclerView list. createSections flattens the
 * categories into header entries and POI entries. The binders fill the header title, or the
 * localized title, decoded description and thumbnail of an item. PoiFilter keeps the full
 * flattened list, builds a filtered copy that drops headers of sections with no match, and
 * installs it as the adapter's sections. Item clicks look up their POI by adapter position in the
 * current sections, then either open a detail screen or post a camera-move event.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.R;
import com.dalneno.android.base.dataprovider.model.MapPoi;
import com.dalneno.android.base.dataprovider.model.MapPoiCategory;
import com.dalneno.android.base.dataprovider.model.MapPoiLocalized;
import com.dalneno.android.maps.view.activity.MapPoiDetailActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MapPoiAdapter extends SectionedAdapter<MapPoiCategory, MapPoi> implements Filterable {
    public final BaseActivity activity;
    public final Fragment fragment;
    /**
     * The filter gets its own full list, built once in the constructor. Each query filters that
     * full list, so a new query replaces the last result rather than narrowing it.
     */
    public PoiFilter filter;

    /**
     * Header row that keeps only the text view bindHeader writes the section title into.
     */
    public final class HeaderViewHolder extends SectionedAdapter<MapPoiCategory, MapPoi>.HeaderHolder {
        public final TextView headerTextView;

        public HeaderViewHolder(View rootView, TextView headerTextView) {
            super(rootView);
            Intrinsics.checkNotNullParameter(rootView, "rootView");
            Intrinsics.checkNotNullParameter(headerTextView, "headerTextView");
            this.headerTextView = headerTextView;
        }

        public final TextView getHeaderTextView() {
            return this.headerTextView;
        }
    }

    public MapPoiAdapter(BaseActivity activity, Fragment fragment, List<MapPoiCategory> mapPoiCategories) {
        super(activity, fragment, mapPoiCategories);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(mapPoiCategories, "mapPoiCategories");
        this.activity = activity;
        this.fragment = fragment;
        // This list is built by createSections here and held only by the filter, apart from the
        // category list handed to super.
        this.filter = new PoiFilter(createSections(activity, mapPoiCategories));
    }

    // Accessors used by the view holders and the filter
    public static final BaseActivity accessActivity(MapPoiAdapter adapter) {
        return adapter.activity;
    }

    public static final List accessSections(MapPoiAdapter adapter) {
        return adapter.getSections();
    }

    public static final void accessSetSections(MapPoiAdapter adapter, List list) {
        adapter.setSections(list);
    }

    @Override
    public List<ImageView> getImageViews(RecyclerView.ViewHolder viewHolder) {
        // Only item holders carry an image; any other holder yields an empty list.
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        if (viewHolder instanceof ItemViewHolder) {
            return CollectionsKt.listOf(((ItemViewHolder) viewHolder).getMapPoiImageView());
        }
        return CollectionsKt.emptyList();
    }

    @Override
    public SectionedAdapter<MapPoiCategory, MapPoi>.HeaderHolder createHeaderViewHolder(LayoutInflater inflater) {
        // The binding's root is typed as a TextView; the holder keeps the binding's headerTextView
        // for binding the title.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        SectionHeaderBinding inflate = SectionHeaderBinding.inflate(inflater);
        TextView root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        TextView headerTextView = inflate.headerTextView;
        Intrinsics.checkNotNullExpressionValue(headerTextView, "headerTextView");
        return new HeaderViewHolder(root, headerTextView);
    }

    @Override
    public SectionedAdapter<MapPoiCategory, MapPoi>.ItemHolder createItemViewHolder(LayoutInflater inflater) {
        // The binding's itemLayout card becomes the click target for opening details, and
        // itemImageButton becomes the location button.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ItemLiveStreamBinding inflate = ItemLiveStreamBinding.inflate(inflater);
        CardView root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        CardView cardView = inflate.itemLayout;
        Intrinsics.checkNotNullExpressionValue(cardView, "itemLayout");
        ImageView imageView = inflate.itemImageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "itemImageView");
        TextView textView = inflate.titleTextView;
        Intrinsics.checkNotNullExpressionValue(textView, "titleTextView");
        TextView textView2 = inflate.descriptionTextView;
        Intrinsics.checkNotNullExpressionValue(textView2, "descriptionTextView");
        ImageButton imageButton = inflate.itemImageButton;
        Intrinsics.checkNotNullExpressionValue(imageButton, "itemImageButton");
        return new ItemViewHolder(root, cardView, imageView, textView, textView2, imageButton);
    }

    @Override
    public List<SectionedAdapter<MapPoiCategory, MapPoi>.SectionItem> createSections(Activity activity, List<MapPoiCategory> items) {
        // Each category gives one entry with only a localized title, followed by one entry per POI
        // with only the item set. Categories with 2 and 0 POIs give [H1, p1, p2, H2], so empty
        // categories still get a header here.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(items, "items");
        ArrayList arrayList = new ArrayList();
        for (MapPoiCategory mapPoiCategory : items) {
            SectionedAdapter<MapPoiCategory, MapPoi>.SectionItem sectionItem = new SectionItem();
            sectionItem.setTitle(AppUiHelper.INSTANCE.findMapPoiCategoryLocalized(activity, mapPoiCategory.getLocalized()).getTitle());
            arrayList.add(sectionItem);
            for (MapPoi mapPoi : mapPoiCategory.getPois()) {
                SectionedAdapter<MapPoiCategory, MapPoi>.SectionItem sectionItem2 = new SectionItem();
                sectionItem2.setItem(mapPoi);
                arrayList.add(sectionItem2);
            }
        }
        return arrayList;
    }

    @Override
    public void bindHeader(RecyclerView.ViewHolder viewHolder, String header) {
        // The cast assumes every header position is bound with a HeaderViewHolder; any other
        // holder throws ClassCastException.
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        ((HeaderViewHolder) viewHolder).getHeaderTextView().setText(header);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, MapPoi mapPoi) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // A null POI leaves the holder's views as they were last bound.
        if (mapPoi != null) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            TextView titleTextView = itemViewHolder.getTitleTextView();
            AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
            titleTextView.setText(appUiHelper.findMapPoiLocalized(this.activity, mapPoi.getLocalized()).getTitle());
            // The localization is looked up once per field, and the description is
            // HTML-entity-decoded before display.
            itemViewHolder.getDescriptionTextView().setText(MediaHelper.INSTANCE.decodeHtmlEntities(appUiHelper.findMapPoiLocalized(this.activity, mapPoi.getLocalized()).getDescription()));
            itemViewHolder.getDisplayLocationImageButton().setImageResource(R.drawable.baseline_map_24);
            // Image loading is tied to both the activity and the fragment given to the adapter.
            MediaHelper.INSTANCE.loadImage(this.activity, this.fragment, mapPoi.getThumbUrl(), itemViewHolder.getMapPoiImageView());
        }
    }

    @Override
    public Filter getFilter() {
        return this.filter;
    }

    /**
     * Listeners are attached once per holder and resolve the POI at click time from the current
     * sections, so they follow recycling and filtering.
     */
    public final class ItemViewHolder extends SectionedAdapter<MapPoiCategory, MapPoi>.ItemHolder {
        public final ImageView mapPoiImageView;
        public final TextView titleTextView;
        public final TextView descriptionTextView;
        public final ImageButton displayLocationImageButton;

        public ItemViewHolder(View rootView, FrameLayout mapLayout, ImageView mapPoiImageView, TextView titleTextView, TextView descriptionTextView, ImageButton displayLocationImageButton) {
            super(rootView);
            Intrinsics.checkNotNullParameter(rootView, "rootView");
            Intrinsics.checkNotNullParameter(mapLayout, "mapLayout");
            Intrinsics.checkNotNullParameter(mapPoiImageView, "mapPoiImageView");
            Intrinsics.checkNotNullParameter(titleTextView, "titleTextView");
            Intrinsics.checkNotNullParameter(descriptionTextView, "descriptionTextView");
            Intrinsics.checkNotNullParameter(displayLocationImageButton, "displayLocationImageButton");
            this.mapPoiImageView = mapPoiImageView;
            this.titleTextView = titleTextView;
            this.descriptionTextView = descriptionTextView;
            this.displayLocationImageButton = displayLocationImageButton;
            mapLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    MapPoiAdapter.ItemViewHolder.onMapLayoutClick(MapPoiAdapter.ItemViewHolder.this, view);
                }
            });
            displayLocationImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    MapPoiAdapter.ItemViewHolder.onDisplayLocationClick(MapPoiAdapter.ItemViewHolder.this, view);
                }
            });
            // 0 is View.VISIBLE, so the location button shows on every item row.
            displayLocationImageButton.setVisibility(0);
        }

        public static final void onMapLayoutClick(ItemViewHolder holder, View view) {
            holder.openPoiDetail();
        }

        public static final void onDisplayLocationClick(ItemViewHolder holder, View view) {
            holder.moveCameraToPoi();
        }

        /**
         * A null entry at the holder's adapter position, or an entry without an item, does
         * nothing. Otherwise the method logs the title and posts a MoveCameraToPoiEvent on
         * EventBus.
         */
        public final void moveCameraToPoi() {
            AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
            SectionedAdapter.SectionItem sectionItem = (SectionedAdapter.SectionItem) appUiHelper.getOrNull(MapPoiAdapter.accessSections(MapPoiAdapter.this), getAdapterPosition());
            if (sectionItem != null) {
                MapPoi item = (MapPoi) sectionItem.getItem();
                if (item != null) {
                    MapPoiAdapter mapPoiAdapter = MapPoiAdapter.this;
                    Logger2.INSTANCE.info("Moving camera to map poi: " + appUiHelper.findMapPoiLocalized(MapPoiAdapter.accessActivity(mapPoiAdapter), item.getLocalized()).getTitle());
                    EventBus.INSTANCE.post(new MoveCameraToPoiEvent(item));
                }
            }
        }

        public final TextView getDescriptionTextView() {
            return this.descriptionTextView;
        }

        public final ImageButton getDisplayLocationImageButton() {
            return this.displayLocationImageButton;
        }

        public final ImageView getMapPoiImageView() {
            return this.mapPoiImageView;
        }

        public final TextView getTitleTextView() {
            return this.titleTextView;
        }

        /**
         * Uses the same position lookup as moveCameraToPoi, then builds the detail intent for the
         * POI and starts it through the BaseActivity's launchIntent.
         */
        public final void openPoiDetail() {
            AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
            SectionedAdapter.SectionItem sectionItem = (SectionedAdapter.SectionItem) appUiHelper.getOrNull(MapPoiAdapter.accessSections(MapPoiAdapter.this), getAdapterPosition());
            if (sectionItem != null) {
                MapPoi mapPoi = (MapPoi) sectionItem.getItem();
                if (mapPoi != null) {
                    MapPoiAdapter mapPoiAdapter = MapPoiAdapter.this;
                    Logger2.INSTANCE.info("Opening map poi detail: " + appUiHelper.findMapPoiLocalized(MapPoiAdapter.accessActivity(mapPoiAdapter), mapPoi.getLocalized()).getTitle());
                    Intent buildIntent = MapPoiDetailActivity.launcher.createIntent(MapPoiAdapter.accessActivity(mapPoiAdapter), mapPoi);
                    MapPoiAdapter.accessActivity(mapPoiAdapter).launchIntent(buildIntent);
                }
            }
        }
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the UI
     * thread. Only publishResults touches the adapter's sections.
     */
    public final class PoiFilter extends Filter {
        public final List<SectionedAdapter<MapPoiCategory, MapPoi>.SectionItem> allSections;

        public PoiFilter(List<SectionedAdapter<MapPoiCategory, MapPoi>.SectionItem> allSections) {
            super();
            Intrinsics.checkNotNullParameter(allSections, "allSections");
            this.allSections = allSections;
        }

        /**
         * True when the localized title or description contains the query, ignoring accents.
         */
        public final boolean matchesQuery(MapPoi mapPoi, String query) {
            AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
            MapPoiLocalized findMapPoiLocalized = appUiHelper.findMapPoiLocalized(MapPoiAdapter.accessActivity(MapPoiAdapter.this), mapPoi.getLocalized());
            return appUiHelper.containsIgnoreAccents(findMapPoiLocalized.getTitle(), query) || appUiHelper.containsIgnoreAccents(findMapPoiLocalized.getDescription(), query);
        }

        // Keeps matching items and drops headers whose section has no match
        @Override
        public Filter.FilterResults performFiltering(CharSequence constraint) {
            Intrinsics.checkNotNullParameter(constraint, "constraint");
            // Every filter pass is logged to Analytics, including one with an empty constraint.
            Analytics.INSTANCE.logSearch(constraint.toString());
            Filter.FilterResults filterResults = new Filter.FilterResults();
            ArrayList arrayList = new ArrayList(this.allSections.size());
            if (!this.allSections.isEmpty()) {
                // The first entry is added in advance because z starts false. The first header in
                // the loop therefore removes the entry at size and re-adds itself. This relies on
                // the list starting with a header, as createSections produces.
                arrayList.add(this.allSections.get(0));
                // z records whether the current section has a match so far; size is the index of
                // that section's header in the result.
                boolean z = false;
                int size = arrayList.size() - 1;
                for (SectionedAdapter<MapPoiCategory, MapPoi>.SectionItem sectionItem : this.allSections) {
                    // Example with [H1, a, H2, b] where only b matches: H1 replaces the pre-added
                    // H1, a fails, H2 sees z false, removes H1 and takes index 0, and b matches.
                    // The result is [H2, b].
                    if (sectionItem.isHeader()) {
                        if (!z) {
                            arrayList.remove(size);
                        }
                        arrayList.add(sectionItem);
                        size = arrayList.size() - 1;
                        z = false;
                        continue;
                    }
                    MapPoi mapPoi = (MapPoi) sectionItem.getItem();
                    // Entries with no item never match and never set z.
                    if (mapPoi != null && matchesQuery(mapPoi, constraint.toString())) {
                        arrayList.add(sectionItem);
                        z = true;
                    }
                }
                // The last section's header is dropped the same way; if nothing matched at all,
                // the result ends up empty.
                if (!z) {
                    arrayList.remove(size);
                }
            }
            filterResults.values = arrayList;
            filterResults.count = arrayList.size();
            return filterResults;
        }

        @Override
        @SuppressLint({"NotifyDataSetChanged"})
        public void publishResults(CharSequence constraint, Filter.FilterResults results) {
            Intrinsics.checkNotNullParameter(constraint, "constraint");
            Intrinsics.checkNotNullParameter(results, "results");
            MapPoiAdapter mapPoiAdapter = MapPoiAdapter.this;
            Object obj = results.values;
            // A values object that is not a List becomes an empty list, so the adapter never gets
            // null sections.
            List list = obj instanceof List ? (List) obj : null;
            MapPoiAdapter.accessSetSections(mapPoiAdapter, list == null ? new ArrayList() : list);
            // The whole list is redrawn because the section list is replaced wholesale and
            // positions can shift arbitrarily.
            MapPoiAdapter.this.notifyDataSetChanged();
        }
    }
}
