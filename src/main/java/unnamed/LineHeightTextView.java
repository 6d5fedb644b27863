/*
 * Text view that takes its line height from its text appearance style while the Material
 * textAppearanceLineHeightEnabled theme flag is on, which defaults to true. At construction the
 * context is first wrapped by ThemeOverlayUtils, then initLineHeight runs. A line height set on
 * the view or its style wins over the one in the text appearance. Later setTextAppearance calls
 * reapply the appearance's line height.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.R;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;

public class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public static boolean isLineHeightEnabled(Context context) {
        return MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true);
    }

    /**
     * Returns the android:textAppearance resource id from the view attributes and style, or -1
     * when none is set. The TypedArray is recycled before returning.
     */
    public static int getLineHeightStyleResId(Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
        int styleResId = ta.getResourceId(R.styleable.MaterialTextView_android_textAppearance, -1);
        ta.recycle();
        return styleResId;
    }

    /**
     * Tries each index in order and stops at the first non-negative pixel size, returning -1 when
     * none resolve. For example, with android:lineHeight unset (-1) and lineHeight at 24px, the
     * result is 24.
     */
    public static int resolveFirstDimension(Context context, TypedArray ta, int... indexes) {
        int value = -1;
        for (int i = 0; i < indexes.length && value < 0; i++) {
            value = MaterialResources.getDimensionPixelSize(context, ta, indexes[i], -1);
        }
        return value;
    }

    public static boolean hasLineHeightAttribute(Context context, Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
        int value = resolveFirstDimension(context, ta, R.styleable.MaterialTextView_android_lineHeight, R.styleable.MaterialTextView_lineHeight);
        ta.recycle();
        // -1 is the sentinel from resolveFirstDimension meaning neither attribute held a line
        // height.
        return value != -1;
    }

    public final void applyLineHeightStyle(Resources.Theme theme, int styleResId) {
        TypedArray ta = theme.obtainStyledAttributes(styleResId, R.styleable.MaterialTextAppearance);
        int value = resolveFirstDimension(getContext(), ta, R.styleable.MaterialTextAppearance_android_lineHeight, R.styleable.MaterialTextAppearance_lineHeight);
        ta.recycle();
        // A missing value (-1) leaves the current line height untouched.
        if (value >= 0) {
            setLineHeight(value);
        }
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (isLineHeightEnabled(context)) {
            applyLineHeightStyle(context.getTheme(), resId);
        }
    }

    public final void initLineHeight(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final Context context = getContext();
        if (!isLineHeightEnabled(context)) {
            return;
        }

        final Resources.Theme theme = context.getTheme();
        // An explicit line height on the view takes priority, so the text appearance's value is
        // not applied over it.
        if (hasLineHeightAttribute(context, theme, attrs, defStyleAttr, defStyleRes)) {
            return;
        }

        final int textAppearanceResId = getLineHeightStyleResId(theme, attrs, defStyleAttr, defStyleRes);
        if (textAppearanceResId != -1) {
            applyLineHeightStyle(theme, textAppearanceResId);
        }
    }

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(ThemeOverlayUtils.createThemedContext(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
        initLineHeight(attrs, defStyleAttr, 0);
    }
}
