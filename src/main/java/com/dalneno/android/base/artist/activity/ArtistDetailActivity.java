/*
 * Shows one artist's scheduled performance, taken from the "schedule" extra that
 * Companion.createIntent puts in the Intent. onCreate stores that schedule, or finishes when it is
 * absent, then wires the play button and subscribes to PlayerStateEvent through the
 * CompositeDisposable that onDestroy disposes. onResume rereads the extra and refreshes the play
 * button, name, subtitle, web view, image and list. The menu either toggles favourite or shares
 * the artist. The play button either opens MediaPagerActivity for this artist or sends a "pause"
 * action to PlayerService. For premium users, from ten minutes before the start, a review button
 * is bound once reviews have loaded.
 */
package com.dalneno.android.base.artist.activity;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.dataprovider.model.Artist;
import com.dalneno.android.base.dataprovider.model.ArtistLocalized;
import com.dalneno.android.base.dataprovider.model.ArtistReview;
import com.dalneno.android.base.dataprovider.model.Schedule;
import com.dalneno.android.base.dataprovider.model.Stage;
import com.dalneno.android.base.dataprovider.model.StageLocalized;
import com.dalneno.android.base.dataprovider.model.User;
import com.dalneno.android.base.media.activity.MediaPagerActivity;
import com.dalneno.android.base.play.model.PlayingTrack;
import com.dalneno.android.base.play.service.PlayerService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.Logger2;
import unnamed.AppPrefs;
import unnamed.AppUiHelper;
import unnamed.Analytics;
import unnamed.ArtistDetailAdapter;
import unnamed.ArtistDetailBinding;
import unnamed.ContentBinding;
import unnamed.ToolbarBinding;
import unnamed.AsyncRequest;
import unnamed.ResultCallback3;
import unnamed.BaseActivity;
import unnamed.BaseWebFragment;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EventBus;
import unnamed.AppSettings;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MediaHelper;
import unnamed.PlayerStateEvent;
import unnamed.ArtistReviewProvider;
import unnamed.TimeFormats;
import unnamed.UserSessionManager;
import kotlin.Unit;

public final class ArtistDetailActivity extends BaseWebFragment {

    /**
     * Companion holding createIntent; the null argument goes to the marker constructor, which only
     * delegates to the no-argument one.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Ten minutes, or 600000 ms; isStartingSoon uses it as the lead time before a schedule's
     * dateFrom.
     */
    public static final long STARTING_SOON_WINDOW_MILLIS =
            TimeUnit.MINUTES.toMillis(10L);

    /**
     * Set only in onCreate when the extra is present; every reader goes through a check that
     * throws an uninitialized-property exception while it is still null.
     */
    public Schedule schedule;
    /**
     * Assigned in onCreateOptionsMenu; updateFavouriteIcon throws if it runs before the menu has
     * been created.
     */
    public MenuItem favouriteMenu;
    /**
     * Holds the PlayerStateEvent subscription so that onDestroy can end it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Assigned by createContentView; the view getters read it without a null check, so they rely
     * on that method having run first.
     */
    public ArtistDetailBinding detailBinding;

    public final ArtistDetailBinding getDetailBinding() {
        return this.detailBinding;
    }

    @Override
    public View createContentView() {
        // Inflates the layout once and binds the toolbar and content bindings to the same root, so
        // all three bindings share one view tree.
        this.detailBinding = ArtistDetailBinding.inflate(getLayoutInflater());
        View root = this.detailBinding.getRoot();
        this.toolbarBinding = ToolbarBinding.bind(root);
        setContentBinding(ContentBinding.bind(root));
        return root;
    }

    public ImageView getImageView() {
        ImageView itemImageView = getDetailBinding().itemImageView;
        Intrinsics.checkNotNullExpressionValue(itemImageView, "itemImageView");
        return itemImageView;
    }

    public ScrollView getScrollView() {
        ScrollView scrollView = getDetailBinding().scrollView;
        Intrinsics.checkNotNullExpressionValue(scrollView, "scrollView");
        return scrollView;
    }

