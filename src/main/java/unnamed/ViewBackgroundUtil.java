/*
 * Static helper that sets a drawable as a view's background.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBackgroundUtil {
  public static void setViewBackground(View view, Drawable internalDrawable) {
    view.setBackground(internalDrawable);
  }
}
