/*
 * Exercises MainActivity and the screens it starts, all against the stubs/data server rule. The
 * tests cover Back, which first closes the drawer, then returns to the default Discover module and
 * only then finishes. They also cover the Settings and Now menu items, the event review reached
 * from Settings, and how the drawer menu follows the modules and change counts the server reports.
 * Some tests rewrite files under the rule's data directory before building the activity, since the
 * screen fetches from the server as it starts. SocialScreenTest.waitFor bridges replies that
 * arrive off the main thread.
 */
package com.dalneno.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.review.view.activity.EventReviewActivity;
import com.dalneno.android.base.settings.view.activity.SettingsActivity;
import com.dalneno.android.base.dataprovider.model.Schedule;
import com.dalneno.android.base.view.activity.MainActivity;
import com.dalneno.android.now.view.activity.NowDetailActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.DiscoverFragment;
import unnamed.EventReviewFragment;
import unnamed.NewsFragment;
import unnamed.NowScheduleFragment;
import unnamed.ReviewAdapter;
import unnamed.ScheduleStageAdapter;
import unnamed.SettingsFragment;

/** The main screen's actions: Back and the Settings menu item. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule
    public final StubServerRule server = new StubServerRule("stubs/data");

    @Test
    public void backClosesTheOpenDrawerFirstAndThenLeavesFromTheDefaultModule() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opening without animation means the drawer is open once the looper idles, so the first
        // assertion holds at once.
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // Back goes through the dispatcher as the system key would; with the drawer open, this
        // press must close it instead of finishing.
        main.getOnBackPressedDispatcher().onBackPressed();
        // The drawer slides shut over frames: draw the window while time passes.
        Canvas canvas = new Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888));
        // Forty rounds of 50 ms give the slide 2 s of looper time.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            main.getWindow().getDecorView().draw(canvas);
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The default module is still shown, so the first Back did only the drawer's part.
        assertFalse(main.isFinishing());

        // With the drawer shut and the default module shown, a second Back finishes the activity.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backFromAnotherModuleReturnsToTheDefaultModule() {
        // The "module" extra picks the starting module, here News, so that Back has a non-default
        // module to leave.
        Intent start = new Intent(Intent.ACTION_MAIN).putExtra("module", "news");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof NewsFragment);

        main.getOnBackPressedDispatcher().onBackPressed();
        // Idling runs the fragment transaction that puts Discover back in fragment_container.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof DiscoverFragment);
        assertFalse(main.isFinishing());
    }

    @Test
    public void settingsMenuItemOpensTheSettingsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_settings));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        // Idling lets SettingsActivity commit its fragment, so the lookup on the next line finds
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment preferences = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("Version 1.0", preferences.findPreference("version").getTitle().toString());
    }

    @Test
    public void theServersModulesKeepTheShownModuleCheckedAndChangeCountsBadgeTheirModules() throws Exception {
        // Before the activity starts, writes a changes list with four rows for db_info,
        // db_live_stream, db_map and db_schedule, each with count 3; the loop below expects info,
        // livestream, maps and schedule to show a badge.
        Files.write(server.data().resolve("api/v2/ba2026/changes.json"), ("[{\"id\": 1, \"table\": \"db_info\", \"time\": 1, \"count\": 3},"
                + "{\"id\": 2, \"table\": \"db_live_stream\", \"time\": 1, \"count\": 3}, {\"id\": 3, \"table\": \"db_map\", \"time\": 1, \"count\": 3},"
                + "{\"id\": 4, \"table\": \"db_schedule\", \"time\": 1, \"count\": 3}]").getBytes(StandardCharsets.UTF_8));
        Intent start = new Intent(Intent.ACTION_MAIN).putExtra("module", "news");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        Menu drawer = ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu();
        // The server's modules (with Live stream) replace the built-in list, where News stood elsewhere.
        SocialScreenTest.waitFor(() -> SocialScreenTest.drawerItem(main, drawer, "livestream") != null);
        // News must stay checked even though its place in the menu changed.
        assertTrue(SocialScreenTest.drawerItem(main, drawer, "news").isChecked());
        for (String id : new String[] {"info", "livestream", "maps", "schedule"}) {
            // Each id is a fresh variable per iteration, so the lambda can capture it; the badge
            // is the item's action view, which must become visible.
            SocialScreenTest.waitFor(() -> SocialScreenTest.drawerItem(main, drawer, id).getActionView().getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void aRefreshThatDropsTheShownModuleChecksNoneWhileAnotherMainScreenKeepsItsOwnChecked() throws Exception {
        // replace drops every occurrence of "tickets," from the config text, so the server's
        // module list no longer offers Tickets.
        java.nio.file.Path config = server.data().resolve("api/v3/ba2026/config.json");
        Files.writeString(config, Files.readString(config).replace("tickets,", ""));
        // Two main screens live at once, each started on its own module, to show that the checked
        // item is kept per screen.
        MainActivity tickets = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).putExtra("module", "tickets")).setup().get();
        MainActivity news = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).putExtra("module", "news")).setup().get();
        Menu ticketsDrawer = ((NavigationView) tickets.findViewById(R.id.navigation_view)).getMenu();
        Menu newsDrawer = ((NavigationView) news.findViewById(R.id.navigation_view)).getMenu();
        // Both screens fetch the server's modules, where Tickets is gone and News stands elsewhere.
        // The Tickets screen then checks no item, the News screen checks News at its new place.
        SocialScreenTest.waitFor(() -> SocialScreenTest.drawerItem(tickets, ticketsDrawer, "livestream") != null
                && SocialScreenTest.drawerItem(news, newsDrawer, "livestream") != null
                && java.util.stream.IntStream.range(0, ticketsDrawer.size()).noneMatch(i -> ticketsDrawer.getItem(i).isChecked())
                && SocialScreenTest.drawerItem(news, newsDrawer, "news").isChecked());
    }

    /**
     * instrumentedPackages makes Robolectric instrument the classes in com.dalneno and unnamed for
     * this test.
     */
    @Test
    @Config(instrumentedPackages = {"com.dalneno", "unnamed"})
    public void insideTheFestivalTheNowMenuItemOpensTheSetsOnAtThatMoment() throws Exception {
        // Set 11 plays from 10 to 11 hours into the festival, set 12 from 12.
        FestivalClock.minutesIn(610);
        // 610 minutes is 10 h 10 min in: inside set 11 (600 to 660 minutes) and before set 12 at
        // 720, so only set 11 is on.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MenuItem now = shadowOf(main).getOptionsMenu().findItem(R.id.action_now);
        assertTrue(now.isVisible());
        // Calls onOptionsItemSelected directly with the found item instead of going through
        // clickMenuItem.
        main.onOptionsItemSelected(now);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NowDetailActivity.class.getName(), next.getComponent().getClassName());

        NowDetailActivity nowScreen = Robolectric.buildActivity(NowDetailActivity.class, next).setup().get();
        RecyclerView list = ((NowScheduleFragment) nowScreen.getSupportFragmentManager().findFragmentById(R.id.container)).getRecyclerView();
        SocialScreenTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The visible schedules are mapped to their ids and must be exactly [11], per the times
        // traced above.
        assertEquals(List.of(11L), ((ScheduleStageAdapter) list.getAdapter()).getVisibleSchedules().stream().map(Schedule::getId).toList());
    }

    @Test
    public void rateTheEventFromSettingsSendsTheAnswersToTheServer() throws Exception {
        // Built with no Intent: settings opened straight, not from the main screen.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment preferences = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.container);
        preferences.findPreference("rate_event").performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(EventReviewActivity.class.getName(), next.getComponent().getClassName());

        EventReviewActivity review = Robolectric.buildActivity(EventReviewActivity.class, next).setup().get();
        EventReviewFragment questions = (EventReviewFragment) review.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = questions.getRecyclerView();
        SocialScreenTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // measure(0, 0) gives both sides UNSPECIFIED; the layout to 360×2000 then creates view
        // holders for both questions, without which the lookup below returns null.
        list.measure(0, 0);
        list.layout(0, 0, 360, 2000);
        ((ReviewAdapter.ReviewViewHolder) list.findViewHolderForAdapterPosition(0)).getRatingBar().setRating(4f);
        // The submit item sends the answers; the PUT then shows in the server's request log.
        assertTrue(shadowOf(review).clickMenuItem(R.id.miSubmit));
        SocialScreenTest.waitFor(() -> server.server().getRequests().stream().anyMatch(r -> r.startsWith("PUT /api/v2/ba2026/review")));
        // The sent body is read from review.json in the data directory, where the assertion
        // expects the PUT to have landed.
        String sent = new String(Files.readAllBytes(server.data().resolve("api/v2/ba2026/review.json")), StandardCharsets.UTF_8);
        // The 4f rating must appear as "rank":4.0; the message argument prints the whole body if
        // it does not.
        assertTrue(sent, sent.contains("\"rank\":4.0"));
    }
}
