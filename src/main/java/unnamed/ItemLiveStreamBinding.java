/*
 * Wraps one card row and the five views inside it. inflate creates the row and attaches it only on
 * request. bind wraps a row that already exists, so a view from anywhere can be bound the same
 * way. The card is both the root and the item view, and MarketAdapter puts its click listener on
 * it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dalneno.android.R;

/**
 * Binding of layout/item_live_stream.xml, the card row that the list adapters share: the card
 * itemLayout (also the root) with an image, a title, a description, an additional line and an action button.
 */
public final class ItemLiveStreamBinding {
    public final CardView itemLayout;
    public final ImageView itemImageView;
    public final TextView titleTextView;
    public final TextView descriptionTextView;
    public final TextView additionalTextView;
    public final ImageButton itemImageButton;

    /**
     * The parameter order differs from the field order: the button comes before
     * additionalTextView, and bind passes its lookups in this order.
     */
    private ItemLiveStreamBinding(CardView itemLayout, ImageView itemImageView, TextView titleTextView,
            TextView descriptionTextView, ImageButton itemImageButton, TextView additionalTextView) {
        this.itemLayout = itemLayout;
        this.itemImageView = itemImageView;
        this.titleTextView = titleTextView;
        this.descriptionTextView = descriptionTextView;
        this.itemImageButton = itemImageButton;
        this.additionalTextView = additionalTextView;
    }

    public CardView getRoot() {
        return itemLayout;
    }

    public static ItemLiveStreamBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemLiveStreamBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached and added by hand, so root is always the card itself and
        // the CardView cast in bind holds.
        View root = inflater.inflate(R.layout.item_live_stream, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLiveStreamBinding bind(View root) {
        // root must be the layout's CardView or the cast throws ClassCastException; an id missing
        // under root leaves that field null.
        return new ItemLiveStreamBinding((CardView) root, root.findViewById(R.id.itemImageView),
                root.findViewById(R.id.titleTextView), root.findViewById(R.id.descriptionTextView),
                root.findViewById(R.id.itemImageButton), root.findViewById(R.id.additionalTextView));
    }
}
