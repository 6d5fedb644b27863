package com.dalneno.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.view.activity.MainActivity;
import com.dalneno.android.maps.view.activity.ImageMapActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ImageMapFragment;
import unnamed.MapFragment;
import unnamed.MapListAdapter;

/** The Maps module: opened as a launcher shortcut opens it, it lists the server's maps. */
@RunWith(RobolectricTestRunner.class)
public class MapsScreenTest {
    @Rule
    public final StubServerRule server = new StubServerRule("stubs/data");

    @Test
    public void mapsTabListsTheServersMapsAndAClickOpensTheMap() throws InterruptedException {
        Intent start = new Intent(Intent.ACTION_MAIN).putExtra("module", "maps");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        MapFragment maps = (MapFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView list = maps.getRecyclerView();
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        MapListAdapter adapter = (MapListAdapter) list.getAdapter();
        assertEquals(2, adapter.getItemCount());

        // The image map (not interactive) opens the image map screen.
        int position = adapter.maps.get(0).isInteractive() ? 1 : 0;
        list.measure(0, 0);
        list.layout(0, 0, 360, 640);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageMapActivity.class.getName(), next.getComponent().getClassName());
        ImageMapActivity map = Robolectric.buildActivity(ImageMapActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(map.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ImageMapFragment);
    }
}
