/*
 * Inflates the reminder dialog body and hands its text and radio group to callers through final
 * fields. inflate is the only way to build it, because the constructor is private.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalneno.android.R;

/**
 * Binding of layout/reminder_dialog.xml: the reminder notice and the choice of reminder type.
 */
public final class ReminderDialogBinding {
    public final LinearLayout root;
    public final TextView reminderText;
    public final RadioGroup radioGroup;

    private ReminderDialogBinding(LinearLayout root, TextView reminderText, RadioGroup radioGroup) {
        this.root = root;
        this.reminderText = reminderText;
        this.radioGroup = radioGroup;
    }

    public View getRoot() {
        return root;
    }

    public static ReminderDialogBinding inflate(LayoutInflater inflater) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.reminder_dialog, null, false);
        // Both views are looked up on the fresh root before construction. A missing id gives a
        // null field rather than an error.
        return new ReminderDialogBinding(root, root.findViewById(R.id.reminder_text), root.findViewById(R.id.radio_group));
    }
}
