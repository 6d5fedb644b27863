/*
 * Wraps an inflated section header whose root view is itself the TextView, so getRoot and
 * headerTextView return the same view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.dalneno.android.R;

/**
 * Binding of layout/section_header.xml: a section's title row, the TextView headerTextView alone.
 */
public final class SectionHeaderBinding {
    public final TextView headerTextView;

    private SectionHeaderBinding(TextView headerTextView) {
        this.headerTextView = headerTextView;
    }

    public TextView getRoot() {
        return headerTextView;
    }

    public static SectionHeaderBinding inflate(LayoutInflater inflater) {
        // The view is inflated with no parent and not attached, so the caller adds it. The cast
        // requires the layout's root to be a TextView.
        return new SectionHeaderBinding((TextView) inflater.inflate(R.layout.section_header, null, false));
    }
}
