/*
 * Robolectric tests that drive the artist screens against StubServerRule's server, from the
 * Artists tab through the detail, search, favourites, reviews, the track player and videos, plus
 * the Now schedule. Robolectric records started activities and services without running them.
 * Helpers therefore chain: each step takes the intent the previous screen recorded and builds the
 * next activity or service from it (openArtists, openFirstArtist, clickTrack, play, press).
 * Background loading is awaited by polling, with the main looper idled so that posted results
 * arrive.
 */
package com.dalneno.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalneno.android.base.artist.activity.ArtistDetailActivity;
import com.dalneno.android.base.artist.activity.ArtistReviewActivity;
import com.dalneno.android.base.artist.activity.ArtistReviewListActivity;
import com.dalneno.android.base.dataprovider.model.ArtistFavourite;
import com.dalneno.android.base.media.activity.MediaPagerActivity;
import com.dalneno.android.base.play.service.PlayerService;
import com.dalneno.android.base.play.view.activity.PlayerActivity;
import com.dalneno.android.base.view.activity.MainActivity;
import com.dalneno.android.now.view.activity.NowDetailActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import unnamed.AppContainer;
import unnamed.AppPrefs;
import unnamed.ArtistListFragment;
import unnamed.ArtistReviewFragment;
import unnamed.ArtistTracksFragment;
import unnamed.ArtistVideosFragment;
import unnamed.NowScheduleFragment;
import unnamed.UserSessionManager;

