/*
 * Inflates the finished top-up layout and keeps typed references to its container, message text
 * and continue button. inflate creates the root with no parent, and the private constructor looks
 * up each child through find. find throws a NullPointerException carrying the resource name when
 * an id is absent, so callers never receive a binding with a null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.*;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalneno.android.R;

/** View binding of layout/online_top_up_finish.xml. */
public final class OnlineTopUpFinishBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout containerLayout;
    public final TextView messageText;
    public final Button continueButton;

    private OnlineTopUpFinishBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.containerLayout = (ConstraintLayout) find(rootView, R.id.containerLayout);
        this.messageText = (TextView) find(rootView, R.id.messageText);
        this.continueButton = (Button) find(rootView, R.id.continueButton);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static OnlineTopUpFinishBinding inflate(LayoutInflater inflater) {
        return new OnlineTopUpFinishBinding((ConstraintLayout) inflater.inflate(R.layout.online_top_up_finish, null, false));
    }

    /**
     * getResourceName turns the numeric id into its package:type/name form for the exception
     * message.
     */
    private static View find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
