package unnamed

/** The user with userId was blocked or unblocked. */
class UserBlockStatusEvent(val userId: Long, val isBlocked: Boolean)
