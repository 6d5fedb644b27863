/*
 * Base for popup menus shown as lists. The presenter hooks for action views are stubbed out, and
 * subclasses handle anchoring, gravity, offsets, modality and dismissal. Static helpers size the
 * rows and find the MenuAdapter. A click on a row is routed through that row's MenuAdapter back to
 * its menu, which performs the item action with this popup as presenter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuAdapter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.ShowableListMenu;

public abstract class BaseMenuPopup implements ShowableListMenu, MenuPresenter, AdapterView.OnItemClickListener {
    /**
     * Stored for subclasses and exposed through the getter and setter; nothing in this class reads
     * it.
     */
    public Rect epicenterBounds;

    @Override
    public boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public void initForMenu(Context context, MenuBuilder menu) {}

    public abstract void setAnchorView(View view);

    public abstract void setForceShowIcon(boolean z);

    public abstract void setGravity(int i);

    public abstract void setHorizontalOffset(int i);

    public abstract void setMenu(MenuBuilder menu);

    public abstract void setModal(boolean z);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener);

    public abstract void setVerticalOffset(int i);

    // Returns the widest measured item, capped at maxAllowedWidth
    public static int measureContentWidth(ListAdapter adapter, ViewGroup host, Context context, int maxAllowedWidth) {
        View itemView = null;
        int itemType = 0;
        int widestObservedItem = 0;
        // Mode 0 is MeasureSpec.UNSPECIFIED, so each row is measured at its natural size with no
        // limit.
        int desiredMeasuredWidth = View.MeasureSpec.makeMeasureSpec(0, 0);
        int desiredMeasuredHeight = View.MeasureSpec.makeMeasureSpec(0, 0);
        int itemCount = adapter.getCount();
        for (int i = 0; i < itemCount; i++) {
            int positionType = adapter.getItemViewType(i);
            // A recycled view is reused only for rows of the same view type; a new type starts
            // from null.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }
            // The parent is created once, lazily, only when the caller passes none.
            if (host == null) {
                host = new FrameLayout(context);
            }
            itemView = adapter.getView(i, itemView, host);
            itemView.measure(desiredMeasuredWidth, desiredMeasuredHeight);
            int itemWidth = itemView.getMeasuredWidth();
            // Example: cap 300 and widths 120, 250, 310 return 300 at the third row, skipping the
            // rest; widths 120 and 250 return 250; an empty adapter returns 0.
            if (itemWidth >= maxAllowedWidth) {
                return maxAllowedWidth;
            }
            if (itemWidth > widestObservedItem) {
                widestObservedItem = itemWidth;
            }
        }
        return widestObservedItem;
    }

    /**
     * Unwraps a HeaderViewListAdapter first; anything that is not a MenuAdapter underneath throws
     * ClassCastException.
     */
    public static MenuAdapter getMenuAdapter(ListAdapter adapter) {
        if (adapter instanceof HeaderViewListAdapter) {
            return (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return (MenuAdapter) adapter;
    }

    /**
     * True as soon as one item is both visible and has an icon; an empty menu gives false.
     */
    public static boolean hasVisibleIcons(MenuBuilder menu) {
        int size = menu.size();
        for (int i = 0; i < size; i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }
        return false;
    }

    public boolean isItemVisible() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListAdapter listAdapter = (ListAdapter) parent.getAdapter();
        // The flag is 0 while isItemVisible returns true, as it does here, and 4 when a subclass
        // returns false.
        getMenuAdapter(listAdapter).getAdapterMenu().performItemAction((MenuItem) listAdapter.getItem(position), this, isItemVisible() ? 0 : 4);
    }

    public Rect getEpicenterBounds() {
        return this.epicenterBounds;
    }

    public void setEpicenterBounds(Rect bounds) {
        this.epicenterBounds = bounds;
    }
}
