/*
 * Inflates activity_main and keeps its drawer, navigation view and content container; the lookups
 * are unchecked, so a missing id leaves its field null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dalneno.android.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Binding of layout/activity_main.xml: the drawer with its navigation view and the content container.
 */
public final class ActivityMainBinding {
    public final DrawerLayout root;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final CoordinatorLayout containerLayout;

    private ActivityMainBinding(DrawerLayout root, NavigationView navigationView, CoordinatorLayout containerLayout) {
        this.root = root;
        // root and drawerLayout are the same DrawerLayout object, so either name can be used.
        this.drawerLayout = root;
        this.navigationView = navigationView;
        this.containerLayout = containerLayout;
    }

    public DrawerLayout getRoot() {
        return root;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // The cast throws ClassCastException unless activity_main's root is a DrawerLayout.
        DrawerLayout root = (DrawerLayout) inflater.inflate(R.layout.activity_main, null, false);
        NavigationView navigationView = root.findViewById(R.id.navigation_view);
        CoordinatorLayout containerLayout = root.findViewById(R.id.container_layout);
        return new ActivityMainBinding(root, navigationView, containerLayout);
    }
}
