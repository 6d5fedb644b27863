/*
 * Injection factory for IdService. It holds providers for the service's dependency and its
 * UuidGenerator, and on each get it pulls one value from each provider and passes both to the
 * IdService constructor. create and newInstance expose the same construction as static calls.
 */
package unnamed;

public final class IdServiceFactory implements Factory<IdService> {

    public final InstanceProvider<IdServiceDependency> dependencyProvider;
    public final InstanceProvider<UuidGenerator> uuidGeneratorProvider;

    public IdServiceFactory(InstanceProvider<IdServiceDependency> dependencyProvider,
                            InstanceProvider<UuidGenerator> uuidGeneratorProvider) {
        this.dependencyProvider = dependencyProvider;
        this.uuidGeneratorProvider = uuidGeneratorProvider;
    }

    public static IdServiceFactory create(InstanceProvider<IdServiceDependency> dependencyProvider,
                                          InstanceProvider<UuidGenerator> uuidGeneratorProvider) {
        return new IdServiceFactory(dependencyProvider, uuidGeneratorProvider);
    }

    public static IdService newInstance(IdServiceDependency dependency, UuidGenerator uuidGenerator) {
        return new IdService(dependency, uuidGenerator);
    }

    @Override
    public IdService get() {
        // Both providers are queried on every get, so each call builds a new IdService.
        return newInstance(dependencyProvider.get(), uuidGeneratorProvider.get());
    }
}
