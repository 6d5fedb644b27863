package unnamed

import com.dalneno.android.base.dataprovider.model.Schedule

/**
 * Schedules for the day pages: the page of [dayIndex] shows its day of [schedules] and passes the
 * event on to the next day, until [currentDayIndex] (the page that started the chain) comes round.
 * [dataState]: 0 loading, 1 loaded, 2 error, 3 server error while connected, 4 offline.
 */
class ScheduleRefreshEvent(val dayIndex: Int, val currentDayIndex: Int, val schedules: List<Schedule>,
                           val dataState: Int)
