package unnamed

/** Posted on the EventBus when the player notification or bar is dismissed. */
class PlayerDeleteEvent
