/*
 * Releases a resource of varying type through the call that type needs: close for AutoCloseable, a
 * shutdown helper for executors, recycle or release for Android handles, and a fallback for
 * anything else. The checks run in order, so an object matching several types, such as an
 * ExecutorService that is also AutoCloseable, takes the first matching branch.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.concurrent.ExecutorService;

public final class ResourceCloser {

    public static void close(Object resource) {
        try {
            if (resource instanceof AutoCloseable) {
                ((AutoCloseable) resource).close();
            } else if (resource instanceof ExecutorService) {
                ExecutorShutdown.shutdown((ExecutorService) resource);
            } else if (resource instanceof TypedArray) {
                ((TypedArray) resource).recycle();
            } else if (resource instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) resource).release();
            } else if (resource instanceof MediaDrm) {
                ((MediaDrm) resource).release();
            } else if (resource instanceof DrmManagerClient) {
                ((DrmManagerClient) resource).release();
            } else if (resource instanceof ContentProviderClient) {
                ((ContentProviderClient) resource).release();
            } else {
                // Types not matched above, null included, go to the fallback.
                FallbackResourceCloser.close(resource);
            }
        } catch (Throwable t) {
            // Any failure, checked or not, reaches the caller as the same throwable, unwrapped.
            // sneakyThrow throws by itself, so this throw never runs.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
