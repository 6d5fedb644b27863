package unnamed

/** The schedule's display type changed (0 by time, 1 by stage, 2 timeline). */
class DisplayTypeEvent(val displayType: Int)
