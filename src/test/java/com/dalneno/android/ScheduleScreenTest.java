package com.dalneno.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.dataprovider.model.ArtistFavourite;
import com.dalneno.android.base.dataprovider.model.Schedule;
import com.dalneno.android.base.view.activity.MainActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppContainer;
import unnamed.ScheduleFragment3;
import unnamed.ScheduleTimeAdapter;
import unnamed.UserSessionManager;

/** The Schedule tab, opened from the drawer: the first festival day lists that day's
 * schedules from the server (ids 11 and 12, in time order). My schedule and Supporting acts
 * show the same pager, limited to favourite artists and to artists without tracks. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleScreenTest {
    @Rule
    public final StubServerRule server = new StubServerRule("stubs/data");

    @Test
    public void scheduleTabListsTheServersScheduleOfTheFirstDay() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = InfoScreenTest.openTab(main, "schedule");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ScheduleFragment3);
        assertEquals(2, list.getAdapter().getItemCount());
        List<Schedule> rows = ((ScheduleTimeAdapter) list.getAdapter()).getVisibleSchedules();
        assertEquals(11L, rows.get(0).getId());
        assertEquals(12L, rows.get(1).getId());
        TextView time = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.descriptionTextView);
        assertFalse(time.getText().toString().isEmpty());
    }

    private static List<Long> firstDayIds(MainActivity main, String tab) throws Exception {
        RecyclerView list = InfoScreenTest.openTab(main, tab);
        List<Long> ids = new ArrayList<>();
        for (Schedule row : ((ScheduleTimeAdapter) list.getAdapter()).getVisibleSchedules()) {
            ids.add(row.getId());
        }
        return ids;
    }

    @Test
    public void myScheduleListsOnlyTheFavouriteArtistsSets() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        long user = UserSessionManager.INSTANCE.getUser(main).getId();
        Thread save = new Thread(() -> AppContainer.getDatabase().artistDao().insertFavourite(new ArtistFavourite(1, 1, 2, user)));
        save.start();
        save.join();
        assertEquals(Arrays.asList(12L), firstDayIds(main, "myschedule"));
    }

    @Test
    public void supportingListsOnlyTheSetsOfArtistsWithoutTracks() throws Exception {
        Path artists = server.data().resolve("api/v3/ba2026/artists.json");
        String data = new String(Files.readAllBytes(artists), StandardCharsets.UTF_8);
        Files.write(artists, data.replaceFirst("\"is_playable\": true", "\"is_playable\": false").getBytes(StandardCharsets.UTF_8));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Arrays.asList(11L), firstDayIds(main, "supporting"));
    }
}
