package unnamed

import com.dalneno.android.base.dataprovider.model.Schedule

/** Posted when a favourite schedule overlaps another favourite one. */
class ScheduleConflictEvent(val schedule: Schedule, val conflictingSchedule: Schedule)
