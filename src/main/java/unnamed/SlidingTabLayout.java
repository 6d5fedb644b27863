/*
 * A horizontally scrolling strip of tab views kept in step with a ViewPager2. The setters for the
 * tab layout, title and icon view ids, title and icon arrays, custom titles and even distribution
 * take effect only when setViewPager next runs, because that call rebuilds every tab from them.
 * setViewPager also swaps the page-change callback, so only the newest pager moves the selection.
 * Each tab's click sets the pager's current item.
 */
package unnamed;

import java.util.List;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

/**
 * A row of tabs bound to a ViewPager2: one tab per page, built from a custom tab layout with an
 * icon view and a title; a click selects the page and the selected tab follows the pager.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private int tabLayoutId;
    private int tabTitleViewId;
    private int tabIconViewId;
    private boolean distributeEvenly;
    private Integer[] iconResources;
    private Integer[] titleResources;
    private List<String> customTitles;
    private ViewPager2 viewPager;
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill-viewport stretches the strip to at least the scroll view's width, which the equal
        // weights of distributeEvenly need when the tabs are narrower than the view.
        setFillViewport(true);
        this.strip = new LinearLayout(context);
        addView(this.strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCustomTabView(int layoutResId, int titleViewId) {
        this.tabLayoutId = layoutResId;
        this.tabTitleViewId = titleViewId;
    }

    public void setCustomIconView(int iconViewId) {
        this.tabIconViewId = iconViewId;
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setCustomIconResources(Integer[] iconResources) {
        this.iconResources = iconResources;
    }

    public void setCustomTitleResources(Integer[] titleResources) {
        this.titleResources = titleResources;
    }

    public boolean getDistributeEvenly() {
        return this.distributeEvenly;
    }

    public List<String> getCustomTitles() {
        return this.customTitles;
    }

    public void setCustomTitles(List<String> customTitles) {
        this.customTitles = customTitles;
    }

    public ViewPager2 getViewPager() {
        return this.viewPager;
    }

    public void setViewPager(ViewPager2 viewPager) {
        if (this.viewPager != null && this.pageChangeCallback != null) {
            // The callback is unregistered from the previous pager so that pager no longer changes
            // this strip's selection.
            this.viewPager.unregisterOnPageChangeCallback(this.pageChangeCallback);
        }
        this.pageChangeCallback = null;
        this.viewPager = viewPager;
        // Old tabs are removed even when the new pager is null or has no adapter, which leaves an
        // empty strip.
        this.strip.removeAllViews();
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        // The page count is read once, so a later change in the adapter's item count shows only
        // after setViewPager runs again.
        int count = viewPager.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            // tabLayoutId must be set through setCustomTabView before this call. The strip is
            // passed as parent only to give the tab its layout params, without attaching it.
            View tab = LayoutInflater.from(getContext()).inflate(this.tabLayoutId, this.strip, false);
            // The title view is looked for in this order: the configured id, the tab itself if it
            // is a TextView, then the first direct child that is a TextView. Example: with no
            // title id and a LinearLayout holding an ImageView then a TextView, c=0 leaves title
            // null and c=1 ends the loop on the TextView.
            TextView title = this.tabTitleViewId != 0 ? tab.findViewById(this.tabTitleViewId) : null;
            if (title == null && tab instanceof TextView) {
                title = (TextView) tab;
            }
            for (int c = 0; title == null && tab instanceof ViewGroup && c < ((ViewGroup) tab).getChildCount(); c++) {
                View child = ((ViewGroup) tab).getChildAt(c);
                title = child instanceof TextView ? (TextView) child : null;
            }
            if (title != null && this.titleResources != null && i < this.titleResources.length) {
                title.setText(this.titleResources[i]);
            }
            // Custom titles are applied after titleResources, so for the same index the custom
            // title wins. Either list may be shorter than the page count.
            if (title != null && this.customTitles != null && i < this.customTitles.size()) {
                title.setText(this.customTitles.get(i));
            }
            ImageView icon = this.tabIconViewId != 0 ? tab.findViewById(this.tabIconViewId) : null;
            if (icon != null && this.iconResources != null && i < this.iconResources.length) {
                icon.setImageResource(this.iconResources[i]);
            }
            if (this.distributeEvenly) {
                // With zero width and weight 1, each tab gets an equal share of the strip. For
                // example, four tabs in a 400 px strip get 100 px each.
                this.strip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            } else {
                this.strip.addView(tab);
            }
            final int position = i;
            // The index is copied into a final local so that each click lambda keeps its own page.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
        }
        this.pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        };
        viewPager.registerOnPageChangeCallback(this.pageChangeCallback);
        // Marks the tab of the pager's current page at once, without waiting for a page change.
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        // Exactly one tab is selected when the position is within range. An out-of-range position
        // leaves every tab unselected.
        for (int i = 0; i < this.strip.getChildCount(); i++) {
            this.strip.getChildAt(i).setSelected(i == position);
        }
    }
}
