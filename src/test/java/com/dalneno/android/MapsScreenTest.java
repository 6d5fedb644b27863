/*
 * Follows the Maps module from a MainActivity started with the "maps" extra. The server gives a
 * list of two maps: the image map opens ImageMapActivity, and the interactive one opens
 * InteractiveMapActivity, whose second tab lists places under category headers. openMap waits for
 * the map list, picks the row by its interactive flag and returns the Intent the click started.
 * openPlaces switches the interactive map to its places tab and lays out that list so its rows
 * have view holders. Tests build each next activity from the captured Intent.
 */
package com.dalneno.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalneno.android.base.view.activity.MainActivity;
import com.dalneno.android.maps.view.activity.ImageMapActivity;
import com.dalneno.android.maps.view.activity.InteractiveMapActivity;
import com.dalneno.android.maps.view.activity.MapPoiDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ImageMapFragment;
import unnamed.MapFragment;
import unnamed.MapListAdapter;
import unnamed.MapPoiAdapter;
import unnamed.MapPoiCategoryFragment;

/** The Maps module: opened as a launcher shortcut opens it, it lists the server's maps; an interactive map lists its places, and a place opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class MapsScreenTest {
    @Rule
    public final StubServerRule server = new StubServerRule("stubs/data");

    /** Opens the Maps tab from the app's start and clicks the (interactive or image) map; returns what it started. */
    private Intent openMap(boolean interactive) throws InterruptedException {
        // The extra starts MainActivity on Maps directly, without going through the drawer.
        Intent start = new Intent(Intent.ACTION_MAIN).putExtra("module", "maps");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        MapFragment maps = (MapFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView list = maps.getRecyclerView();
        // Up to 100 rounds of 50 ms, about 5 s of real time, stopping as soon as the adapter holds
        // two maps.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        MapListAdapter adapter = (MapListAdapter) list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // Row 0 if the first map's kind matches the request, else row 1; for example, with an
        // interactive first map, asking for the image map gives row 1. This relies on the two maps
        // being of different kinds.
        int position = adapter.maps.get(0).isInteractive() == interactive ? 0 : 1;
        // measure(0, 0) is UNSPECIFIED on both sides; the layout to 360×640 then binds the rows,
        // so findViewHolderForAdapterPosition returns holders.
        list.measure(0, 0);
        list.layout(0, 0, 360, 640);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The Intent the click recorded, for the caller to check and build from; null if nothing
        // was started.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the interactive map and its places tab; returns the places list, laid out. */
    private RecyclerView openPlaces(InteractiveMapActivity map) {
        // The TabLayout's first child is the strip holding one view per tab; clicking child 1
        // selects the second tab, the places.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) map.findViewById(R.id.tab_layout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager2's FragmentStateAdapter tags the fragment it adds as "f" plus the item id,
        // which by default is the position, so "f1" is the places page.
        MapPoiCategoryFragment places = (MapPoiCategoryFragment) map.getSupportFragmentManager().findFragmentByTag("f1");
        RecyclerView list = places.getRecyclerView();
        list.measure(0, 0);
        list.layout(0, 0, 360, 640);
        return list;
    }

    @Test
    public void mapsTabListsTheServersMapsAndAClickOpensTheMap() throws InterruptedException {
        // The image map (not interactive) opens the image map screen.
        Intent next = openMap(false);
        assertEquals(ImageMapActivity.class.getName(), next.getComponent().getClassName());
        ImageMapActivity map = Robolectric.buildActivity(ImageMapActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(map.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ImageMapFragment);
    }

    @Test
    public void interactiveMapListsTheServersPlacesByCategory() throws InterruptedException {
        Intent next = openMap(true);
        assertEquals(InteractiveMapActivity.class.getName(), next.getComponent().getClassName());
        InteractiveMapActivity map = Robolectric.buildActivity(InteractiveMapActivity.class, next).setup().get();
        RecyclerView places = openPlaces(map);
        assertEquals(2, places.getAdapter().getItemCount());
        // Row 0 is a category header shown as a bare TextView; row 1 is the first place under it.
        assertEquals("Food", ((TextView) places.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        MapPoiAdapter.ItemViewHolder place = (MapPoiAdapter.ItemViewHolder) places.findViewHolderForAdapterPosition(1);
        assertEquals("River kitchen", place.getTitleTextView().getText().toString());

        // The place's map button turns back to the map page, which shows the place.
        ViewPager2 pager = map.findViewById(R.id.view_pager);
        // The pager sits on page 1 after openPlaces has selected the places tab.
        assertEquals(1, pager.getCurrentItem());
        // The place's location button moves the pager back to page 0, the map.
        place.getDisplayLocationImageButton().performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void aPlaceClickedInTheInteractiveMapShowsItsDetail() throws InterruptedException {
        // The Intent from openMap(true) starts the interactive map directly.
        InteractiveMapActivity map = Robolectric.buildActivity(InteractiveMapActivity.class, openMap(true)).setup().get();
        openPlaces(map).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(map).getNextStartedActivity();
        assertEquals(MapPoiDetailActivity.class.getName(), next.getComponent().getClassName());
        MapPoiDetailActivity detail = Robolectric.buildActivity(MapPoiDetailActivity.class, next).setup().get();
        assertEquals("River kitchen", detail.getBinding().titleView.getText().toString());
        // The detail body is loaded as HTML through loadDataWithBaseURL, so the check looks in the
        // data passed there.
        assertTrue(shadowOf(detail.getWebView()).getLastLoadDataWithBaseURL().data.contains("Hot meals all day"));
    }
}
