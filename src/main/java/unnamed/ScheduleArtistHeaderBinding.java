/*
 * Inflates the header row shown above the artist cells and exposes its single image view for the
 * caller to fill.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalneno.android.R;

/** View binding of layout/schedule_artist_header: the header image above ScheduleArtistAdapter's cells. */
public final class ScheduleArtistHeaderBinding {
    public final ConstraintLayout root;
    public final ImageView headerImageView;

    private ScheduleArtistHeaderBinding(ConstraintLayout root) {
        this.root = root;
        this.headerImageView = root.findViewById(R.id.headerImageView);
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ScheduleArtistHeaderBinding inflate(LayoutInflater inflater) {
        // The header is inflated with no parent. Its root must be a ConstraintLayout, or the cast
        // throws ClassCastException.
        return new ScheduleArtistHeaderBinding((ConstraintLayout) inflater.inflate(R.layout.schedule_artist_header, null, false));
    }
}
