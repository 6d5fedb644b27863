/*
 * Inflates activity_artist_review and keeps the review form's views. Every field is filled by an
 * unchecked lookup from the root, so a view missing from the layout shows up later as a null
 * field, not at inflation.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dalneno.android.R;

/**
 * Binding of layout/activity_artist_review.xml, the review form of one artist: image, title,
 * rating, comment, public flag and submit button under the toolbar.
 */
public final class ArtistBinding {
    public final CoordinatorLayout rootView;
    public final CoordinatorLayout containerLayout;
    public final ScrollView scrollView;
    public final ImageView artistImageView;
    public final TextView titleTextView;
    public final RatingBar ratingBar;
    public final EditText commentEditText;
    public final CheckBox publicCheckBox;
    public final Button submitButton;

    /**
     * rootView is both the inflated root and the search scope; the form's fields are found
     * anywhere beneath it.
     */
    private ArtistBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        // If the root itself has the id container_layout, findViewById returns the root, so
        // containerLayout and rootView may be the same object.
        this.containerLayout = rootView.findViewById(R.id.container_layout);
        this.scrollView = rootView.findViewById(R.id.scroll_view);
        this.artistImageView = rootView.findViewById(R.id.artistImageView);
        this.titleTextView = rootView.findViewById(R.id.titleTextView);
        this.ratingBar = rootView.findViewById(R.id.ratingBar);
        this.commentEditText = rootView.findViewById(R.id.commentEditText);
        this.publicCheckBox = rootView.findViewById(R.id.publicCheckBox);
        this.submitButton = rootView.findViewById(R.id.submitButton);
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ArtistBinding inflate(LayoutInflater inflater) {
        // Uses a null parent, so the XML root's layout_* attributes are ignored; the root must be
        // a CoordinatorLayout, or the cast throws.
        return new ArtistBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_artist_review, null, false));
    }
}
