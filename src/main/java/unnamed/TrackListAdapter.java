/*
 * Shows an artist's tracks in a RecyclerView, binding title, album title and album cover for each
 * row, and supports text filtering through TrackFilter. Tapping a row builds the list of playable
 * tracks, starts PlayerService at the tapped track's place in that list and opens PlayerActivity,
 * or shows a toast when none can play. The tracks field is shared state: the filter replaces it
 * with its results, and binding, item count and click handling all read the current list, so row
 * positions refer to the filtered list.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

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

import com.dalneno.android.base.dataprovider.model.Artist;
import com.dalneno.android.base.dataprovider.model.ArtistTrack;
import com.dalneno.android.base.play.service.PlayerService;
import com.dalneno.android.base.play.view.activity.PlayerActivity;

import com.dalneno.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for displaying tracks
 */
public final class TrackListAdapter extends ImageAdapterBase<TrackListAdapter.TrackViewHolder> implements Filterable {
    public final BaseActivity activity5;
    public final Fragment fragment5;
    public final Artist artist;
    /**
     * The list currently shown; TrackFilter.publishResults replaces it, so positions index this
     * list rather than the one passed to the constructor.
     */
    public List<ArtistTrack> tracks;

    /**
     * Created once with the list passed to the constructor and returned by getFilter on each call.
     */
    public final TrackFilter filter;

    /**
     * Holds one row's views; the row click runs openTrackDetail, which reads the adapter's current
     * tracks list.
     */
    public final class TrackViewHolder extends RecyclerView.ViewHolder {
        public final ImageView albumCoverImageView;
        public final TextView trackNameTextView;
        public final TextView albumNameTextView;

        public TrackViewHolder(View rootView, FrameLayout trackLayout, ImageView albumCoverImageView, TextView trackNameTextView, TextView albumNameTextView) {
            super(rootView);
            Intrinsics.checkNotNullParameter(rootView, "rootView");
            Intrinsics.checkNotNullParameter(trackLayout, "trackLayout");
            Intrinsics.checkNotNullParameter(albumCoverImageView, "albumCoverImageView");
            Intrinsics.checkNotNullParameter(trackNameTextView, "trackNameTextView");
            Intrinsics.checkNotNullParameter(albumNameTextView, "albumNameTextView");
            this.albumCoverImageView = albumCoverImageView;
            this.trackNameTextView = trackNameTextView;
            this.albumNameTextView = albumNameTextView;
            final TrackViewHolder trackViewHolder = this;
            // Captures this holder, so each click resolves the holder's position at click time
            // rather than at creation.
            trackLayout.setOnClickListener(view -> onItemClick(trackViewHolder, view));
            // The album line is forced visible, since this holder uses the description view of the
            // inflated item layout for it.
            albumNameTextView.setVisibility(View.VISIBLE);
        }

        public static final void onItemClick(TrackViewHolder holder, View view) {
            holder.openTrackDetail();
        }

        /**
         * Starts playback from this item and opens the player, or shows an
         * error when no track can be played.
         */
        public final void openTrackDetail() {
            // getOrNull returns null when the position is out of range, including -1 when the
            // holder has no adapter position, so such clicks do nothing.
            final var track = (ArtistTrack) kotlin.collections.CollectionsKt.getOrNull(tracks, getAdapterPosition());
            if (track != null) {
                Logger2.INSTANCE.log("Opening track detail: " + track.getTitle());

                // Passes the adapter position, not the playable index; startPlayback maps one to
                // the other.
                if (this.startPlayback(getAdapterPosition())) {
                    final var intent = new Intent(activity5, PlayerActivity.class);
                    activity5.launchIntent(intent);
                } else {
                    showError();
                }
            }
        }

        public final void showError() {
            AppUiHelper.INSTANCE.showToast(TrackListAdapter.this.activity5, R.string.live_stream_invalid, 1);
        }

        /**
         * Returns false without starting the service when no track is playable. The index is
         * mapped to the selected track's position in the playable list.
         */
        public final boolean startPlayback(int selectedIndex) {
            final var tracks = this.getPlayableTracks();
            if (!tracks.isEmpty()) {
                // indexOf matches by equals in the playable list; an unplayable selection gives
                // -1, which Math.max turns into 0. Example: with rows A (unplayable), B and C,
                // tapping A plays from B at index 0, and tapping C plays at index 1.
                final int playableIndex = tracks.indexOf(kotlin.collections.CollectionsKt.getOrNull(TrackListAdapter.this.tracks, selectedIndex));
                this.startPlayerService(artist, tracks, Math.max(playableIndex, 0));
                return true;
            } else {
                return false;
            }
        }

        /**
         * Keeps tracks that report isPlayable and have a non-empty URL, in list order; an empty
         * result makes startPlayback return false.
         */
        public final List<ArtistTrack> getPlayableTracks() {
            final Iterable allTracks = TrackListAdapter.this.tracks;
            final var playableTracks = new ArrayList<ArtistTrack>();
            for (Object element : allTracks) {
                final var track = (ArtistTrack) element;
                if (track.isPlayable() && track.getUrl().length() != 0) {
                    playableTracks.add(track);
                }
            }
            return playableTracks;
        }