    @Override
    public WebView getWebView() {
        WebView webView = getDetailBinding().webView;
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        return webView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        // On API 33 and above the typed getParcelableExtra overload is used; older versions use
        // the untyped one and cast the result.
        final Schedule schedule2 = (Schedule) ((Build.VERSION.SDK_INT >= 33) ? intent.getParcelableExtra("schedule", Schedule.class) : intent.getParcelableExtra("schedule"));
        if (schedule2 != null) {
            this.schedule = schedule2;
            // The lambda hands this activity to the static helper, which calls togglePlayback.
            getDetailBinding().playButton.setOnClickListener(ignored -> onPlayClick(this, ignored));
            Artist artist = schedule2.getArtist();
            String name;
            // A missing artist or a null name logs an empty string as the analytics value.
            if (artist == null || (name = artist.getName()) == null) {
                name = "";
            }
            Analytics.INSTANCE.logEvent("artist", name);
            // While the subscription lives, each PlayerStateEvent updates the play button icon
            // through updatePlayingIndicator.
            this.disposables.add(
                    EventBus.INSTANCE.observe(PlayerStateEvent.class)
                            .subscribe(event -> onPlayingTrackChanged(this, event)));
        } else {
            // Without a schedule the activity closes; schedule stays null and no listener or
            // subscription is set.
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // favouriteMenu must be assigned before updateFavouriteIcon runs, because that method
        // throws when it is unset.
        getMenuInflater().inflate(2131623936, menu);
        final MenuItem findItem = menu.findItem(2131296708);
        Intrinsics.checkNotNullExpressionValue(findItem, "findItem(...)");
        this.favouriteMenu = findItem;
        // Skipped while finishing, for example after onCreate called finish for a missing
        // schedule, where updateFavouriteIcon would throw on the unset schedule.
        if (!isFinishing()) {
            updateFavouriteIcon();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();

        final Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        // Reads the extra again rather than the schedule field; when there is no schedule or no
        // artist, nothing on screen is refreshed.
        final Schedule schedule2 = (Schedule) ((Build.VERSION.SDK_INT >= 33) ? intent.getParcelableExtra("schedule", Schedule.class) : intent.getParcelableExtra("schedule"));
        final Artist artist;
        if (schedule2 != null && (artist = schedule2.getArtist()) != null) {
            // Runs on every resume, so the play button reflects whatever track AppPrefs holds at
            // that moment before the content is rebound.
            updatePlaybackState(artist);
            bindArtistDetails(artist);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, and disposes of the PlayerStateEvent subscription.
        this.disposables.dispose();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        // Two menu ids are handled, favourite first and share second; any other id falls through
        // to the superclass.
        if (itemId != 2131296708) {
            if (itemId != 2131296713) {
                return super.onOptionsItemSelected(item);
            }
            shareArtist();
            return true;
        }
        toggleFavourite();
        return true;
    }

    public final void bindArtistDetails(final Artist artist) {
        // The localized entry supplies the shown name and the HTML content for the web view, while
        // the image URL comes from the unlocalized artist.
        final ArtistLocalized artistLocalized = AppUiHelper.INSTANCE.findArtistLocalized(this, artist.getLocalized());
        getDetailBinding().nameTextView.setText(artistLocalized.getName());
        final TextView subtitle = getDetailBinding().subtitleTextView;
        Schedule schedule = this.schedule;
        if (schedule == null) {
            Intrinsics.throwUninitializedPropertyAccessException("schedule");
            schedule = null;
        }
        // The schedule check throws if onCreate never stored a schedule, so this depends on
        // onCreate having found the extra.
        subtitle.setText(buildSubtitle(schedule, artist));
        MediaHelper mediaHelper = MediaHelper.INSTANCE;
        final WebView webView = getDetailBinding().webView;
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        String name = artistLocalized.getName();
        String content = artistLocalized.getContent();
        int i = 0;
        mediaHelper.loadHtmlIntoWebView(this, webView, name, content);
        String imageUrl = artist.getImageUrl();
        final ImageView imageView = getDetailBinding().itemImageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "itemImageView");
        mediaHelper.loadImage(this, null, imageUrl, imageView);
        // The adapter is rebuilt on each call, so every onResume replaces the list adapter.
        setupList(artist);
    }

    public final void setupList(Artist artist) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // vertical orientation
        mLayoutManager.setOrientation(1);
        RecyclerView recyclerView = getDetailBinding().recyclerView;
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(new ArtistDetailAdapter(this, artist));
    }

    public final void updatePlaybackState(Artist artist) {
        // The stored playing track picks the icon by artist id alone: if its artist id is 42 and
        // this schedule's artist id is 42, resource 2131231057 is set, otherwise 2131231064. The
        // button is shown only for playable artists, where 0 is VISIBLE and 8 is GONE.
        PlayingTrack playingTrack = AppPrefs.INSTANCE.getPlayingTrack(this);
        Schedule schedule = this.schedule;
        if (schedule == null) {
            Intrinsics.throwUninitializedPropertyAccessException("schedule");
            schedule = null;
        }
        Artist artist2 = schedule.getArtist();
        getDetailBinding().playButton.setImageResource((artist2 == null || artist2.getId() != playingTrack.getArtist().getId()) ? 2131231064 : 2131231057);
        getDetailBinding().playButton.setVisibility(artist.isPlayable() ? 0 : 8);
        // Reviews load only when isStartingSoon holds, so non-premium users never get the review
        // button through this path.
        if (isStartingSoon()) {
            loadReviews(artist);
        }
    }

    public final boolean isStartingSoon() {
        // Non-premium users always get false.
        if (!AppSettings.INSTANCE.isPremium()) {
            return false;
        }
        final long currentTimeMillis = System.currentTimeMillis();
        Schedule schedule = this.schedule;
        if (schedule == null) {
            Intrinsics.throwUninitializedPropertyAccessException("schedule");
            schedule = null;
        }
        // True from ten minutes before the start onward, with no upper bound: with dateFrom at
        // 20:00 it becomes true at 19:50 and stays true after the show.
        return currentTimeMillis + STARTING_SOON_WINDOW_MILLIS >= schedule.getDateFrom();
    }

    public final void loadReviews(final Artist artist) {
        AppPrefs prefs = AppPrefs.INSTANCE;
        // The explanatory dialog is shown once; the flag is stored right after showing it, so
        // later loads skip the dialog.
        if (!prefs.isArtistReviewShown(this)) {
            AppUiHelper.INSTANCE.showDialogFromResource(this, 2131886125, 2131886126, com.dalneno.android.R.string.button_ok, null, true);
            prefs.setArtistReviewShown(this, true);
        }
        final User user = UserSessionManager.INSTANCE.getUser(this);
        // The first review, or null when the list is empty or the request fails, is passed on, so
        // the review button is bound in both outcomes; fromCache is ignored.
        new AsyncRequest<>(new ArtistReviewProvider(this, artist.getId(), user.getId()), new ResultCallback3<List<ArtistReview>>() {
            @Override
            public void onError(Throwable error, boolean fromCache) {
                onArtistReviewLoaded(ArtistDetailActivity.this, artist, null, user);
            }

            @Override
            public void onSuccess(List<ArtistReview> data, boolean fromCache) {
                Intrinsics.checkNotNullParameter(data, "data");
                onArtistReviewLoaded(ArtistDetailActivity.this, artist, data.isEmpty() ? null : data.get(0), user);
            }
        }).execute();
    }

    public static final void onArtistReviewLoaded(ArtistDetailActivity this$0, Artist artist, ArtistReview review, User user) {
        this$0.bindReviewButton(artist, review, user);
    }

    public final void bindReviewButton(final Artist artist, final ArtistReview artistReview, final User user) {
        // 0 is View.VISIBLE. The listener captures the review and user as loaded, and a later load
        // replaces them by setting a new listener.
        getDetailBinding().reviewButton.setVisibility(0);
        getDetailBinding().reviewButton.setOnClickListener((view) -> onReviewClick(this, artist, artistReview, user, view));
    }

    public final void toggleFavourite() {
        Schedule schedule = this.schedule;
        if (schedule == null) {
            Intrinsics.throwUninitializedPropertyAccessException("schedule");
            schedule = null;
        }
        Artist artist = schedule.getArtist();
        if (artist == null) {
            return;
        }
        // The localized name is used only for the log line; the favourite state is toggled on the
        // artist, then the menu icon is refreshed.
        final ArtistLocalized localized = AppUiHelper.INSTANCE.findArtistLocalized(this, artist.getLocalized());
        Logger2.INSTANCE.log("Favourite artist: " + localized.getName());
        artist.toggleFavourite(this);
        updateFavouriteIcon();
    }

    public final void updateFavouriteIcon() {
        Schedule schedule = this.schedule;
        if (schedule == null) {
            Intrinsics.throwUninitializedPropertyAccessException("schedule");
            schedule = null;
        }
        Artist artist = schedule.getArtist();
        if (artist == null) {
            return;
        }
        MenuItem item = this.favouriteMenu;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favouriteMenu");
            item = null;
        }
        // Always passes false to getIconRes and turns the returned resource id into the menu icon.
        item.setIcon(ContextCompat.getDrawable(this, artist.getIconRes(false)));
    }

