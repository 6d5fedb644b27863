/*
 * A completion callback that, when fired, removes its stored change listener from the list
 * ListenerRegistry.getListeners returns for its stored registry.
 */
package unnamed;

public final class ListenerUnregistration implements CompletionListener {
    public final ListenerRegistry registry;
    public final ChangeListener listener;

    public ListenerUnregistration(ListenerRegistry registry, ChangeListener listener) {
        this.registry = registry;
        this.listener = listener;
    }

    @Override
    public final void onComplete(CancelEvent cancelEvent) {
        ListenerRegistry.getListeners(this.registry).remove(this.listener);
    }

}
