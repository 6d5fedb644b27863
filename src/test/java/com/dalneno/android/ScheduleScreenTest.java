package com.dalneno.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.dataprovider.model.Schedule;
import com.dalneno.android.base.view.activity.MainActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ScheduleFragment3;
import unnamed.ScheduleTimeAdapter;

/** The Schedule tab, opened from the drawer: the first festival day lists that day's
 * schedules from the server (ids 11 and 12, in time order). */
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
}
