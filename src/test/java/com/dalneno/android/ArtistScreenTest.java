package com.dalneno.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalneno.android.base.artist.activity.ArtistDetailActivity;
import com.dalneno.android.base.artist.activity.ArtistReviewActivity;
import com.dalneno.android.base.artist.activity.ArtistReviewListActivity;
import com.dalneno.android.base.media.activity.MediaPagerActivity;
import com.dalneno.android.base.play.service.PlayerService;
import com.dalneno.android.base.play.view.activity.PlayerActivity;
import com.dalneno.android.base.view.activity.MainActivity;
import com.dalneno.android.now.view.activity.NowDetailActivity;
import com.google.android.material.navigation.NavigationView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.AppPrefs;
import unnamed.ArtistListFragment;
import unnamed.ArtistReviewFragment;
import unnamed.ArtistTracksFragment;
import unnamed.ArtistVideosFragment;
import unnamed.ScheduleFragment2;

/** The Artists tab, the artist detail, the review form, the track player and the videos, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ArtistScreenTest {
    @Rule
    public final StubServerRule server = new StubServerRule("stubs/data");

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens the Artists tab and returns its list once the server's 3 artists (under 3 letters) are in. */
    private static RecyclerView openArtists(MainActivity[] main) throws InterruptedException {
        Intent start = new Intent(Intent.ACTION_MAIN).putExtra("module", "artists");
        main[0] = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        ArtistListFragment artists = (ArtistListFragment) main[0].getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView list = artists.getRecyclerView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 6);
        list.measure(0, 0);
        list.layout(0, 0, 360, 2000);
        return list;
    }

    private static ArtistDetailActivity openFirstArtist(MainActivity[] main) throws InterruptedException {
        RecyclerView list = openArtists(main);
        assertEquals(6, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemLayout).performClick();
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

    /** Clicks the first artist's rate button in the Artists tab and opens the review form it starts. */
    private static ArtistReviewActivity openReviewForm() throws InterruptedException {
        MainActivity[] main = new MainActivity[1];
        RecyclerView list = openArtists(main);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rateButton).performClick();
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
        waitFor(() -> server.server().getRequests().stream().anyMatch(r -> r.startsWith("PUT /api/v2/ba2026/artist/1/review")));
        assertTrue(server.server().getRequests().stream().anyMatch(r -> r.startsWith("PUT /api/v2/ba2026/artist/1/review")));
    }

    @Test
    public void theReviewFormsMenuListsTheArtistsReviews() throws InterruptedException {
        ArtistReviewActivity review = openReviewForm();
        shadowOf(review).clickMenuItem(R.id.reviews);
        Intent next = shadowOf(review).getNextStartedActivity();
        assertEquals(ArtistReviewListActivity.class.getName(), next.getComponent().getClassName());

        ArtistReviewListActivity reviews = Robolectric.buildActivity(ArtistReviewListActivity.class, next).setup().get();
        ArtistReviewFragment fragment = (ArtistReviewFragment) reviews.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = fragment.getRecyclerView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 360, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Mira K.", ((TextView) first.findViewById(R.id.nameTextView)).getText().toString());
        assertEquals("Best set of the night", ((TextView) first.findViewById(R.id.commentTextView)).getText().toString());
    }

    /** Opens the first artist's tracks page and clicks its first track; returns the pager, which started the player. */
    private static MediaPagerActivity clickFirstTrack() throws InterruptedException {
        MainActivity[] main = new MainActivity[1];
        ArtistDetailActivity detail = openFirstArtist(main);
        detail.getDetailBinding().playButton.performClick();
        Intent media = shadowOf(detail).getNextStartedActivity();
        assertEquals(MediaPagerActivity.class.getName(), media.getComponent().getClassName());

        MediaPagerActivity pager = Robolectric.buildActivity(MediaPagerActivity.class, media).setup().get();
        waitFor(() -> pager.getSupportFragmentManager().findFragmentByTag("f0") != null);
        ArtistTracksFragment tracks = (ArtistTracksFragment) pager.getSupportFragmentManager().findFragmentByTag("f0");
        RecyclerView list = tracks.getRecyclerView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 360, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return pager;
    }

    /** Runs the PlayerService with the intent the track click sent, its track known to the media player. */
    private static PlayerService play(Intent play) {
        assertEquals(PlayerService.class.getName(), play.getComponent().getClassName());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://auroralines.example/audio/northern-wires.mp3"), new ShadowMediaPlayer.MediaInfo(180000, 0));
        PlayerService service = Robolectric.buildService(PlayerService.class, play).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    @Test
    public void aTrackOfTheArtistPlays() throws InterruptedException {
        MediaPagerActivity pager = clickFirstTrack();
        Intent play = shadowOf(pager).getNextStartedService();
        assertEquals(PlayerActivity.class.getName(), shadowOf(pager).getNextStartedActivity().getComponent().getClassName());
        PlayerService service = play(play);
        assertTrue(service.getPlayer().isPlaying());
        assertEquals("Northern Wires", AppPrefs.INSTANCE.getPlayingTrack(service).getTrack().getTitle());

        // The screen shows the player bar with the track; its button pauses the player.
        TextView barTrack = pager.findViewById(R.id.trackNameTextView);
        assertEquals("Northern Wires", barTrack.getText().toString());
        // The screen's content moves up out of the bar's way once the bar has slid in.
        View window = pager.getWindow().getDecorView();
        for (int i = 0; i < 2; i++) {
            window.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
            window.layout(0, 0, 360, 640);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(pager.findViewById(R.id.container).getTranslationY() < 0);
        pager.findViewById(R.id.playPauseImageButton).performClick();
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
        service.onStartCommand(pause, 0, 2);
        assertFalse(service.getPlayer().isPlaying());
    }

    @Test
    public void theArtistsVideosPageOpensAVideo() throws InterruptedException {
        MainActivity[] main = new MainActivity[1];
        ArtistDetailActivity detail = openFirstArtist(main);
        detail.getDetailBinding().playButton.performClick();
        MediaPagerActivity pager = Robolectric.buildActivity(MediaPagerActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ViewPager2 pages = pager.findViewById(R.id.viewPager);
        pages.setCurrentItem(1, false);
        waitFor(() -> pager.getSupportFragmentManager().findFragmentByTag("f1") != null);
        ArtistVideosFragment videos = (ArtistVideosFragment) pager.getSupportFragmentManager().findFragmentByTag("f1");
        RecyclerView list = videos.getRecyclerView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 360, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent video = shadowOf(pager).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://auroralines.example/video/northern-wires", video.getDataString());
    }

    @Test
    public void nowListsTheSchedulesRunningNow() throws Exception {
        long now = System.currentTimeMillis();
        String schedule = new String(Files.readAllBytes(server.data().resolve("api/v3/ba2026/schedule.json")), StandardCharsets.UTF_8);
        schedule = schedule.replace("\"date_from\": 1785837600000, \"date_to\": 1785841200000", "\"date_from\": " + (now - 600000) + ", \"date_to\": " + (now + 3000000));
        Files.write(server.data().resolve("api/v3/ba2026/schedule.json"), schedule.getBytes(StandardCharsets.UTF_8));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView navigation = main.findViewById(R.id.navigation_view);
        navigation.getMenu().performIdentifierAction(2, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NowDetailActivity.class.getName(), next.getComponent().getClassName());

        NowDetailActivity nowScreen = Robolectric.buildActivity(NowDetailActivity.class, next).setup().get();
        ScheduleFragment2 running = (ScheduleFragment2) nowScreen.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = running.getRecyclerView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
