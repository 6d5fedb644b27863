package com.dalneno.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalneno.android.base.dataprovider.model.Schedule;
import com.dalneno.android.base.view.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AppUiHelper;
import unnamed.AsyncRequest;
import unnamed.ResultCallback3;
import unnamed.ScheduleLoader2;

/**
 * The schedule that the Schedule, Now and Artists screens load (their screens wait for
 * ArtistDetailActivity, see report-sched.md): the server's rows, each with its stage and category.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleScreenTest {
    @Rule
    public final StubServerRule server = new StubServerRule("stubs/data");

    @Test
    public void scheduleLoaderGivesTheServersRowsWithTheirStagesAndCategories() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AtomicReference<List<Schedule>> loaded = new AtomicReference<>();
        new AsyncRequest<>(main, new ScheduleLoader2(main, "EN"), new ResultCallback3<List<Schedule>>() {
            @Override
            public void onSuccess(List<Schedule> result, boolean fromServer) {
                if (fromServer) {
                    loaded.set(result);
                }
            }

            @Override
            public void onError(Throwable e, boolean fromServer) {
            }
        }).execute();
        for (int i = 0; i < 200 && loaded.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<Schedule> schedules = loaded.get();
        assertEquals(3, schedules.size());
        assertEquals("River Stage", AppUiHelper.INSTANCE.findStageLocalized(main, schedules.get(0).getStage().getLocalized()).getName());
        assertEquals("Tent", AppUiHelper.INSTANCE.findStageLocalized(main, schedules.get(1).getStage().getLocalized()).getName());
        assertEquals(-16744448, schedules.get(1).getCategory().getColor());
    }
}
