/*
 * Shows info items as cards in a RecyclerView and filters them by title or content text. The cards
 * reuse the live-stream item layout with its description and extra text hidden. The InfoFilter is
 * built once over the constructor's list, and publishing a filter result swaps the adapter's infos
 * for the filtered list, which binding, the item count and the click handler then read.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.dataprovider.model.Info;
import com.dalneno.android.base.dataprovider.model.InfoLocalized;
import com.dalneno.android.info.view.activity.InfoDetailActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Filterable list of the info items (InfoListFragment): each card shows an item's image and
 * title, and a click opens the item in InfoDetailActivity.
 */
public final class InfoAdapter extends ImageAdapterBase<InfoAdapter.ViewHolder> implements Filterable {
    public final BaseActivity activity;
    public final InfoFilter filter;
    /**
     * Public and replaced by each filter result, so it holds the items shown now, which is not
     * necessarily the full list.
     */
    public List<Info> infos;

    public InfoAdapter(BaseActivity activity, Fragment fragment, List<Info> infos) {
        super(activity, fragment);
        this.activity = activity;
        this.infos = infos;
        // The filter is handed the initial list object; reassigning infos later doesn't change
        // what the filter holds.
        this.filter = new InfoFilter(activity, infos);
    }

    @Override
    public List<ImageView> getIconViews(ViewHolder viewHolder) {
        // The image view is the only view reported to ImageAdapterBase as an icon view.
        return Collections.singletonList(viewHolder.imageView);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemLiveStreamBinding binding = ItemLiveStreamBinding.inflate(LayoutInflater.from(this.activity), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Info info = this.infos.get(position);
        // The title comes from the localized entry that findInfoLocalized picks for the activity
        // among the item's texts.
        holder.titleTextView.setText(AppUiHelper.INSTANCE.findInfoLocalized(this.activity, info.getLocalized()).getTitle());
        MediaHelper.INSTANCE.loadImage(this.activity, this.fragment, info.getThumbUrl(), holder.imageView);
    }

    @Override
    public int getItemCount() {
        return this.infos.size();
    }

    @Override
    public Filter getFilter() {
        return this.filter;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView titleTextView;

        public ViewHolder(ItemLiveStreamBinding binding) {
            super(binding.getRoot());
            this.imageView = binding.itemImageView;
            this.titleTextView = binding.titleTextView;
            // The shared layout's extra texts are hidden, leaving image and title on the card.
            binding.descriptionTextView.setVisibility(View.GONE);
            binding.additionalTextView.setVisibility(View.GONE);
            // The listener is set once per holder and reads the position at click time, so a
            // recycled holder opens the item it shows now.
            binding.itemLayout.setOnClickListener(view -> openInfo());
        }

        public void openInfo() {
            // getAdapterPosition can be NO_POSITION (-1) while the list updates; nothing opens
            // when getOrNull gives null.
            Info info = AppUiHelper.INSTANCE.getOrNull(InfoAdapter.this.infos, getAdapterPosition());
            if (info != null) {
                Logger2.INSTANCE.info("Opening info detail: " + AppUiHelper.INSTANCE.findInfoLocalized(activity, info.getLocalized()).getTitle());
                activity.launchIntent(InfoDetailActivity.launcher.createIntent(activity, info));
            }
        }
    }

    public final class InfoFilter extends BaseFilter<Info> {
        public InfoFilter(Context context, List<Info> infos) {
            super(context, infos);
        }

        @Override
        public boolean matches(Info item, String filter) {
            InfoLocalized localized = AppUiHelper.INSTANCE.findInfoLocalized(getContext(), item.getLocalized());
            return AppUiHelper.INSTANCE.containsIgnoreAccents(localized.getTitle(), filter)
                    || AppUiHelper.INSTANCE.containsIgnoreAccents(localized.getContent(), filter);
        }

        @Override
        @SuppressLint("NotifyDataSetChanged")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Anything but a List, null included, shows an empty list instead of failing.
            InfoAdapter.this.infos = results.values instanceof List ? (List<Info>) results.values : new ArrayList<>();
            // The whole list is redrawn, because the old and new lists are not compared.
            notifyDataSetChanged();
        }
    }
}
