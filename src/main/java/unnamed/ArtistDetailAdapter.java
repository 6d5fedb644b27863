/*
 * Lists an artist's non-empty links as one text row each, using the platform's one-line list item.
 * The list is fixed when the adapter is built, so later changes to the artist are not shown. A tap
 * on a row sends an ACTION_VIEW intent for that row's link through the activity's launchIntent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.dataprovider.model.Artist;

import java.util.ArrayList;
import java.util.List;

/**
 * The artist's links (web site, Facebook, YouTube) under the artist detail; a click opens the link.
 */
public final class ArtistDetailAdapter extends RecyclerView.Adapter<ArtistDetailAdapter.LinkViewHolder> {
    public final BaseActivity activity;
    public final List<String> links = new ArrayList<>();

    /**
     * The links keep the order web site, Facebook, YouTube and skip null or empty ones; an artist
     * with only Facebook and YouTube links gives two rows, with Facebook at position 0.
     */
    public ArtistDetailAdapter(BaseActivity activity, Artist artist) {
        this.activity = activity;
        for (String link : new String[]{artist.getUrl(), artist.getFacebookUrl(), artist.getYoutubeUrl()}) {
            if (link != null && !link.isEmpty()) {
                this.links.add(link);
            }
        }
    }

    @Override
    public LinkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // simple_list_item_1 is a single TextView with the id text1, which the holder looks up.
        View view = LayoutInflater.from(this.activity).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new LinkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LinkViewHolder holder, int position) {
        String link = this.links.get(position);
        holder.textView.setText(link);
        // The listener is set again on every bind, so a recycled row opens its current link;
        // Uri.parse does not validate the text, so whatever string is stored becomes the intent's
        // data.
        holder.itemView.setOnClickListener(view -> this.activity.launchIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
    }

    @Override
    public int getItemCount() {
        return this.links.size();
    }

    public static final class LinkViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public LinkViewHolder(View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(android.R.id.text1);
        }
    }
}
