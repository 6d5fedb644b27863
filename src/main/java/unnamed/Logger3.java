/*
 * Wraps Android logging with a fixed tag, used for level checks, and an optional prefix added to
 * each message. The constructor rejects null tags and tags over 23 characters, and stores a null
 * or empty prefix as null. Each level method checks whether the stored tag is loggable, but writes
 * using the tag the caller passes.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

public final class Logger3 {
    public final String tag;
    public final String prefix;

    public Logger3(String tag, String prefix) {
        String prefix2;
        Preconditions.checkNotNull(tag, "log tag cannot be null");
        // The message template fills in the tag and the 23 limit when the check fails.
        Preconditions.checkArgument(tag.length() <= 23, "tag \"%s\" is longer than the %d character maximum", tag, 23);
        this.tag = tag;
        if (prefix != null && prefix.length() > 0) {
            prefix2 = prefix;
        } else {
            prefix2 = null;
        }
        this.prefix = prefix2;
    }

    /**
     * Levels follow the android.util.Log constants: 2 verbose, 3 debug, 5 warn and 6 error.
     */
    public boolean isLoggable(int level) {
        return Log.isLoggable(this.tag, level);
    }

    public void debug(String tag, String message) {
        if (isLoggable(3)) {
            Log.d(tag, formatMessage(message));
        }
    }

    public void error(String tag, String message) {
        if (isLoggable(6)) {
            Log.e(tag, formatMessage(message));
        }
    }

    /**
     * Logs at error level like error, but also attaches the throwable's stack trace.
     */
    public void errorWithThrowable(String tag, String message, Throwable error) {
        if (isLoggable(6)) {
            Log.e(tag, formatMessage(message), error);
        }
    }

    public void verbose(String tag, String message) {
        if (isLoggable(2)) {
            Log.v(tag, formatMessage(message));
        }
    }

    public void warn(String tag, String message) {
        if (isLoggable(5)) {
            Log.w(tag, formatMessage(message));
        }
    }

    /**
     * With no prefix, the message is returned unchanged; with prefix "A: ", message "x" becomes
     * "A: x".
     */
    public final String formatMessage(String message) {
        String str = this.prefix;
        if (str == null) {
            return message;
        }
        return str.concat(message);
    }
}
