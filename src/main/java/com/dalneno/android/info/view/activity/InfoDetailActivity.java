/*
 * Shows one Info item: the localized title in a text view, the localized HTML content in a
 * WebView, an image from the item's URL, and a share button. onCreate reads the Info parcel from
 * the launch intent, stores it in info and records an analytics user property, or finishes if the
 * extra is absent. onResume reads the extra again and only then wires the button and binds
 * content. The nested launcher builds the matching intent.
 */
package com.dalneno.android.info.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import com.dalneno.android.base.dataprovider.model.Info;
import com.dalneno.android.info.R;

import org.jetbrains.annotations.NotNull;

import unnamed.Analytics;
import unnamed.AppUiHelper;
import unnamed.BaseWebFragment;
import unnamed.Logger2;
import unnamed.MediaHelper;

/**
 * Activity for displaying info item detail and managing sharing it.
 */
public final class InfoDetailActivity extends BaseWebFragment {

    // UI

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

    /**
     * Runs on every resume; setting the listener again replaces the earlier one rather than adding
     * a second.
     */
    public final void setupShareButton() {
        getBinding().shareButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                onShareClicked(InfoDetailActivity.this, it);
            }
        });

        getBinding().shareButton.setImageResource(R.drawable.share);
    }

    /**
     * Requires info to be set. It resolves the localized variant through findInfoLocalized for
     * each use, then passes its title and content to the web view and the image URL to
     * MediaHelper.
     */
    public final void bindInfoContent() {
        final AppUiHelper APP_UI_HELPER = AppUiHelper.INSTANCE;
        getBinding().titleView.setText(APP_UI_HELPER.findInfoLocalized(this, info.getLocalized()).getTitle());

        final MediaHelper MEDIA_HELPER = MediaHelper.INSTANCE;
        MEDIA_HELPER.loadHtmlIntoWebView(this, getBinding().webView,
                APP_UI_HELPER.findInfoLocalized(this, info.getLocalized()).getTitle(),
                APP_UI_HELPER.findInfoLocalized(this, info.getLocalized()).getContent());

        MEDIA_HELPER.loadImage(this, null, info.getImageUrl(),
                getBinding().itemImageView);
    }

    // Model

    public Info info;

    // Listeners

    public static final void onShareClicked(InfoDetailActivity activity, View view) {
        activity.shareInfo();
    }

    // Share

    private final void shareInfo() {
        // Analytics and the log record the localized title, while the shared text is the localized
        // content, with R.string.title_share as its title resource.
        final Analytics ANALYTICS = Analytics.INSTANCE;
        final AppUiHelper APP_UI_HELPER = AppUiHelper.INSTANCE;
        ANALYTICS.logShare("info",
                APP_UI_HELPER.findInfoLocalized(this, info.getLocalized()).getTitle());

        final Logger2 LOG = Logger2.INSTANCE;
        LOG.log("Sharing info: " + APP_UI_HELPER.findInfoLocalized(this, info.getLocalized()).getTitle());

        APP_UI_HELPER.shareText(this,
                APP_UI_HELPER.findInfoLocalized(this, info.getLocalized()).getContent(), R.string.title_share);
    }

    // Android UI lifecycle

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final AppUiHelper APP_UI_HELPER = AppUiHelper.INSTANCE;
        final Intent intent = getIntent();
        // API 33 and later use the typed getParcelableExtra overload, and older releases fall back
        // to the untyped one plus a cast.
        final Info extraInfo = (Info) (Build.VERSION.SDK_INT >= 33 ? intent.getParcelableExtra("info", Info.class)
                : intent.getParcelableExtra("info"));
        if (extraInfo != null) {
            info = extraInfo;
            final Analytics ANALYTICS = Analytics.INSTANCE;
            ANALYTICS.setUserProperty("info",
                    AppUiHelper.INSTANCE.findInfoLocalized(this, extraInfo.getLocalized()).getTitle());
        } else {
            // Without an Info extra the activity closes, since every later step dereferences info.
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        final AppUiHelper APP_UI_HELPER = AppUiHelper.INSTANCE;
        final Intent intent = getIntent();
        final Info extraInfo = (Info) (Build.VERSION.SDK_INT >= 33 ? intent.getParcelableExtra("info", Info.class)
                : intent.getParcelableExtra("info"));
        // Reads the extra again rather than relying on the info field, and binds content only when
        // it is present.
        if (extraInfo != null) {
            setupShareButton();
            bindInfoContent();
        }
    }

    /**
     * Launcher for InfoDetailActivity.
     */
    public static final class InfoDetailLauncher {

        @NotNull
        public final Intent createIntent(@NotNull final Context context, @NotNull final Info info) {
            Intent intent = new Intent(context, InfoDetailActivity.class);
            // The "info" key must match the one onCreate and onResume read, or the activity
            // finishes at once.
            intent.putExtra("info", info);
            return intent;
        }

    }

    public static final InfoDetailLauncher launcher = new InfoDetailLauncher();

}
