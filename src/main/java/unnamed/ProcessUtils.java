/*
 * Finds the current process's name and whether it is isolated, caching each answer in static
 * fields after the first successful lookup. Newer platforms answer through public APIs. Older
 * platforms read the process command line from /proc, or call the isolation method by reflection.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import com.google.android.gms.internal.common.zzac;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class ProcessUtils {
    public static String processName;
    /**
     * Zero means not yet read; below API 28 the pid is stored on first use.
     */
    public static int processId = 0;
    public static Boolean cachedIsolated = null;

    public static String getProcessName() {
        // The cache only sticks when a name is found. A null result leaves the field null, so a
        // later call tries again.
        if (processName == null) {
            if (Build.VERSION.SDK_INT >= 28) {
                processName = Application.getProcessName();
            } else {
                int i = processId;
                if (i == 0) {
                    i = android.os.Process.myPid();
                    processId = i;
                }
                String trim = null;
                if (i > 0) {
                    BufferedReader bufferedReader = null;
                    try {
                        String str = "/proc/" + i + "/cmdline";
                        // Disk reads are allowed only while the file is opened. The previous
                        // policy is restored in finally, even if opening fails, and before the
                        // line is read.
                        StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                        try {
                            bufferedReader = new BufferedReader(new FileReader(str));
                        } finally {
                            StrictMode.setThreadPolicy(allowThreadDiskReads);
                        }
                        String readLine = bufferedReader.readLine();
                        GoogleServices.checkNotNull(readLine);
                        // The cmdline file ends its arguments with NUL characters, and trim drops
                        // trailing ones because it removes every leading and trailing character at
                        // or below a space.
                        trim = readLine.trim();
                    } catch (IOException e) {
                        // the name stays null when the file cannot be read
                    } finally {
                        // Runs on every path, including when the reader was never opened and is
                        // still null.
                        StreamUtils.closeQuietly(bufferedReader);
                    }
                }
                processName = trim;
            }
        }
        return processName;
    }

    public static boolean isIsolated() {
        boolean isIsolated;
        Boolean result;
        if (cachedIsolated == null) {
            if (PlatformVersion.isAtLeastP()) {
                isIsolated = android.os.Process.isIsolated();
            } else {
                try {
                    Object value = Reflection.invokeStatic(android.os.Process.class, "isIsolated");
                    Object[] args = new Object[0];
                    if (value == null) {
                        // A null from the reflective call throws rather than defaulting to false.
                        throw new zzac(StringFormatter.format("expected a non-null reference", args));
                    }
                    result = (Boolean) value;
                } catch (ReflectiveOperationException unused) {
                    // When the method cannot be found or called, the process is taken as not
                    // isolated.
                    result = Boolean.FALSE;
                }
                isIsolated = result.booleanValue();
            }
            // The outcome is cached whatever it is, so later calls skip the lookup.
            cachedIsolated = Boolean.valueOf(isIsolated);
        }
        return cachedIsolated.booleanValue();
    }
}
