/*
 * Groups three entry points that take a flag, an integer code with an event, or nothing. The class
 * holds no fields.
 */
package unnamed;

public final class PlaceholderController {
    public final void setEnabled(boolean z) {
        throw null;
    }

    public final void handleEvent(int i, PlaceholderEvent placementEvent) {
        throw null;
    }

    public final void release() {
        throw null;
    }
}
