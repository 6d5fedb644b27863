/*
 * Inflates the section header of the schedule list, which consists of one text view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.dalneno.android.R;

/**
 * Binding of layout/schedule_header.xml, a section header of the schedule list: one text.
 */
public final class ScheduleHeaderBinding {
    public final TextView rootView;
    public final TextView headerTextView;

    private ScheduleHeaderBinding(TextView rootView) {
        this.rootView = rootView;
        // The layout's root is the text view itself, so headerTextView and rootView are the same
        // view.
        this.headerTextView = rootView;
    }

    public TextView getRoot() {
        return rootView;
    }

    public static ScheduleHeaderBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the header comes back unattached.
        return new ScheduleHeaderBinding((TextView) inflater.inflate(R.layout.schedule_header, null, false));
    }
}
