/*
 * Shows one point of interest: its localized title, an HTML description in a web view and an
 * image, with a share button. The launcher puts a MapPoi parcelable under "map_poi". onCreate
 * reads it, stores it, wires the share button and logs a view event, or finishes if it is missing.
 * onResume reads the extra again and, when it is present, resets the share button image and
 * rebinds all details, so the content is refreshed on each resume. Every member that reads mapPoi
 * throws if it is still unset.
 */
package com.dalneno.android.maps.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalneno.android.base.dataprovider.model.MapPoi;
import com.dalneno.android.maps.R;

import unnamed.AppUiHelper;
import unnamed.Analytics;
import unnamed.BaseWebFragment;
import unnamed.MediaHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Logger2;

public final class MapPoiDetailActivity extends BaseWebFragment {
    /**
     * Shared stateless factory for this screen's launch intent.
     */
    public static final Launcher launcher = new Launcher(null);
    /**
     * Assigned in onCreate from the intent; read by sharePoi and bindPoiDetails.
     */
    public MapPoi mapPoi;

    public static final class Launcher {
        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Launcher() {
        }

        /**
         * Packs the point under the "map_poi" key that onCreate and onResume read back.
         */
        public final Intent createIntent(Context context, MapPoi mapPoi) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(mapPoi, "mapPoi");
            Intent intent = new Intent(context, MapPoiDetailActivity.class);
            intent.putExtra("map_poi", mapPoi);
            return intent;
        }
    }

    /**
     * These accessors return views from the current binding and fail fast if the binding holds
     * null for them.
     */
    public ScrollView getScrollView() {
        ScrollView scrollView = getBinding().scrollView;
        Intrinsics.checkNotNullExpressionValue(scrollView, "scrollView");
        return scrollView;
    }

    public ImageView getImageView() {
        ImageView itemImageView = getBinding().itemImageView;
        Intrinsics.checkNotNullExpressionValue(itemImageView, "itemImageView");
        return itemImageView;
    }

    @Override
    public WebView getWebView() {
        WebView webView = getBinding().webView;
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        return webView;
    }

    /**
     * Click handler for the share button; the view argument is not used.
     */
    public static final void onCreate$lambda$0(MapPoiDetailActivity mapPoiDetailActivity, View view) {
        mapPoiDetailActivity.sharePoi();
    }

    /**
     * Logs a share event with the localized title and writes the title to the log. It then opens a
     * text share of the localized description under the share title resource. Each step resolves
     * the localization again for this context.
     */
    private final void sharePoi() {
        Analytics analytics = Analytics.INSTANCE;
        AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
        MapPoi mapPoi = this.mapPoi;
        MapPoi mapPoi3 = null;
        if (mapPoi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapPoi");
            mapPoi = null;
        }
        analytics.logShare("map_poi", appUiHelper.findMapPoiLocalized(this, mapPoi.getLocalized()).getTitle());
        MapPoi mapPoi2 = this.mapPoi;
        if (mapPoi2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapPoi");
            mapPoi2 = null;
        }
        Logger2.log("Sharing map poi: " + appUiHelper.findMapPoiLocalized(this, mapPoi2.getLocalized()).getTitle());
        MapPoi mapPoi4 = this.mapPoi;
        if (mapPoi4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapPoi");
        } else {
            mapPoi3 = mapPoi4;
        }
        appUiHelper.shareText(this, appUiHelper.findMapPoiLocalized(this, mapPoi3.getLocalized()).getDescription(), R.string.title_share);
    }

    /**
     * Resets the share button to its placeholder drawable; onResume calls this before rebinding.
     */
    private final void showPlaceholderImage() {
        getBinding().shareButton.setImageResource(R.drawable.ic_maps_poi_share_placeholder);
    }

    /**
     * Fills the title view and renders the localized description as HTML in the web view, passing
     * the title as its name. It then loads the point's image URL into the image view.
     */
    public final void bindPoiDetails() {
        TextView titleView = getBinding().titleView;
        AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
        MapPoi mapPoi = this.mapPoi;
        MapPoi mapPoi1 = null;
        if (mapPoi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapPoi");
            mapPoi = null;
        }
        titleView.setText(appUiHelper.findMapPoiLocalized(this, mapPoi.getLocalized()).getTitle());
        MediaHelper imageLoadRequests = MediaHelper.INSTANCE;
        WebView webPagerContent = getBinding().webView;
        Intrinsics.checkNotNullExpressionValue(webPagerContent, "webView");
        MapPoi mapPoi2 = this.mapPoi;
        if (mapPoi2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapPoi");
            mapPoi2 = null;
        }
        String name = appUiHelper.findMapPoiLocalized(this, mapPoi2.getLocalized()).getTitle();
        MapPoi mapPoi3 = this.mapPoi;
        if (mapPoi3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapPoi");
            mapPoi3 = null;
        }
        imageLoadRequests.loadHtmlIntoWebView(this, webPagerContent, name, appUiHelper.findMapPoiLocalized(this, mapPoi3.getLocalized()).getDescription());
        MapPoi mapPoi4 = this.mapPoi;
        if (mapPoi4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapPoi");
        } else {
            mapPoi1 = mapPoi4;
        }
        String imageUrl = mapPoi1.getImageUrl();
        ImageView itemImageView = getBinding().itemImageView;
        Intrinsics.checkNotNullExpressionValue(itemImageView, "itemImageView");
        imageLoadRequests.loadImage(this, null, imageUrl, itemImageView);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        // API 33 and later use the typed getParcelableExtra overload; older versions use the
        // untyped one.
        MapPoi mapPoi = (MapPoi) (Build.VERSION.SDK_INT >= 33 ? intent.getParcelableExtra("map_poi", MapPoi.class)
                : intent.getParcelableExtra("map_poi"));
        // mapPoi is set before the click listener is attached, since sharePoi reads it.
        if (mapPoi != null) {
            this.mapPoi = mapPoi;
            getBinding().shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    MapPoiDetailActivity.onCreate$lambda$0(MapPoiDetailActivity.this, view);
                }
            });
            // Records a view event under "map_poi" with the localized title.
            Analytics.INSTANCE.logEvent("map_poi", AppUiHelper.INSTANCE.findMapPoiLocalized(this, mapPoi.getLocalized()).getTitle());
            return;
        }
        finish();
    }

    /**
     * Details are bound here rather than in onCreate, so binding repeats on every resume. It runs
     * only when the intent carries a point, matching the guard in onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        if ((MapPoi) (Build.VERSION.SDK_INT >= 33 ? intent.getParcelableExtra("map_poi", MapPoi.class)
                : intent.getParcelableExtra("map_poi")) != null) {
            showPlaceholderImage();
            bindPoiDetails();
        }
    }
}
