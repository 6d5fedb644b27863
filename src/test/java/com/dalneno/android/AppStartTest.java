/*
 * Robolectric tests of the app's start against StubServerRule's server. The first test follows the
 * splash screen's intent into MainActivity and checks that the drawer and the first fragment
 * follow the configured modules and that resuming sends the config and changes requests. The
 * second test checks the messaging topics queued at start.
 */
package com.dalneno.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;

import androidx.fragment.app.Fragment;

import com.dalneno.android.base.view.activity.MainActivity;
import com.dalneno.android.base.view.activity.SplashActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import unnamed.ConfigHelper;
import unnamed.DiscoverFragment;
import unnamed.Module2;

/** The app starts from its launcher activity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public final StubServerRule server = new StubServerRule("stubs/data");

    @Test
    public void splashHandsOverToMainWithDrawerAndDefaultModule() throws InterruptedException {
        // setup() runs create, start and resume. Idling the paused main looper then runs the tasks
        // the splash posted, including the start of MainActivity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Robolectric records started activities without launching them, so the main screen is
        // built from the intent the splash recorded.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Menu drawer = ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu();
        List<Module2> modules = ConfigHelper.getModules(main);
        assertTrue(modules.size() > 0);
        // The drawer has one item per configured module, in the same order, which lets the loop
        // below compare them by index.
        assertEquals(modules.size(), drawer.size());
        assertEquals("Discover", drawer.getItem(0).getTitle().toString());
        for (int i = 0; i < modules.size(); i++) {
            // Each item shows the module's visible title, not its id.
            assertEquals(main.getString(modules.get(i).getSubtitleRes()), drawer.getItem(i).getTitle().toString());
        }
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof DiscoverFragment);

        // On resume the main screen asks the server for the event configuration and the changes.
        for (int i = 0; i < 100 && !server.server().getRequests().contains("GET /api/v2/ba2026/changes"); i++) {
            // The requests go out on background threads, so the loop polls up to 100 times every
            // 50 ms, about 5 seconds, and falls through to the asserts on timeout.
            Thread.sleep(50);
        }
        // The request list serves as the failure message, so a missing call shows what was sent
        // instead.
        assertTrue(server.server().getRequests().toString(), server.server().getRequests().contains("GET /api/v3/ba2026/config"));
        assertTrue(server.server().getRequests().contains("GET /api/v2/ba2026/changes"));
    }

    @Test
    public void theStartSubscribesTheLanguageTopics() throws Exception {
        // firebase-messaging queues each topic operation in the app's preferences until it is sent.
        SharedPreferences messaging = RuntimeEnvironment.getApplication().getSharedPreferences("com.google.android.gms.appid", 0);
        // The wait ends once the EN topic is queued. The queue is a comma-separated string, so
        // splitting it gives one operation per element.
        SocialScreenTest.waitFor(() -> messaging.getString("topic_operation_queue", "").contains("S!android-EN"));
        List<String> queued = Arrays.asList(messaging.getString("topic_operation_queue", "").split(","));
        assertTrue(queued.toString(), queued.containsAll(Arrays.asList("S!all", "S!android-all", "S!EN", "S!android-EN")));
    }
}
