/*
 * Inflates the received-message row and looks up its child views once in the constructor, so a
 * holder of the binding reaches each view through a final field. inflate is the only way to build
 * it, because the constructor is private.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalneno.android.R;

/** View binding of layout/received_message_item: another user's message, with their picture and name. */
public final class ReceivedMessageItemBinding {
    public final RelativeLayout root;
    public final RelativeLayout receivedMessageLayout;
    public final TextView receivedMessageTextView;
    public final TextView receivedDateTextView;
    public final ImageView senderImageView;
    public final TextView userNameTextView;

    /**
     * A lookup gives null if the inflated layout has no view with that id, and the final field
     * keeps that null.
     */
    private ReceivedMessageItemBinding(RelativeLayout root) {
        this.root = root;
        this.receivedMessageLayout = root.findViewById(R.id.receivedMessageLayout);
        this.receivedMessageTextView = root.findViewById(R.id.receivedMessageTextView);
        this.receivedDateTextView = root.findViewById(R.id.receivedDateTextView);
        this.senderImageView = root.findViewById(R.id.senderImageView);
        this.userNameTextView = root.findViewById(R.id.userNameTextView);
    }

    public View getRoot() {
        return this.root;
    }

    public static ReceivedMessageItemBinding inflate(LayoutInflater inflater) {
        // With no parent, the row comes back unattached and its XML layout_ attributes are not
        // turned into layout params, so the caller must add it.
        return new ReceivedMessageItemBinding((RelativeLayout) inflater.inflate(R.layout.received_message_item, null, false));
    }
}
