package com.dalneno.android.tickets.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalneno.android.base.dataprovider.model.Ticket;

import unnamed.Analytics;
import unnamed.AppUiHelper;
import unnamed.BaseActivity;
import unnamed.BaseWebFragment;
import unnamed.DefaultConstructorMarker;
import unnamed.Logger2;
import unnamed.MediaHelper;

/**
 * Shows the Ticket passed in the "ticket" extra. The ticket field is set only in onCreate, and
 * only when that extra is present.
 */
public final class TicketDetailActivity extends BaseWebFragment {
    public static final Companion Companion = new Companion(null);
    public Ticket ticket;

    @Override
    public ImageView getItemImageView() {
        return getBinding().itemImageView;
    }

    @Override
    public ScrollView getScrollView() {
        return getBinding().scrollView;
    }

    @Override
    public WebView getWebView() {
        return getBinding().webView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUiHelper helper = AppUiHelper.instance;
        Intent intent = getIntent();
        // API 33 added the typed getParcelableExtra overload; older releases need the untyped call
        // and a cast.
        final Ticket ticket = Build.VERSION.SDK_INT >= 33 ? (Ticket) intent.getParcelableExtra("ticket", Ticket.class) : (Ticket) intent.getParcelableExtra("ticket");
        // populateViews and openTicketWebsite read the ticket field, so they depend on this branch
        // having run.
        if (ticket != null) {
            this.ticket = ticket;
            getBinding().websiteButton.setOnClickListener(view -> onWebsiteClicked(this, view));
            Analytics.INSTANCE.setUserProperty("ticket", AppUiHelper.instance.findTicketLocalized(this, ticket.getLocalized()).getTitle());
            return;
        }
        // Nothing to show without a ticket
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUiHelper helper = AppUiHelper.instance;
        Intent intent = getIntent();
        // Checks the extra instead of the field, so populateViews only runs when onCreate could
        // have assigned the ticket.
        if ((Build.VERSION.SDK_INT >= 33 ? (Ticket) intent.getParcelableExtra("ticket", Ticket.class) : (Ticket) intent.getParcelableExtra("ticket")) != null) {
            showPlaceholderImage();
            // Runs on every resume, so the views are refilled from the same ticket each time the
            // screen comes back.
            populateViews();
        }
    }

    private final void showPlaceholderImage() {
        getBinding().websiteButton.setImageResource(2131231114);
    }

    public static final void onWebsiteClicked(TicketDetailActivity activity, View view) {
        activity.openTicketWebsite();
    }

    public final void populateViews() {
        getBinding().titleView.setText(AppUiHelper.instance.findTicketLocalized(this, this.ticket.getLocalized()).getTitle());
        TextView textView = getBinding().subtitleView;
        Ticket ticket2 = this.ticket;
        textView.setText(AppUiHelper.instance.findTicketLocalized(this, ticket2.getLocalized()).getSubtitle());
        MediaHelper mediaHelper = MediaHelper.INSTANCE;
        AppUiHelper appUiHelper = AppUiHelper.instance;
        Ticket ticket3 = this.ticket;
        String title = appUiHelper.findTicketLocalized(this, ticket3.getLocalized()).getTitle();
        Ticket ticket4 = this.ticket;
        MediaHelper.loadHtml$default(mediaHelper, this, getBinding().webView, title, appUiHelper.findTicketLocalized(this, ticket4.getLocalized()).getDescription(), false, 0, null, null, 0, 0, 0, 2032, null);
        Ticket ticket5 = this.ticket;
        String imageUrl = ticket5.getImageUrl();
        MediaHelper.loadImage$default(mediaHelper, this, null, imageUrl, getBinding().itemImageView, 0, false, null, false, 240, null);
    }

    public final void openTicketWebsite() {
        Logger2.INSTANCE.log("Opening website of ticket: " + AppUiHelper.instance.findTicketLocalized(this, this.ticket.getLocalized()).getTitle());
        // The URL comes from the same localized entry as the title, so the link follows the same
        // locale choice.
        BaseActivity.startActivitySafely$default(this, new Intent("android.intent.action.VIEW", Uri.parse(AppUiHelper.instance.findTicketLocalized(this, this.ticket.getLocalized()).getWebsiteUrl())), null, 2, null);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(Context context, Ticket ticket) {
            Intent intent = new Intent(context, TicketDetailActivity.class);
            // This key must match the one read in onCreate and onResume.
            intent.putExtra("ticket", ticket);
            return intent;
        }

        public Companion() {
        }
    }
}
