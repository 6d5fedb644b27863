/*
 * Loads a live stream URL into a WebView and swaps a progress bar for either the page or a failure
 * message. onCreate inflates the layout, reads the LiveStream parcel, records an analytics
 * property and calls loadContent, or finishes if the extra is missing. WebViewClient callbacks
 * route through static helpers into handleLoadError and handleLoadSuccess, which share the
 * loadValid flag. WebView pause, resume and destroy follow the activity lifecycle.
 */
package com.dalneno.android.livestream.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.dalneno.android.base.dataprovider.model.LiveStream;

import org.jetbrains.annotations.NotNull;

import unnamed.AppPrefs;
import unnamed.AppUiHelper;
import unnamed.Analytics;
import unnamed.BaseActivity;
import unnamed.Logger2;
import unnamed.MediaHelper;
import unnamed.ProgressBarBinding;
import unnamed.WebViewBinding2;

/**
 * Activity for displaying live stream detail.
 */
public final class LiveStreamDetailActivity extends BaseActivity {

    public WebViewBinding2 binding;
    public ProgressBarBinding progressBarBinding;

    // Model

    public LiveStream liveStream;
    /**
     * Starts true and is only ever set false, by handleLoadError, so once a load fails the page is
     * never shown for the life of this activity.
     */
    public boolean loadValid = true;

    // WebView client

    private final void handleLoadError() {
        // loadValid is cleared before the views switch, so the onPageFinished callback that
        // WebView still sends after a failed load cannot reveal the page.
        final Logger2 LOG = Logger2.INSTANCE;
        LOG.log("Error during load of content on url: " + liveStream.getUrl());
        loadValid = false;
        setContentVisibility(View.GONE, View.VISIBLE);
    }

    private final void handleLoadSuccess() {
        // For example, a main-frame error followed by onPageFinished leaves the web view GONE and
        // the failure title VISIBLE, because loadValid is already false.
        if(loadValid) {
            final Logger2 LOG = Logger2.INSTANCE;
            LOG.log("Successful load of content on url: " + liveStream.getUrl());

            setContentVisibility(View.VISIBLE, View.GONE);
        }
    }

    private final void setContentVisibility(int webViewVisibility, int failureVisibility) {
        // The progress bar is hidden in both outcomes, and binding.title serves as the failure
        // message, shown exactly when the web view is hidden.
        progressBarBinding.progressBar.setVisibility(View.GONE);
        binding.webView.setVisibility(webViewVisibility);
        binding.title.setVisibility(failureVisibility);
    }

    public static final void onLoadError(LiveStreamDetailActivity activity) {
        activity.handleLoadError();
    }

    public static final void onLoadSuccess(LiveStreamDetailActivity activity) {
        activity.handleLoadSuccess();
    }

    public final void loadContent() {
        // The client is installed before loadUrl so that callbacks from the first load reach this
        // activity.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(@NotNull WebView view, @NotNull String url) {
                LiveStreamDetailActivity.onLoadSuccess(LiveStreamDetailActivity.this);
            }

            // This older overload gives no request details, so every error it reports counts as a
            // failure.
            @Override
            public void onReceivedError(@NotNull WebView view, int errorCode,
                                        @NotNull String description, @NotNull String failingUrl) {
                LiveStreamDetailActivity.onLoadError(LiveStreamDetailActivity.this);
            }

            @Override
            public void onReceivedHttpError(@NotNull WebView view, @NotNull WebResourceRequest request,
                                            @NotNull WebResourceResponse errorResponse) {
                // Only main-frame failures count, so an HTTP error on an image or script inside
                // the page leaves loadValid unchanged.
                if(request.isForMainFrame()) {
                    LiveStreamDetailActivity.onLoadError(LiveStreamDetailActivity.this);
                }
            }

            @Override
            public void onReceivedSslError(@NotNull WebView view, @NotNull SslErrorHandler handler, @NotNull SslError error) {
                LiveStreamDetailActivity.onLoadError(LiveStreamDetailActivity.this);
            }

            @Override
            public void onReceivedError(@NotNull WebView view, @NotNull WebResourceRequest request, @NotNull WebResourceError error) {
                // The same main-frame filter applies to network errors that arrive with a request.
                if(request.isForMainFrame()) {
                    LiveStreamDetailActivity.onLoadError(LiveStreamDetailActivity.this);
                }
            }
        });

        final MediaHelper MEDIA_HELPER = MediaHelper.INSTANCE;
        final WebView WEB_VIEW = binding.webView;
        MEDIA_HELPER.configureWebView(this, WEB_VIEW);
        binding.webView.loadUrl(liveStream.getUrl());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebViewBinding2.inflate(getLayoutInflater());
        final RelativeLayout ROOT = binding.getRoot();
        setContentView(ROOT);
        progressBarBinding = ProgressBarBinding.bind(ROOT);

        final AppUiHelper APP_UI_HELPER = AppUiHelper.INSTANCE;
        final Intent intent = getIntent();
        // Uses the same typed or untyped extra lookup as the info detail screen, keyed by
        // "live_stream".
        final LiveStream liveStream = (LiveStream) (Build.VERSION.SDK_INT >= 33
                ? intent.getParcelableExtra("live_stream", LiveStream.class) : intent.getParcelableExtra("live_stream"));
        if(liveStream != null) {
            this.liveStream = liveStream;
            final Analytics ANALYTICS = Analytics.INSTANCE;
            // The analytics value joins the localized title and the stored RFID id with a space.
            // For example, title "Main" and id "42" give "Main 42".
            final String LIVE_STREAM_PROPERTY = AppUiHelper.INSTANCE.findLiveStreamLocalized(this, liveStream.getLocalized()).getTitle();
            final String RFID_ID = AppPrefs.INSTANCE.getRfidId(this);
            ANALYTICS.setUserProperty("live_stream", LIVE_STREAM_PROPERTY + " " + RFID_ID);
            loadContent();
        } else {
            // Without the extra nothing is loaded and the activity closes.
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarding pause and resume to the WebView suspends and resumes its page processing
        // along with the activity.
        binding.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.webView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy, so binding.webView must not be used
        // after this point.
        binding.webView.destroy();
    }

    /**
     * Launcher for LiveStreamDetailActivity.
     */
    public static final class LiveStreamDetailLauncher {

        @NotNull
        public final Intent createIntent(@NotNull final Context context, @NotNull final LiveStream liveStream) {
            Intent intent = new Intent(context, LiveStreamDetailActivity.class);
            // The "live_stream" key must match the one onCreate reads, or the activity finishes at
            // once.
            intent.putExtra("live_stream", liveStream);
            return intent;
        }

    }

    public static final LiveStreamDetailLauncher launcher = new LiveStreamDetailLauncher();

}
