/*
 * Lists markets in the shared card row, reusing ItemLiveStreamBinding with its description and
 * extra line hidden. The ImageAdapterBase parent receives each holder's image views through
 * getIconViews. Binding sets a market's name and loads its thumbnail. A card click looks up the
 * market at the holder's current position and launches ProductsActivity.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.dataprovider.model.Market;
import com.dalneno.android.market.view.activity.ProductsActivity;

import java.util.Collections;
import java.util.List;

/**
 * The markets of the Market tab (MarketFragment): each card shows a market's image and name, and
 * a click opens its products in ProductsActivity.
 */
public final class MarketAdapter extends ImageAdapterBase<MarketAdapter.ViewHolder> {
    public final BaseActivity activity;
    public final List<Market> markets;

    public MarketAdapter(BaseActivity activity, Fragment fragment, List<Market> markets) {
        super(activity, fragment);
        this.activity = activity;
        this.markets = markets;
    }

    @Override
    public List<ImageView> getIconViews(ViewHolder viewHolder) {
        // One view per holder: the market thumbnail.
        return Collections.singletonList(viewHolder.imageView);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent is passed so the row gets layout params, but it is not attached, since
        // RecyclerView attaches holders itself.
        return new ViewHolder(ItemLiveStreamBinding.inflate(LayoutInflater.from(this.activity), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Market market = this.markets.get(position);
        holder.titleTextView.setText(market.getName());
        MediaHelper.INSTANCE.loadImage(this.activity, this.fragment, market.getThumbUrl(), holder.imageView);
    }

    @Override
    public int getItemCount() {
        return this.markets.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView titleTextView;

        public ViewHolder(ItemLiveStreamBinding binding) {
            super(binding.getRoot());
            this.imageView = binding.itemImageView;
            this.titleTextView = binding.titleTextView;
            // Hidden once, at creation. Binding never shows them again, so they stay hidden
            // through recycling.
            binding.descriptionTextView.setVisibility(View.GONE);
            binding.additionalTextView.setVisibility(View.GONE);
            // The listener is set once per holder and reads the position when clicked, not when
            // bound.
            binding.itemLayout.setOnClickListener(view -> openMarket());
        }

        public void openMarket() {
            // Read at click time, so the position can be -1 (NO_POSITION) while the holder is
            // being removed; a null result opens nothing.
            Market market = AppUiHelper.INSTANCE.getOrNull(MarketAdapter.this.markets, getAdapterPosition());
            if (market != null) {
                Logger2.INSTANCE.info("Opening market products: " + market.getName());
                activity.launchIntent(ProductsActivity.Companion.createIntent(activity, market));
            }
        }
    }
}
