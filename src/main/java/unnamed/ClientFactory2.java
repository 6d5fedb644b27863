/*
 * Builds a datatransport CreationContext for a given string from an Android context and two clocks
 * fixed at construction, passing the clocks in constructor order: primaryProvider first, then
 * secondaryProvider.
 */
package unnamed;
import com.google.android.datatransport.runtime.backends.CreationContext;
import com.google.android.datatransport.runtime.time.Clock;

import android.content.Context;

public class ClientFactory2 {
    public final Context context;
    public final Clock primaryProvider;
    public final Clock secondaryProvider;

    public ClientFactory2(Context context, Clock primaryProvider, Clock secondaryProvider) {
        this.context = context;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    public CreationContext create(String eventId) {
        return CreationContext.create(this.context, this.primaryProvider, this.secondaryProvider, eventId);
    }
}
