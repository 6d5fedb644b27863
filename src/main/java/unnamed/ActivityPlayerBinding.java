/*
 * Inflates activity_player and keeps the cover, the three text fields and the three transport
 * buttons. The lookups are unchecked, so any missing id leaves that field null instead of failing
 * at inflation.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dalneno.android.R;

/**
 * Binding of layout/activity_player.xml, the full-screen player: cover, track, artist and album
 * names, and the previous, play/pause and next buttons under the toolbar.
 */
public final class ActivityPlayerBinding {
    public final CoordinatorLayout rootView;
    public final CoordinatorLayout containerLayout;
    public final ImageView albumCoverImageView;
    public final TextView trackNameTextView;
    public final TextView artistNameTextView;
    public final TextView albumNameTextView;
    public final ImageButton previousImageButton;
    public final ImageButton playPauseImageButton;
    public final ImageButton nextImageButton;

    /**
     * All lookups search from the root view down, so ids are matched anywhere in the player
     * layout.
     */
    private ActivityPlayerBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        // findViewById checks the view itself first, so if the root carries container_layout,
        // containerLayout is the same object as rootView.
        this.containerLayout = rootView.findViewById(R.id.container_layout);
        this.albumCoverImageView = rootView.findViewById(R.id.albumCoverImageView);
        this.trackNameTextView = rootView.findViewById(R.id.trackNameTextView);
        this.artistNameTextView = rootView.findViewById(R.id.artistNameTextView);
        this.albumNameTextView = rootView.findViewById(R.id.albumNameTextView);
        this.previousImageButton = rootView.findViewById(R.id.previousImageButton);
        this.playPauseImageButton = rootView.findViewById(R.id.playPauseImageButton);
        this.nextImageButton = rootView.findViewById(R.id.nextImageButton);
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityPlayerBinding inflate(LayoutInflater inflater) {
        // The layout's root must be a CoordinatorLayout, or the cast throws ClassCastException;
        // with a null parent, the root's layout_* attributes are not applied.
        return new ActivityPlayerBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_player, null, false));
    }
}
