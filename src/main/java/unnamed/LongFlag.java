/*
 * Flag holding a long value. parseValue accepts a Long as it is or a String parsed as a decimal
 * long, and for anything else it logs an error and returns null.
 */
package unnamed;

import android.util.Log;

public final class LongFlag extends FlagBase {

    public LongFlag(FlagSource flagSource, String name, Long defaultValue, boolean isModuleScoped) {
        super(flagSource, name, defaultValue, true, null);
    }

    @Override
    public final Object parseValue(Object value) {
        if ((value instanceof Long)) {
            return (Long)value;
        }
        if ((value instanceof String)) {
            try {
                // For example "42" gives 42, while "4.2" or "abc" fall through to the error log.
                return Long.parseLong((String)value);
            } catch (NumberFormatException ignored) {

            }
        }
        String name = this.name;
        String valueString = value.toString();
        // The builder capacity matches the message: 25 covers "Invalid long value for " (23
        // characters) and ": " (2), plus the lengths of the name and the value.
        Log.e(
            "PhenotypeFlag",
            new StringBuilder(
                name.length() + 25 + valueString.length()
            )
                .append("Invalid long value for ")
                .append(name)
                .append(": ")
                .append(valueString)
                .toString()
        );
        return null;
    }

}
