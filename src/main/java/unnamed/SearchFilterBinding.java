/*
 * View binding for the search filter layout. It holds its root LinearLayout and five child views,
 * and either inflates the layout or binds an existing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

public final class SearchFilterBinding {
    public final LinearLayout rootLayout;
    public final ImageButton colorImageButton;
    public final TextView titleText;
    public final ImageButton iconImageButton;
    public final SegmentedButtonGroup segmentGroup;
    public final EditText nameEditText;

    public SearchFilterBinding(LinearLayout rootLayout, ImageButton colorImageButton, TextView titleText, ImageButton iconImageButton, SegmentedButtonGroup segmentGroup, EditText nameEditText) {
        this.rootLayout = rootLayout;
        this.colorImageButton = colorImageButton;
        this.titleText = titleText;
        this.iconImageButton = iconImageButton;
        this.segmentGroup = segmentGroup;
        this.nameEditText = nameEditText;
    }

    /**
     * Looks up the five child views in a fixed order and throws NullPointerException naming the
     * first missing id by its resource name. Only after all five are found is the root cast to
     * LinearLayout, so a root of another type throws ClassCastException.
     */
    public static SearchFilterBinding bind(View view) {
        ImageButton colorImageButton = (ImageButton) view.findViewById(2131296440);
        if (colorImageButton != null) {
            TextView titleText = (TextView) view.findViewById(2131296485);
            if (titleText != null) {
                ImageButton iconImageButton = (ImageButton) view.findViewById(2131296623);
                if (iconImageButton != null) {
                    SegmentedButtonGroup segmentGroup = (SegmentedButtonGroup) view.findViewById(2131296626);
                    if (segmentGroup != null) {
                        EditText nameEditText = (EditText) view.findViewById(2131296753);
                        if (nameEditText != null) {
                            return new SearchFilterBinding((LinearLayout) view, colorImageButton, titleText, iconImageButton, segmentGroup, nameEditText);
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296753)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296626)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296623)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296485)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296440)));
    }

    /**
     * Inflates with no parent and without attaching it.
     */
    public static SearchFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or addView throws
     * NullPointerException.
     */
    public static SearchFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and attaches manually below, so inflate returns the
        // layout's own root rather than the parent, and bind receives that root.
        View view = inflater.inflate(2131493068, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }
}
