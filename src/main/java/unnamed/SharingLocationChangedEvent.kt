package unnamed

/** Posted on the EventBus when the user turns location sharing on or off. */
class SharingLocationChangedEvent(val isEnabled: Boolean)
