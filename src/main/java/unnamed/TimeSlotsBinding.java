/*
 * Inflates layout/time_slots.xml and keeps its root along with the container, tab strip, pager and
 * floating button, each looked up once by id in the constructor. Callers use inflate, then getRoot
 * for the content view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dalneno.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.samples.apps.iosched.ui.widget.SlidingTabLayout;

/**
 * Binding of the time slots screen (layout/time_slots.xml): tabs over a pager of time slot groups,
 * and the save button.
 */
public final class TimeSlotsBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout containerLayout;
    public final SlidingTabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final FloatingActionButton fab;

    private TimeSlotsBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.containerLayout = rootView.findViewById(R.id.containerLayout);
        this.tabLayout = rootView.findViewById(R.id.tabLayout);
        this.viewPager = rootView.findViewById(R.id.viewPager);
        this.fab = rootView.findViewById(R.id.fab);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TimeSlotsBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so nothing is attached. The cast needs the layout's root to
        // be a ConstraintLayout, or it throws ClassCastException.
        return new TimeSlotsBinding((ConstraintLayout) inflater.inflate(R.layout.time_slots, (ViewGroup) null, false));
    }
}
