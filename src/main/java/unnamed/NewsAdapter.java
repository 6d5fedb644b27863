/*
 * Lists the news as cards and filters them by a search text. The full list given at construction
 * goes to NewsFilter, while the news field holds the list currently shown. publishResults replaces
 * that field with the matching items and redraws, and binding and clicks read the current field.
 * Titles and contents come from the one text that AppUiHelper picks from each item's texts for the
 * activity.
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

import com.dalneno.android.base.dataprovider.model.News;
import com.dalneno.android.base.dataprovider.model.NewsLocalized;
import com.dalneno.android.news.view.activity.NewsDetailActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Filterable list of the news (NewsFragment): each card shows an item's image, title and how long
 * ago it was published, and a click opens the item in NewsDetailActivity.
 */
public final class NewsAdapter extends ImageAdapterBase<NewsAdapter.ViewHolder> implements Filterable {
    public final BaseActivity activity;
    public final NewsFilter filter;
    /**
     * Replaced by each filter result; positions in binding and clicks refer to this list, not to
     * the list the filter started from.
     */
    public List<News> news;

    public NewsAdapter(BaseActivity activity, Fragment fragment, List<News> news) {
        super(activity, fragment);
        this.activity = activity;
        this.news = news;
        this.filter = new NewsFilter(activity, news);
    }

    @Override
    public List<ImageView> getIconViews(ViewHolder viewHolder) {
        return Collections.singletonList(viewHolder.imageView);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The live-stream row layout is reused here: its description view holds the date, and the
        // ViewHolder hides its additional text view.
        ItemLiveStreamBinding binding = ItemLiveStreamBinding.inflate(LayoutInflater.from(this.activity), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        News news = this.news.get(position);
        holder.titleTextView.setText(AppUiHelper.INSTANCE.findNewsLocalized(this.activity, news.getLocalized()).getTitle());
        holder.dateTextView.setText(TimeFormats.INSTANCE.formatRelativeTime(this.activity, news.getDate()));
        MediaHelper.INSTANCE.loadImage(this.activity, this.fragment, news.getThumbUrl(), holder.imageView);
    }

    @Override
    public int getItemCount() {
        return this.news.size();
    }

    @Override
    public Filter getFilter() {
        return this.filter;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView titleTextView;
        public final TextView dateTextView;

        public ViewHolder(ItemLiveStreamBinding binding) {
            super(binding.getRoot());
            this.imageView = binding.itemImageView;
            this.titleTextView = binding.titleTextView;
            this.dateTextView = binding.descriptionTextView;
            binding.additionalTextView.setVisibility(View.GONE);
            binding.itemLayout.setOnClickListener(view -> openNews());
        }

        public void openNews() {
            // The position is read at click time. getAdapterPosition gives NO_POSITION (-1) when
            // the row's position isn't known, and whenever getOrNull returns null the click does
            // nothing.
            News news = AppUiHelper.INSTANCE.getOrNull(NewsAdapter.this.news, getAdapterPosition());
            if (news != null) {
                Logger2.INSTANCE.info("Opening news detail: " + AppUiHelper.INSTANCE.findNewsLocalized(activity, news.getLocalized()).getTitle());
                activity.launchIntent(NewsDetailActivity.factory.createIntent(activity, news));
            }
        }
    }

    public final class NewsFilter extends BaseFilter<News> {
        public NewsFilter(Context context, List<News> news) {
            super(context, news);
        }

        @Override
        public boolean matches(News item, String filter) {
            // Only the text picked for the context is searched, not the item's texts in other
            // languages. The item matches when its title or its content contains the query, as
            // containsIgnoreAccents judges it.
            NewsLocalized localized = AppUiHelper.INSTANCE.findNewsLocalized(getContext(), item.getLocalized());
            return AppUiHelper.INSTANCE.containsIgnoreAccents(localized.getTitle(), filter)
                    || AppUiHelper.INSTANCE.containsIgnoreAccents(localized.getContent(), filter);
        }

        @Override
        @SuppressLint("NotifyDataSetChanged")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // A result that isn't a List, such as null values, leaves an empty list, so no rows
            // are shown. The whole list changes, hence the full notifyDataSetChanged.
            NewsAdapter.this.news = results.values instanceof List ? (List<News>) results.values : new ArrayList<>();
            notifyDataSetChanged();
        }
    }
}
