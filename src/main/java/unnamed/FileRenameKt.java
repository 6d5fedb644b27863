/*
 * Moves a file to a new path, returning the boolean result. API 26 and above use FileMover; older
 * versions use File.renameTo.
 */
package unnamed;

import android.os.Build;

import java.io.File;

public final class FileRenameKt {
    public static final boolean moveFile(File file, File toFile) {
        Checks.checkNotNullParameter(file, "<this>");
        Checks.checkNotNullParameter(toFile, "toFile");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return FileMover.INSTANCE.move(file, toFile);
        }
        return file.renameTo(toFile);
    }
}
