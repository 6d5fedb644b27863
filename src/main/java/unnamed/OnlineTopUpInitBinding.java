/*
 * Inflates the top-up start layout and exposes its container, four amount frames, two preset
 * buttons and the top-up button as typed fields. inflate builds the LinearLayout root without a
 * parent. The private constructor then resolves the eight children in order through find, and the
 * first absent id stops construction with a NullPointerException naming it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.*;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalneno.android.R;

/** View binding of layout/online_top_up_init.xml. */
public final class OnlineTopUpInitBinding {
    public final LinearLayout rootView;
    public final LinearLayout containerLayout;
    public final FrameLayout amountView1;
    public final FrameLayout amountView2;
    public final FrameLayout amountView3;
    public final FrameLayout amountView4;
    public final Button presetButton1;
    public final Button presetButton2;
    public final Button topUpButton;

    private OnlineTopUpInitBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.containerLayout = (LinearLayout) find(rootView, R.id.containerLayout);
        // The four amount frames are separate fields, so code that treats them as a group has to
        // list all four itself.
        this.amountView1 = (FrameLayout) find(rootView, R.id.amountView1);
        this.amountView2 = (FrameLayout) find(rootView, R.id.amountView2);
        this.amountView3 = (FrameLayout) find(rootView, R.id.amountView3);
        this.amountView4 = (FrameLayout) find(rootView, R.id.amountView4);
        this.presetButton1 = (Button) find(rootView, R.id.presetButton1);
        this.presetButton2 = (Button) find(rootView, R.id.presetButton2);
        this.topUpButton = (Button) find(rootView, R.id.topUpButton);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnlineTopUpInitBinding inflate(LayoutInflater inflater) {
        // The cast needs the layout's root element to be a LinearLayout; any other root type fails
        // here with a ClassCastException.
        return new OnlineTopUpInitBinding((LinearLayout) inflater.inflate(R.layout.online_top_up_init, null, false));
    }

    private static View find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
