package unnamed;

import com.dalneno.android.base.dataprovider.model.Schedule;

import java.util.List;

/**
 * The schedule day page's list by time: every schedule of the day in start order, no stage headers,
 * the stage name on each row. Filters and row actions as ScheduleStageAdapter.
 */
public final class ScheduleTimeAdapter extends ScheduleStageAdapter {

    public ScheduleTimeAdapter(BaseActivity activity, LoggingFragment fragment, List<Schedule> schedules,
                               int displayOnlyFavouriteLevel, Boolean displayPlayableArtists) {
        super(activity, fragment, schedules, false, displayOnlyFavouriteLevel, displayPlayableArtists, true);
    }

    @Override
    protected ScheduleStageFilter createFilter() {
        return new ScheduleTimeFilter();
    }

    public final class ScheduleTimeFilter extends ScheduleStageFilter {
    }
}
