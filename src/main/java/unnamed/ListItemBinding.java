/*
 * Binds a list-item layout to typed view fields. bind looks up six required children of a
 * RelativeLayout root by resource id and stores them along with the root. inflate creates that
 * layout and then binds it. Lookups run in a fixed order and stop at the first missing view, whose
 * resource name is reported.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ListItemBinding {

    public final Button enableButton;

    public final CheckBox isSharingEnabledCheckBox;

    public final ImageButton retryImageButton;

    public final ImageView qrCodeImageView;

    public final ProgressBar progressBarView;

    public final RelativeLayout rootView;

    public final TextView title;

    public ListItemBinding(RelativeLayout relativeLayout, TextView textView, Button button, CheckBox checkBox, ProgressBar progressBar, ImageView imageView, ImageButton imageButton) {
        this.rootView = relativeLayout;
        this.title = textView;
        this.enableButton = button;
        this.isSharingEnabledCheckBox = checkBox;
        this.progressBarView = progressBar;
        this.qrCodeImageView = imageView;
        this.retryImageButton = imageButton;
    }

    public static ListItemBinding bind(View view) {
        // i always holds the id being looked up. For example, if the button is missing, i was set
        // to the button's id just before, and that id is the one named in the exception at the
        // end.
        int i = 2131296485;
        TextView textView = (TextView) view.findViewById(2131296485);
        if (textView != null) {
            i = 2131296532;
            Button button = (Button) view.findViewById(2131296532);
            if (button != null) {
                i = 2131296641;
                CheckBox checkBox = (CheckBox) view.findViewById(2131296641);
                if (checkBox != null) {
                    i = 2131296842;
                    ProgressBar progressBar = (ProgressBar) view.findViewById(2131296842);
                    if (progressBar != null) {
                        i = 2131296846;
                        ImageView imageView = (ImageView) view.findViewById(2131296846);
                        if (imageView != null) {
                            i = 2131296868;
                            ImageButton imageButton = (ImageButton) view.findViewById(2131296868);
                            if (imageButton != null) {
                                // The root is cast to RelativeLayout, so a root of another type
                                // fails with ClassCastException even when every child exists.
                                return new ListItemBinding((RelativeLayout) view, textView, button, checkBox, progressBar, imageView, imageButton);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is passed so the inflated root gets layout parameters from it, but
        // attachToRoot is false; attaching is done separately below.
        View inflateView = layoutInflater.inflate(2131492928, viewGroup, false);
        if (z) {
            viewGroup.addView(inflateView);
        }
        return bind(inflateView);
    }

    public static ListItemBinding inflate(LayoutInflater layoutInflater) {
        // With no parent and no attach, addView is never reached, so the null parent is never
        // dereferenced, but the root also gets no layout parameters from a parent.
        return inflate(layoutInflater, null, false);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
