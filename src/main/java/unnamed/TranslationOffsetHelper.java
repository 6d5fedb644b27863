/*
 * Moves a view vertically through translationY, either directly or as an animation. The view's
 * extent is its measured height plus its bottom margin, and the shown and hidden offsets are 1 and
 * 0.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class TranslationOffsetHelper extends TranslationOffsetBase {

    @Override
    public int getShownOffset() {
        return 1;
    }

    @Override
    public int getHiddenOffset() {
        return 0;
    }

    @Override
    public <V extends View> int getHeightWithMargin(V view, ViewGroup.MarginLayoutParams marginLayoutParams) {
        // Only the bottom margin counts, so a view 100 px tall with a 16 px bottom margin reports
        // 116.
        return marginLayoutParams.bottomMargin + view.getMeasuredHeight();
    }

    @Override
    public <V extends View> void setTranslation(V view, int i) {
        view.setTranslationY(i);
    }

    @Override
    public <V extends View> ViewPropertyAnimator animateTranslation(V view, int i) {
        return view.animate().translationY(i);
    }
}
