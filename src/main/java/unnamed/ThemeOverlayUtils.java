/*
 * Builds a themed Context for a view from its XML attributes. applyThemeOverlay reads the
 * materialThemeOverlay style and wraps the context with it, unless the context already wraps that
 * same theme. It then applies any extra style attributes and last the view's android:theme or app
 * theme. When no overlay is set, or the context already carries it, the original context comes
 * back.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlayUtils {

    public static final int[] THEME_ATTRS = new int[]{android.R.attr.theme, androidx.appcompat.R.attr.theme};
    public static final int[] STYLE_ATTRS = new int[]{com.google.android.material.R.attr.materialThemeOverlay};

    /**
     * android:theme wins over the app theme attribute; 0 means neither is set.
     */
    public static int getThemeResourceId(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        int androidThemeId = a.getResourceId(0, 0);
        int appThemeId = a.getResourceId(1, 0);
        a.recycle();
        return androidThemeId != 0 ? androidThemeId : appThemeId;
    }

    /**
     * Each entry is the resource id of the matching attribute, or 0; with an empty id array no
     * TypedArray is obtained and an empty array is returned.
     */
    public static int[] getResourceIds(Context context, AttributeSet attrs, int[] resourceIds, int defStyleAttr, int defStyleRes) {
        int[] result = new int[resourceIds.length];

        if (resourceIds.length > 0) {
            TypedArray a =
                    context.obtainStyledAttributes(attrs, resourceIds, defStyleAttr, defStyleRes);

            for (int i = 0; i < resourceIds.length; i++) {
                result[i] = a.getResourceId(i, 0);
            }

            a.recycle();
        }

        return result;
    }

    public static int getFirstResourceId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // STYLE_ATTRS has one entry, so index 0 is the materialThemeOverlay id, or 0.
        return ThemeOverlayUtils.getResourceIds(context, attrs, ThemeOverlayUtils.STYLE_ATTRS, defStyleAttr, defStyleRes)[0];
    }

    public static Context createThemedContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // With no extra attributes, only the overlay and the view's theme are applied.
        return ThemeOverlayUtils.applyThemeOverlay(context, attrs, defStyleAttr, defStyleRes, new int[0]);
    }

    public static Context applyThemeOverlay(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes,
            int[] additionalStyleIds) {
        int firstAttributeStyleId = ThemeOverlayUtils.getFirstResourceId(context, attrs, defStyleAttr, defStyleRes);
        // Prevents wrapping a second time when the context already carries this overlay.
        boolean hasApplicableStyle = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == firstAttributeStyleId;

        if (firstAttributeStyleId != 0 && !hasApplicableStyle) {
            Context themedContext = new ContextThemeWrapper(context, firstAttributeStyleId);
            int[] additionalStyleAttrIds =
                    ThemeOverlayUtils.getResourceIds(context, attrs, additionalStyleIds, defStyleAttr, defStyleRes);

            for (int id : additionalStyleAttrIds) {
                if (id != 0) {
                    // true lets these style values replace ones already in the theme.
                    themedContext.getTheme().applyStyle(id, true);
                }
            }

            // Applied last so the view's own theme wins over the overlay and the extra styles.
            int themeResourceId = ThemeOverlayUtils.getThemeResourceId(context, attrs);
            if (themeResourceId != 0) {
                themedContext.getTheme().applyStyle(themeResourceId, true);
            }

            return themedContext;
        }

        return context;
    }
}
