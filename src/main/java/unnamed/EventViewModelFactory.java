/*
 * Injection factory holding three providers. On each get it asks each provider for its value and
 * passes the three values to the EventViewModel constructor, so every call builds a new view
 * model. create wraps the constructor, and construct builds a view model straight from ready
 * values without using the providers.
 */
package unnamed;

/**
 * Factory creating EventViewModel instances from injected providers.
 */
public final class EventViewModelFactory implements BindingFactory<EventViewModel> {

    public final InstanceProvider<ExecutionContext> firstProvider;

    public final InstanceProvider<EventRepository> secondProvider;

    public final InstanceProvider<DataListener<EventData>> thirdProvider;

    public EventViewModelFactory(InstanceProvider<ExecutionContext> contextProvider,
                             InstanceProvider<EventRepository> repositoryProvider,
                             InstanceProvider<DataListener<EventData>> listenerProvider) {

        firstProvider = contextProvider;
        secondProvider = repositoryProvider;
        thirdProvider = listenerProvider;
    }

    public static EventViewModelFactory create(InstanceProvider<ExecutionContext> contextProvider, InstanceProvider<EventRepository> repositoryProvider, InstanceProvider<DataListener<EventData>> listenerProvider) {

        return new EventViewModelFactory(contextProvider, repositoryProvider, listenerProvider);
    }

    public static EventViewModel construct(ExecutionContext executionContext, EventRepository repository, DataListener<EventData> listener) {

        return new EventViewModel(executionContext, repository, listener);
    }

    @Override
    public EventViewModel get() {

        // Providers are queried in constructor-argument order: execution context, repository,
        // listener.
        return construct(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
