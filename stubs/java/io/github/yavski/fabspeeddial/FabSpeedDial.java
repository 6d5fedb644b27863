// Stand-in for fab-speed-dial's FabSpeedDial (io.github.yavski:fab-speed-dial), which no registry
// serves here. The real view is a floating action button that opens the items of its app:fabMenu
// menu as small buttons; this one opens them as a popup menu. Only the members the app calls.
package io.github.yavski.fabspeeddial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabSpeedDial extends FrameLayout {
    public interface MenuListener {
        boolean onMenuItemSelected(android.view.MenuItem menuItem);
    }

    private final FloatingActionButton fab;
    private final int menuRes;
    private MenuListener menuListener;

    public FabSpeedDial(Context context, AttributeSet attrs) {
        super(context, attrs);
        menuRes = attrs == null ? 0
                : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "fabMenu", 0);
        fab = new FloatingActionButton(context);
        fab.setImageResource(android.R.drawable.ic_input_add);
        addView(fab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
        fab.setOnClickListener(v -> openMenu());
    }

    public void setMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
    }

    private void openMenu() {
        PopupMenu popup = new PopupMenu(getContext(), fab);
        if (menuRes != 0) {
            popup.inflate(menuRes);
        }
        popup.setOnMenuItemClickListener(item -> menuListener != null && menuListener.onMenuItemSelected(item));
        popup.show();
    }
}
