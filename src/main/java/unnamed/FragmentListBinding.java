package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.R;

/**
 * Binding of a list screen (layout/fragment_list.xml). The search bar, progress header and state
 * views in the same layout have their own bindings (SearchBarBinding, ProgressHeaderBinding,
 * ListStateBinding).
 */
public final class FragmentListBinding {
    public final RelativeLayout root;
    public final View logoutButton;
    public final RecyclerView recyclerView;

    private FragmentListBinding(RelativeLayout root) {
        this.root = root;
        this.logoutButton = root.findViewById(R.id.logoutButton);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static FragmentListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentListBinding((RelativeLayout) root);
    }
}
