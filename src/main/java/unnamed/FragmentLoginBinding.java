/*
 * Inflates the guest login screen and keeps its info text, scan button and loading overlay, the
 * overlay wrapped in its own small binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalneno.android.R;

/**
 * Binding of the shuttle-bus guest login screen (layout/fragment_login.xml).
 */
public final class FragmentLoginBinding {
    public final RelativeLayout root;
    public final TextView infoTextView;
    public final Button scanButton;
    public final LoadingLayoutBinding loadingLayout;

    private FragmentLoginBinding(RelativeLayout root) {
        this.root = root;
        this.infoTextView = root.findViewById(R.id.infoTextView);
        this.scanButton = root.findViewById(R.id.scanButton);
        // The overlay is looked up by id and wrapped; if the id is missing, the wrapper holds
        // null.
        this.loadingLayout = new LoadingLayoutBinding(root.findViewById(R.id.loadingLayout));
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater) {
        // Inflated unattached and without a parent; the layout's root must be a RelativeLayout for
        // the cast to hold.
        return new FragmentLoginBinding((RelativeLayout) inflater.inflate(R.layout.fragment_login, null, false));
    }

    /** The overlay shown while the login runs. */
    public static final class LoadingLayoutBinding {
        public final View root;

        LoadingLayoutBinding(View root) {
            this.root = root;
        }

        public View getRoot() {
            return root;
        }
    }
}
