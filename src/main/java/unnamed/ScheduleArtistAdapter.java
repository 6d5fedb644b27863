/*
 * Feeds a RecyclerView with one header row followed by one row per schedule, so an adapter
 * position equals the schedule index plus one. getItemViewType marks position 0 as the header,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder shifts the position back
 * by one before reading the schedules list. Artist rows can open the artist detail, play or pause
 * the artist, or toggle a favourite, and each of these looks the schedule up again from the
 * holder's current position at tap time. The nested filter swaps the schedules list for its
 * results and redraws every row, so that field is shared between filtering, binding and click
 * handling.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalneno.android.base.artist.activity.ArtistDetailActivity;
import com.dalneno.android.base.dataprovider.model.Artist;
import com.dalneno.android.base.dataprovider.model.ArtistLocalized;
import com.dalneno.android.base.dataprovider.model.Schedule;
import com.dalneno.android.base.media.activity.MediaPagerActivity;
import com.dalneno.android.base.play.model.PlayingTrack;
import com.dalneno.android.base.play.service.PlayerService;
import com.dalneno.android.base.view.SquareRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public final class ScheduleArtistAdapter extends ImageAdapterBase<RecyclerView.ViewHolder> implements Filterable {

    public static final Companion Companion = new Companion(null);

    public final BaseActivity activity;
    public final Fragment fragment;
    /**
     * Replaced wholesale by the filter's publishResults; the item count, every bind and every
     * click lookup read this field, so a swap takes effect on the next bind or tap.
     */
    public List<Schedule> schedules;
    /**
     * Created once with the list passed to the constructor, and the same instance is returned by
     * every getFilter call.
     */
    public final ScheduleFilter filter;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    /**
     * Position 0 maps to the header type and all other positions map to artist rows.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ARTIST = 1;

    public ScheduleArtistAdapter(BaseActivity activity, Fragment fragment, List<Schedule> schedules) {
        super(activity, fragment);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(schedules, "schedules");
        this.activity = activity;
        this.fragment = fragment;
        this.schedules = schedules;
        this.filter = new ScheduleFilter(activity, this.schedules);
    }

    /**
     * Gives the base adapter the image view held by each holder: the header image for the header,
     * the artist image for an artist row, and an empty list for any other holder type.
     */
    @Override
    public List<ImageView> getIconViews(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        if (viewHolder instanceof HeaderViewHolder) {
            return CollectionsKt.listOf(((HeaderViewHolder) viewHolder).getImageView());
        }
        if (viewHolder instanceof ArtistViewHolder) {
            return CollectionsKt.listOf(((ArtistViewHolder) viewHolder).getArtistImageView());
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Only position 0 is the header; every other position is an artist row offset by one.
     */
    public final boolean isHeaderPosition(int i) {
        return i == 0;
    }

    /**
     * Loads the header image from the locale name together with a drawable id looked up from the
     * configured header icon name, and passes Glide's DiskCacheStrategy.NONE along with it.
     */
    public final void bindHeader(HeaderViewHolder headerViewHolder) {
        AppSettings eventConfig = AppSettings.INSTANCE;
        String localeName = eventConfig.getLocaleName(this.activity);

        AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
        String headerIconName = eventConfig.getHeaderIconName(this.activity);
        int resId = appUiHelper.getDrawableResId(this.activity, headerIconName);

        MediaHelper.INSTANCE.loadImage(this.activity, this.fragment, localeName, headerViewHolder.getImageView(), resId, true, DiskCacheStrategy.NONE, false);
    }

    /**
     * Takes a schedule index, not an adapter position, because onBindViewHolder has already
     * subtracted the header. When a schedule has no artist, the recycled views keep whatever they
     * were last bound to.
     */
    public final void bindArtist(ArtistViewHolder artistViewHolder, int i) {
        Artist artist = this.schedules.get(i).getArtist();
        if (artist != null) {
            TextView textView = artistViewHolder.getNameTextView();
            AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
            textView.setText(appUiHelper.findArtistLocalized(this.activity, artist.getLocalized()).getName());

            // The favourite icon comes from the artist with its optional argument left at its
            // default; toggleFavourite sets the same icon again after a tap.
            artistViewHolder.getFavouriteButton().setImageResource(Artist.getIconRes$default(artist, false, 1, null));

            MediaHelper.INSTANCE.loadImage(this.activity, this.fragment, artist.getImageUrl(), artistViewHolder.getArtistImageView());

            // The stored playing track decides which of two play-button drawables is shown.
            // playOrPause makes the same id comparison, so the icon and the tap action agree.
            PlayingTrack playingTrack = AppPrefs.INSTANCE.getPlayingTrack(this.activity);
            int iconResId = 0;

            // Different play button icon when this artist is the one currently playing
            if (artist.getId() == playingTrack.getArtist().getId()) {
                iconResId = 2131231057;
            } else {
                iconResId = 2131231064;
            }

            artistViewHolder.getPlayButton().setImageResource(iconResId);
            // 0 is View.VISIBLE and 8 is View.GONE, so an artist that is not playable loses both
            // the play button and the space it takes.
            artistViewHolder.getPlayButton().setVisibility(artist.isPlayable() ? 0 : 8);
        }
    }

    /**
     * Header row; a tap on its image opens the configured website.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {

        public final ImageView headerImageView;

        public HeaderViewHolder(View view, ImageView imageView) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "rootView");
            Intrinsics.checkNotNullParameter(imageView, "headerImageView");
            this.headerImageView = imageView;
            HeaderViewHolder holder = this;
            imageView.setOnClickListener(clicked -> onHeaderClick(holder, clicked));
        }

        public static final void onHeaderClick(HeaderViewHolder headerViewHolder, View view) {
            headerViewHolder.openHeaderUrl();
        }

        public final ImageView getImageView() {
            return this.headerImageView;
        }

        public final void openHeaderUrl() {
            String websiteUrl = AppSettings.INSTANCE.getWebsiteUrl(ScheduleArtistAdapter.this.activity);

            // An empty website URL makes the tap a no-op; otherwise a standard ACTION_VIEW intent
            // for that URL is launched through the activity.
            if (websiteUrl.length() == 0) {
                return;
            }

            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(websiteUrl));
            ScheduleArtistAdapter.this.activity.launchIntent(intent);
        }
    }

    /**
     * Artist row. The whole layout, the play button and the favourite button each get a listener
     * that resolves the schedule from the holder's position when tapped, so a recycled holder
     * always acts on the row it currently shows.
     */
    public final class ArtistViewHolder extends RecyclerView.ViewHolder {

        public final ImageView artistImageView;
        public final TextView nameTextView;
        public final ImageButton favouriteButton;
        public final ImageButton playButton;

        public ArtistViewHolder(View view, RelativeLayout relativeLayout, ImageView imageView, TextView textView, ImageButton favouriteImageButton, ImageButton playImageButton) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "rootView");
            Intrinsics.checkNotNullParameter(relativeLayout, "artistLayout");
            Intrinsics.checkNotNullParameter(imageView, "artistImageView");
            Intrinsics.checkNotNullParameter(textView, "nameTextView");
            Intrinsics.checkNotNullParameter(favouriteImageButton, "favouriteImageButton");
            Intrinsics.checkNotNullParameter(playImageButton, "playImageButton");

            this.artistImageView = imageView;
            this.nameTextView = textView;
            this.favouriteButton = favouriteImageButton;
            this.playButton = playImageButton;

            ArtistViewHolder holder = this;

            relativeLayout.setOnClickListener(clicked -> onArtistLayoutClick(holder, clicked));

            playImageButton.setOnClickListener(clicked -> onPlayClick(holder, clicked));

            favouriteImageButton.setOnClickListener(clicked -> onFavouriteClick(holder, clicked));
        }

        public static final void onArtistLayoutClick(ArtistViewHolder artistViewHolder, View view) {
            artistViewHolder.openArtistDetail();
        }

        public static final void onPlayClick(ArtistViewHolder artistViewHolder, View view) {
            artistViewHolder.playOrPause();
        }

        public static final void onFavouriteClick(ArtistViewHolder artistViewHolder, View view) {
            artistViewHolder.toggleFavourite();
        }

        public final ImageView getArtistImageView() {
            return this.artistImageView;
        }

        public final ImageButton getFavouriteButton() {
            return this.favouriteButton;
        }

        public final TextView getNameTextView() {
            return this.nameTextView;
        }

        public final ImageButton getPlayButton() {
            return this.playButton;
        }

        /**
         * Logs the localized artist name, then opens the detail screen for the whole schedule. A
         * missing artist or missing localized list falls back to an empty list, so
         * findArtistLocalized is never handed null here.
         */
        private final void openArtistDetail() {
            AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
            // Position 0 is the header, so artist rows are shifted by one
            Schedule schedule = appUiHelper.getOrNull(ScheduleArtistAdapter.this.getSchedules(), getAdapterPosition() - 1);

            // getAdapterPosition returns -1 when the holder has no position, which gives index -2;
            // the handler stops whenever no schedule comes back.
            if (schedule == null) {
                return;
            }

            Artist artist = schedule.getArtist();
            List<ArtistLocalized> localized = artist != null ? artist.getLocalized() : null;
            if (localized == null) {
                localized = CollectionsKt.emptyList();
            }

            ArtistLocalized localized2 = appUiHelper.findArtistLocalized(ScheduleArtistAdapter.this.activity, localized);

            Logger2.INSTANCE.log("Opening artist detail: " + localized2.getName());

            ArtistDetailActivity.Companion companion = ArtistDetailActivity.Companion;
            Intent intent = companion.createIntent(ScheduleArtistAdapter.this.activity, schedule);
            ScheduleArtistAdapter.this.activity.launchIntent(intent);
        }

        /**
         * If this row's artist has the same id as the artist in the stored playing track, a pause
         * action is sent to the player service; otherwise the media pager opens for this artist. A
         * schedule without an artist does nothing.
         */
        public final void playOrPause() {
            AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
            Schedule schedule = appUiHelper.getOrNull(ScheduleArtistAdapter.this.getSchedules(), getAdapterPosition() - 1);

            if (schedule == null) {
                return;
            }

            Artist artist = schedule.getArtist();
            if (artist != null) {
                BaseActivity baseActivity = ScheduleArtistAdapter.this.activity;
                PlayingTrack playingTrack = AppPrefs.INSTANCE.getPlayingTrack(baseActivity);

                if (playingTrack.getArtist().getId() == artist.getId()) {
                    PlayerService.Companion companion = PlayerService.Companion;
                    Intent intent = companion.createActionIntent(baseActivity, "pause");
                    ScheduleArtistAdapter.this.activity.startService(intent);
                } else {
                    MediaPagerActivity.Companion companion2 = MediaPagerActivity.Companion;
                    Intent intent2 = companion2.createIntent(baseActivity, artist);
                    ScheduleArtistAdapter.this.activity.launchIntent(intent2);
                }
            }
        }

        /**
         * Toggles the artist's favourite state and then redraws only this button's icon, without
         * notifying the adapter, so the rest of the row is left as it is.
         */
        private final void toggleFavourite() {
            AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
            Schedule schedule = appUiHelper.getOrNull(ScheduleArtistAdapter.this.getSchedules(), getAdapterPosition() - 1);

            if (schedule == null) {
                return;
            }

            Artist artist = schedule.getArtist();
            if (artist != null) {
                ArtistLocalized localized = appUiHelper.findArtistLocalized(ScheduleArtistAdapter.this.activity, artist.getLocalized());

                Logger2.INSTANCE.log("Favourite artist: " + localized.getName());

                artist.toggleFavourite(ScheduleArtistAdapter.this.activity);

                this.favouriteButton.setImageResource(Artist.getIconRes$default(artist, false, 1, null));
            }
        }
    }

    public final List<Schedule> getSchedules() {
        return this.schedules;
    }

    /**
     * publishResults swaps the filtered results in here and then calls notifyDataSetChanged
     * itself.
     */
    public final void setSchedules(List<Schedule> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.schedules = list;
    }

    /**
     * Only hands the level to the filter; nothing in this method runs filtering or refreshes rows.
     */
    public final void applyFilter(int minFavourites) {
        this.filter.setMinFavouriteLevel(minFavourites);
    }

    @Override
    public Filter getFilter() {
        return this.filter;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header. For example, 3 schedules give 4 items, and positions 1 to 3
        // read schedules 0 to 2. An empty list still shows the header.
        return this.schedules.size() + 1;
    }

    @Override
    public int getItemViewType(int i) {
        return isHeaderPosition(i) ? TYPE_HEADER : TYPE_ARTIST;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");

        // The casts depend on getItemViewType giving position 0 the header type, so that
        // onCreateViewHolder built the matching holder for it.
        if (isHeaderPosition(i)) {
            bindHeader((HeaderViewHolder) viewHolder);
        } else {
            bindArtist((ArtistViewHolder) viewHolder, i - 1);
        }
    }

    /**
     * Both layouts are inflated without a parent view. Each binding's views go to the holder
     * constructor, which attaches the click listeners.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        LayoutInflater inflater = LayoutInflater.from(this.activity);

        if (viewType == TYPE_HEADER) {
            ScheduleArtistHeaderBinding headerBinding = ScheduleArtistHeaderBinding.inflate(inflater);
            Intrinsics.checkNotNullExpressionValue(headerBinding, "inflate(...)");
            ConstraintLayout root = headerBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            ImageView headerImageView = headerBinding.headerImageView;
            Intrinsics.checkNotNullExpressionValue(headerImageView, "headerImageView");
            return new HeaderViewHolder(root, headerImageView);
        }

        ScheduleArtistBinding artistBinding = ScheduleArtistBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(artistBinding, "inflate(...)");
        SquareRelativeLayout root = artistBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        SquareRelativeLayout artistLayout = artistBinding.artistLayout;
        Intrinsics.checkNotNullExpressionValue(artistLayout, "artistLayout");
        ImageView artistImageView = artistBinding.artistImageView;
        Intrinsics.checkNotNullExpressionValue(artistImageView, "artistImageView");
        TextView nameTextView = artistBinding.nameTextView;
        Intrinsics.checkNotNullExpressionValue(nameTextView, "nameTextView");
        ImageButton favouriteImageButton = artistBinding.favouriteImageButton;
        Intrinsics.checkNotNullExpressionValue(favouriteImageButton, "favouriteImageButton");
        ImageButton playImageButton = artistBinding.playImageButton;
        Intrinsics.checkNotNullExpressionValue(playImageButton, "playImageButton");
        return new ArtistViewHolder(root, artistLayout, artistImageView, nameTextView, favouriteImageButton, playImageButton);
    }

    /**
     * performFiltering hands the list back unchanged as the result, and publishResults installs
     * whatever list arrives into the adapter.
     */
    public final class ScheduleFilter extends ScheduleFilter2 {
        public ScheduleFilter(Context context, List<Schedule> list) {
            super(context, list, false, 0, null);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(list, "schedules");
        }

        @Override
        public List<Object> performFiltering(List<Schedule> list) {
            Intrinsics.checkNotNullParameter(list, "items");
            // Returns the same list, only retyped; no entries are removed at this step.
            return (List<Object>) (List) list;
        }

        @SuppressLint({"NotifyDataSetChanged"})
        @Override
        public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            Intrinsics.checkNotNullParameter(charSequence, "constraint");
            Intrinsics.checkNotNullParameter(filterResults, "results");

            Object values = filterResults.values;
            // Anything that is not a List, including null, becomes an empty list, so the adapter
            // then shows only the header.
            List<Schedule> list = values instanceof List ? (List<Schedule>) values : null;
            ScheduleArtistAdapter.this.setSchedules(list == null ? new ArrayList<>() : list);

            // A full refresh is used because the list object itself has been replaced; the
            // annotation silences the lint warning about that call.
            ScheduleArtistAdapter.this.notifyDataSetChanged();
        }
    }
}
