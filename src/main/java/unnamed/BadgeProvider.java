/*
 * Contract for setting an app icon badge count on a launcher component and listing the package
 * names it applies to; failures surface as ShortcutBadgeException.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadgeException;

public interface BadgeProvider {
    void applyBadgeCount(Context context, ComponentName componentName, int newCount) throws ShortcutBadgeException;

    List<String> getPackageNames();
}
