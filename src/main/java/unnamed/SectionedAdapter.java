/*
 * Drives a RecyclerView from one flat list of SectionItem rows, where a row without an item is a
 * header. The constructor asks the subclass once for that list through createSections, and
 * setSections can replace it later. getItemViewType maps each row to the header or item type, and
 * onCreateViewHolder calls the matching subclass factory. onBindViewHolder then hands the row's
 * title to bindHeader or its item to bindItem. Image views for the base class come from
 * getImageViews through getIconViews.
 */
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
 * A list of sections: each source item of type H becomes a header row followed by its rows of
 * type I. Subclasses build the rows (createSections) and the holders, and bind them.
 */
public abstract class SectionedAdapter<H, I> extends ImageAdapterBase<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private List<SectionItem> sections;

    public SectionedAdapter(Activity activity, Fragment fragment, List<H> items) {
        super(activity, fragment);
        // createSections is abstract and is called from this constructor. A subclass's
        // implementation therefore runs before that subclass's own field initialisers.
        this.sections = createSections(activity, items);
    }

    public abstract List<SectionItem> createSections(Activity activity, List<H> items);

    public abstract HeaderHolder createHeaderViewHolder(LayoutInflater inflater);

    public abstract ItemHolder createItemViewHolder(LayoutInflater inflater);

    public abstract void bindHeader(RecyclerView.ViewHolder viewHolder, String header);

    public abstract void bindItem(RecyclerView.ViewHolder viewHolder, I item);

    /** The image views of a holder, cleared when it is recycled. */
    public abstract List<ImageView> getImageViews(RecyclerView.ViewHolder viewHolder);

    @Override
    public List<ImageView> getIconViews(RecyclerView.ViewHolder viewHolder) {
        return getImageViews(viewHolder);
    }

    public final List<SectionItem> getSections() {
        return sections;
    }

    /**
     * Only the reference is swapped here and no notify method is called, so the caller must notify
     * the adapter for the list to redraw.
     */
    public final void setSections(List<SectionItem> sections) {
        this.sections = sections;
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A row's type follows from isHeader alone. An item row whose item is null is therefore
        // treated as a header.
        return sections.get(position).isHeader() ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than TYPE_HEADER gets an item holder. Only the two values from
        // getItemViewType reach this method.
        return viewType == TYPE_HEADER ? createHeaderViewHolder(inflater) : createItemViewHolder(inflater);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SectionItem section = sections.get(position);
        if (section.isHeader()) {
            // Header rows pass only their title, so bindItem only receives the item of rows that
            // are not headers, which is never null.
            bindHeader(holder, section.getTitle());
        } else {
            bindItem(holder, section.getItem());
        }
    }

    /** One row: a header (a title, no item) or an item. */
    public class SectionItem {
        private String title;
        private I item;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public I getItem() {
            return item;
        }

        public void setItem(I item) {
            this.item = item;
        }

        /**
         * Only item is checked, not title, so an item row may also carry a title that is never
         * bound.
         */
        public boolean isHeader() {
            return item == null;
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
