/*
 * Inflates activity_online_top_up_auth and resolves every view through find, which throws as soon
 * as an id is missing, so a constructed binding has no null fields. The progress view is an
 * include whose root is handed to IncludedHeaderBinding.bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.*;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalneno.android.R;

/** View binding of layout/activity_online_top_up_auth.xml. */
public final class ActivityOnlineTopUpAuthBinding {
    public final RelativeLayout rootView;
    public final ConstraintLayout containerLayout;
    public final WebView webView;
    public final View contentPanel;
    public final Button actionButton;
    public final IncludedHeaderBinding progressView;

    private ActivityOnlineTopUpAuthBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        // The lookups run in field order, so when several views are missing, the error names
        // containerLayout first; a view of the wrong type fails the cast with ClassCastException.
        this.containerLayout = (ConstraintLayout) find(rootView, R.id.containerLayout);
        this.webView = (WebView) find(rootView, R.id.webView);
        this.contentPanel = (View) find(rootView, R.id.contentPanel);
        this.actionButton = (Button) find(rootView, R.id.actionButton);
        this.progressView = IncludedHeaderBinding.bind(find(rootView, R.id.progressView));
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityOnlineTopUpAuthBinding inflate(LayoutInflater inflater) {
        return new ActivityOnlineTopUpAuthBinding((RelativeLayout) inflater.inflate(R.layout.activity_online_top_up_auth, null, false));
    }

    /**
     * Differs from the generated bind in other bindings by naming the missing view through its
     * resource name instead of a fixed string.
     */
    private static View find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
