package unnamed;

import android.content.Context;

/**
 * Keeps the context and both HTTP clients so each call builds a ServiceClient for one event id.
 */
public class ClientFactory2 {
    public final Context context;
    public final HttpClient primaryProvider;
    public final HttpClient secondaryProvider;

    public ClientFactory2(Context context, HttpClient primaryProvider, HttpClient secondaryProvider) {
        this.context = context;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    public ServiceClient create(String eventId) {
        return ServiceClient.create(this.context, this.primaryProvider, this.secondaryProvider, eventId);
    }
}
