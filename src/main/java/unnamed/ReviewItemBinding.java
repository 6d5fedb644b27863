/*
 * Inflates one review card and exposes its title, rating bar and comment field, so a caller can
 * fill and read each card's views directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dalneno.android.R;

/**
 * Binding of one event review question (layout/review_item.xml).
 */
public final class ReviewItemBinding {
    public final CardView root;
    public final TextView titleTextView;
    public final RatingBar ratingBar;
    public final EditText commentEditText;

    private ReviewItemBinding(CardView root) {
        this.root = root;
        this.titleTextView = root.findViewById(R.id.titleTextView);
        this.ratingBar = root.findViewById(R.id.ratingBar);
        this.commentEditText = root.findViewById(R.id.commentEditText);
    }

    public CardView getRoot() {
        return root;
    }

    public static ReviewItemBinding inflate(LayoutInflater inflater) {
        // The card is inflated without a parent, so it comes back unattached for the caller to
        // add.
        return new ReviewItemBinding((CardView) inflater.inflate(R.layout.review_item, null, false));
    }
}
