/*
 * Takes the result of the schedule load started by NowShowingStatus.notifyDuringEvent. It keeps
 * the context, listener and request time, so a successful list goes back through dispatchSchedules
 * into the ongoing filter, while errors are only logged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.Schedule;

import java.util.List;

public final class ScheduleCallback implements ResultCallback3 {

    public final Context context;
    public final NowShowingStatus.NowListener nowListener;
    public final long time;

    public ScheduleCallback(Context context, NowShowingStatus.NowListener nowListener, long j) {
        this.context = context;
        this.nowListener = nowListener;
        this.time = j;
    }

    @Override
    public void onError(Throwable th, boolean z) {
        Logger2.INSTANCE.error(th, "Cannot get schedules");
    }

    @Override
    public void onSuccess(Object o, boolean fromCache) {
        // The raw result is cast to a List before use, so any other result type throws here.
        onSchedulesLoaded((List) o, fromCache);
    }

    public void onSchedulesLoaded(List<Schedule> schedules, boolean fromCache) {
        Intrinsics.checkNotNullParameter(schedules, "data");
        NowShowingStatus.dispatchSchedules(NowShowingStatus.INSTANCE, this.context, this.nowListener, schedules, this.time);
    }
}
