package unnamed;

import android.content.Context;

import com.dalneno.android.R;

/**
 * Formats temperatures (whole degrees Celsius) for the weather screens.
 */
public final class TemperatureFormatter {
    public static final TemperatureFormatter INSTANCE = new TemperatureFormatter();

    private TemperatureFormatter() {
    }

    public final String formatTemperature(Context context, int temperature) {
        return context.getString(R.string.temperature_format, temperature);
    }

    /** A chart value, rounded to whole degrees. */
    public final String format(Context context, Double temperature) {
        return formatTemperature(context, (int) Math.round(temperature));
    }

    /** The temperature with the apparent ("feels like") temperature after it. */
    public final String format(Context context, int temperature, int apparentTemperature) {
        return context.getString(R.string.temperature_apparent_format, temperature, apparentTemperature);
    }
}
