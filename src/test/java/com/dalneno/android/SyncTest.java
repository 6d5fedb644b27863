/*
 * Starts MainActivity under Robolectric against StubServer serving src/test/resources/sync. Each
 * check either reads the artists the app stored in its Room database or inspects the server's
 * request log. The app's loading runs on other threads, so waitFor polls a condition up to 200
 * times, and each idle() sleeps 50 ms and then drains the main looper. That gives roughly ten
 * seconds before the test fails. Database reads go through onWorker because the test itself runs
 * on the main thread.
 */
package com.dalneno.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.View;

import com.dalneno.android.base.dataprovider.model.Artist;
import com.dalneno.android.base.view.activity.MainActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AppContainer;
import unnamed.ArtistsLoader;
import unnamed.AsyncRequest;
import unnamed.ResultCallback3;

/** The app stores what the stand-in server sends and reads it back; the rules that sync rests on. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    @Rule
    public final StubServerRule server = new StubServerRule("src/test/resources/sync");

    @Test
    public void startStoresTheServersArtistsAndBadgesTheirModule() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Both artists are stored once the list has two names; fewer means the sync has not
        // finished.
        waitFor(() -> artistNames().size() == 2);
        assertEquals(List.of("Night Ferry", "Orchard"), artistNames());
        // The server counts 5 artist changes and 2 rows are stored: the Discover entry shows its badge.
        Menu drawer = ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu();
        waitFor(() -> drawer.getItem(0).getActionView().getVisibility() == View.VISIBLE);
    }

    @Test
    public void resumingWithinTenMinutesAsksForNoChangesAgain() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for the first changes request of the start before pausing, so the resume below is
        // the only later trigger.
        waitFor(() -> count("GET /api/v2/ba2026/changes") == 1);

        // A pause and resume right after start must send neither the changes nor the config
        // request again: both counts stay at 1.
        controller.pause().resume();
        idle();

        assertEquals(1, count("GET /api/v2/ba2026/changes"));
        assertEquals(1, count("GET /api/v3/ba2026/config"));
    }

    @Test
    public void aLaterSyncAsksOnlyForWhatChangedSinceTheLastOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> artistNames().size() == 2);
        // "<package>_preferences" is the default preferences file. A non-zero artist_time means
        // the next load has a sync time to send.
        waitFor(() -> main.getSharedPreferences(main.getPackageName() + "_preferences", 0).getLong("artist_time", 0) > 0);

        AtomicReference<List<Artist>> remote = new AtomicReference<>();
        // Runs the artists load directly. The callback records the list only when it comes from
        // the server.
        new AsyncRequest<>(main, new ArtistsLoader(main, "EN"), callback(remote, new AtomicReference<>())).execute();
        waitFor(() -> remote.get() != null);

        // reduce((a, b) -> b) keeps the last matching request, which is the one made just above.
        String last = server.server().getRequests().stream().filter(r -> r.startsWith("GET /api/v3/ba2026/artists")).reduce((a, b) -> b).get();
        // The query must carry a time with no leading zero; a request without a time would fail
        // this match.
        assertTrue(last, last.matches("GET /api/v3/ba2026/artists\\?time=[1-9][0-9]*"));
        // Nothing changed since: the server answers an empty list, and the loader hands on the
        // stored artists, which stay.
        assertEquals(2, remote.get().size());
        assertEquals(List.of("Night Ferry", "Orchard"), artistNames());
    }

    @Test
    public void aFailingServerLeavesTheStoredArtists() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> artistNames().size() == 2);

        // Sends the next request to an address where it is expected to fail; the rule's after()
        // later restores the previous property value.
        System.setProperty("dalneno.admin.url", "http://127.0.0.1:9/");
        AtomicReference<Throwable> error = new AtomicReference<>();
        new AsyncRequest<>(main, new ArtistsLoader(main, "EN"), callback(new AtomicReference<>(), error)).execute();
        waitFor(() -> error.get() != null);

        assertEquals(List.of("Night Ferry", "Orchard"), artistNames());
    }

    /**
     * onSuccess can also deliver stored data with fromServer false. Only server results are
     * recorded, so remote stays null until the server answers.
     */
    private static ResultCallback3<List<Artist>> callback(AtomicReference<List<Artist>> remote, AtomicReference<Throwable> error) {
        return new ResultCallback3<List<Artist>>() {
            @Override
            public void onSuccess(List<Artist> result, boolean fromServer) {
                if (fromServer) {
                    remote.set(result);
                }
            }

            @Override
            public void onError(Throwable e, boolean fromServer) {
                // Records any error, whether or not it came from the server.
                error.set(e);
            }
        };
    }

    private long count(String request) {
        // The match is exact: "GET /api/v2/ba2026/changes" counts only requests with no query
        // string.
        return server.server().getRequests().stream().filter(request::equals).count();
    }

    private static List<String> artistNames() throws Exception {
        // Sorting makes the comparison independent of the database's row order.
        return onWorker(() -> AppContainer.getDatabase().artistDao().getAllArtists().stream().map(Artist::getName).sorted().toList());
    }

    /** Room refuses the main thread, which runs the test. */
    private static <T> T onWorker(Callable<T> task) throws Exception {
        // Waits up to 10 seconds for the result; after that get throws TimeoutException.
        return Executors.newSingleThreadExecutor().submit(task).get(10, TimeUnit.SECONDS);
    }

    private static void idle() throws InterruptedException {
        // The sleep gives the app's background threads time to post their results before the main
        // looper runs them.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // 200 rounds of at least 50 ms each, so the test fails after about ten seconds.
        for (int i = 0; i < 200; i++) {
            if (condition.call()) {
                return;
            }
            idle();
        }
        throw new AssertionError("Timed out waiting");
    }
}
