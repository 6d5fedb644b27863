package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.dalneno.android.R;

/**
 * Binding of a list screen's search bar: the search field, the favourite filter and the filter
 * button, and the row that holds them (list; in layout/fragment_list.xml).
 */
public final class SearchBarBinding {
    public final View root;
    public final EditText searchEditText;
    public final ImageButton favouriteButton;
    public final ImageButton filterButton;
    public final View list;

    private SearchBarBinding(View root) {
        this.root = root;
        this.searchEditText = root.findViewById(R.id.searchEditText);
        this.favouriteButton = root.findViewById(R.id.favouriteButton);
        this.filterButton = root.findViewById(R.id.filterButton);
        this.list = root.findViewById(R.id.list);
    }

    public View getRoot() {
        return root;
    }

    public static SearchBarBinding bind(View root) {
        return new SearchBarBinding(root);
    }
}
