/*
 * Orders sizes by pixel area, ascending by default or descending when reverse is set.
 */
package unnamed;

import android.util.Size;

import java.util.Comparator;

public final class SizeAreaComparator implements Comparator<Size> {
   public boolean reverse;

   public SizeAreaComparator() {
      this(false);
   }

   @Override
   public int compare(Size a, Size b) {
      // Multiplies in long so large areas cannot overflow int. For example, 4000x3000 against
      // 1920x1080 gives 1.
      int signum = Long.signum((long)a.getWidth() * (long)a.getHeight() - (long)b.getWidth() * (long)b.getHeight());
      return this.reverse?signum * -1:signum;
   }

   public SizeAreaComparator(boolean reverse) {
      this.reverse = reverse;
   }
}
