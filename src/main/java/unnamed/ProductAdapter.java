/*
 * Lists one market's products in the live-stream item layout, reusing its image, title and
 * description views and hiding its extra text. Binding reads the product at the row's position and
 * its localized text through AppUiHelper, and loads the image through MediaHelper with the
 * fragment given to ImageAdapterBase. The ViewHolder is an inner class, so it reaches the
 * adapter's products and activity to open the clicked product.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.dataprovider.model.Product;
import com.dalneno.android.base.dataprovider.model.ProductLocalized;
import com.dalneno.android.market.view.activity.ProductDetailActivity;

import java.util.Collections;
import java.util.List;

/**
 * The products of one market (ProductsFragment): each card shows a product's image, title and
 * description, and a click opens it in ProductDetailActivity.
 */
public final class ProductAdapter extends ImageAdapterBase<ProductAdapter.ViewHolder> {
    public final BaseActivity activity;
    public final List<Product> products;

    public ProductAdapter(BaseActivity activity, Fragment fragment, List<Product> products) {
        super(activity, fragment);
        this.activity = activity;
        this.products = products;
    }

    @Override
    public List<ImageView> getIconViews(ViewHolder viewHolder) {
        // Each row has one image, and that is the only view handed to ImageAdapterBase for this
        // holder.
        return Collections.singletonList(viewHolder.imageView);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the RecyclerView's layout
        // params, which RecyclerView needs because it attaches rows itself.
        return new ViewHolder(ItemLiveStreamBinding.inflate(LayoutInflater.from(this.activity), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Product product = this.products.get(position);
        // The title and description both come from the single ProductLocalized entry that
        // findProductLocalized picks from the product's list.
        ProductLocalized localized = AppUiHelper.INSTANCE.findProductLocalized(this.activity, product.getLocalized());
        holder.titleTextView.setText(localized.getTitle());
        holder.descriptionTextView.setText(MediaHelper.INSTANCE.decodeHtmlEntities(localized.getDescription()));
        MediaHelper.INSTANCE.loadImage(this.activity, this.fragment, product.getThumbUrl(), holder.imageView);
    }

    @Override
    public int getItemCount() {
        return this.products.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView titleTextView;
        public final TextView descriptionTextView;

        public ViewHolder(ItemLiveStreamBinding binding) {
            super(binding.getRoot());
            this.imageView = binding.itemImageView;
            this.titleTextView = binding.titleTextView;
            this.descriptionTextView = binding.descriptionTextView;
            binding.additionalTextView.setVisibility(View.GONE);
            binding.itemLayout.setOnClickListener(view -> openProduct());
        }

        public void openProduct() {
            // The position is read at click time, because the row may have moved since it was
            // bound; when getOrNull yields null, no activity starts.
            Product product = AppUiHelper.INSTANCE.getOrNull(ProductAdapter.this.products, getAdapterPosition());
            if (product != null) {
                Logger2.INSTANCE.info("Opening product detail: " + AppUiHelper.INSTANCE.findProductLocalized(activity, product.getLocalized()).getTitle());
                activity.launchIntent(ProductDetailActivity.Companion.createIntent(activity, product));
            }
        }
    }
}
