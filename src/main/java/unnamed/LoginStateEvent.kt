package unnamed

/**
 * The user signed in or out: the schedule's day pages reload their shared schedules count.
 */
class LoginStateEvent
