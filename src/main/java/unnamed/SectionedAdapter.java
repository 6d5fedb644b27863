package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list of section headers, each followed by its items: the subclass builds the display items
 * (SectionItem: a header title or an item) from the data and creates and binds both kinds of
 * rows. Image views of recycled rows are cleared.
 */
public abstract class SectionedAdapter<H, I> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    public final Activity activity;
    public final Fragment fragment;
    private List<SectionItem> items;

    public SectionedAdapter(Activity activity, Fragment fragment, List<H> data) {
        this.activity = activity;
        this.fragment = fragment;
        this.items = buildDisplayItems(activity, data);
    }

    public abstract List<ImageView> getImageViews(RecyclerView.ViewHolder viewHolder);

    public abstract HeaderHolder createHeaderViewHolder(LayoutInflater inflater);

    public abstract ItemHolder createItemViewHolder(LayoutInflater inflater);

    public abstract List<SectionItem> buildDisplayItems(Activity activity, List<H> data);

    public abstract void bindHeader(RecyclerView.ViewHolder viewHolder, String header);

    public abstract void bindItem(RecyclerView.ViewHolder viewHolder, I item);

    public final List<SectionItem> getItems() {
        return this.items;
    }

    public final void setItems(List<SectionItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).isHeader() ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return viewType == TYPE_HEADER ? createHeaderViewHolder(inflater) : createItemViewHolder(inflater);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SectionItem section = this.items.get(position);
        if (section.isHeader()) {
            bindHeader(holder, section.getHeaderTitle());
        } else {
            bindItem(holder, (I) section.getItem());
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        for (ImageView imageView : getImageViews(holder)) {
            MediaHelper.INSTANCE.clearImage(this.activity, this.fragment, imageView);
        }
    }

    /** One row: a header (its title) or an item. */
    public static class SectionItem {
        private String headerTitle;
        private Object item;

        public final boolean isHeader() {
            return this.headerTitle != null && this.item == null;
        }

        public final String getHeaderTitle() {
            return this.headerTitle;
        }

        public final void setHeaderTitle(String headerTitle) {
            this.headerTitle = headerTitle;
        }

        public final Object getItem() {
            return this.item;
        }

        public final void setItem(Object item) {
            this.item = item;
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(View itemView) {
            super(itemView);
        }
    }
}
