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
    public final ImageButton backButton;
    public final TextView titleText;
    public final ImageButton filterButton;
    public final SegmentedButtonGroup segmentGroup;
    public final EditText searchInput;

    public SearchFilterBinding(LinearLayout rootLayout, ImageButton backButton, TextView titleText, ImageButton filterButton, SegmentedButtonGroup segmentGroup, EditText searchInput) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.titleText = titleText;
        this.filterButton = filterButton;
        this.segmentGroup = segmentGroup;
        this.searchInput = searchInput;
    }

    public static SearchFilterBinding bind(View view) {
        ImageButton backButton = (ImageButton) ViewFinder.findChildViewById(view, 2131296440);
        if (backButton != null) {
            TextView titleText = (TextView) ViewFinder.findChildViewById(view, 2131296485);
            if (titleText != null) {
                ImageButton filterButton = (ImageButton) ViewFinder.findChildViewById(view, 2131296623);
                if (filterButton != null) {
                    SegmentedButtonGroup segmentGroup = (SegmentedButtonGroup) ViewFinder.findChildViewById(view, 2131296626);
                    if (segmentGroup != null) {
                        EditText searchInput = (EditText) ViewFinder.findChildViewById(view, 2131296753);
                        if (searchInput != null) {
                            return new SearchFilterBinding((LinearLayout) view, backButton, titleText, filterButton, segmentGroup, searchInput);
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

    public static SearchFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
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
