/*
 * Appends one value of any type to an Appendable, choosing its text form by a fixed order of
 * cases.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;

public class AppendableUtils {
    /**
     * Appends the given element to this Appendable using the provided [transform] or the default transform.
     */
    public static <T> void appendElement(Appendable appendable, T t, Function1<? super T, ? extends CharSequence> transform) throws IOException {
        Intrinsics.checkNotNullParameter(appendable, "<this>");
        // A non-null transform wins over every type check, and its result is appended as is.
        if(transform != null) {
            appendable.append((CharSequence)((CharSequence)transform.invoke(t)));
        } else if(t == null ? true : t instanceof CharSequence) {
            // A null t takes this branch, and Appendable.append(null) writes the four characters
            // "null".
            appendable.append(((CharSequence)t));
        } else if(t instanceof Character) {
            // Unboxing appends the character itself, not its numeric code.
            appendable.append(((char)(((Character)t))));
        } else {
            // Any other value uses toString, so the Integer 42 appends "42".
            appendable.append(t.toString());
        }
    }
}
