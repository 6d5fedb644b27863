/*
 * Inflates the scrollable body of the categories dialog and exposes the inner LinearLayout that
 * holds the category checkboxes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dalneno.android.R;

/**
 * Binding of layout/schedule_categories_dialog.xml: the layout that takes one checkbox per schedule category.
 */
public final class ScheduleCategoriesDialogBinding {
    public final ScrollView root;
    public final LinearLayout checkBoxLayout;

    private ScheduleCategoriesDialogBinding(ScrollView root) {
        this.root = root;
        // checkBoxLayout is found by id beneath the ScrollView. A null here means the layout has
        // no view with that id.
        this.checkBoxLayout = root.findViewById(R.id.checkBoxLayout);
    }

    public ScrollView getRoot() {
        return root;
    }

    public static ScheduleCategoriesDialogBinding inflate(LayoutInflater inflater) {
        return new ScheduleCategoriesDialogBinding((ScrollView) inflater.inflate(R.layout.schedule_categories_dialog, null, false));
    }
}
