/*
 * View binding for the web view fragment layout. inflate builds the layout, and bind looks up its
 * body text view and WebView, throwing at once when either one is absent.
 */
package unnamed;

import com.dalneno.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class WebViewBinding {

    public final RelativeLayout root;

    public final TextView textView;

    public final WebView webView;

    public static WebViewBinding bind(View rootView) {
        int id;
        WebView webView;
        TextView textView;
        String missingId;
        // id keeps the value of the last lookup that ran, so the error names the missing view;
        // tvBody is checked first.
        if ((
            (textView = (TextView) rootView.findViewById(id = R.id.tvBody)) == null
        ) || (webView = (WebView)(rootView.findViewById(id = R.id.web_view))) == null) {
            // Turns the numeric id into its resource name for the message.
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast to RelativeLayout, so bind expects a root view of that type.
        return new WebViewBinding(
            (RelativeLayout) rootView,
            textView,
            webView
        );
    }

    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater
            .inflate(R.layout.fragment_webview, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public final RelativeLayout getRoot() {
        return this.root;
    }

    public WebViewBinding(RelativeLayout rootView, TextView textView, WebView webView) {
        this.root = rootView;
        this.textView = textView;
        this.webView = webView;
    }

}