    public final void shareArtist() {
        Schedule schedule = this.schedule;
        if (schedule == null) {
            Intrinsics.throwUninitializedPropertyAccessException("schedule");
            schedule = null;
        }
        Artist artist = schedule.getArtist();
        if (artist == null) {
            return;
        }

        // Logs the unlocalized name under the same "artist" event that onCreate uses.
        Analytics.INSTANCE.logEvent("artist", artist.getName());
        final ArtistLocalized localized = AppUiHelper.INSTANCE.findArtistLocalized(this, artist.getLocalized());
        Logger2.INSTANCE.log("Sharing artist: " + localized.getName());
        // Fills a format string with the localized name, another string resource and the package
        // name.
        final String string = getString(2131886574, new Object[]{localized.getName(), getString(2131886120), getPackageName()});
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        AppUiHelper.INSTANCE.shareText(this, string, com.dalneno.android.R.string.title_share);
    }

    public final void openReviewEditor(final Artist artist, final ArtistReview artistReview, final User user) {
        ArtistReview review = artistReview;
        // With no existing review, a blank one is built from 0L, 0.0, an empty string, the current
        // time and true, plus the artist and user ids.
        if (artistReview == null) {
            review = new ArtistReview(0L, 0.0, "", System.currentTimeMillis(), true, artist.getId(), user.getId());
        }
        launchIntent(ArtistReviewActivity.companion.createIntent(this, artist, review));
    }

