/*
 * Horizontal scroll view whose scrolling can be turned off at runtime with one flag. While the
 * flag is false, both scroll-capability queries report false. Both touch handlers also return
 * false without reaching the superclass, so touches are neither intercepted nor consumed and go on
 * to other views. While it is true, every override simply defers to the superclass.
 */
package com.dalneno.android.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import kotlin.jvm.internal.Intrinsics;

public final class TouchHorizontalScrollView extends HorizontalScrollView {
    /**
     * Read on every touch event and capability query, so a change takes effect with the next
     * event; starts enabled.
     */
    public boolean scrollEnabled = true;

    public TouchHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (!this.scrollEnabled) {
            return false;
        }
        return super.canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (!this.scrollEnabled) {
            return false;
        }
        return super.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (!this.scrollEnabled) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (!this.scrollEnabled) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    public final void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }
}