/** The Artists tab, the artist detail, the review form, the track player and the videos, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ArtistScreenTest {
    /**
     * JUnit sets the server up around each test method, and the tests read and write its data
     * directory through server.data().
     */
    @Rule
    public final StubServerRule server = new StubServerRule("stubs/data");

    /**
     * Polls at most 100 times, sleeping 50 ms and then idling the main looper, so about 5 seconds.
     * It returns quietly on timeout, and the caller's next assert reports the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens the Artists tab and returns its list once the server's 3 artists (under 3 letters) are in. */
    private static RecyclerView openArtists(MainActivity[] main) throws InterruptedException {
        // The "module" extra selects the tab MainActivity opens first.
        Intent start = new Intent(Intent.ACTION_MAIN).putExtra("module", "artists");
        main[0] = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        ArtistListFragment artists = (ArtistListFragment) main[0].getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView list = artists.getRecyclerView();
        // Three artists under three letter headers make 6 rows, so 6 means every artist has
        // arrived.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 6);
        list.measure(0, 0);
        // Measuring and laying out a 360 by 2000 area creates the view holders;
        // findViewHolderForAdapterPosition returns null for positions not laid out.
        list.layout(0, 0, 360, 2000);
        return list;
    }

    private static ArtistDetailActivity openFirstArtist(MainActivity[] main) throws InterruptedException {
        RecyclerView list = openArtists(main);
        assertEquals(6, list.getAdapter().getItemCount());
        // Position 0 is the letter header, so position 1 is the first artist.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemLayout).performClick();
        // getNextStartedActivity removes the intent it returns, so a second call would not see it
        // again.
        Intent next = shadowOf(main[0]).getNextStartedActivity();
        assertEquals(ArtistDetailActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ArtistDetailActivity.class, next).setup().get();
    }

    @Test
    public void artistsTabListsTheServersArtistsAndAClickOpensTheDetail() throws InterruptedException {
        MainActivity[] main = new MainActivity[1];
        ArtistDetailActivity detail = openFirstArtist(main);
        assertEquals("Aurora Lines", detail.getDetailBinding().nameTextView.getText().toString());
        assertEquals(View.VISIBLE, detail.getDetailBinding().playButton.getVisibility());
    }

    /** Starts the app again once its first start has stored the server's artists, which its screens then read back. */
    static MainActivity startAgain() throws Exception {
        // The first start syncs from the server. Its "artist_time" preference turns positive once
        // the artists are stored, and the second start then reads them from the database.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        SocialScreenTest.waitFor(() -> PreferenceManager.getDefaultSharedPreferences(first).getLong("artist_time", 0) > 0);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the Artists tab from the drawer; returns its list once the 3 artists (under 3 letters) are in. */
    static RecyclerView artistsTab(MainActivity main) throws Exception {
        RecyclerView list = InfoScreenTest.openTab(main, "artists");
        // An exact count of 6 also catches rows duplicated by reading the artists back.
        SocialScreenTest.waitFor(() -> list.getAdapter().getItemCount() == 6);
        list.measure(0, 0);
        list.layout(0, 0, 360, 2000);
        return list;
    }

    static String text(RecyclerView list, int position, int id) {
        // The view must be a TextView, and the position must be laid out, or this throws.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void artistsReadBackFromTheDatabaseKeepTheirNames() throws Exception {
        MainActivity main = startAgain();
        RecyclerView list = artistsTab(main);
        // The header row's item view is itself the TextView that holds the letter.
        assertEquals("A", ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        assertEquals("Aurora Lines", text(list, 1, R.id.titleTextView));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemLayout).performClick();
        ArtistDetailActivity detail = Robolectric.buildActivity(ArtistDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Aurora Lines", detail.getDetailBinding().nameTextView.getText().toString());
    }

    @Test
    public void aSearchFindsAnArtistByName() throws Exception {
        MainActivity main = startAgain();
        RecyclerView list = artistsTab(main);
        ((EditText) main.findViewById(R.id.searchEditText)).setText("brass");
        // "brass" leaves 2 rows, one header and Brass Harbour, so the artist is at position 1.
        // Laying out again is needed because the rows changed.
        SocialScreenTest.waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 360, 2000);
        assertEquals("Brass Harbour", text(list, 1, R.id.titleTextView));
    }

    /** The favourites that the stand-in server keeps from the PUTs of users' artist favourites. */
    static JsonArray sentFavourites(StubServerRule server) throws Exception {
        // The server writes this file when it receives the PUT. If the file is absent, nothing has
        // been sent, and an empty array is returned.
        Path kept = server.data().resolve("api/v3/ba2026/artistFavourites.json");
        return !Files.isRegularFile(kept) ? new JsonArray()
                : JsonParser.parseString(new String(Files.readAllBytes(kept), StandardCharsets.UTF_8)).getAsJsonArray();
    }

    @Test
    public void theListsStarMakesAFavouriteThatIsStoredAndSent() throws Exception {
        MainActivity main = startAgain();
        RecyclerView list = artistsTab(main);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.favouriteImageButton).performClick();

        // The server gets the user's favourites: artist 1 at level 1.
        SocialScreenTest.waitFor(() -> sentFavourites(server).size() > 0);
        JsonObject sent = sentFavourites(server).get(0).getAsJsonObject();
        assertEquals(1, sent.get("artist_id").getAsLong());
        assertEquals(1, sent.get("favourite_level").getAsInt());
        long user = UserSessionManager.INSTANCE.getUser(main).getId();
        // The DAO query runs on a separate thread, and the test waits up to 10 seconds for it.
        // Excluding level 0 leaves only real favourites.
        List<ArtistFavourite> stored = Executors.newSingleThreadExecutor()
                .submit(() -> AppContainer.getDatabase().artistDao().getFavouritesByUserExcludingLevel(user, 0)).get(10, TimeUnit.SECONDS);
        assertEquals(1, stored.size());
        assertEquals(1L, stored.get(0).getArtistId());
        assertEquals(1, stored.get(0).getFavouriteLevel());
    }

    @Test
    public void aFavouriteSetBackToZeroLeavesTheServersList() throws Exception {
        View star = artistsTab(startAgain()).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.favouriteImageButton);
        // Each click raises the level by one, checked here as 1 and then 2. The server's list
        // keeps the single artist, and the wait checks its level.
        for (int level = 1; level <= 2; level++) {
            star.performClick();
            // The lambda can only capture an effectively final local, so the changing loop
            // variable is copied first.
            int sent = level;
            SocialScreenTest.waitFor(() -> sentFavourites(server).size() == 1
                    && sentFavourites(server).get(0).getAsJsonObject().get("favourite_level").getAsInt() == sent);
        }
        // The third click after level 2 sets the favourite back to zero, and the artist drops out
        // of the sent list.
        star.performClick();
        SocialScreenTest.waitFor(() -> sentFavourites(server).size() == 0);
    }

    /** Clicks the first artist's rate button in the Artists tab and opens the review form it starts. */
    private static ArtistReviewActivity openReviewForm() throws InterruptedException {
        MainActivity[] main = new MainActivity[1];
        RecyclerView list = openArtists(main);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rateButton).performClick();
        // The form starts after the click is handled. peek waits for it without removing the
        // intent, which the next line then takes.
        waitFor(() -> shadowOf(main[0]).peekNextStartedActivity() != null);
        Intent next = shadowOf(main[0]).getNextStartedActivity();
        assertEquals(ArtistReviewActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ArtistReviewActivity.class, next).setup().get();
    }

    @Test
    public void aReviewIsSentToTheServer() throws InterruptedException {
        ArtistReviewActivity review = openReviewForm();
        review.artistBinding.ratingBar.setRating(4f);
        review.artistBinding.commentEditText.setText("Great set");
        review.artistBinding.submitButton.performClick();
        // The wait ends once the activity finishes after the server has answered the submit.
        waitFor(review::isFinishing);
        // Artist 1 is the artist at position 1, as the favourite test shows.
        assertTrue(server.server().getRequests().stream().anyMatch(r -> r.startsWith("PUT /api/v2/ba2026/artist/1/review")));
        // The user sees it as sent: the server took it.
        assertEquals(review.getString(R.string.review_sent_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theReviewFormsMenuListsTheArtistsReviews() throws InterruptedException {
        ArtistReviewActivity review = openReviewForm();
        // clickMenuItem runs the activity's own handler for the reviews item, which records the
        // list screen's intent.
        shadowOf(review).clickMenuItem(R.id.reviews);
        Intent next = shadowOf(review).getNextStartedActivity();
        assertEquals(ArtistReviewListActivity.class.getName(), next.getComponent().getClassName());

        ArtistReviewListActivity reviews = Robolectric.buildActivity(ArtistReviewListActivity.class, next).setup().get();
        ArtistReviewFragment fragment = (ArtistReviewFragment) reviews.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = fragment.getRecyclerView();
        // The stub data holds 2 reviews for this artist, and the first one is checked below.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 360, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Mira", ((TextView) first.findViewById(R.id.nameTextView)).getText().toString());
        assertEquals("Best set of the night", ((TextView) first.findViewById(R.id.commentTextView)).getText().toString());
    }

    /** Opens the first artist's tracks page and clicks its first track; returns the pager, which started the player. */
    private static MediaPagerActivity clickFirstTrack() throws InterruptedException {
        return clickTrack(0);
    }

    /**
     * The detail's play button opens the media pager. The click on a track records both a
     * PlayerService intent and a PlayerActivity intent on the pager.
     */
    private static MediaPagerActivity clickTrack(int position) throws InterruptedException {
        MainActivity[] main = new MainActivity[1];
        ArtistDetailActivity detail = openFirstArtist(main);
        detail.getDetailBinding().playButton.performClick();
        Intent media = shadowOf(detail).getNextStartedActivity();
        assertEquals(MediaPagerActivity.class.getName(), media.getComponent().getClassName());

        MediaPagerActivity pager = Robolectric.buildActivity(MediaPagerActivity.class, media).setup().get();
        // FragmentStateAdapter tags each page's fragment "f" plus its item id, so "f0" is the
        // first page, the tracks. The page is created only after the pager lays out.
        waitFor(() -> pager.getSupportFragmentManager().findFragmentByTag("f0") != null);
        ArtistTracksFragment tracks = (ArtistTracksFragment) pager.getSupportFragmentManager().findFragmentByTag("f0");
        RecyclerView list = tracks.getRecyclerView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 360, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return pager;
    }

    /** Runs the PlayerService with the intent the track click sent, its track known to the media player. */
    private static PlayerService play(Intent play) {
        assertEquals(PlayerService.class.getName(), play.getComponent().getClassName());
        // ShadowMediaPlayer can only prepare data sources registered with addMediaInfo. This one
        // lasts 180000 ms and prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://auroralines.example/audio/northern-wires.mp3"), new ShadowMediaPlayer.MediaInfo(180000, 0));
        // create() followed by startCommand delivers the track intent with start id 1.
        PlayerService service = Robolectric.buildService(PlayerService.class, play).create().startCommand(0, 1).get();
        // Idling runs the player's prepare and start callbacks queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    @Test
    public void aTrackOfTheArtistPlays() throws InterruptedException {
        MediaPagerActivity pager = clickFirstTrack();
        Intent play = shadowOf(pager).getNextStartedService();
        // A single track click starts both the service and the player screen.
        assertEquals(PlayerActivity.class.getName(), shadowOf(pager).getNextStartedActivity().getComponent().getClassName());
        PlayerService service = play(play);
        assertTrue(service.getPlayer().isPlaying());
        assertEquals("Northern Wires", AppPrefs.INSTANCE.getPlayingTrack(service).getTrack().getTitle());

        // The screen shows the player bar with the track; its button pauses the player.
        TextView barTrack = pager.findViewById(R.id.trackNameTextView);
        assertEquals("Northern Wires", barTrack.getText().toString());
        // The screen's content moves up out of the bar's way once the bar has slid in.
        View window = pager.getWindow().getDecorView();
        // Two rounds of measure, layout and one second of clock let the bar slide in and the
        // content react at a 360 by 640 size.
        for (int i = 0; i < 2; i++) {
            window.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
            window.layout(0, 0, 360, 640);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // A negative translation means the content moved up.
        assertTrue(pager.findViewById(R.id.container).getTranslationY() < 0);
        pager.findViewById(R.id.playPauseImageButton).performClick();
        // The pause is only recorded as a service intent with action "pause", and the service is
        // not run here.
        assertEquals("pause", shadowOf(pager).getNextStartedService().getAction());
    }

    @Test
    public void thePlayerScreenShowsTheTrackAndPausesIt() throws InterruptedException {
        MediaPagerActivity pager = clickFirstTrack();
        PlayerService service = play(shadowOf(pager).getNextStartedService());
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(pager).getNextStartedActivity()).setup().get();
        assertEquals("Northern Wires", player.playerBinding.trackNameTextView.getText().toString());
        assertEquals("Aurora Lines", player.playerBinding.artistNameTextView.getText().toString());

        player.playerBinding.playPauseImageButton.performClick();
        Intent pause = shadowOf(player).getNextStartedService();
        // The pause intent goes to the same service instance with start id 2.
        service.onStartCommand(pause, 0, 2);
        assertFalse(service.getPlayer().isPlaying());
    }

    /** Clicks a button of the player screen and runs the PlayerService with the action it sent. */
    private static void press(PlayerActivity player, View button, PlayerService service) {
        button.performClick();
        // The service receives the intent the button just recorded, so each press takes effect at
        // once.
        service.onStartCommand(shadowOf(player).getNextStartedService(), 0, 2);
    }

    /** The track names that the screens' player views show (the player screen and the player bars). */
    private static Set<String> trackNames(Activity... screens) {
        Set<String> names = new HashSet<>();
        for (Activity screen : screens) {
            addTrackNames(screen.getWindow().getDecorView(), names);
        }
        return names;
    }

    private static void addTrackNames(View view, Set<String> names) {
        if (view.getId() == R.id.trackNameTextView) {
            names.add(((TextView) view).getText().toString());
        }
        // The loop condition tests ViewGroup on every round, so a leaf view ends the recursion
        // without entering the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            addTrackNames(((ViewGroup) view).getChildAt(i), names);
        }
    }

    @Test
    public void afterPreviousPauseAndResumeThePlayerShowsTheTrackItPlays() throws InterruptedException {
        // Position 1 is the second track, so the previous button has a track to go back to.
        MediaPagerActivity pager = clickTrack(1);
        // Each track takes a second to load.
        for (String track : new String[] {"northern-wires", "slow-aurora"}) {
            // Both tracks now prepare with a 1000 ms delay and replace the entry registered by
            // play.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://auroralines.example/audio/" + track + ".mp3"), new ShadowMediaPlayer.MediaInfo(180000, 1000));
        }
        PlayerService service = Robolectric.buildService(PlayerService.class, shadowOf(pager).getNextStartedService()).create().startCommand(0, 1).get();
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(pager).getNextStartedActivity()).setup().get();
        // Two seconds of clock covers the one-second load of the second track.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Comparing as a set of both screens' texts requires every visible track name to be this
        // track.
        assertEquals(Set.of("Slow Aurora"), trackNames(player, pager));
        assertNotNull(player.playerBinding.previousImageButton.getDrawable());
        assertNotNull(player.playerBinding.nextImageButton.getDrawable());
        // The player bar shows on one screen at a time.
        View bar = player.findViewById(R.id.dismissImageButton) != null ? player.findViewById(R.id.dismissImageButton) : pager.findViewById(R.id.dismissImageButton);
        assertNotNull(((ImageButton) bar).getDrawable());

        // Previous from the second track loads the first, Northern Wires.
        press(player, player.playerBinding.previousImageButton, service);
        assertEquals(Set.of("Northern Wires"), trackNames(player, pager));
        // Pause, then play again, with two seconds of clock after each so that loading finishes.
        // The player must still be on index 0, the first track.
        press(player, player.playerBinding.playPauseImageButton, service);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        press(player, player.playerBinding.playPauseImageButton, service);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(service.getPlayer().isPlaying());
        assertEquals(0, service.getPlayer().getCurrentIndex());
        assertEquals(Set.of("Northern Wires"), trackNames(player, pager));
    }

    @Test
    public void theArtistsVideosPageOpensAVideo() throws InterruptedException {
        MainActivity[] main = new MainActivity[1];
        ArtistDetailActivity detail = openFirstArtist(main);
        detail.getDetailBinding().playButton.performClick();
        MediaPagerActivity pager = Robolectric.buildActivity(MediaPagerActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ViewPager2 pages = pager.findViewById(R.id.viewPager);
        // Switching without smooth scroll creates the second page, tagged "f1", without waiting
        // for an animation.
        pages.setCurrentItem(1, false);
        waitFor(() -> pager.getSupportFragmentManager().findFragmentByTag("f1") != null);
        ArtistVideosFragment videos = (ArtistVideosFragment) pager.getSupportFragmentManager().findFragmentByTag("f1");
        RecyclerView list = videos.getRecyclerView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 360, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The video opens as an ACTION_VIEW intent with the video's URL as its data.
        Intent video = shadowOf(pager).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://auroralines.example/video/northern-wires", video.getDataString());
    }

    @Test
    public void nowListsTheSchedulesRunningNow() throws Exception {
        long now = System.currentTimeMillis();
        String schedule = new String(Files.readAllBytes(server.data().resolve("api/v3/ba2026/schedule.json")), StandardCharsets.UTF_8);
        // The replace finds the matching date range in the schedule file and shifts it to run from
        // 600000 ms before now to 3000000 ms after now, which makes that entry current. If the
        // text does not match exactly, the file stays unchanged.
        schedule = schedule.replace("\"date_from\": 1785837600000, \"date_to\": 1785841200000", "\"date_from\": " + (now - 600000) + ", \"date_to\": " + (now + 3000000));
        Files.write(server.data().resolve("api/v3/ba2026/schedule.json"), schedule.getBytes(StandardCharsets.UTF_8));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView navigation = main.findViewById(R.id.navigation_view);
        // The drawer item with id 2 is expected to start NowDetailActivity.
        navigation.getMenu().performIdentifierAction(2, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NowDetailActivity.class.getName(), next.getComponent().getClassName());

        NowDetailActivity nowScreen = Robolectric.buildActivity(NowDetailActivity.class, next).setup().get();
        NowScheduleFragment running = (NowScheduleFragment) nowScreen.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = running.getRecyclerView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Only the shifted entry is running now, so exactly one row appears.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
