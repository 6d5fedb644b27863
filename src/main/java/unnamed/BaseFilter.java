package unnamed;

import android.content.Context;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * A text filter over a fixed list: keeps the items that match the query (an empty query leaves
 * the filter's other rules, such as a schedule's categories, to decide) and publishes what
 * performFiltering(List) makes of them. By default that is
 * prepareItems(List), which by default keeps the matching items as they are.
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

    public abstract boolean matches(T item, String filter);

    /** Orders or groups the kept items before they are published. */
    public List<T> prepareItems(List<T> items) {
        return items;
    }

    public List<?> performFiltering(List<T> items) {
        return prepareItems(items);
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        String query = constraint == null ? "" : constraint.toString();
        List<T> matching = new ArrayList<>();
        for (T item : this.items) {
            if (matches(item, query)) {
                matching.add(item);
            }
        }
        List<?> values = performFiltering(matching);
        FilterResults results = new FilterResults();
        results.values = values;
        results.count = values.size();
        return results;
    }
}
