/*
 * Inflates one schedule card and resolves its child views by id in the constructor, so a holder of
 * the binding reaches each view through a field. inflate is the only entry point, because the
 * constructor is private. An id absent from the layout leaves its field null rather than failing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dalneno.android.R;

/**
 * Binding of layout/schedule_item.xml, one schedule row: the artist's image, name, genre and
 * country, the favourite and main buttons, and the photo, video and rate buttons below.
 */
public final class ScheduleItemBinding {
    public final CardView rootView;
    public final CardView itemLayout;
    public final ImageButton photoImageButton;
    public final ImageButton videoImageButton;
    public final Button rateButton;
    public final LinearLayout buttonsLayout;
    public final ImageView itemImageView;
    public final TextView titleTextView;
    public final TextView descriptionTextView;
    public final TextView additionalTextView;
    public final ImageButton favouriteImageButton;
    public final ImageButton mainImageButton;
    public final View categoryColorView;
    public final TextView artistNameText;
    public final TextView timeText;
    public final ImageView conflictIcon;

    private ScheduleItemBinding(CardView rootView) {
        this.rootView = rootView;
        // itemLayout comes from a lookup by id. View.findViewById also matches the root itself, so
        // itemLayout is the same card as rootView when the root carries that id.
        this.itemLayout = rootView.findViewById(R.id.itemLayout);
        this.photoImageButton = rootView.findViewById(R.id.photoImageButton);
        this.videoImageButton = rootView.findViewById(R.id.videoImageButton);
        this.rateButton = rootView.findViewById(R.id.rateButton);
        this.buttonsLayout = rootView.findViewById(R.id.buttonsLayout);
        this.itemImageView = rootView.findViewById(R.id.itemImageView);
        this.titleTextView = rootView.findViewById(R.id.titleTextView);
        this.descriptionTextView = rootView.findViewById(R.id.descriptionTextView);
        this.additionalTextView = rootView.findViewById(R.id.additionalTextView);
        this.favouriteImageButton = rootView.findViewById(R.id.favouriteImageButton);
        this.mainImageButton = rootView.findViewById(R.id.mainImageButton);
        this.categoryColorView = rootView.findViewById(R.id.categoryColorView);
        this.artistNameText = rootView.findViewById(R.id.artistNameText);
        this.timeText = rootView.findViewById(R.id.timeText);
        this.conflictIcon = rootView.findViewById(R.id.conflictIcon);
    }

    public CardView getRoot() {
        return rootView;
    }

    public static ScheduleItemBinding inflate(LayoutInflater inflater) {
        // With a null parent, the card comes back unattached and its XML layout_ attributes are
        // not turned into layout params. The parent's defaults apply once the card is added.
        return new ScheduleItemBinding((CardView) inflater.inflate(R.layout.schedule_item, null, false));
    }
}
