/*
 * Hosts the web page where an online top-up is authorised, then checks and finishes that top-up.
 * onCreate needs a redirect URL extra and finishes at once without it; otherwise it loads the URL
 * in a WebView. When the page first navigates to the return address, the view model is asked for
 * the top-up state. State 2 with public data opens a confirm dialog that launches the write
 * screen, state 1 polls again a limited number of times, and anything else finishes with a
 * message. Back presses and the action button open a dialog that cancels the top-up. The binding,
 * the view model and the showPage flag are shared by all steps.
 */
package com.dalneno.android.cashless.view.auth;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dalneno.android.R;
import com.dalneno.android.base.dataprovider.model.OnlineTopUpResponse;
import com.dalneno.android.cashless.view.write.OnlineTopUpWriteActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.ActivityOnlineTopUpAuthBinding;
import unnamed.AppUiHelper;
import unnamed.BaseActivity;
import unnamed.ContentBinding;
import unnamed.DialogBuilder;
import unnamed.Logger2;
import unnamed.MediaHelper;
import unnamed.OnlineTopUpAuthViewModel;
import unnamed.OperationFailure;
import unnamed.OperationResult;
import unnamed.OperationSuccess;

public final class OnlineTopUpAuthActivity extends BaseActivity {
    /**
     * Builds the launch intent carrying the redirect URL.
     */
    public static final OnlineTopUpAuthActivity.Companion Companion = new OnlineTopUpAuthActivity.Companion((DefaultConstructorMarker)null);
    /**
     * Set in createContentView; every method here throws an uninitialized-property exception if it
     * runs while this is still null.
     */
    public ActivityOnlineTopUpAuthBinding binding;
    /**
     * Obtained through ViewModelProvider on this activity, so the retry count and the
     * redirect-handled flag survive configuration changes.
     */
    public OnlineTopUpAuthViewModel viewModel;
    /**
     * Starts true and is cleared by showPageError; nothing here sets it back, so after an error
     * later page finishes keep the error panel showing.
     */
    public boolean showPage = true;
    /**
     * Enabled from the start, so back never closes the screen directly but always goes through the
     * cancel dialog. It is registered in onCreate.
     */
    public final OnBackPressedCallback backCallback = (new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            OnlineTopUpAuthActivity.this.showRetryDialog();
        }
    });

    private final void initViewModel() {
        OnlineTopUpAuthViewModel model = new ViewModelProvider(this).get(OnlineTopUpAuthViewModel.class);
        this.viewModel = model;
    }

    /**
     * Shows the progress view and observes the view model's LiveData with this activity as
     * lifecycle owner, sending each result to onTopUpResult. It is called with isPolling false
     * after the redirect and with true for the repeats from handleTopUpResponse. Each call
     * attaches a fresh observer.
     */
    public final void fetchTopUp(boolean isPolling) {
        ActivityOnlineTopUpAuthBinding currentBinding = this.binding;
        OnlineTopUpAuthViewModel model = null;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        // 0 is View.VISIBLE; the result handlers hide the view again with 8, View.GONE.
        currentBinding.progressView.getRoot().setVisibility(0);
        OnlineTopUpAuthViewModel currentModel = this.viewModel;
        if (currentModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        } else {
            model = currentModel;
        }

        LiveData liveData = model.fetchTopUp((Context)this, isPolling);
        liveData.observe(this, new FunctionObserver((Function1<OperationResult<OnlineTopUpResponse>, Unit>) result -> {
            this.onTopUpResult(result);
            return Unit.INSTANCE;
        }));
    }

    /**
     * Same progress-then-observe pattern as fetchTopUp, but it runs the cancel request and routes
     * results to onCancelResult.
     */
    private final void cancelTopUp() {
        ActivityOnlineTopUpAuthBinding currentBinding = this.binding;
        OnlineTopUpAuthViewModel model = null;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        currentBinding.progressView.getRoot().setVisibility(0);
        OnlineTopUpAuthViewModel currentModel = this.viewModel;
        if (currentModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        } else {
            model = currentModel;
        }

        LiveData liveData = model.cancelTopUp((Context)this);
        liveData.observe(this, new FunctionObserver((Function1<OperationResult<Unit>, Unit>) result -> {
            this.onCancelResult(result);
            return Unit.INSTANCE;
        }));
    }

    /**
     * Hides the progress view first. On success it finishes with the message string and shows a
     * long toast. On failure it only logs and shows an error dialog, so the activity stays open
     * and the user can try again. Any other OperationResult subtype throws
     * NoWhenBranchMatchedException.
     */
    public final void onCancelResult(OperationResult<Unit> result) {
        ActivityOnlineTopUpAuthBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        currentBinding.progressView.getRoot().setVisibility(8);
        if (result instanceof OperationSuccess) {
            Logger2.INSTANCE.info("Cancel successful");
            String state = this.getString(2131886166);
            Intrinsics.checkNotNullExpressionValue(state, "getString(...)");
            this.finishWithMessage(state);
            AppUiHelper.INSTANCE.showToast(this, 2131886481, Toast.LENGTH_LONG);
        } else {
            if (!(result instanceof OperationFailure)) {
                throw new NoWhenBranchMatchedException();
            }

            Logger2.INSTANCE.error(((OperationFailure)result).getError(), "Cancel failed");
            String message = this.getString(2131886486);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            AppUiHelper.INSTANCE.showDialogWithMessage(this, 2131886238, message, R.string.button_ok, null, true);
        }

    }

    /**
     * On success the payload goes to handleTopUpResponse. On failure it shows a toast and finishes
     * with the same message string that a successful cancel uses.
     */
    public final void onTopUpResult(OperationResult<OnlineTopUpResponse> result) {
        OnlineTopUpResponse topUp = null;
        ActivityOnlineTopUpAuthBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        currentBinding.progressView.getRoot().setVisibility(8);
        if (result instanceof OperationSuccess) {
            Logger2.INSTANCE.info("Get current online top-up successful");
            topUp = (OnlineTopUpResponse)((OperationSuccess)result).getData();
            this.handleTopUpResponse(topUp);
        } else {
            if (!(result instanceof OperationFailure)) {
                throw new NoWhenBranchMatchedException();
            }

            Logger2.INSTANCE.error(((OperationFailure)result).getError(), "Get current online top-up failed");
            AppUiHelper.INSTANCE.showToast(this, 2131886487, Toast.LENGTH_LONG);
            String message = this.getString(2131886166);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            this.finishWithMessage(message);
        }

    }

    /**
     * Wires the action button to the cancel dialog, then installs the WebViewClient, shows
     * progress and configures the view, and loads the URL last. The client is in place before
     * loadUrl, so the first page's events reach it.
     */
    public final void setupWebView(String redirectUrl) {
        ActivityOnlineTopUpAuthBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        currentBinding.actionButton.setOnClickListener(view -> this.showRetryDialog());
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        currentBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Intrinsics.checkNotNullParameter(view, "view");
                OnlineTopUpAuthActivity.this.showPageIfLoaded();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                OnlineTopUpAuthActivity.this.showPageError();
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                OnlineTopUpAuthActivity.this.showPageIfLoaded();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                OnlineTopUpAuthActivity.this.showPageError();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                OnlineTopUpAuthViewModel model = null;
                // On the first redirect to the return address, check the top-up state once
                if (StringsKt.startsWith(url, "https://redirect.example", false)) {
                    OnlineTopUpAuthViewModel currentModel = OnlineTopUpAuthActivity.this.viewModel;
                    if (currentModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        currentModel = null;
                    }

                    if (!currentModel.isRedirectHandled()) {
                        OnlineTopUpAuthViewModel latestModel = OnlineTopUpAuthActivity.this.viewModel;
                        if (latestModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        } else {
                            model = latestModel;
                        }

                        model.setRedirectHandled(true);
                        OnlineTopUpAuthActivity.this.fetchTopUp(false);
                    }
                }

                return false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failed main-frame load hides the page, so a failing subresource leaves it
                // visible.
                if (request.isForMainFrame()) {
                    OnlineTopUpAuthActivity.this.showPageError();
                }
            }
        });
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        // The progress view stays visible until setContentVisibility hides it, which happens when
        // a page finishes or an error arrives.
        currentBinding.progressView.getRoot().setVisibility(0);
        MediaHelper.INSTANCE.configureWebView((Context)this, currentBinding.webView, true, "UTF-8");
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        currentBinding.webView.loadUrl(redirectUrl);
    }

    /**
     * Example: state 2 with public data "X" and amount 500 opens the confirm dialog for "X" and
     * 500. State 2 with null public data falls through to the last branch, a toast and finish. For
     * state 1, a retry count of 0 to 4 is incremented and another poll is started. Starting from
     * 0, five polls bring the count to 5, and the next state-1 answer finishes the screen.
     */
    public final void handleTopUpResponse(OnlineTopUpResponse response) {
        String onlineTopUpId = response.getPublicData();
        OnlineTopUpAuthViewModel model;
        OnlineTopUpAuthViewModel currentModel;
        if (response.getState() == 2 && onlineTopUpId != null) {
            this.showConfirmDialog(onlineTopUpId, response.getAmount());
        } else if (response.getState() == 1) {
            // Still pending: ask again a limited number of times
            currentModel = this.viewModel;
            model = currentModel;
            if (currentModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                model = null;
            }

            if (model.getRetryCount() < 5) {
                model = this.viewModel;
                currentModel = model;
                if (model == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    currentModel = null;
                }

                currentModel.setRetryCount(currentModel.getRetryCount() + 1);
                this.fetchTopUp(true);
            } else {
                // The local variable is reused here to hold the finish message rather than an id.
                onlineTopUpId = this.getString(2131886166);
                Intrinsics.checkNotNullExpressionValue(onlineTopUpId, "getString(...)");
                this.finishWithMessage(onlineTopUpId);
            }
        } else {
            AppUiHelper.INSTANCE.showToast(this, 2131886480, Toast.LENGTH_LONG);
            onlineTopUpId = this.getString(2131886166);
            Intrinsics.checkNotNullExpressionValue(onlineTopUpId, "getString(...)");
            this.finishWithMessage(onlineTopUpId);
        }

    }

    /**
     * The lambda captures the id and amount, which are handed to the write screen's intent only if
     * the user confirms. This activity is not finished here.
     */
    public final void showConfirmDialog(String onlineTopUpId, int amount) {
        // Confirming opens the screen that writes the top-up
        Function0<Unit> confirmAction = () -> {
            launchIntent(OnlineTopUpWriteActivity.Companion.createIntent(this, onlineTopUpId, amount));
            return Unit.INSTANCE;
        };
        new DialogBuilder().show(this, 2131951618, confirmAction);
    }

    /**
     * Always hides the progress view. It applies show to the WebView and hide to the content
     * panel; callers pass (0, 8) to show the page or (8, 0) to show the error panel.
     */
    public final void setContentVisibility(int show, int hide) {
        ActivityOnlineTopUpAuthBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        currentBinding.progressView.getRoot().setVisibility(8);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        currentBinding.webView.setVisibility(show);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        currentBinding.contentPanel.setVisibility(hide);
    }

    /**
     * Sets the flag before switching views, so a page finish that arrives later cannot bring the
     * WebView back.
     */
    public final void showPageError() {
        this.showPage = false;
        this.setContentVisibility(8, 0);
    }

    public final void showPageIfLoaded() {
        if (this.showPage) {
            this.setContentVisibility(0, 8);
        }

    }

    /**
     * The cancel listener is attached to one button and null to the other, so only that button
     * triggers cancelTopUp; the other just dismisses the dialog.
     */
    public final void showRetryDialog() {
        // The dialog's listener cancels the pending top-up
        DialogInterface.OnClickListener listener = (dialog, which) -> this.cancelTopUp();
        String message = this.getString(2131886155);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        AppUiHelper.INSTANCE.showTwoButtonDialog(this, 2131886639, message, 2131886476, 2131886154, listener, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String redirectUrl = this.getIntent().getStringExtra("redirect_url");
        // The view model, the WebView and the back callback are set up only when the extra is
        // present; without it the activity finishes and none of them is created.
        if (redirectUrl != null) {
            this.initViewModel();
            this.setupWebView(redirectUrl);
            // Added without a lifecycle owner, so the callback stays registered for the
            // dispatcher's lifetime.
            this.getOnBackPressedDispatcher().addCallback(this.backCallback);
            return;
        }

        this.finish();
    }

    @Override
    public View createContentView() {
        // Stores the binding before anything reads it. The null check after the assignment cannot
        // trigger, because the inflate result has already been checked as non-null.
        ActivityOnlineTopUpAuthBinding inflated = ActivityOnlineTopUpAuthBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }

        RelativeLayout root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Binds the shared content layout from the same root view and passes it to the base class.
        ContentBinding contentBinding = ContentBinding.bind((View)root);
        Intrinsics.checkNotNullExpressionValue(contentBinding, "bind(...)");
        this.setContentBinding(contentBinding);
        return (View)root;
    }

    @Override
    public View getContainerView() {
        ActivityOnlineTopUpAuthBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }

        // Gives the base class the constraint layout as the container.
        ConstraintLayout containerLayout = currentBinding.containerLayout;
        Intrinsics.checkNotNullExpressionValue(containerLayout, "containerLayout");
        return (View)containerLayout;
    }

    @Override
    public View getToolbarView() {
        // No toolbar view is supplied for this screen.
        return null;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final Intent newIntent(Context context, String redirectUrl) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(redirectUrl, "redirectUrl");
            Intent intent = new Intent(context, OnlineTopUpAuthActivity.class);
            // The key must match the one onCreate reads; a mismatch makes the activity finish
            // immediately.
            intent.putExtra("redirect_url", redirectUrl);
            return intent;
        }
    }
}