    public final void togglePlayback() {
        Schedule schedule = this.schedule;
        if (schedule == null) {
            Intrinsics.throwUninitializedPropertyAccessException("schedule");
            schedule = null;
        }
        Artist artist = schedule.getArtist();
        if (artist == null) {
            return;
        }
        // If the stored playing track belongs to another artist, MediaPagerActivity is opened for
        // this artist; otherwise a "pause" action intent is sent to PlayerService.
        if (AppPrefs.INSTANCE.getPlayingTrack(this).getArtist().getId() != artist.getId()) {
            launchIntent(MediaPagerActivity.Companion.createIntent(this, artist));
            return;
        }
        startService(PlayerService.Companion.createActionIntent(this, "pause"));
    }

    public final String buildSubtitle(Schedule schedule, Artist artist) {
        // Premium users get a format with genre, country and schedule text, while others get genre
        // and country only; findArtistLocalized is called twice in each branch.
        if (AppSettings.INSTANCE.isPremium()) {
            final AppUiHelper instance = AppUiHelper.INSTANCE;
            final String string = this.getString(2131886557, instance.findArtistLocalized(this, artist.getLocalized()).getGenre(), instance.findArtistLocalized(this, artist.getLocalized()).getCountry(), buildScheduleText(schedule));
            Intrinsics.checkNotNull(string);
            return string;
        }
        final AppUiHelper instance2 = AppUiHelper.INSTANCE;
        final String string2 = getString(2131886124, instance2.findArtistLocalized(this, artist.getLocalized()).getGenre(), instance2.findArtistLocalized(this, artist.getLocalized()).getCountry());
        Intrinsics.checkNotNull(string2);
        return string2;
    }

