/*
 * Inflates activity_interactive_map and groups the tab container, the tab strip and the pager into
 * a Content holder, alongside the empty view. No lookup is checked, so any missing id yields a
 * null field rather than an error.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dalneno.android.R;
import com.google.samples.apps.iosched.ui.widget.SlidingTabLayout;

/**
 * Binding of layout/activity_interactive_map.xml: the toolbar, the tabbed pager (contentBinding)
 * and the emptyView that holds map_container for a map without POIs.
 */
public final class ActivityInteractiveMapBinding {
    public final CoordinatorLayout containerLayout;
    public final Content contentBinding;
    public final View emptyView;

    /** The tab container with its tab strip and pager. */
    public static final class Content {
        public final View tabContainer;
        public final SlidingTabLayout tabLayout;
        public final ViewPager2 viewPager;

        /**
         * Stores the three views as given, with no check that the strip and the pager actually sit
         * inside tabContainer.
         */
        Content(View tabContainer, SlidingTabLayout tabLayout, ViewPager2 viewPager) {
            this.tabContainer = tabContainer;
            this.tabLayout = tabLayout;
            this.viewPager = viewPager;
        }
    }

    private ActivityInteractiveMapBinding(CoordinatorLayout containerLayout, Content contentBinding, View emptyView) {
        this.containerLayout = containerLayout;
        this.contentBinding = contentBinding;
        this.emptyView = emptyView;
    }

    public CoordinatorLayout getRoot() {
        return containerLayout;
    }

    public static ActivityInteractiveMapBinding inflate(LayoutInflater inflater) {
        CoordinatorLayout root = (CoordinatorLayout) inflater.inflate(R.layout.activity_interactive_map, null, false);
        // All three lookups search from the root, not from tab_container, so each id resolves to
        // its first match anywhere in the layout.
        Content content = new Content(root.findViewById(R.id.tab_container), root.findViewById(R.id.tab_layout),
                root.findViewById(R.id.view_pager));
        // empty_view is looked up like the others and may be null if the layout lacks it.
        return new ActivityInteractiveMapBinding(root, content, root.findViewById(R.id.empty_view));
    }
}
