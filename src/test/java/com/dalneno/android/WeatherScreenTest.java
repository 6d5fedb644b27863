/*
 * Opens the Weather tab of MainActivity against the server's data. It checks the list holds two
 * forecast days and that the first day's summary is laid out with its text. Clicking that day
 * fires an intent, which the test catches from Robolectric's record of started activities and uses
 * to build WeatherDayActivity. The test then draws the day's window once and checks its three
 * hours and the per-hour chart.
 */
package com.dalneno.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.view.activity.MainActivity;
import com.dalneno.android.weather.view.activity.WeatherDayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.WeatherFragment;

/** The Weather tab, opened from the drawer: the server's forecast days, and a day's hours. */
@RunWith(RobolectricTestRunner.class)
public class WeatherScreenTest {
    @Rule
    public final StubServerRule server = new StubServerRule("stubs/data");

    @Test
    public void weatherTabListsTheServersDaysAndADayShowsItsHours() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView days = InfoScreenTest.openTab(main, "weather");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof WeatherFragment);
        assertEquals(2, days.getAdapter().getItemCount());
        TextView summary = days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.summaryTextView);
        assertEquals("Sunny by the river", summary.getText().toString());
        // A positive width shows the row went through layout, not just binding.
        assertTrue(summary.getWidth() > 0);

        days.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records the intent instead of launching an activity, so the test builds the
        // next screen itself from this intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WeatherDayActivity.class.getName(), next.getComponent().getClassName());
        // Building the activity with the caught intent hands it the same extras the click put
        // there.
        WeatherDayActivity day = Robolectric.buildActivity(WeatherDayActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Drawing the window once on a 360 by 640 bitmap runs the views' draw pass before the size
        // checks on the chart below.
        day.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888)));
        RecyclerView hours = day.findViewById(R.id.recyclerView);
        assertEquals(3, hours.getAdapter().getItemCount());
        TextView hour = hours.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.summaryTextView);
        assertEquals("Clear", hour.getText().toString());
        // The day's chart: each hour's bar and temperature lines take their width.
        View bar = ((RecyclerView) day.findViewById(R.id.forecastGraph)).getChildAt(0);
        assertTrue(bar.findViewById(R.id.barLayout).getWidth() > 0 && bar.findViewById(R.id.graphLineView).getHeight() > 0);
    }
}
