/*
 * Inflates one square artist cell and exposes its image, name, favourite button and play button,
 * so the adapter can fill them and wire them up.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalneno.android.R;
import com.dalneno.android.base.view.SquareRelativeLayout;

/** View binding of layout/schedule_artist: one square artist cell of ScheduleArtistAdapter. */
public final class ScheduleArtistBinding {
    public final SquareRelativeLayout root;
    public final SquareRelativeLayout artistLayout;
    public final ImageView artistImageView;
    public final TextView nameTextView;
    public final ImageButton favouriteImageButton;
    public final ImageButton playImageButton;

    private ScheduleArtistBinding(SquareRelativeLayout root) {
        this.root = root;
        // artistLayout and root are the same view, so either field reaches the cell's outer
        // layout.
        this.artistLayout = root;
        this.artistImageView = root.findViewById(R.id.artistImageView);
        this.nameTextView = root.findViewById(R.id.nameTextView);
        this.favouriteImageButton = root.findViewById(R.id.favouriteImageButton);
        this.playImageButton = root.findViewById(R.id.playImageButton);
    }

    public SquareRelativeLayout getRoot() {
        return this.root;
    }

    public static ScheduleArtistBinding inflate(LayoutInflater inflater) {
        // The cast fails with ClassCastException if the layout's root is not a
        // SquareRelativeLayout. The cell is returned unattached.
        return new ScheduleArtistBinding((SquareRelativeLayout) inflater.inflate(R.layout.schedule_artist, null, false));
    }
}
