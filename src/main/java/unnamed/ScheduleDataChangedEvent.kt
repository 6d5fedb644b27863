package unnamed

/** The schedule's category filter changed: the day pages filter their lists again. */
class ScheduleDataChangedEvent
