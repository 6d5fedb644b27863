/*
 * Drives the main screen's drawer under Robolectric against a server rule that serves stubs/data,
 * and checks that the Info and News tabs fill their lists and that a row starts the matching
 * detail activity. Each test builds a fresh MainActivity and calls openTab, which selects a drawer
 * item and waits until its RecyclerView shows rows. The test then asserts on the fragment in
 * fragment_container, the adapter's count and the first row. openTab is static and other test
 * classes reuse it, so its wait loop bounds how long any tab may take to load.
 */
package com.dalneno.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.view.activity.MainActivity;
import com.dalneno.android.info.view.activity.InfoDetailActivity;
import com.dalneno.android.news.view.activity.NewsDetailActivity;
import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.InfoListFragment;
import unnamed.NewsFragment;

/** The Info, News and Tickets tabs, opened from the drawer: each lists what the server holds. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreenTest {
    /**
     * JUnit 4 requires rule fields to be public; the rule gives each test a server over
     * stubs/data.
     */
    @Rule
    public final StubServerRule server = new StubServerRule("stubs/data");

    @Test
    public void infoTabListsTheServersItemsAndAClickOpensTheItemsPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openTab(main, "info");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof InfoListFragment);
        assertEquals(2, list.getAdapter().getItemCount());

        // Under Robolectric the click does not start the activity; it records the Intent, which
        // getNextStartedActivity pops so the detail screen can be built from it.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(InfoDetailActivity.class.getName(), next.getComponent().getClassName());
        // Building from the captured Intent hands the detail screen the same extras the click set,
        // so its title shows the first item's title.
        InfoDetailActivity detail = Robolectric.buildActivity(InfoDetailActivity.class, next).setup().get();
        assertEquals("Getting there", ((TextView) detail.findViewById(R.id.title_view)).getText().toString());
    }

    @Test
    public void newsTabListsTheServersNews() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openTab(main, "news");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof NewsFragment);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.titleTextView);
        assertEquals("Late-night ferry added", title.getText().toString());
    }

    @Test
    public void aNewsItemOpensItsPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openTab(main, "news");
        // News rows are clicked on their itemLayout child, while the Info test clicks the whole
        // itemView.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemLayout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, next).setup().get();
        assertEquals("Late-night ferry added", ((TextView) detail.findViewById(R.id.title_view)).getText().toString());
    }

    /** Opens the drawer, clicks the item with the given title, lets the drawer close and the list load. */
    static RecyclerView openTab(MainActivity main, String id) throws Exception {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // With animation off, the drawer counts as open as soon as the main looper has run the
        // posted work.
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        NavigationView navigation = main.findViewById(R.id.navigation_view);
        // The item is found by the id string passed in, such as "news" or "livestream", not by a
        // visible title.
        MenuItem item = SocialScreenTest.drawerItem(main, navigation.getMenu(), id);
        // performIdentifierAction runs the same selection handling as a tap on that item; flags 0
        // asks for nothing extra.
        navigation.getMenu().performIdentifierAction(item.getItemId(), 0);
        // Drawing the window into this 360×640 bitmap each round lets frame-driven work, such as
        // the drawer closing, move forward.
        Canvas canvas = new Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888));
        RecyclerView list = null;
        // Stops once the list exists, has an adapter and has at least one child, or after 200
        // rounds: 200 × 20 ms is about 4 s of real time for replies from the server thread, and
        // 200 × 50 ms is 10 s of looper time, after which a null or empty list is returned.
        for (int i = 0; i < 200 && (list == null || list.getAdapter() == null || list.getChildCount() == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            main.getWindow().getDecorView().draw(canvas);
            // Looked up again each round because the tab's fragment, and with it the list, only
            // exists after its transaction has run.
            list = main.findViewById(R.id.recyclerView);
        }
        return list;
    }
}
