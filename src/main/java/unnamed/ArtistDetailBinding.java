/*
 * Inflates activity_artist_detail and keeps the artist's image, texts, review button, web view,
 * link list and play button. Each field comes from an unchecked lookup from the root, so a view
 * missing from the layout shows up as a null field and not as an error at inflation.
 */
package unnamed;

import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding of layout/activity_artist_detail.xml: under the toolbar, the artist's image, name,
 * subtitle, review button, web text and list of links, with a play button.
 */
public final class ArtistDetailBinding {
    public final CoordinatorLayout rootView;
    public final CoordinatorLayout containerLayout;
    public final ScrollView scrollView;
    public final ImageView itemImageView;
    public final TextView nameTextView;
    public final TextView subtitleTextView;
    public final Button reviewButton;
    public final WebView webView;
    public final RecyclerView recyclerView;
    public final FloatingActionButton playButton;

    /**
     * The lookups cover the whole tree under rootView; the web view uses the id web_view while the
     * list uses recyclerView, so the two id styles must both match the layout.
     */
    private ArtistDetailBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        // findViewById returns the root itself when the root has this id, in which case
        // containerLayout and rootView are the same object.
        this.containerLayout = rootView.findViewById(R.id.container_layout);
        this.scrollView = rootView.findViewById(R.id.scroll_view);
        this.itemImageView = rootView.findViewById(R.id.itemImageView);
        this.nameTextView = rootView.findViewById(R.id.nameTextView);
        this.subtitleTextView = rootView.findViewById(R.id.subtitleTextView);
        this.reviewButton = rootView.findViewById(R.id.reviewButton);
        this.webView = rootView.findViewById(R.id.web_view);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.playButton = rootView.findViewById(R.id.playButton);
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ArtistDetailBinding inflate(LayoutInflater inflater) {
        // The cast throws ClassCastException unless the layout's root is a CoordinatorLayout; with
        // a null parent, the root's layout_* attributes are not applied.
        return new ArtistDetailBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_artist_detail, null, false));
    }
}
