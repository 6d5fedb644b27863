package unnamed

/** A schedule day page asks the schedule pager to (re)load the schedules. */
class SyncRequestEvent
