/*
 * Dependency-injection factory that builds an InjectedService from five providers: two HttpClient
 * providers, a ServiceConfig, a ServiceStore and a ServiceMonitor. Each get call asks every
 * provider for a value and passes the values by position to the constructor, so each call yields a
 * new service.
 */
package unnamed;

public final class ProviderFactory implements Factory<InjectedService> {
    /**
     * The two HttpClient providers share a type, so their position is the only thing that tells
     * them apart. Swapping them in create or the constructor still compiles but hands the clients
     * to the wrong service parameters.
     */
    public final Provider<HttpClient> firstProvider;
    public final Provider<HttpClient> secondProvider;
    public final Provider<ServiceConfig> thirdProvider;
    public final Provider<ServiceStore> fourthProvider;
    public final Provider<ServiceMonitor> fifthProvider;

    public ProviderFactory(Provider<HttpClient> firstProvider, Provider<HttpClient> secondProvider, Provider<ServiceConfig> thirdProvider, Provider<ServiceStore> fourthProvider, Provider<ServiceMonitor> fifthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    public static ProviderFactory create(Provider<HttpClient> firstProvider, Provider<HttpClient> secondProvider, Provider<ServiceConfig> thirdProvider, Provider<ServiceStore> fourthProvider, Provider<ServiceMonitor> fifthProvider) {
        return new ProviderFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
    }

    /**
     * Lets callers build the service directly from dependencies they have already resolved,
     * without going through the providers.
     */
    public static InjectedService newInstance(HttpClient firstArgument, HttpClient secondArgument, ServiceConfig thirdArgument, ServiceStore fourthArgument, ServiceMonitor fifthArgument) {
        return new InjectedService(firstArgument, secondArgument, thirdArgument, fourthArgument, fifthArgument);
    }

    @Override
    public InjectedService get() {
        return newInstance((HttpClient) this.firstProvider.get(), (HttpClient) this.secondProvider.get(), (ServiceConfig) this.thirdProvider.get(), (ServiceStore) this.fourthProvider.get(), (ServiceMonitor) this.fifthProvider.get());
    }
}
