/*
 * View binding for a ticket list item layout. bind looks up an image view, a linear layout, a text
 * view and an emoji text view under a RelativeLayout root, failing fast when any is absent;
 * inflate creates the layout and binds it. The root view serves as both rootView and
 * containerLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vanniktech.emoji.EmojiTextView;

public final class TicketItemBinding {
    public final RelativeLayout rootView;
    public final RelativeLayout containerLayout;
    public final LinearLayout contentLayout;
    public final EmojiTextView emojiTextView;
    public final ImageView imageView;
    public final TextView titleTextView;

    public TicketItemBinding(RelativeLayout relativeLayout, ImageView imageView, LinearLayout linearLayout, TextView textView, RelativeLayout relativeLayout2, EmojiTextView emojiTextView) {
        this.rootView = relativeLayout;
        this.imageView = imageView;
        this.contentLayout = linearLayout;
        this.titleTextView = textView;
        this.containerLayout = relativeLayout2;
        this.emojiTextView = emojiTextView;
    }

    public static TicketItemBinding bind(View view) {
        // i always holds the id currently being looked up, so when a lookup returns null the
        // exception names that id's resource. If the image view exists but the linear layout does
        // not, the message names the second id.
        int i = 2131296482;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, 2131296482);
        if (imageView != null) {
            i = 2131296716;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131296716);
            if (linearLayout != null) {
                i = 2131296925;
                TextView textView = (TextView) ViewFinder.findChildViewById(view, 2131296925);
                if (textView != null) {
                    // The root itself is cast rather than looked up, and is passed to the
                    // constructor twice.
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    i = 2131296927;
                    EmojiTextView emojiTextView = (EmojiTextView) ViewFinder.findChildViewById(view, 2131296927);
                    if (emojiTextView != null) {
                        return new TicketItemBinding(relativeLayout, imageView, linearLayout, textView, relativeLayout, emojiTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static TicketItemBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the view is inflated detached and never added.
        return inflate(layoutInflater, null, false);
    }

    public static TicketItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with the parent but attachToRoot false lets the parent supply layout
        // parameters, while attachment is left to the explicit addView below.
        View inflate = layoutInflater.inflate(2131493065, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
