/*
 * Inflates a schedule day page and resolves its views once in the constructor. It exposes the
 * list, the header controls (filter, categories, shared schedules, QR code, badge and shared user
 * name), the display-type switch and the timeline containers. inflate is the only entry point and
 * decides attachment itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.dalneno.android.R;
import com.dalneno.android.base.view.TouchHorizontalScrollView;

/**
 * Binding of a schedule day page (layout/schedule_fragment.xml). The list screen's views (fragment_list) are
 * included, so SearchBarBinding, ProgressHeaderBinding and ListStateBinding bind to the same root.
 */
public final class ScheduleFragmentBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final LinearLayout headerLayout;
    public final LinearLayout filterLayout;
    public final ImageButton categoriesButton;
    public final ImageButton sharedSchedulesButton;
    public final ImageButton qrCodeButton;
    public final View sharedCountBadge;
    public final TextView sharedUserNameText;
    public final SegmentedButtonGroup displayTypeSwitch;
    public final LinearLayout timelineLayout;
    public final LinearLayout stageNamesLayout;
    public final LinearLayout stageRowsLayout;
    public final LinearLayout timeHeadersLayout;
    public final TouchHorizontalScrollView timelineScrollView;

    /**
     * Every lookup runs on the root after inflation. An id missing from this layout leaves its
     * field null.
     */
    private ScheduleFragmentBinding(LinearLayout root) {
        this.root = root;
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.headerLayout = root.findViewById(R.id.headerLayout);
        this.filterLayout = root.findViewById(R.id.filterLayout);
        this.categoriesButton = root.findViewById(R.id.categoriesButton);
        this.sharedSchedulesButton = root.findViewById(R.id.sharedSchedulesButton);
        this.qrCodeButton = root.findViewById(R.id.qrCodeButton);
        this.sharedCountBadge = root.findViewById(R.id.sharedCountBadge);
        this.sharedUserNameText = root.findViewById(R.id.sharedUserNameText);
        this.displayTypeSwitch = root.findViewById(R.id.displayTypeSwitch);
        this.timelineLayout = root.findViewById(R.id.timelineLayout);
        this.stageNamesLayout = root.findViewById(R.id.stageNamesLayout);
        this.stageRowsLayout = root.findViewById(R.id.stageRowsLayout);
        this.timeHeadersLayout = root.findViewById(R.id.timeHeadersLayout);
        this.timelineScrollView = root.findViewById(R.id.timelineScrollView);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ScheduleFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false still gives the root layout params from that parent.
        // inflate then returns the page root rather than the parent, which the LinearLayout cast
        // below needs.
        View root = inflater.inflate(R.layout.schedule_fragment, parent, false);
        if (attachToParent) {
            // When attaching, parent must not be null, or addView throws NullPointerException.
            // With attachToParent false, parent may be null.
            parent.addView(root);
        }
        // The cast requires the layout's root to be a LinearLayout.
        return new ScheduleFragmentBinding((LinearLayout) root);
    }
}
