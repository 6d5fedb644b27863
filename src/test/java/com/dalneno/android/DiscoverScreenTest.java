/*
 * Robolectric tests of Discover, which MainActivity shows when it is started without a module
 * extra. openDiscover takes the grid from the fragment container, waits until the header and the
 * three artists are in the adapter, and lays the grid out so its rows have view holders. The tests
 * then click the header image, an artist's row and its play button, and read the intents that
 * result. One test stores a track of the artist as playing, which turns the same play button into
 * a pause command sent to PlayerService.
 */
package com.dalneno.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.artist.activity.ArtistDetailActivity;
import com.dalneno.android.base.dataprovider.model.Artist;
import com.dalneno.android.base.dataprovider.model.ArtistTrack;
import com.dalneno.android.base.media.activity.MediaPagerActivity;
import com.dalneno.android.base.play.model.PlayingTrack;
import com.dalneno.android.base.play.service.PlayerService;
import com.dalneno.android.base.view.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPrefs;
import unnamed.DiscoverFragment;
import unnamed.ScheduleArtistAdapter;

/** The Discover screen, the default module: the line-up grid under the event's header image. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverScreenTest {
    /**
     * Serves the event's data, including the artists the grid lists, from the stubs/data folder.
     */
    @Rule
    public final StubServerRule server = new StubServerRule("stubs/data");

    /** Starts the app and returns Discover's grid once the header and the server's 3 artists are in. */
    private static RecyclerView openDiscover(MainActivity main) throws Exception {
        // Without extras MainActivity shows DiscoverFragment in the container, and that fragment's
        // root view is the grid itself.
        DiscoverFragment discover = (DiscoverFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView grid = (RecyclerView) discover.getView();
        // Row 0 is the header image and rows 1 to 3 are the artists.
        SocialScreenTest.waitFor(() -> grid.getAdapter().getItemCount() == 4);
        // A RecyclerView binds view holders only once it is measured and laid out. Without this
        // step findViewHolderForAdapterPosition would return null, so the grid is given a tall 360
        // × 2000 area.
        grid.measure(0, 0);
        grid.layout(0, 0, 360, 2000);
        return grid;
    }

    @Test
    public void discoverShowsTheArtistsAndOpensTheWebsiteAndAnArtist() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = openDiscover(main);
        TextView name = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.nameTextView);
        assertEquals("Aurora Lines", name.getText().toString());

        // The header image opens the event's website with an ACTION_VIEW intent.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.headerImageView).performClick();
        Intent website = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals("https://examplefest.example", website.getDataString());

        // Clicking an artist's row opens that artist's detail screen.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(ArtistDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playOpensTheArtistsTracksUnlessTheArtistIsPlayingThenPauses() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = openDiscover(main);
        // Adapter position 1 holds the first artist, because position 0 is the header.
        ScheduleArtistAdapter.ArtistViewHolder first = (ScheduleArtistAdapter.ArtistViewHolder) grid.findViewHolderForAdapterPosition(1);
        first.getPlayButton().performClick();
        assertEquals(MediaPagerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Schedule index 0 belongs to adapter position 1, since the schedule list has no entry for
        // the header row.
        Artist artist = ((ScheduleArtistAdapter) grid.getAdapter()).getSchedules().get(0).getArtist();
        // Storing a track of this artist as the playing one changes what the same play button
        // does.
        AppPrefs.INSTANCE.setPlayingTrack(main, new PlayingTrack(artist, new ArtistTrack(1, "Northern Wires", "", "", "", "", true, artist.getId())));
        first.getPlayButton().performClick();
        // The button now sends the action "pause" to PlayerService instead of opening the track
        // pager.
        Intent pause = shadowOf(main).getNextStartedService();
        assertEquals(PlayerService.class.getName(), pause.getComponent().getClassName());
        assertEquals("pause", pause.getAction());
    }
}
