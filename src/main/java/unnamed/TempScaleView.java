/*
 * Draws three temperature labels along its left edge: the maximum at the top, the midpoint at half
 * height and the minimum at the bottom. The range is fixed at construction and each label is
 * formatted through TemperatureFormatter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalneno.android.R;

/**
 * The temperature scale beside TemperatureForecastView's graph: the highest value at the top, the
 * lowest at the bottom and the middle between them.
 */
public final class TempScaleView extends View {
    public final int minValue;
    public final int maxValue;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TempScaleView(Context context, int minValue, int maxValue) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        paint.setColor(ContextCompat.getColor(context, R.color.colorGreyC));
        // 10 is converted to pixels through scaledDensity, so the labels follow the user's font
        // scale.
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textSize = paint.getTextSize();
        // A baseline at y equal to the text size places the top label just inside the view.
        canvas.drawText(TemperatureFormatter.INSTANCE.formatTemperature(getContext(), maxValue), 0, textSize, paint);
        // Integer division rounds the midpoint toward zero. A minimum of 11 and a maximum of 24
        // give 35 / 2 = 17, and -3 with 0 gives -1.
        canvas.drawText(TemperatureFormatter.INSTANCE.formatTemperature(getContext(), (minValue + maxValue) / 2), 0, getHeight() / 2f, paint);
        canvas.drawText(TemperatureFormatter.INSTANCE.formatTemperature(getContext(), minValue), 0, getHeight(), paint);
    }
}
