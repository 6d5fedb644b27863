/*
 * File helpers that delete a directory tree, children before their directory, and read the text
 * after the last dot of a file name.
 */
package unnamed;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import java.io.File;
import java.util.Iterator;

public class FileUtilsKt {
   public static boolean deleteRecursively(File $this$deleteRecursively) {
      Intrinsics.checkNotNullParameter($this$deleteRecursively, "<this>");
      Iterator<File> iterator = FilesKt.walkBottomUp($this$deleteRecursively).iterator();

      boolean res;
      boolean deleted;
      // res turns false at the first entry left in place and stays false, but the walk goes on and
      // still tries every remaining entry.
      for (res = true; iterator.hasNext(); res &= deleted) {
         File it = iterator.next();
         // A failed delete of a file that no longer exists still counts as removed.
         if (!it.delete() && it.exists()) {
            deleted = false;
         } else {
            deleted = true;
         }

         if (deleted && res) {
            deleted = true;
         } else {
            deleted = false;
         }
      }

      return res;
   }

   public static String getExtension(File $this$extension) {
      Intrinsics.checkNotNullParameter($this$extension, "<this>");
      String name = $this$extension.getName();
      Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
      // A name with no dot gives "", and "a.tar.gz" gives "gz".
      return StringsKt.substringAfterLast(name, '.', "");
   }
}
