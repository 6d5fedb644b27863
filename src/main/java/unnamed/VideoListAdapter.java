/*
 * Binds ArtistVideo items into rows of the live stream item layout and loads each thumbnail
 * through MediaHelper. getIconViews hands each row's image view to ImageAdapterBase. videos is the
 * list on screen: VideoFilter replaces it with each filter result and redraws. A row's click looks
 * up its video by the current position and opens the video URL through the activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.dataprovider.model.ArtistVideo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The artist's videos: image and title per row; a click opens the video. Filterable by title.
 */
public final class VideoListAdapter extends ImageAdapterBase<VideoListAdapter.VideoViewHolder> implements Filterable {
    public final BaseActivity activity5;
    public final Fragment fragment5;
    public List<ArtistVideo> videos;
    public final VideoFilter filter;

    public VideoListAdapter(BaseActivity activity, Fragment fragment, List<ArtistVideo> videos) {
        super(activity, fragment);
        this.activity5 = activity;
        this.fragment5 = fragment;
        this.videos = videos;
        // The filter gets the list given at construction, while videos later points at each
        // filtered result.
        this.filter = new VideoFilter(activity, videos);
    }

    @Override
    public List<ImageView> getIconViews(VideoViewHolder viewHolder) {
        // Each row has one icon view, its thumbnail.
        return Collections.singletonList(viewHolder.imageView);
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows reuse the live stream item layout, inflated with the activity's inflater.
        ItemLiveStreamBinding binding = ItemLiveStreamBinding.inflate(LayoutInflater.from(this.activity5));
        return new VideoViewHolder(binding.getRoot(), binding.itemImageView, binding.titleTextView);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        ArtistVideo video = this.videos.get(position);
        holder.titleTextView.setText(video.getTitle());
        MediaHelper.INSTANCE.loadImage(this.activity5, this.fragment5, video.getThumbUrl(), holder.imageView);
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    @Override
    public Filter getFilter() {
        return this.filter;
    }

    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView titleTextView;

        public VideoViewHolder(View rootView, ImageView imageView, TextView titleTextView) {
            super(rootView);
            this.imageView = imageView;
            this.titleTextView = titleTextView;
            // The listener is set once per holder, and the video is looked up only on click, so
            // the click follows whatever the row is bound to by then.
            rootView.setOnClickListener(view -> openVideo());
        }

        public final void openVideo() {
            // getOrNull returns null for NO_POSITION (-1) or for a position beyond a shorter
            // filtered list, and then the click does nothing.
            ArtistVideo video = kotlin.collections.CollectionsKt.getOrNull(videos, getAdapterPosition());
            if (video != null) {
                Logger2.INSTANCE.log("Opening video: " + video.getTitle());
                activity5.launchIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(video.getVideoUrl())));
            }
        }
    }

    /** Matches a video whose title contains the query, ignoring accents. */
    public final class VideoFilter extends BaseFilter<ArtistVideo> {
        public VideoFilter(Context context, List<ArtistVideo> videos) {
            super(context, videos);
        }

        @Override
        public boolean matches(ArtistVideo item, String filter) {
            return AppUiHelper.INSTANCE.containsIgnoreAccents(item.getTitle(), filter);
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            Object values = results.values;
            // Results that are not a List, such as null, show an empty list.
            VideoListAdapter.this.videos = values instanceof List ? (List<ArtistVideo>) values : new ArrayList<>();
            // The list is replaced as a whole, so every row is redrawn.
            notifyDataSetChanged();
        }
    }
}
