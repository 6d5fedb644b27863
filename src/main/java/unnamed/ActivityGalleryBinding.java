/*
 * Inflates activity_gallery and keeps typed references to the pager, the message frame, and the
 * two message layouts, each wrapped in a nested holder. The top-level lookups have no null checks,
 * so a missing view leaves its field null. The nested holders, however, call findViewById on the
 * layout they receive, so receivedMessageLayout and sentMessageLayout must both exist.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.dalneno.android.R;
import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/** View binding of layout/activity_gallery: the image pager, the toolbar and the current image's message. */
public final class ActivityGalleryBinding {
    public final CoordinatorLayout containerLayout;
    public final ViewPager viewPager;
    public final FrameLayout messageLayout;
    public final Received receivedMessageLayout;
    public final Sent sentMessageLayout;

    /**
     * viewPager and messageLayout are stored as found, so either may be null; the two message
     * layouts are dereferenced inside Received and Sent and fail with NullPointerException if
     * absent.
     */
    private ActivityGalleryBinding(CoordinatorLayout root) {
        this.containerLayout = root;
        this.viewPager = root.findViewById(R.id.viewPager);
        this.messageLayout = root.findViewById(R.id.messageLayout);
        this.receivedMessageLayout = new Received(root.findViewById(R.id.receivedMessageLayout));
        this.sentMessageLayout = new Sent(root.findViewById(R.id.sentMessageLayout));
    }

    public CoordinatorLayout getRoot() {
        return this.containerLayout;
    }

    public static ActivityGalleryBinding inflate(LayoutInflater inflater) {
        // The layout root must be a CoordinatorLayout, or the cast throws ClassCastException; with
        // a null parent, the layout_* attributes on the XML root are not applied.
        return new ActivityGalleryBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_gallery, null, false));
    }

    /** Another user's image: their picture and name over the message. */
    public static final class Received {
        private final View root;
        public final CircleImageView senderImageView;
        public final TextView senderNameTextView;
        public final EmojiTextView receivedMessageTextView;
        public final TextView receivedDateTextView;

        /**
         * Each lookup is scoped to this sub-layout, so these ids resolve inside
         * receivedMessageLayout even if the same ids appear elsewhere in the gallery layout.
         */
        Received(View root) {
            this.root = root;
            this.senderImageView = root.findViewById(R.id.senderImageView);
            this.senderNameTextView = root.findViewById(R.id.senderNameTextView);
            this.receivedMessageTextView = root.findViewById(R.id.receivedMessageTextView);
            this.receivedDateTextView = root.findViewById(R.id.receivedDateTextView);
        }

        public View getRoot() {
            return this.root;
        }
    }

    /** The user's own image. */
    public static final class Sent {
        private final View root;
        public final ImageView sentImageView;
        public final EmojiTextView sentMessageTextView;
        public final TextView sentDateTextView;

        /**
         * Lookups are scoped to sentMessageLayout; any id it lacks leaves that field null.
         */
        Sent(View root) {
            this.root = root;
            this.sentImageView = root.findViewById(R.id.sentImageView);
            this.sentMessageTextView = root.findViewById(R.id.sentMessageTextView);
            this.sentDateTextView = root.findViewById(R.id.sentDateTextView);
        }

        public View getRoot() {
            return this.root;
        }
    }
}
