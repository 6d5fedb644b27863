package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalneno.android.R;

/**
 * One column of TemperatureForecastView's graph: the real (X) and apparent (Y) temperature lines
 * from the midpoint with the previous column, through this column's value, to the midpoint with
 * the next one, on the scale minValue..maxValue. The first column has no left half and the last
 * no right half; the selected column marks its points.
 */
public final class TemperatureGraphView extends View {
    public final double prevX, pointX, nextX, prevY, pointY, nextY;
    public final int minValue, maxValue;
    public final boolean isFirst, isLast, isSelected;
    private final Paint realPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint apparentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TemperatureGraphView(Context context, double prevX, double pointX, double nextX, double prevY, double pointY,
                                double nextY, int minValue, int maxValue, boolean isFirst, boolean isLast, boolean isSelected) {
        super(context);
        this.prevX = prevX;
        this.pointX = pointX;
        this.nextX = nextX;
        this.prevY = prevY;
        this.pointY = pointY;
        this.nextY = nextY;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.isFirst = isFirst;
        this.isLast = isLast;
        this.isSelected = isSelected;
        float stroke = 2 * getResources().getDisplayMetrics().density;
        realPaint.setColor(ContextCompat.getColor(context, R.color.real_temp_bar));
        realPaint.setStrokeWidth(stroke);
        apparentPaint.setColor(ContextCompat.getColor(context, R.color.apparent_temp_bar));
        apparentPaint.setStrokeWidth(stroke);
    }

    private float toY(double value) {
        int range = Math.max(1, maxValue - minValue);
        return (float) (getHeight() * (maxValue - value) / range);
    }

    private void drawLine(Canvas canvas, double prev, double point, double next, Paint paint) {
        float middle = getWidth() / 2f;
        if (!isFirst) {
            canvas.drawLine(0, toY(prev), middle, toY(point), paint);
        }
        if (!isLast) {
            canvas.drawLine(middle, toY(point), getWidth(), toY(next), paint);
        }
        if (isSelected) {
            canvas.drawCircle(middle, toY(point), paint.getStrokeWidth() * 2, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLine(canvas, prevX, pointX, nextX, realPaint);
        drawLine(canvas, prevY, pointY, nextY, apparentPaint);
    }
}
