/*
 * Binds a row layout to typed view fields. bind looks up six required children of a RelativeLayout
 * root by resource id in a fixed order, and the first missing one aborts binding with its resource
 * name in the message. inflate creates the layout, attaches it to the parent if asked, then binds
 * it. The root is exposed both as rootView and as container.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RowItemBinding {

    public final RelativeLayout container;

    public final LinearLayout content;

    public final ImageButton deselectButton;

    public final ImageView image;

    public final RelativeLayout rootView;

    public final ImageButton selectButton;

    public final TextView subtitle;

    public final TextView title;

    public RowItemBinding(RelativeLayout rootView, ImageView imageView, TextView textView, LinearLayout linearLayout, ImageButton imageButton, ImageButton imageButton2, RelativeLayout relativeLayout, TextView textView2) {
        this.rootView = rootView;
        this.image = imageView;
        this.title = textView;
        this.content = linearLayout;
        this.deselectButton = imageButton;
        this.selectButton = imageButton2;
        this.container = relativeLayout;
        this.subtitle = textView2;
    }

    public static RowItemBinding bind(View view) {
        // i tracks the id of the current lookup, so the exception at the end names the first child
        // that was not found; if the deselect button is missing, for example, i holds that
        // button's id.
        int i = 2131296357;
        ImageView imageView = (ImageView) view.findViewById(2131296357);
        if (imageView != null) {
            i = 2131296358;
            TextView textView = (TextView) view.findViewById(2131296358);
            if (textView != null) {
                i = 2131296460;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(2131296460);
                if (linearLayout != null) {
                    i = 2131296499;
                    ImageButton imageButton = (ImageButton) view.findViewById(2131296499);
                    if (imageButton != null) {
                        i = 2131296829;
                        ImageButton imageButton2 = (ImageButton) view.findViewById(2131296829);
                        if (imageButton2 != null) {
                            // The root is cast here, before the last lookup, so a root that is not
                            // a RelativeLayout fails with ClassCastException before the subtitle
                            // is checked.
                            RelativeLayout relativeLayout = (RelativeLayout) view;
                            i = 2131297049;
                            TextView textView2 = (TextView) view.findViewById(2131297049);
                            if (textView2 != null) {
                                // The same root object is passed twice, filling both rootView and
                                // container.
                                return new RowItemBinding(relativeLayout, imageView, textView, linearLayout, imageButton, imageButton2, relativeLayout, textView2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName renders the id as
        // package:type/name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static RowItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout parameters here; attachToRoot is false, so adding the
        // view to the parent happens in the next step.
        View inflateView = layoutInflater.inflate(2131493028, viewGroup, false);
        if (z) {
            viewGroup.addView(inflateView);
        }
        return bind(inflateView);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
