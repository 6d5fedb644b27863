package com.google.samples.apps.iosched.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * The tab strip above a ViewPager2, after the I/O app's SlidingTabLayout: one tab per page, built
 * from a custom tab layout with an icon and a title per position; a tap selects its page and the
 * page shown marks its tab selected.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabStrip;
    private int tabViewLayoutId;
    private int tabViewTextViewId;
    private int tabViewIconId;
    private boolean distributeEvenly;
    private Integer[] iconResources;
    private Integer[] titleResources;
    private List<String> titles;
    private ViewPager2 viewPager;
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /** The layout of one tab, and the id of its title view (0: the title is only described). */
    public void setCustomTabView(int layoutResId, int textViewId) {
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    public void setCustomIconView(int iconViewId) {
        tabViewIconId = iconViewId;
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

    /** Titles given as text, one per position (they win over title resources). */
    public void setCustomTitles(List<String> titles) {
        this.titles = titles;
    }

    public void setViewPager(final ViewPager2 viewPager) {
        // A pager set again drops the callback that the earlier call registered.
        if (this.viewPager != null) {
            this.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        this.viewPager = viewPager;
        tabStrip.removeAllViews();
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            View tab = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
            if (iconResources != null && i < iconResources.length && tabViewIconId != 0) {
                ((ImageView) tab.findViewById(tabViewIconId)).setImageResource(iconResources[i]);
            }
            if ((titles != null && i < titles.size()) || (titleResources != null && i < titleResources.length)) {
                String title = titles != null && i < titles.size() ? titles.get(i) : getContext().getString(titleResources[i]);
                tab.setContentDescription(title);
                if (tabViewTextViewId != 0) {
                    ((TextView) tab.findViewById(tabViewTextViewId)).setText(title);
                }
            }
            if (distributeEvenly) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
                params.width = 0;
                params.weight = 1;
            }
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tab.setSelected(position == viewPager.getCurrentItem());
            tabStrip.addView(tab);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabStrip.getChildCount(); i++) {
                    tabStrip.getChildAt(i).setSelected(i == position);
                }
            }
        };
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
    }
}
