package unnamed;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import com.dalneno.android.R;

/**
 * Binding of layout/schedule_shared_dialog.xml: a progress bar until the users who shared schedules are loaded,
 * then one radio button per user.
 */
public final class ScheduleSharedDialogBinding {
    public final FrameLayout root;
    public final RadioGroup radioGroup;
    public final ProgressBar progressBarView;

    private ScheduleSharedDialogBinding(FrameLayout root) {
        this.root = root;
        this.radioGroup = root.findViewById(R.id.radioGroup);
        this.progressBarView = root.findViewById(R.id.progressBarView);
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static ScheduleSharedDialogBinding inflate(LayoutInflater inflater) {
        return new ScheduleSharedDialogBinding((FrameLayout) inflater.inflate(R.layout.schedule_shared_dialog, null, false));
    }
}
