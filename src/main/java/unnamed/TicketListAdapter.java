/*
 * RecyclerView adapter listing tickets. Each row shows the ticket's localized name, HTML-decoded
 * description and price, plus an image loaded through MediaHelper. The displayed list lives in the
 * mutable tickets field: getItemCount and onBindViewHolder read it, and TicketFilter replaces it
 * when results are published. Tapping a row looks the ticket up again by adapter position and,
 * depending on an app setting, opens either the ticket detail screen or a VIEW intent on the
 * ticket's localized URL.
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

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.dataprovider.model.Ticket;
import com.dalneno.android.base.dataprovider.model.TicketLocalized;
import com.dalneno.android.tickets.activity.TicketDetailActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TicketListAdapter extends ImageAdapterBase<TicketListAdapter.TicketViewHolder> implements Filterable {
    public final BaseActivity activity;
    public final Fragment fragment;
    public final TicketFilter filter;
    /**
     * Replaced wholesale by TicketFilter.publishResults. Holders read it at click time, so a click
     * resolves against the list currently shown.
     */
    public List<Ticket> tickets;

    public TicketListAdapter(BaseActivity baseActivity, Fragment fragment, List<Ticket> list) {
        super(baseActivity, fragment);
        Intrinsics.checkNotNullParameter(baseActivity, "activity");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(list, "tickets");
        this.activity = baseActivity;
        this.fragment = fragment;
        this.tickets = list;
        // The filter is built from the list passed in here. Later swaps of tickets change only
        // this field, not the list handed to the filter.
        this.filter = new TicketFilter(baseActivity, this.tickets);
    }

    @Override
    public List<ImageView> getIconViews(TicketViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The base adapter receives the one icon view each holder has.
        return CollectionsKt.listOf(viewHolder.getImageView());
    }

    @Override
    public void onBindViewHolder(TicketViewHolder ticketViewHolder, int i) {
        Intrinsics.checkNotNullParameter(ticketViewHolder, "holder");
        Ticket ticket = this.tickets.get(i);
        // Each text comes from the localized entry chosen by findTicketLocalized for the activity,
        // looked up anew for every field. Only the description goes through decodeHtmlEntities.
        ticketViewHolder.getNameView().setText(AppUiHelper.INSTANCE.findTicketLocalized(this.activity, ticket.getLocalized()).getName());
        ticketViewHolder.getDescriptionView().setText(MediaHelper.INSTANCE.decodeHtmlEntities(AppUiHelper.INSTANCE.findTicketLocalized(this.activity, ticket.getLocalized()).getDescription()));
        ticketViewHolder.getPriceTextView().setText(AppUiHelper.INSTANCE.findTicketLocalized(this.activity, ticket.getLocalized()).getPrice());
        MediaHelper.INSTANCE.loadImage(this.activity, this.fragment, ticket.getImageUrl(), ticketViewHolder.getImageView());
    }

    @Override
    public TicketViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Rows reuse the live stream item layout, inflated without the parent. Its card is the
        // clickable layout, the title shows the name, the description shows the description and
        // the additional text shows the price.
        ItemLiveStreamBinding binding = ItemLiveStreamBinding.inflate(LayoutInflater.from(this.activity));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        CardView root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        CardView cardView = binding.itemLayout;
        Intrinsics.checkNotNullExpressionValue(cardView, "itemLayout");
        ImageView imageView = binding.itemImageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "itemImageView");
        TextView textView = binding.titleTextView;
        Intrinsics.checkNotNullExpressionValue(textView, "titleTextView");
        TextView textView2 = binding.descriptionTextView;
        Intrinsics.checkNotNullExpressionValue(textView2, "descriptionTextView");
        TextView textView3 = binding.additionalTextView;
        Intrinsics.checkNotNullExpressionValue(textView3, "additionalTextView");
        return new TicketViewHolder(root, cardView, imageView, textView, textView2, textView3);
    }

    @Override // android.widget.Filterable
    public Filter getFilter() {
        return this.filter;
    }

    @Override
    public int getItemCount() {
        // Counts the currently published list, so after publishResults it reflects the filtered
        // size.
        return this.tickets.size();
    }

    public final class TicketViewHolder extends RecyclerView.ViewHolder {
        public final TextView descriptionTextView;
        public final ImageView imageView;
        public final TextView nameTextView;
        public final TextView priceTextView;

        /**
         * The CardView from onCreateViewHolder arrives here as a FrameLayout, which CardView
         * extends.
         */
        public TicketViewHolder(View view, FrameLayout frameLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "rootView");
            Intrinsics.checkNotNullParameter(frameLayout, "ticketsLayout");
            Intrinsics.checkNotNullParameter(imageView, "ticketImageView");
            Intrinsics.checkNotNullParameter(textView, "nameTextView");
            Intrinsics.checkNotNullParameter(textView2, "descriptionTextView");
            Intrinsics.checkNotNullParameter(textView3, "priceTextView");
            // The click listener is installed once per holder; the ticket is resolved only when
            // the row is tapped.
            frameLayout.setOnClickListener(view2 -> onItemClick(this, view2));
            this.imageView = imageView;
            this.nameTextView = textView;
            this.descriptionTextView = textView2;
            this.priceTextView = textView3;
            // 8 is View.GONE and 0 is View.VISIBLE. The description is hidden only when the
            // current event matches one specific identifier, and the price is always shown.
            textView2.setVisibility(AppSettings.INSTANCE.isCurrentEvent("ba2021") ? 8 : 0);
            textView3.setVisibility(0);
        }

        public static final void onItemClick(TicketViewHolder ticketViewHolder, View view) {
            ticketViewHolder.openTicket();
        }

        public final TextView getDescriptionView() {
            return this.descriptionTextView;
        }

        public final TextView getNameView() {
            return this.nameTextView;
        }

        public final TextView getPriceTextView() {
            return this.priceTextView;
        }

        public final ImageView getImageView() {
            return this.imageView;
        }

        public final void openTicket() {
            // The position is read at click time, so a holder that has moved opens its current
            // ticket. When the lookup yields null, nothing happens.
            Ticket ticket = (Ticket) AppUiHelper.INSTANCE.getOrNull(TicketListAdapter.this.tickets, getAdapterPosition());
            if (ticket != null) {
                Logger2.INSTANCE.info("Opening ticket detail: " + AppUiHelper.INSTANCE.findTicketLocalized(TicketListAdapter.this.activity, ticket.getLocalized()).getName());
                // With the map setting on, the detail activity is opened with the ticket;
                // otherwise the localized URL is handed to any app that handles VIEW.
                TicketListAdapter.this.activity.launchIntent(AppSettings.INSTANCE.isMapEnabled() ? TicketDetailActivity.Companion.createIntent(TicketListAdapter.this.activity, ticket) : new Intent("android.intent.action.VIEW", Uri.parse(AppUiHelper.INSTANCE.findTicketLocalized(TicketListAdapter.this.activity, ticket.getLocalized()).getUrl())));
            }
        }
    }

    public final class TicketFilter extends BaseFilter<Ticket> {
        public TicketFilter(Context context, List<Ticket> list) {
            super(context, list);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(list, "tickets");
        }

        @Override
        public boolean matches(Ticket ticket, String str) {
            Intrinsics.checkNotNullParameter(ticket, "item");
            Intrinsics.checkNotNullParameter(str, "filter");
            AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
            TicketLocalized localized = appUiHelper.findTicketLocalized(getContext(), ticket.getLocalized());
            // A ticket matches when the filter text occurs in its localized name, description or
            // price, as compared by containsIgnoreAccents.
            return appUiHelper.containsIgnoreAccents(localized.getName(), str) || appUiHelper.containsIgnoreAccents(localized.getDescription(), str) || appUiHelper.containsIgnoreAccents(localized.getPrice(), str);
        }

        @Override
        @SuppressLint({"NotifyDataSetChanged"})
        public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            Intrinsics.checkNotNullParameter(charSequence, "constraint");
            Intrinsics.checkNotNullParameter(filterResults, "results");
            TicketListAdapter ticketListAdapter = TicketListAdapter.this;
            Object values = filterResults.values;
            // Results that are not a List, including null values, become an empty list, so the
            // adapter then shows no rows.
            List list = values instanceof List ? (List) values : null;
            if (list == null) {
                list = new ArrayList();
            }
            ticketListAdapter.tickets = list;
            // The whole list is replaced, so a full refresh is signalled rather than item-level
            // changes.
            TicketListAdapter.this.notifyDataSetChanged();
        }

        @Override
        public List<Ticket> prepareItems(List<Ticket> list) {
            Intrinsics.checkNotNullParameter(list, "items");
            // Items are used as given, with no sorting or copying.
            return list;
        }
    }
}
