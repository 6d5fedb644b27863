package unnamed;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * A legend swatch of TemperatureForecastView: fills its parent with one colour.
 */
public final class ColorBarView extends View {
    public ColorBarView(Context context, int colorRes) {
        super(context);
        setBackgroundColor(ContextCompat.getColor(context, colorRes));
    }
}
