/*
 * Shows merchandise categories in a RecyclerView, each row with a localized name, an HTML-decoded
 * description and a thumbnail, and supports text filtering and opening a category. The adapter
 * always reads whichever list merchandiseCategories currently references. CategoryFilter is handed
 * the initial list, and in publishResults it swaps the adapter's list for the filtered result and
 * redraws every row. Rows are inflated in onCreateViewHolder and filled by position in
 * onBindViewHolder. A click on a row's layout maps the holder's current position back into the
 * shown list and launches the category screen with a copy of that category's products.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.dataprovider.model.MerchandiseCategory;
import com.dalneno.android.base.dataprovider.model.MerchandiseCategoryLocalized;
import com.dalneno.android.base.dataprovider.model.MerchandiseProduct;
import com.dalneno.android.base.dataprovider.model.MerchandiseProductLocalized;
import com.dalneno.android.merchandise.activity.MerchandiseCategoryActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MerchandiseCategoryAdapter extends ImageAdapterBase<MerchandiseCategoryAdapter.CategoryViewHolder> implements Filterable {
    public final BaseActivity activity;
    public final Fragment fragment;
    /**
     * Reassigned by CategoryFilter.publishResults after each filtering, so positions used for
     * binding, counting and clicks all refer to the currently shown list, not the original one.
     */
    public List<MerchandiseCategory> merchandiseCategories;
    public final CategoryFilter filter;
    public MerchandiseCategoryAdapter(BaseActivity activity, Fragment fragment, List<MerchandiseCategory> merchandiseCategories) {
        super(activity, fragment);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(merchandiseCategories, "merchandiseCategories");
        this.activity = activity;
        this.fragment = fragment;
        this.merchandiseCategories = merchandiseCategories;
        // The filter keeps the reference passed here; later reassignments of merchandiseCategories
        // do not change what the filter was given.
        this.filter = new CategoryFilter(activity, this.merchandiseCategories);
    }

    @Override // unnamed.ImageAdapterBase
    public List<ImageView> getIconViews(CategoryViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Each row reports exactly one icon view to the base class, its thumbnail.
        return CollectionsKt.listOf(viewHolder.getImageView());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position indexes the current, possibly filtered, list, which is the same list
        // getItemCount sizes.
        MerchandiseCategory object = this.merchandiseCategories.get(position);
        holder.getNameView().setText(AppUiHelper.INSTANCE.findMerchandiseCategoryLocalized(this.activity, object.getLocalized()).getName());
        // The localized entry is looked up again for the description, and HTML entities in it are
        // decoded before display.
        holder.getDescriptionView().setText(MediaHelper.INSTANCE.decodeHtmlEntities(AppUiHelper.INSTANCE.findMerchandiseCategoryLocalized(this.activity, object.getLocalized()).getDescription()));
        // The thumbnail is loaded through the activity and fragment given to the constructor,
        // which are the same pair passed to the base class.
        MediaHelper.INSTANCE.loadImage(this.activity, this.fragment, object.getThumbUrl(), holder.getImageView());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching to parent; parent is used only for the null check above.
        ItemLiveStreamBinding binding = ItemLiveStreamBinding.inflate(LayoutInflater.from(this.activity));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        CardView root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        CardView frameLayout = binding.itemLayout;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "itemLayout");
        ImageView imageView = binding.itemImageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "itemImageView");
        TextView textView = binding.titleTextView;
        Intrinsics.checkNotNullExpressionValue(textView, "titleTextView");
        TextView textView2 = binding.descriptionTextView;
        Intrinsics.checkNotNullExpressionValue(textView2, "descriptionTextView");
        // itemLayout is passed so the holder can attach its click listener to it; root becomes the
        // holder's itemView.
        return new CategoryViewHolder(root, frameLayout, imageView, textView, textView2);
    }

    @Override // android.widget.Filterable
    public Filter getFilter() {
        return this.filter;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.merchandiseCategories.size();
    }

    public final class CategoryFilter extends BaseFilter<MerchandiseCategory> {
        public CategoryFilter(Context context, List<MerchandiseCategory> merchandiseCategories) {
            super(context, merchandiseCategories);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(merchandiseCategories, "merchandiseCategories");
        }

        @Override // unnamed.BaseFilter
        public List<MerchandiseCategory> prepareItems(List<MerchandiseCategory> items) {
            Intrinsics.checkNotNullParameter(items, "items");
            // No preprocessing: categories are filtered exactly as given.
            return items;
        }

        @Override // unnamed.BaseFilter
        public boolean matches(MerchandiseCategory item, String filter) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(filter, "filter");
            AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
            MerchandiseCategoryLocalized findMerchandiseCategoryLocalized = appUiHelper.findMerchandiseCategoryLocalized(getContext(), item.getLocalized());
            if (appUiHelper.containsIgnoreAccents(findMerchandiseCategoryLocalized.getName(), filter) || appUiHelper.containsIgnoreAccents(findMerchandiseCategoryLocalized.getDescription(), filter)) {
                return true;
            }
            Iterator<MerchandiseProduct> iterator = item.getProducts().iterator();
            while (iterator.hasNext()) {
                MerchandiseProductLocalized localized = appUiHelper.findMerchandiseProductLocalized(getContext(), iterator.next().getLocalized());
                if (appUiHelper.containsIgnoreAccents(localized.getName(), filter) || appUiHelper.containsIgnoreAccents(localized.getDescription(), filter)) {
                    return true;
                }
                // Price is compared as text, and only after the product's name and description
                // have both missed.
                if (appUiHelper.containsIgnoreAccents(localized.getPrice(), filter)) {
                    return true;
                }
            }
            return false;
        }

        @Override // unnamed.BaseFilter
        @SuppressLint({"NotifyDataSetChanged"})
        public void publishResults(CharSequence constraint, Filter.FilterResults results) {
            Intrinsics.checkNotNullParameter(constraint, "constraint");
            Intrinsics.checkNotNullParameter(results, "results");
            MerchandiseCategoryAdapter merchandiseCategoryAdapter = MerchandiseCategoryAdapter.this;
            Object obj = results.values;
            // When results.values is null or not a List, an empty list is shown rather than
            // failing on the cast.
            List list = obj instanceof List ? (List) obj : null;
            if (list == null) {
                list = new ArrayList();
            }
            merchandiseCategoryAdapter.merchandiseCategories = list;
            // The whole list is refreshed because the filtered list can differ from the previous
            // one in size, order and content.
            MerchandiseCategoryAdapter.this.notifyDataSetChanged();
        }
    }

    /**
     * Keeps the row's thumbnail, name and description views for binding; the click handler reads
     * the outer adapter's current list.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView nameView;
        public final TextView descriptionView;
        public CategoryViewHolder(View rootView, FrameLayout itemLayout, ImageView merchandiseImageView, TextView nameTextView, TextView descriptionTextView) {
            super(rootView);
            Intrinsics.checkNotNullParameter(rootView, "rootView");
            Intrinsics.checkNotNullParameter(itemLayout, "itemLayout");
            Intrinsics.checkNotNullParameter(merchandiseImageView, "merchandiseImageView");
            Intrinsics.checkNotNullParameter(nameTextView, "nameTextView");
            Intrinsics.checkNotNullParameter(descriptionTextView, "descriptionTextView");
            this.imageView = merchandiseImageView;
            this.nameView = nameTextView;
            this.descriptionView = descriptionTextView;
            // Only taps on itemLayout open the category, not taps elsewhere on the root view.
            itemLayout.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    MerchandiseCategoryAdapter.CategoryViewHolder.onItemLayoutClick(MerchandiseCategoryAdapter.CategoryViewHolder.this, view);
                }
            });
            // The description is visible (0, View.VISIBLE) only when the current event is
            // "ba2018", otherwise it is hidden (8, View.GONE). This is decided once, when the
            // holder is created.
            descriptionTextView.setVisibility(!AppSettings.INSTANCE.isCurrentEvent("ba2018") ? 8 : 0);
        }

        /**
         * Static bridge used by the listener; it only forwards to openCategory on the given
         * holder.
         */
        public static final void onItemLayoutClick(CategoryViewHolder holder, View view) {
            holder.openCategory();
        }

        public final ImageView getImageView() {
            return this.imageView;
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final TextView getDescriptionView() {
            return this.descriptionView;
        }

        public final void openCategory() {
            // The position is resolved at click time against the current list, so a list that
            // changed after filtering is handled; when the lookup yields null, the click does
            // nothing.
            MerchandiseCategory merchandiseCategory = (MerchandiseCategory) AppUiHelper.INSTANCE.getOrNull(MerchandiseCategoryAdapter.this.merchandiseCategories, getAdapterPosition());
            if (merchandiseCategory != null) {
                Logger2.INSTANCE.log("Opening merchandise category detail: " + AppUiHelper.INSTANCE.findMerchandiseCategoryLocalized(MerchandiseCategoryAdapter.this.activity, merchandiseCategory.getLocalized()).getName());
                // The products are copied into a new ArrayList before being passed to the intent
                // factory.
                Intent createIntent = MerchandiseCategoryActivity.Companion.createIntent(MerchandiseCategoryAdapter.this.activity, new ArrayList(merchandiseCategory.getProducts()));
                BaseActivity baseActivity = MerchandiseCategoryAdapter.this.activity;
                baseActivity.launchIntent(createIntent);
            }
        }
    }
}
