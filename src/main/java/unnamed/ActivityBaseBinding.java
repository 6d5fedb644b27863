/*
 * Holds typed references to the views of activity_base. inflate always inflates without attaching
 * and adds the root to the parent itself when asked; bind then looks up each required view and
 * throws NullPointerException naming the first id it cannot find. The included toolbar's root is
 * handed to ContentBinding.bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dalneno.android.R;

/**
 * Binding of layout/activity_base.xml: the app bar (layout/toolbar.xml, included as toolbar_layout)
 * above the CoordinatorLayout container_layout, which holds the fragment container.
 */
public final class ActivityBaseBinding {
    public final RelativeLayout rootView;
    public final FrameLayout container;
    public final CoordinatorLayout containerLayout;
    public final ContentBinding toolbarLayout;

    private ActivityBaseBinding(RelativeLayout rootView, FrameLayout container, CoordinatorLayout containerLayout,
            ContentBinding toolbarLayout) {
        this.rootView = rootView;
        this.container = container;
        this.containerLayout = containerLayout;
        this.toolbarLayout = toolbarLayout;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's own root rather
        // than the parent, which bind needs in order to cast it to RelativeLayout.
        View root = inflater.inflate(R.layout.activity_base, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in field order, so the exception message names container first if several
     * views are missing; rootView must be the RelativeLayout root of activity_base, or the cast
     * below throws ClassCastException after all lookups have passed.
     */
    public static ActivityBaseBinding bind(View rootView) {
        FrameLayout container = rootView.findViewById(R.id.container);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: container");
        }
        CoordinatorLayout containerLayout = rootView.findViewById(R.id.container_layout);
        if (containerLayout == null) {
            throw new NullPointerException("Missing required view with ID: container_layout");
        }
        View toolbarLayout = rootView.findViewById(R.id.toolbar_layout);
        if (toolbarLayout == null) {
            throw new NullPointerException("Missing required view with ID: toolbar_layout");
        }
        // The include's root is bound on its own, so the toolbar's views are resolved inside
        // toolbar_layout only.
        return new ActivityBaseBinding((RelativeLayout) rootView, container, containerLayout, ContentBinding.bind(toolbarLayout));
    }
}
