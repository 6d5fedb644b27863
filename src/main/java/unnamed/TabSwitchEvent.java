package unnamed;

/**
 * Posted on the EventBus when the interactive map screen should return to its first tab, the map.
 */
public final class TabSwitchEvent {
}
