/*
 * Coordinator layout behavior that moves its view upward while a snackbar is shown and puts it
 * back when the snackbar goes. The layout calls back each time a snackbar layout the view depends
 * on changes, and once more when that snackbar is removed.
 */
package com.dalneno.android.base.view.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class MoveUpwardBehavior extends CoordinatorLayout.Behavior<View> {
    public MoveUpwardBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(dependency, "dependency");
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(dependency, "dependency");
        // Only negative offsets are used: a 120 px snackbar at translation 0 gives -120, while one
        // still slid down by 120 or more gives 0 and leaves the view in place.
        float translationY = Math.min(0.0f, dependency.getTranslationY() - dependency.getHeight());
        // Cancels any running reset animation so it cannot override the offset set here.
        ViewCompat.animate(child).cancel();
        child.setTranslationY(translationY);
        // Top padding matches the upward shift, 120 px in the example above.
        child.setPadding(0, -MathKt.roundToInt(translationY), 0, 0);
        return true;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(dependency, "dependency");
        child.setPadding(0, 0, 0, 0);
        ViewCompat.animate(child).translationY(0).start();
    }
}
