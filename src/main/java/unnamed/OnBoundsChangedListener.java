/*
 * Callback interface with one method that receives a bounds Rect.
 */
package unnamed;

import android.graphics.Rect;

public interface OnBoundsChangedListener {

  public void onBoundsChanged(Rect bounds);
}
