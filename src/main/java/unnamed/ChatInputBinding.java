/*
 * View binding for the chat_input layout, holding typed references to the input row's views so
 * callers skip repeated findViewById. inflate builds the view tree and passes it to bind, which
 * looks up each required child and fails fast if one is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.vanniktech.emoji.EmojiEditText;

public final class ChatInputBinding {
    /**
     * Root of the inflated layout. bind casts it, so the layout's top element must be a
     * RelativeLayout or a ClassCastException follows.
     */
    public final RelativeLayout root;
    public final FloatingActionButton fab;
    public final ImageButton attachButton;
    public final EmojiEditText messageInput;
    public final LinearLayout inputLayout;
    public final RecyclerView messageList;
    public final Space spacer;

    /**
     * Views are looked up in a fixed order, and id is updated before each lookup. At the first
     * missing view, id still holds that view's id, so the exception names it. Example: if messages
     * is absent, the message reads "Missing required view with ID: " followed by the full resource
     * name for messages.
     */
    public static ChatInputBinding bind(View root) {
        int id = R.id.fab;
        FloatingActionButton fab = (FloatingActionButton) root.findViewById(id);
        if (fab != null) {
            id = R.id.infoButton;
            // The attachButton field is filled from the view whose id is infoButton.
            ImageButton attachButton = (ImageButton) root.findViewById(id);
            if (attachButton != null) {
                id = R.id.messageInput;
                EmojiEditText messageInput = (EmojiEditText) root.findViewById(id);
                if (messageInput != null) {
                    id = R.id.inputLayout;
                    LinearLayout inputLayout = (LinearLayout) root.findViewById(id);
                    if (inputLayout != null) {
                        id = R.id.messages;
                        RecyclerView messages = (RecyclerView) root.findViewById(id);
                        if (messages != null) {
                            id = R.id.spacer;
                            Space space = (Space) root.findViewById(id);
                            if (space != null) {
                                return new ChatInputBinding((RelativeLayout) root, fab, attachButton, messageInput,
                                    inputLayout, messages, space);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    public static ChatInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflated with attachToRoot false so that parent only supplies layout params. The view is
        // added by hand when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.chat_input, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }
    public ChatInputBinding(RelativeLayout root, FloatingActionButton fab, ImageButton attachButton, EmojiEditText messageInput, LinearLayout inputLayout, RecyclerView messageList, Space spacer) {
        this.root = root;
        this.fab = fab;
        this.attachButton = attachButton;
        this.messageInput = messageInput;
        this.inputLayout = inputLayout;
        this.messageList = messageList;
        this.spacer = spacer;
    }
    public RelativeLayout getRoot() {
        return this.root;
    }
}
