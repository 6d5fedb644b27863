/*
 * Inflates one partner card and keeps the card as the root together with its logo image view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.dalneno.android.R;

/**
 * Binding of layout/partner_item.xml: one partner's card (partnerLayout, the root) with its logo.
 */
public final class PartnerItemBinding {
    public final CardView partnerLayout;
    public final ImageView partnerImageView;

    private PartnerItemBinding(CardView partnerLayout) {
        this.partnerLayout = partnerLayout;
        // No check follows findViewById, so a card without this id leaves partnerImageView null,
        // and the failure shows only where the field is used.
        this.partnerImageView = partnerLayout.findViewById(R.id.partnerImageView);
    }

    public CardView getRoot() {
        return partnerLayout;
    }

    public static PartnerItemBinding inflate(LayoutInflater inflater) {
        return new PartnerItemBinding((CardView) inflater.inflate(R.layout.partner_item, null, false));
    }
}
