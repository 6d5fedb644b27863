/*
 * RecyclerView adapter that lists merchandise products with a name, HTML-decoded description,
 * price and thumbnail, plus a text filter over the same items. The products field is both the
 * display source and the place where filter results are written, and each write triggers a full
 * refresh. Localized fields are looked up per product from the activity each time they are needed.
 * Tapping a row opens either an in-app product screen or an external view of the localized URL,
 * depending on an app setting.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.dataprovider.model.MerchandiseProduct;
import com.dalneno.android.base.dataprovider.model.MerchandiseProductLocalized;
import com.dalneno.android.merchandise.activity.MerchandiseProductActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MerchandiseProductAdapter extends ImageAdapterBase<MerchandiseProductAdapter.MerchandiseViewHolder> implements Filterable {
    public final BaseActivity activity;
    public final Fragment fragment;
    /**
     * Not final because publishResults replaces it, so counting and binding read whatever the last
     * filter run produced.
     */
    public List<MerchandiseProduct> products;
    /**
     * Built with the list given to the constructor; later filtered lists are assigned only to
     * products, not passed to the filter.
     */
    public final MerchandiseProductFilter filter;

    public final class MerchandiseViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView nameTextView;
        public final TextView descriptionTextView;
        public final TextView priceTextView;

        public MerchandiseViewHolder(View itemView, FrameLayout itemLayout, ImageView itemImageView, TextView titleTextView, TextView descriptionTextView, TextView additionalTextView) {
            super(itemView);
            imageView = itemImageView;
            nameTextView = titleTextView;
            this.descriptionTextView = descriptionTextView;
            priceTextView = additionalTextView;
            // The description is hidden (8, GONE) while the event "ba2021" is current and shown
            // (0, VISIBLE) otherwise; the price is shown in both cases.
            descriptionTextView.setVisibility(AppSettings.INSTANCE.isCurrentEvent("ba2021") ? 8 : 0);
            priceTextView.setVisibility(0);

            // The listener is set on the item layout rather than on the root view passed to super.
            itemLayout.setOnClickListener(v -> openProductDetail());
        }

        public TextView getDescriptionTextView() {
            return descriptionTextView;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public TextView getNameTextView() {
            return nameTextView;
        }

        public TextView getPriceTextView() {
            return priceTextView;
        }

        public final void openProductDetail() {
            // The position is read at click time, not bind time; a null result means no product
            // for that position, and the tap then does nothing.
            MerchandiseProduct product = (MerchandiseProduct) AppUiHelper.INSTANCE.getOrNull(MerchandiseProductAdapter.this.products, getAdapterPosition());
            if (product != null) {
                Logger2.INSTANCE.info("Opening merchandise product detail: " + AppUiHelper.INSTANCE.findMerchandiseProductLocalized(activity, product.getLocalized()).getName());
                // With tickets visible, the in-app product activity is opened. Otherwise an
                // ACTION_VIEW intent on the localized URL hands the link to whichever app handles
                // it.
                Intent intent = AppSettings.INSTANCE.isTicketsVisible() ? MerchandiseProductActivity.Companion.createIntent(activity, product) : new Intent(Intent.ACTION_VIEW, Uri.parse(AppUiHelper.INSTANCE.findMerchandiseProductLocalized(activity, product.getLocalized()).getUrl()));
                activity.launchIntent(intent);
            }
        }
    }

    public final class MerchandiseProductFilter extends BaseFilter {
        public MerchandiseProductFilter(Context context, List<MerchandiseProduct> objects) {
            super(context, objects);
        }

        @Override
        public List prepareItems(List items) {
            // No preprocessing: items are matched exactly as given.
            return items;
        }

        @Override
        public boolean matches(Object object, String str) {
            return matchesProduct((MerchandiseProduct) object, str);
        }

        public boolean matchesProduct(MerchandiseProduct item, String filter) {
            MerchandiseProductLocalized localized = AppUiHelper.INSTANCE.findMerchandiseProductLocalized(getContext(), item.getLocalized());
            // A product matches when the filter text is found in its localized name, description
            // or price, checked in that order and stopping at the first hit.
            return AppUiHelper.INSTANCE.containsIgnoreAccents(localized.getName(), filter) || AppUiHelper.INSTANCE.containsIgnoreAccents(localized.getDescription(), filter) || AppUiHelper.INSTANCE.containsIgnoreAccents(localized.getPrice(), filter);
        }

        @Override
        @SuppressLint("NotifyDataSetChanged")
        public void publishResults(CharSequence constraint, Filter.FilterResults results) {
            MerchandiseProductAdapter merchandiseProductAdapter = MerchandiseProductAdapter.this;
            Object values = results.values;
            // Any result that is not a List, including null values, becomes an empty list, so the
            // adapter shows no rows instead of failing.
            List list = values instanceof List ? (List) values : null;
            if (list == null) {
                list = new ArrayList();
            }
            merchandiseProductAdapter.products = list;
            // A full refresh is used because the new list can differ from the old one in any way.
            MerchandiseProductAdapter.this.notifyDataSetChanged();
        }
    }

    public MerchandiseProductAdapter(final BaseActivity context, Fragment fragment, final List<MerchandiseProduct> products) {
        super(context, fragment);
        this.activity = context;
        this.fragment = fragment;
        this.products = products;
        // The adapter and the filter start out sharing the same list instance.
        this.filter = new MerchandiseProductFilter(context, this.products);
    }

    @Override
    public List<ImageView> getIconViews(MerchandiseViewHolder viewHolder) {
        // Only the thumbnail is reported to the base class as an icon view.
        return CollectionsKt.listOf(viewHolder.getImageView());
    }

    @Override
    public void onBindViewHolder(MerchandiseViewHolder viewHolder, int position) {
        MerchandiseProduct product = (MerchandiseProduct) this.products.get(position);
        // The localized entry is looked up separately for each of the three text fields.
        viewHolder.getNameTextView().setText(AppUiHelper.INSTANCE.findMerchandiseProductLocalized(this.activity, product.getLocalized()).getName());
        viewHolder.getDescriptionTextView().setText(MediaHelper.INSTANCE.decodeHtmlEntities(AppUiHelper.INSTANCE.findMerchandiseProductLocalized(this.activity, product.getLocalized()).getDescription()));
        viewHolder.getPriceTextView().setText(AppUiHelper.INSTANCE.findMerchandiseProductLocalized(this.activity, product.getLocalized()).getPrice());
        MediaHelper.INSTANCE.loadImage(this.activity, this.fragment, product.getThumbUrl(), viewHolder.getImageView());
    }

    @Override
    public MerchandiseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the item layout without a parent, so the root gets no layout params from the
        // RecyclerView at inflate time.
        ItemLiveStreamBinding binding = ItemLiveStreamBinding.inflate(LayoutInflater.from(this.activity));
        return new MerchandiseViewHolder(binding.getRoot(), binding.itemLayout, binding.itemImageView, binding.titleTextView, binding.descriptionTextView, binding.additionalTextView);
    }

    @Override
    public Filter getFilter() {
        return this.filter;
    }

    @Override
    public int getItemCount() {
        // Counts the current list, which may be a filtered one.
        return this.products.size();
    }
}