    public final String buildScheduleText(Schedule schedule) {
        // A schedule without secondaries yields a single line. Otherwise the primary and its
        // secondaries are merged and sorted, so a primary at 18:00 and a secondary at 14:00
        // produce the 14:00 line first.
        if (schedule.getSecondarySchedules().isEmpty()) {
            return formatScheduleLine(schedule);
        }
        List<Schedule> list;
        List<Schedule> list2;
        list2 = new ArrayList<Schedule>();
        list2.add(schedule);
        list2.addAll(schedule.getSecondarySchedules());
        // sorted by start time, then by end time
        list = CollectionsKt.sortedWith(list2, ComparisonsKt.compareBy(ArtistDetailActivity::startTimeKey, ArtistDetailActivity::endTimeKey));
        StringBuilder builder = new StringBuilder();
        for (Schedule item : list) {
            // Lines are concatenated with no separator between them, so any line break has to come
            // from the format string.
            builder.append(this.formatScheduleLine(item));
        }
        String string = builder.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    /**
     * Primary sort key for compareBy; dateFrom is boxed as a Comparable.
     */
    public static final Comparable startTimeKey(Schedule schedule) {
        Intrinsics.checkNotNullParameter(schedule, "it");
        return schedule.getDateFrom();
    }

    /**
     * Tie-breaker key used when two schedules share the same dateFrom.
     */
    public static final Comparable endTimeKey(Schedule schedule) {
        Intrinsics.checkNotNullParameter(schedule, "it");
        return schedule.getDateTo();
    }

    public final String formatScheduleLine(Schedule schedule) {
        final AppUiHelper instance = AppUiHelper.INSTANCE;
        final Stage stage = schedule.getStage();
        List<StageLocalized> stageLocalizedList;
        // A missing stage or a null localized list becomes an empty list, so findStageLocalized
        // always receives a non-null list.
        if (stage == null || (stageLocalizedList = stage.getLocalized()) == null) {
            stageLocalizedList = CollectionsKt.emptyList();
        }
        final StageLocalized stageLocalized = instance.findStageLocalized(this, stageLocalizedList);
        final TimeFormats instance2 = TimeFormats.INSTANCE;
        // Fills the format with the day name of dateFrom, the formatted time range from dateFrom
        // to dateTo, and the localized stage name.
        final String string = this.getString(2131886560, instance2.formatTime(schedule.getDateFrom(), instance2.createDayNameFormat(), true), instance2.formatTimeRange(schedule.getDateFrom(), schedule.getDateTo(), instance2.createTimeFormat(), true), stageLocalized.getName());
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public static final void onReviewClick(ArtistDetailActivity this$0, Artist artist, ArtistReview review, User user, View view) {
        this$0.openReviewEditor(artist, review, user);
    }

    public static final void onPlayClick(ArtistDetailActivity this$0, View view) {
        this$0.togglePlayback();
    }

    /**
     * Returns Unit as the subscriber's result; the event is null-checked before it is used.
     */
    public static final Unit onPlayingTrackChanged(ArtistDetailActivity this$0, PlayerStateEvent event) {
        Intrinsics.checkNotNull(event);
        this$0.updatePlayingIndicator(event);
        return Unit.INSTANCE;
    }

    public final void updatePlayingIndicator(PlayerStateEvent event) {
        Schedule schedule = this.schedule;
        if (schedule == null) {
            Intrinsics.throwUninitializedPropertyAccessException("schedule");
            schedule = null;
        }
        Artist artist = schedule.getArtist();
        // Events for other artists are ignored. For this artist the icon follows isPlaying, unlike
        // updatePlaybackState, which chooses the icon by artist match alone.
        if (artist != null && artist.getId() == event.getPlayingTrack().getArtist().getId()) {
            final ArtistDetailActivity artistDetailActivity = this;
            int resId = event.isPlaying() ? 2131231057 : 2131231064;
            artistDetailActivity.getDetailBinding().playButton.setImageResource(resId);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Stores the schedule under the "schedule" key that onCreate and onResume read back.
         */
        public final Intent createIntent(Context context, Schedule schedule) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(schedule, "schedule");
            final Intent intent = new Intent(context, ArtistDetailActivity.class);
            intent.putExtra("schedule", schedule);
            return intent;
        }
    }
}
