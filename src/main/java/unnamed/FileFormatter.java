/*
 * Builds a one-line description of a file operation, such as "a.txt -> b.txt: exists", adding the
 * target and reason only when they are non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.File;

public final class FileFormatter {
    public static final String format(File source, File target, String reason) {
        return describe(source, target, reason);
    }

    public static final String describe(File source, File target, String reason) {
        // When both target and reason are null, the result is just the source path.
        StringBuilder builder = new StringBuilder(source.toString());
        if (target != null) {
            builder.append(" -> " + target);
        }
        if (reason != null) {
            builder.append(": " + reason);
        }
        String string = builder.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }
}
