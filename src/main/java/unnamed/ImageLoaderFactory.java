/*
 * Dependency-injection provider that builds a ClientFactory2 from a context and two clocks. Each
 * get call pulls fresh values from the three providers and makes a new ClientFactory2, so nothing
 * is cached here. create wraps the providers; newInstance builds directly from values.
 */
package unnamed;
import com.google.android.datatransport.runtime.time.Clock;
import javax.inject.Provider;

import android.content.Context;

public final class ImageLoaderFactory
implements Provider<ClientFactory2> {
    public final Provider<Context> contextProvider;
    public final Provider<Clock> clientProvider;
    public final Provider<Clock> fallbackClientProvider;

    public ImageLoaderFactory(Provider<Context> contextProvider, Provider<Clock> clientProvider, Provider<Clock> fallbackClientProvider) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.fallbackClientProvider = fallbackClientProvider;
    }

    @Override
    public ClientFactory2 get() {
        // Arguments keep constructor order: context, then the clock from clientProvider, then the
        // one from fallbackClientProvider. Swapping the last two would silently swap their roles.
        return ImageLoaderFactory.newInstance(this.contextProvider.get(), this.clientProvider.get(), this.fallbackClientProvider.get());
    }

    public static ImageLoaderFactory create(Provider<Context> contextProvider, Provider<Clock> clientProvider, Provider<Clock> fallbackClientProvider) {
        return new ImageLoaderFactory(contextProvider, clientProvider, fallbackClientProvider);
    }

    public static ClientFactory2 newInstance(Context context, Clock httpClient, Clock fallbackClient) {
        return new ClientFactory2(context, httpClient, fallbackClient);
    }
}
