/*
 * Wraps an inflated review card and looks up its four child views once, so callers read them as
 * fields. inflate always inflates the card unattached, adds it to the parent itself when asked,
 * and only then builds the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dalneno.android.R;

/**
 * Binding of layout/artist_review_item.xml, one public review: the reviewer's image and name, the
 * rating and the comment.
 */
public final class ArtistReviewItemBinding {
    public final CardView rootView;
    public final ImageView userImageView;
    public final TextView nameTextView;
    public final TextView commentTextView;
    public final RatingBar ratingBar;

    private ArtistReviewItemBinding(CardView rootView) {
        this.rootView = rootView;
        this.userImageView = rootView.findViewById(R.id.userImageView);
        this.nameTextView = rootView.findViewById(R.id.nameTextView);
        this.commentTextView = rootView.findViewById(R.id.commentTextView);
        this.ratingBar = rootView.findViewById(R.id.ratingBar);
    }

    public CardView getRoot() {
        return rootView;
    }

    public static ArtistReviewItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false still lets the inflater use the parent's layout params. The card is
        // attached by hand below, so the returned root is always the card and not the parent.
        CardView root = (CardView) inflater.inflate(R.layout.artist_review_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ArtistReviewItemBinding(root);
    }
}
