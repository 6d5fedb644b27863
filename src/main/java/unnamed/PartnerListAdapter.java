/*
 * Shows partners in a sectioned RecyclerView list, grouped under a localized heading for each
 * partner type. createSections flattens each PartnerType into one header entry followed by one
 * entry per partner. The overridden hooks create header and item holders and bind them through
 * bindHeader and bindItem. Item cards load the partner image through MediaHelper. Tapping a card
 * looks up the entry at the holder's adapter position in that same flattened sections list, logs
 * the tap, records an analytics event and opens the partner URL with a VIEW intent.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.dataprovider.model.Partner;
import com.dalneno.android.base.dataprovider.model.PartnerType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PartnerListAdapter extends SectionedAdapter<PartnerType, Partner> {
    public final BaseActivity activity;
    public final Fragment fragment;

    public PartnerListAdapter(BaseActivity activity, Fragment fragment, List<PartnerType> partners) {
        super(activity, fragment, partners);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(partners, "partners");
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * Holds one partner card; the partner it opens is resolved at click time rather than stored in
     * the holder.
     */
    public final class PartnerViewHolder extends SectionedAdapter<PartnerType, Partner>.ItemHolder {
        public final ImageView partnerImage;

        public PartnerViewHolder(View rootView, FrameLayout partnerLayout, ImageView partnerImageView) {
            super(rootView);
            Intrinsics.checkNotNullParameter(rootView, "rootView");
            Intrinsics.checkNotNullParameter(partnerLayout, "partnerLayout");
            Intrinsics.checkNotNullParameter(partnerImageView, "partnerImageView");
            this.partnerImage = partnerImageView;
            // The listener is attached once, when the holder is created. Because openPartnerUrl
            // reads the current adapter position, a recycled holder opens whichever partner it
            // shows now.
            partnerLayout.setOnClickListener(view -> openPartnerUrl());
        }

        public final ImageView getPartnerImage() {
            return this.partnerImage;
        }

        public final void openPartnerUrl() {
            // Looks up the flattened entry at this holder's position. A null result means no
            // entry, and the tap does nothing.
            Object item = AppUiHelper.INSTANCE.getOrNull(PartnerListAdapter.this.getSections(), getAdapterPosition());
            if (item != null) {
                Partner partner = (Partner) ((SectionItem) item).getItem();
                // Entries built as headers in createSections get only a title and no item, so this
                // check skips them. A partner with an empty URL is also skipped, with no log or
                // analytics event.
                if (partner != null && partner.getUrl().length() != 0) {
                    Logger2.INSTANCE.log("Opening partner url: " + partner.getUrl());
                    Analytics.logEvent("partner", partner.getName());
                    // Mask 2 leaves the second argument at its default.
                    PartnerListAdapter.this.activity.launchIntent(new Intent("android.intent.action.VIEW", Uri.parse(partner.getUrl())));
                }
            }
        }
    }

    public final class HeaderViewHolder extends SectionedAdapter<PartnerType, Partner>.HeaderHolder {
        public final TextView headerText;

        public HeaderViewHolder(View rootView, TextView headerTextView) {
            super(rootView);
            Intrinsics.checkNotNullParameter(rootView, "rootView");
            Intrinsics.checkNotNullParameter(headerTextView, "headerTextView");
            this.headerText = headerTextView;
        }

        public final TextView getHeaderText() {
            return this.headerText;
        }
    }

    @Override
    public SectionedAdapter<PartnerType, Partner>.HeaderHolder createHeaderViewHolder(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The header layout is inflated without a parent, and its root view is the TextView
        // itself, so root and headerTextView are passed separately.
        SectionHeaderBinding binding = SectionHeaderBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        TextView root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        TextView textView = binding.headerTextView;
        Intrinsics.checkNotNullExpressionValue(textView, "headerTextView");
        return new HeaderViewHolder(root, textView);
    }

    @Override
    public SectionedAdapter<PartnerType, Partner>.ItemHolder createItemViewHolder(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // partnerLayout is the card that receives clicks. It is passed where the holder expects a
        // FrameLayout, which CardView extends.
        PartnerItemBinding binding = PartnerItemBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        CardView root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        CardView cardView = binding.partnerLayout;
        Intrinsics.checkNotNullExpressionValue(cardView, "partnerLayout");
        ImageView imageView = binding.partnerImageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "partnerImageView");
        return new PartnerViewHolder(root, cardView, imageView);
    }

    @Override
    public List createSections(Activity activity, List items) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(items, "items");
        ArrayList arrayList = new ArrayList();
        // Order matters because click positions index into this list. For example, type A with two
        // partners and type B with one give five entries: header A, p1, p2, header B, p3. A type
        // with no partners still gets its header.
        for (PartnerType partnerType : (List<PartnerType>) items) {
            SectionItem sectionItem = new SectionItem();
            // The title comes from the localized partner type found for getLocalized() in the
            // activity's context, not from the raw type.
            sectionItem.setTitle(AppUiHelper.INSTANCE.findPartnerTypeLocalized(activity, partnerType.getLocalized()).getName());
            arrayList.add(sectionItem);
            Iterator<Partner> it = partnerType.getPartners().iterator();
            while (it.hasNext()) {
                Partner next = it.next();
                SectionItem sectionItem2 = new SectionItem();
                sectionItem2.setItem(next);
                arrayList.add(sectionItem2);
            }
        }
        return arrayList;
    }

    @Override
    public List<ImageView> getImageViews(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        if (viewHolder instanceof PartnerViewHolder) {
            return CollectionsKt.listOf(((PartnerViewHolder) viewHolder).getPartnerImage());
        }
        return CollectionsKt.emptyList();
    }

    @Override
    public void bindHeader(RecyclerView.ViewHolder viewHolder, String data) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        ((HeaderViewHolder) viewHolder).getHeaderText().setText(data);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, Partner data) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // When data is null, no image load is started.
        if (data != null) {
            // Mask 240 leaves the last four arguments at their defaults.
            MediaHelper.INSTANCE.loadImage(this.activity, this.fragment, data.getImageUrl(), ((PartnerViewHolder) viewHolder).getPartnerImage());
        }
    }
}
