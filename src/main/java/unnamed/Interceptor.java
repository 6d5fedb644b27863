/*
 * Declares a hook that takes an my3 request and a jw3 response and may produce a du3, with two
 * ready instances. NONE returns null for every call, and DEFAULT is an r22.
 */
package unnamed;

import java.io.IOException;

public interface Interceptor {
    du3 intercept(my3 request, jw3 response) throws IOException;

    /**
     * Companion2 points at the same Companion singleton.
     */
    public static final Companion Companion2 = Companion.INSTANCE;
    // Returns no request for any response.
    Interceptor NONE = new Companion.EmptyInterceptor();
    Interceptor DEFAULT = new r22(null, 1, null);

    final class Companion {

        public static final Companion INSTANCE = new Companion();
        public static final class EmptyInterceptor implements Interceptor {
            @Override
            public du3 intercept(my3 request, jw3 response) {
                // The response is passed to Intrinsics.e before the null result is returned.
                Intrinsics.e(response, "response");
                return null;
            }

        }

    }

}
