// Stand-in for fab-speed-dial's SimpleMenuListenerAdapter (io.github.yavski:fab-speed-dial), which no
// registry serves here: a FabSpeedDial.MenuListener that handles no item unless overridden.
package io.github.yavski.fabspeeddial;

import android.view.MenuItem;

public class SimpleMenuListenerAdapter implements FabSpeedDial.MenuListener {
    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        return false;
    }
}
