/*
 * Inflates the web detail layout and looks up each of its views once by id, so callers reach them
 * as fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dalneno.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding of layout/fragment_web.xml, the detail screens' page: the toolbar above a scrolling
 * image, title (subtitle, date) and WebView, with a share button.
 */
public final class FragmentWebBinding {
    public final CoordinatorLayout rootView;
    /**
     * Found by the container_layout id inside the layout, apart from rootView, which is the
     * inflated root itself.
     */
    public final CoordinatorLayout containerLayout;
    public final ScrollView scrollView;
    public final ImageView itemImageView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView dateTextView;
    public final WebView webView;
    public final FloatingActionButton shareButton;

    /**
     * An id missing from the layout leaves its field null instead of failing here.
     */
    private FragmentWebBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.containerLayout = rootView.findViewById(R.id.container_layout);
        this.scrollView = rootView.findViewById(R.id.scroll_view);
        this.itemImageView = rootView.findViewById(R.id.itemImageView);
        this.titleView = rootView.findViewById(R.id.title_view);
        this.subtitleView = rootView.findViewById(R.id.subtitle_view);
        this.dateTextView = rootView.findViewById(R.id.date_text_view);
        this.webView = rootView.findViewById(R.id.web_view);
        this.shareButton = rootView.findViewById(R.id.share_button);
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentWebBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the returned root is unattached and its XML layout attributes are
        // not applied as layout params; the cast fails unless the layout's root is a
        // CoordinatorLayout.
        return new FragmentWebBinding((CoordinatorLayout) inflater.inflate(R.layout.fragment_web, null, false));
    }
}
