/*
 * Static pass-throughs to Android Trace. Pair each beginSection with endSection on the same
 * thread.
 */
package unnamed;

import android.os.Trace;

public final class TraceSections {

    public static void endSection() {
        Trace.endSection();
    }
    public static void beginSection(String sectionName) {
        Trace.beginSection(sectionName);
    }

}
