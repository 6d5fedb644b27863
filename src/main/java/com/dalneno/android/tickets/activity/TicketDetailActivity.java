/*
 * Shows one Ticket passed in the launching intent under the extra key "ticket". onCreate stores it
 * in the ticket field and wires the share button to open the ticket's website, or finishes the
 * screen when the extra is absent. Each onResume reads the extra again and, when it is present,
 * sets the share button's image and fills in the title, price, HTML description and image from the
 * localized ticket data. Companion.createIntent builds the intent that carries the extra, so the
 * key it writes must match the key both readers use.
 */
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
import unnamed.Logger2;
import unnamed.MediaHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TicketDetailActivity extends BaseWebFragment {
    public static final Companion Companion = new Companion(null);
    public Ticket ticket;

    public ImageView getItemImageView() {
        return getBinding().itemImageView;
    }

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
        AppUiHelper helper = AppUiHelper.INSTANCE;
        Intent intent = getIntent();
        // From API 33 the typed getParcelableExtra overload is used, and older releases fall back
        // to the untyped one.
        final Ticket ticket = Build.VERSION.SDK_INT >= 33 ? (Ticket) intent.getParcelableExtra("ticket", Ticket.class) : (Ticket) intent.getParcelableExtra("ticket");
        if (ticket != null) {
            this.ticket = ticket;
            getBinding().shareButton.setOnClickListener(view -> onWebsiteClicked(this, view));
            // Records the localized ticket name as an analytics user property on each onCreate
            // that finds a ticket.
            Analytics.INSTANCE.setUserProperty("ticket", AppUiHelper.INSTANCE.findTicketLocalized(this, ticket.getLocalized()).getName());
            return;
        }
        // Nothing to show without a ticket
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUiHelper helper = AppUiHelper.INSTANCE;
        Intent intent = getIntent();
        // populateViews reads the ticket field, so it only runs when the same extra is present
        // that onCreate stored in that field.
        if ((Build.VERSION.SDK_INT >= 33 ? (Ticket) intent.getParcelableExtra("ticket", Ticket.class) : (Ticket) intent.getParcelableExtra("ticket")) != null) {
            showPlaceholderImage();
            populateViews();
        }
    }

    private final void showPlaceholderImage() {
        getBinding().shareButton.setImageResource(2131231114);
    }

    /**
     * This static method is the share button's click target and only forwards to
     * openTicketWebsite.
     */
    public static final void onWebsiteClicked(TicketDetailActivity activity, View view) {
        activity.openTicketWebsite();
    }

    /**
     * Each value comes from findTicketLocalized applied to the ticket's localized data. The web
     * view gets the name as its title and the description as HTML, and the image is loaded from
     * the ticket's own image URL.
     */
    public final void populateViews() {
        getBinding().titleView.setText(AppUiHelper.INSTANCE.findTicketLocalized(this, this.ticket.getLocalized()).getName());
        TextView textView = getBinding().subtitleView;
        Ticket ticket2 = this.ticket;
        textView.setText(AppUiHelper.INSTANCE.findTicketLocalized(this, ticket2.getLocalized()).getPrice());
        MediaHelper mediaHelper = MediaHelper.INSTANCE;
        AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
        Ticket ticket3 = this.ticket;
        String title = appUiHelper.findTicketLocalized(this, ticket3.getLocalized()).getName();
        Ticket ticket4 = this.ticket;
        mediaHelper.loadHtmlIntoWebView(this, getBinding().webView, title, appUiHelper.findTicketLocalized(this, ticket4.getLocalized()).getDescription());
        Ticket ticket5 = this.ticket;
        String imageUrl = ticket5.getImageUrl();
        mediaHelper.loadImage(this, null, imageUrl, getBinding().itemImageView);
    }

    public final void openTicketWebsite() {
        Logger2.INSTANCE.log("Opening website of ticket: " + AppUiHelper.INSTANCE.findTicketLocalized(this, this.ticket.getLocalized()).getName());
        // The log line and the VIEW intent both use the localized entry: its name goes into the
        // log and its URL into the intent.
        launchIntent(new Intent("android.intent.action.VIEW", Uri.parse(AppUiHelper.INSTANCE.findTicketLocalized(this, this.ticket.getLocalized()).getUrl())));
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(Context context, Ticket ticket) {
            Intent intent = new Intent(context, TicketDetailActivity.class);
            intent.putExtra("ticket", ticket);
            return intent;
        }

        public Companion() {
        }
    }
}
