package unnamed

/** Posted on the EventBus to take the player notification down without stopping playback. */
class ServiceEvent