        /**
         * Logs a tracks analytics event with the artist id, then starts PlayerService with a new
         * ArrayList copy of the given tracks and the start index.
         */
        public final void startPlayerService(Artist artist, List<ArtistTrack> tracks, int selectedIndex) {
            // Launch player with the tracks
            Analytics.INSTANCE.logEvent("tracks", String.valueOf(artist.getId()));
            final var serviceIntent = PlayerService.Companion.createPlayIntent(activity5, artist, new ArrayList<ArtistTrack>(tracks), selectedIndex);
            activity5.startService(serviceIntent);
        }

        public final ImageView getAlbumCoverImageView() {
            return this.albumCoverImageView;
        }

        public final TextView getTrackNameTextView() {
            return this.trackNameTextView;
        }

        public final TextView getAlbumNameTextView() {
            return this.albumNameTextView;
        }
    }


    /**
     * All four arguments are checked for null; the filter receives the same tracks list object the
     * adapter starts with.
     */
    public TrackListAdapter(BaseActivity activity, Fragment fragment, Artist artist, List<ArtistTrack> tracks) {
        super(activity, fragment);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(artist, "artist");
        Intrinsics.checkNotNullParameter(tracks, "tracks");
        this.activity5 = activity;
        this.fragment5 = fragment;
        this.artist = artist;
        this.tracks = tracks;
        this.filter = new TrackFilter(activity, tracks);
    }

    @Override
    public List<ImageView> getIconViews(TrackViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        return java.util.Collections.singletonList(viewHolder.getAlbumCoverImageView());
    }

    @Override
    public void onBindViewHolder(TrackViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Reads the current, possibly filtered, list; position must be below getItemCount.
        final var trackItem = tracks.get(position);
        holder.getTrackNameTextView().setText(trackItem.getTitle());
        holder.getAlbumNameTextView().setText(trackItem.getAlbumTitle());

        MediaHelper.INSTANCE.loadImage(activity5, fragment5, trackItem.getAlbumImageUrl(), holder.getAlbumCoverImageView());
    }

    @Override
    public TrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Inflates the item layout with the activity's inflater and no parent view.
        final var binding = ItemLiveStreamBinding.inflate(LayoutInflater.from(activity5));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        // root becomes the holder's itemView and itemLayout the clickable area; titleTextView and
        // descriptionTextView become the track and album name views.
        CardView root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        CardView itemLayout = binding.itemLayout;
        Intrinsics.checkNotNullExpressionValue(itemLayout, "itemLayout");
        ImageView itemImageView = binding.itemImageView;
        Intrinsics.checkNotNullExpressionValue(itemImageView, "itemImageView");
        TextView titleTextView = binding.titleTextView;
        Intrinsics.checkNotNullExpressionValue(titleTextView, "titleTextView");
        TextView descriptionTextView = binding.descriptionTextView;
        Intrinsics.checkNotNullExpressionValue(descriptionTextView, "descriptionTextView");

        // Return a new holder instance
        return new TrackViewHolder(root, itemLayout, itemImageView, titleTextView, descriptionTextView);
    }

    @Override
    public Filter getFilter() {
        return this.filter;
    }

    @Override
    public int getItemCount() {
        return this.tracks.size();
    }

    /**
     * Filters tracks by title or album title; BaseFilter receives the context and list, and this
     * class overrides performFiltering, matches and publishResults.
     */
    public final class TrackFilter extends BaseFilter<ArtistTrack> {
        public TrackFilter(Context context, List<ArtistTrack> tracks) {
            super(context, tracks);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(tracks, "tracks");
        }

        @Override
        public List<ArtistTrack> performFiltering(List<ArtistTrack> items) {
            Intrinsics.checkNotNullParameter(items, "items");
            // Returns items as given, with no reordering or trimming.
            return (List<ArtistTrack>) items;
        }

        @Override
        public boolean matches(ArtistTrack item, String filter) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(filter, "filter");
            // A track matches when its title or its album title contains the filter text, compared
            // through containsIgnoreAccents.
            return AppUiHelper.INSTANCE.containsIgnoreAccents(item.getTitle(), filter)
                    || AppUiHelper.INSTANCE.containsIgnoreAccents(item.getAlbumTitle(), filter);
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            Intrinsics.checkNotNullParameter(charSequence, "constraint");
            Intrinsics.checkNotNullParameter(filterResults, "results");
            Object values = filterResults.values;
            // Any non-List result becomes an empty list, so the adapter never holds null and shows
            // no rows.
            List<ArtistTrack> list = values instanceof List ? (List<ArtistTrack>) values : null;
            TrackListAdapter.this.tracks = list == null ? new ArrayList<>() : list;
            // Rebinds every row, since the whole list object was swapped.
            notifyDataSetChanged();
        }
    }
}
