/*
 * Inflates the online top-up layout and holds typed references to its web view, its top-up and
 * logout buttons, its progress bar and its panel. The static inflate builds the root, and the
 * private constructor resolves each child through find. A layout without one of these ids
 * therefore fails at once with a NullPointerException naming the id, so no field is left null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.*;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalneno.android.R;

/** View binding of layout/online_top_up.xml. */
public final class OnlineTopUpBinding {
    public final RelativeLayout rootView;
    public final WebView webView;
    public final Button topUpButton;
    public final Button logoutButton;
    public final ProgressBar progressBar;
    public final View panel;

    private OnlineTopUpBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        this.webView = (WebView) find(rootView, R.id.webView);
        this.topUpButton = (Button) find(rootView, R.id.topUpButton);
        this.logoutButton = (Button) find(rootView, R.id.logoutButton);
        this.progressBar = (ProgressBar) find(rootView, R.id.progressBar);
        this.panel = (View) find(rootView, R.id.panel);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static OnlineTopUpBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the root's layout_ attributes get no
        // LayoutParams until a caller attaches the view somewhere.
        return new OnlineTopUpBinding((RelativeLayout) inflater.inflate(R.layout.online_top_up, null, false));
    }

    private static View find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
