/*
 * RecyclerView adapter that lists maps as cards. Each row shows the map's localized title and a
 * thumbnail loaded with the host activity and fragment, and exposes its image view to the base
 * adapter through getIconViews. Tapping a card opens the map in InteractiveMapActivity or
 * ImageMapActivity, depending on whether it is interactive. The view holder is an inner class that
 * reads the adapter's list at tap time, so binding and clicks index the same list.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.dataprovider.model.Map;
import com.dalneno.android.maps.view.activity.ImageMapActivity;
import com.dalneno.android.maps.view.activity.InteractiveMapActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MapListAdapter extends ImageAdapterBase<MapListAdapter.MapViewHolder> {

    public final BaseActivity activity;
    public final Fragment fragment;
    /**
     * Backs both getItemCount and binding; positions handed out by RecyclerView index into it.
     */
    public final List<Map> maps;

    public MapListAdapter(BaseActivity activity, Fragment fragment, List<Map> maps) {
        super(activity, fragment);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(maps, "maps");
        this.activity = activity;
        this.fragment = fragment;
        this.maps = maps;
    }

    @Override
    public MapViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is inflated from the activity's inflater rather than from parent.
        ItemLiveStreamBinding binding = ItemLiveStreamBinding.inflate(LayoutInflater.from(this.activity));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        CardView root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        CardView mapLayout = binding.itemLayout;
        Intrinsics.checkNotNullExpressionValue(mapLayout, "itemLayout");
        ImageView mapImageView = binding.itemImageView;
        Intrinsics.checkNotNullExpressionValue(mapImageView, "itemImageView");
        TextView titleTextView = binding.titleTextView;
        Intrinsics.checkNotNullExpressionValue(titleTextView, "titleTextView");
        return new MapViewHolder(root, mapLayout, mapImageView, titleTextView);
    }

    @Override
    public void onBindViewHolder(MapViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Map map = this.maps.get(position);
        // The title comes from the localized entry that AppUiHelper picks for the activity.
        holder.getTitleTextView().setText(AppUiHelper.INSTANCE.findMapLocalized(this.activity, map.getLocalized()).getTitle());

        ImageView mapImageView = holder.getMapImageView();
        // Image loading is given both the activity and the fragment.
        MediaHelper.INSTANCE.loadImage(this.activity, this.fragment, map.getThumbUrl(), mapImageView);
    }

    @Override
    public int getItemCount() {
        return this.maps.size();
    }

    @Override
    public List<ImageView> getIconViews(MapViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Single-element list, because the thumbnail is the only icon view in each row.
        return CollectionsKt.listOf(viewHolder.getMapImageView());
    }

    /**
     * Non-static, so click handling can reach the adapter's activity and list.
     */
    public final class MapViewHolder extends RecyclerView.ViewHolder {

        public final ImageView mapImageView;
        public final TextView titleTextView;

        public MapViewHolder(View rootView, FrameLayout mapLayout, ImageView mapImageView, TextView titleTextView) {
            super(rootView);
            Intrinsics.checkNotNullParameter(rootView, "rootView");
            Intrinsics.checkNotNullParameter(mapLayout, "mapLayout");
            Intrinsics.checkNotNullParameter(mapImageView, "mapImageView");
            Intrinsics.checkNotNullParameter(titleTextView, "titleTextView");
            this.mapImageView = mapImageView;
            this.titleTextView = titleTextView;
            // Registered once per holder; the position is read when the click happens rather than
            // captured here, so a recycled holder opens the map it currently shows.
            mapLayout.setOnClickListener(view -> onMapClick(this, view));
        }

        public static final void onMapClick(MapViewHolder mapViewHolder, View view) {
            mapViewHolder.openMap();
        }

        public final ImageView getMapImageView() {
            return this.mapImageView;
        }

        public final TextView getTitleTextView() {
            return this.titleTextView;
        }

        public final void openMap() {
            // When getOrNull yields null for the adapter position, nothing is logged or launched.
            Map map = (Map) AppUiHelper.INSTANCE.getOrNull(MapListAdapter.this.maps, getAdapterPosition());
            if (map != null) {
                Logger2 logger2 = Logger2.INSTANCE;
                logger2.info("Opening map detail: " + AppUiHelper.INSTANCE.findMapLocalized(MapListAdapter.this.activity, map.getLocalized()).getTitle());
                // Interactive maps get two extra 0.0 arguments; the others launch with the map
                // alone.
                Intent intent = map.isInteractive() ? InteractiveMapActivity.launcher.createIntent(MapListAdapter.this.activity, map, 0.0, 0.0) : ImageMapActivity.launcher.createIntent(MapListAdapter.this.activity, map);
                MapListAdapter.this.activity.launchIntent(intent);
            }
        }
    }
}
