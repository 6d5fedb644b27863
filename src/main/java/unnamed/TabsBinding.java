/*
 * Inflates the tabs layout and exposes its root LinearLayout, the SlidingTabLayout and the
 * ViewPager2 found by id. getPager and viewPager return the same pager.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.dalneno.android.R;

/** View binding of layout/tabs: a tab strip above a pager. */
public final class TabsBinding {
    public final LinearLayout root;
    public final SlidingTabLayout tabs;
    public final ViewPager2 viewPager;

    private TabsBinding(LinearLayout root, SlidingTabLayout tabs, ViewPager2 viewPager) {
        this.root = root;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    public ViewPager2 getPager() {
        return this.viewPager;
    }

    public LinearLayout getRoot() {
        return this.root;
    }

    public static TabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflating with false and then adding by hand keeps the inflated LinearLayout as the view
        // passed on. Inflating with true would return the parent instead, and the cast would fail.
        View root = inflater.inflate(R.layout.tabs, parent, false);
        if (attachToRoot) {
            // parent must be non-null when attachToRoot is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return new TabsBinding((LinearLayout) root, root.findViewById(R.id.tabs), root.findViewById(R.id.viewPager));
    }
}
