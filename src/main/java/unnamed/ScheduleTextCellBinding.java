/*
 * Wraps the inflated timeline label cell. Its root view is the TextView itself, so root and
 * textView are one view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.dalneno.android.R;

/**
 * Binding of layout/schedule_text_cell.xml: one label cell of the schedule's timeline.
 */
public final class ScheduleTextCellBinding {
    public final TextView root;
    public final TextView textView;

    private ScheduleTextCellBinding(TextView root) {
        this.root = root;
        this.textView = root;
    }

    public TextView getRoot() {
        return root;
    }

    public static ScheduleTextCellBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent or attachment; the caller adds it.
        return new ScheduleTextCellBinding((TextView) inflater.inflate(R.layout.schedule_text_cell, null, false));
    }
}
