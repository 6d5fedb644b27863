package unnamed;

import android.content.Context;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter over a fixed list of items: keeps the items that matchesFilter accepts for the query (all
 * of them for an empty query) and hands them to the adapter through publishResults.
 */
public abstract class BaseFilter<T> extends Filter {
    private final Context context;
    private final List<T> items;

    public BaseFilter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public final Context getContext() {
        return this.context;
    }

    /** Orders or groups the kept items before they are published. */
    public abstract List<T> prepareItems(List<T> items);

    public abstract boolean matchesFilter(T item, String filter);

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        String filter = constraint == null ? "" : constraint.toString();
        List<T> kept = new ArrayList<>();
        for (T item : this.items) {
            if (filter.isEmpty() || matchesFilter(item, filter)) {
                kept.add(item);
            }
        }
        List<T> prepared = prepareItems(kept);
        FilterResults results = new FilterResults();
        results.values = prepared;
        results.count = prepared.size();
        return results;
    }
}
