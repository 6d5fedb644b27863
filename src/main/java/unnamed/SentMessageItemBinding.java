/*
 * Holds the views of one sent-message row: the root RelativeLayout plus the message layout, text,
 * date and delivery-status icon found by id. The constructor is private, so inflate is the only
 * way to build it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalneno.android.R;

/** View binding of layout/sent_message_item: a message the user sent, with its delivery status. */
public final class SentMessageItemBinding {
    public final RelativeLayout root;
    public final RelativeLayout sentMessageLayout;
    public final TextView sentMessageTextView;
    public final TextView sentDateTextView;
    public final ImageView deliveryStatusImageView;

    private SentMessageItemBinding(RelativeLayout root) {
        this.root = root;
        // findViewById returns null for an id that is absent from the layout, so any of these
        // fields can be null.
        this.sentMessageLayout = root.findViewById(R.id.sentMessageLayout);
        this.sentMessageTextView = root.findViewById(R.id.sentMessageTextView);
        this.sentDateTextView = root.findViewById(R.id.sentDateTextView);
        this.deliveryStatusImageView = root.findViewById(R.id.deliveryStatusImageView);
    }

    public View getRoot() {
        return this.root;
    }

    public static SentMessageItemBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the row is attached by whoever displays it. The cast
        // requires the layout's root to be a RelativeLayout.
        return new SentMessageItemBinding((RelativeLayout) inflater.inflate(R.layout.sent_message_item, null, false));
    }
}
