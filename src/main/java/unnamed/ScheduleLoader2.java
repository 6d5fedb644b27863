package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.Schedule;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/**
 * Loads the schedules: stored ones from the database, and the server's schedule call with the
 * time of the last sync. ScheduleDto carries no members yet, so a server answer gives no
 * schedules, and BaseLoader then hands on the stored ones.
 */
public final class ScheduleLoader2 extends BaseLoader<List<Schedule>> {
    public final String language;

    public ScheduleLoader2(Context context, String language) {
        super(context);
        this.language = language;
    }

    @Override
    public Single<List<Schedule>> loadLocal() {
        return Single.fromCallable(() -> AppContainer.INSTANCE.getDatabase().scheduleDao().getSchedulesOrdered());
    }

    @Override
    public Single<List<Schedule>> loadRemote() {
        AppSettings settings = AppSettings.INSTANCE;
        return MediaHelper.INSTANCE.createRetrofit(settings.getAdminUrl()).create(ServerApi.class)
                .getSchedule(settings.getEventIdentifier(), getLastSync())
                .map(dto -> (List<Schedule>) new ArrayList<Schedule>());
    }

    @Override
    public boolean hasData(List<Schedule> data) {
        return !data.isEmpty();
    }

    @Override
    public void saveLocal(List<Schedule> data) {
        AppContainer.INSTANCE.getDatabase().scheduleDao().insertSchedules(data);
    }

    @Override
    public String getTimeKey() {
        return "schedule_time";
    }
}
