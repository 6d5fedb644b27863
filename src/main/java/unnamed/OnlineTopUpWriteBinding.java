/*
 * Inflates the top-up write layout and keeps its container, its cancel button and the progress
 * overlay it includes. inflate creates the root without a parent, and the constructor looks up
 * each child through find, which throws a NullPointerException naming any absent id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.*;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalneno.android.R;

/** View binding of layout/online_top_up_write.xml. */
public final class OnlineTopUpWriteBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout containerLayout;
    public final Button cancelButton;
    public final IncludedHeaderBinding progressOverlay;

    private OnlineTopUpWriteBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.containerLayout = (ConstraintLayout) find(rootView, R.id.containerLayout);
        this.cancelButton = (Button) find(rootView, R.id.cancelButton);
        // The included layout gets its own binding: find returns the include's root view, and
        // IncludedHeaderBinding.bind maps the views inside it.
        this.progressOverlay = IncludedHeaderBinding.bind(find(rootView, R.id.progressOverlay));
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static OnlineTopUpWriteBinding inflate(LayoutInflater inflater) {
        return new OnlineTopUpWriteBinding((ConstraintLayout) inflater.inflate(R.layout.online_top_up_write, null, false));
    }

    private static View find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
