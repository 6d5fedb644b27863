package unnamed;

import android.content.Context;

/**
 * Provider that builds a fresh ClientFactory2 on every get(). It reads the context and both HTTP
 * clients from their providers at call time, with no caching.
 */
public final class ImageLoaderFactory
implements Provider<ClientFactory2> {
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<HttpClient> clientProvider;
    public final InstanceProvider<HttpClient> fallbackClientProvider;

    public ImageLoaderFactory(InstanceProvider<Context> contextProvider, InstanceProvider<HttpClient> clientProvider, InstanceProvider<HttpClient> fallbackClientProvider) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.fallbackClientProvider = fallbackClientProvider;
    }

    @Override
    public ClientFactory2 get() {
        return ImageLoaderFactory.newInstance(this.contextProvider.get(), this.clientProvider.get(), this.fallbackClientProvider.get());
    }

    public static ImageLoaderFactory create(InstanceProvider<Context> contextProvider, InstanceProvider<HttpClient> clientProvider, InstanceProvider<HttpClient> fallbackClientProvider) {
        return new ImageLoaderFactory(contextProvider, clientProvider, fallbackClientProvider);
    }

    /**
     * Argument order matters: the primary client comes second and the fallback client third, and
     * both have the same type.
     */
    public static ClientFactory2 newInstance(Context context, HttpClient httpClient, HttpClient fallbackClient) {
        return new ClientFactory2(context, httpClient, fallbackClient);
    }
}
