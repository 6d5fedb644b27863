/*
 * Hosts the online top-up screen: a WebView that shows a cashless URL fetched through
 * OnlineTopUpViewModel, plus a top-up button and a logout button. onCreateView builds the binding
 * and the view model. setupWebView then ties WebView events either to showing the page or to
 * showing an error panel, and starts the URL request. onResume fetches the current top-up again
 * and reveals the button only when that fetch succeeds. startTopUp chooses the auth, write or init
 * activity from the stored top-up. Logout goes through a confirmation dialog, a view-model call
 * and, on success, a fragment replacement.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dalneno.android.R;
import com.dalneno.android.base.dataprovider.model.OnlineTopUpResponse;
import com.dalneno.android.cashless.view.auth.OnlineTopUpAuthActivity;
import com.dalneno.android.cashless.view.init.OnlineTopUpInitActivity;
import com.dalneno.android.cashless.view.write.OnlineTopUpWriteActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OnlineTopUpFragment extends LoggingFragment {
    /**
     * Assigned in onCreateView before setupWebView runs, because setupWebView reads it
     * immediately.
     */
    public OnlineTopUpViewModel viewModel;
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding's non-null check fails
     * outside that window.
     */
    public OnlineTopUpBinding binding;

    // Stays false once loading failed, so a later page finish keeps the error panel
    public boolean showWebOnFinish = true;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        binding = OnlineTopUpBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();

        // This must precede setupWebView, which calls the view model for analytics parameters and
        // for the URL request.
        initViewModel();
        setupWebView();

        FragmentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            // The callback is tied to the activity's lifecycle. Back navigates the WebView history
            // while there is any, and otherwise hands the press to the activity.
            OnBackPressedDispatcherKt.addCallback(dispatcher, activity, true, (Function1<OnBackPressedCallback, Unit>) callback -> {
                if (isAdded() && binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    // The callback removes itself before calling activity.onBackPressed; while it
                    // is still registered, that call would be dispatched back to this same
                    // callback again.
                    callback.remove();
                    activity.onBackPressed();
                }
                return Unit.INSTANCE;
            });
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is destroyed while binding still refers to it, because binding is cleared
        // right after.
        binding.webView.destroy();
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.webView.onResume();

        // The button stays hidden until a fresh fetch succeeds. If the device is offline or the
        // fetch fails, the button remains hidden.
        binding.topUpButton.setVisibility(View.GONE);

        FragmentActivity activity = getActivity();
        // The network check happens first, so no fetch is started while the device is offline.
        if (activity != null && MediaHelper.INSTANCE.isNetworkConnected(activity)) {
            // Observers are registered with the activity as their owner, so results can arrive
            // after this fragment is detached; the isAdded check drops those results.
            viewModel.fetchTopUp(activity).observe(activity, new LiveDataObserver((Function1<OperationResult<OnlineTopUpResponse>, Unit>) result -> {
                if (isAdded()) {
                    handleTopUpResponse(result);
                }
                return Unit.INSTANCE;
            }));
        }
    }

    private void setupWebView() {
        // Each WebView event maps either to showWebPage or to showErrorState.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                showWebPage();
            }

            @Override
            public void onReceivedError(
                    WebView view,
                    int errorCode,
                    String description,
                    String failingUrl
            ) {
                showErrorState();
            }

            // An HTTP error status still reveals the WebView, showing whatever page the server
            // returned, unless an earlier error already switched to the panel.
            @Override
            public void onReceivedHttpError(
                    WebView view,
                    WebResourceRequest request,
                    WebResourceResponse errorResponse
            ) {
                showWebPage();
            }

            // An SSL error switches to the error panel, and that panel stays shown even after a
            // later onPageFinished.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                showErrorState();
            }

            // Only failures of the main frame switch to the error panel; failures in sub-resources
            // such as images are ignored.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    showErrorState();
                }
            }
        });

        // Every step below is skipped when there is no host activity, so the spinner, the
        // listeners and the URL request are not set up in that case.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Analytics.INSTANCE.logScreen("cashless", viewModel.getAnalyticsParams(activity));

            binding.topUpButton.setOnClickListener(view -> startTopUp(activity));
            binding.logoutButton.setOnClickListener(view -> showLogoutDialog());
            // The spinner stays visible until the URL result arrives or a page or error event
            // calls setPanelVisibility.
            binding.progressBar.setVisibility(View.VISIBLE);
            MediaHelper.INSTANCE.configureWebView(activity, binding.webView, true, "UTF-8");

            // On success the URL is loaded into the WebView; on failure the error panel is shown.
            viewModel.requestCashlessUrl(activity).observe(activity, new LiveDataObserver((Function1<OperationResult<String>, Unit>) result -> {
                if (isAdded()) {
                    handleUrlResult(result);
                }
                return Unit.INSTANCE;
            }));
        }
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(OnlineTopUpViewModel.class);
    }

    /**
     * Does nothing once showErrorState has run, so a page finish that follows a load error cannot
     * cover the error panel.
     */
    private void showWebPage() {
        if (showWebOnFinish) {
            setPanelVisibility(View.VISIBLE, View.GONE);
        }
    }

    /**
     * The flag is cleared before the panels are switched, so any later showWebPage call is
     * ignored.
     */
    private void showErrorState() {
        showWebOnFinish = false;
        setPanelVisibility(View.GONE, View.VISIBLE);
    }

    /**
     * Every switch between panels also hides the spinner.
     */
    private void setPanelVisibility(int webViewVisibility, int panelVisibility) {
        binding.progressBar.setVisibility(View.GONE);
        binding.webView.setVisibility(webViewVisibility);
        binding.panel.setVisibility(panelVisibility);
    }

    /**
     * Hides the spinner first, then either loads the returned URL or logs the error and shows the
     * error panel.
     */
    public final void handleUrlResult(OperationResult<String> result) {
        binding.progressBar.setVisibility(View.GONE);

        if (result instanceof OperationSuccess) {
            Logger2.INSTANCE.info("Cashless url obtained successful");

            binding.webView.loadUrl(((OperationSuccess<String>) result).getData());
        } else if (result instanceof OperationFailure) {
            final Throwable exception = ((OperationFailure) result).getError();
            Logger2.INSTANCE.error(exception, "Cannot obtain cashless url");

            showErrorState();
        } else {
            // Reached only for an OperationResult that is neither a success nor a failure.
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * On success, stores the response in the view model for startTopUp and shows the button; on
     * failure, only logs, so the button stays hidden.
     */
    private void handleTopUpResponse(OperationResult<OnlineTopUpResponse> result) {
        if (result instanceof OperationSuccess) {
            Logger2.INSTANCE.info("Get current online top-up successful");

            OnlineTopUpResponse response = ((OperationSuccess<OnlineTopUpResponse>) result).getData();
            viewModel.setTopUpResponse(response);
            binding.topUpButton.setVisibility(View.VISIBLE);
        } else if (result instanceof OperationFailure) {
            final Throwable exception = ((OperationFailure) result).getError();
            Logger2.INSTANCE.error(exception, "Get current online top-up failed");
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Reads the top-up stored by handleTopUpResponse. For example, state 1 with a redirect URL
     * opens the auth activity. State 2 with public data asks for confirmation before writing.
     * State 2 without public data, or any other state, opens the init activity.
     */
    public final void startTopUp(Context context) {
        String redirectUrl = viewModel.getTopUp().getRedirectUrl();
        String publicData = viewModel.getTopUp().getPublicData();

        // A matching state alone is not enough; the data that state needs must also be present,
        // otherwise control falls through to the init activity.
        if (viewModel.getTopUp().getState() == 1 && redirectUrl != null) {
            startAuthActivity(context, redirectUrl);
        } else if (viewModel.getTopUp().getState() == 2 && publicData != null) {
            showWriteConfirmDialog(context, publicData, viewModel.getTopUp().getAmount());
        } else {
            startInitActivity(context);
        }
    }

    /**
     * Returns without showing anything when the fragment has no host activity.
     */
    private void showLogoutDialog() {
        Context context = getActivity();
        if (context == null) {
            return;
        }

        // Only the positive button triggers logout; the negative button has a null listener and
        // simply closes the dialog.
        DialogInterface.OnClickListener action = (dialog, which) -> logoutWithRfid();

        String message = context.getString(R.string.cashless_my_boards_logout_dialog);
        AppUiHelper.INSTANCE.showTwoButtonDialog(
                context,
                R.string.cashless_my_boards_logout_dialog_title,
                message,
                R.string.yes,
                R.string.no,
                action,
                null
        );
    }

    /**
     * Shows the spinner while logout runs; handleLogoutResult hides it again.
     */
    private void logoutWithRfid() {
        Logger2.INSTANCE.info("Logging out via RFID ID");
        Analytics.INSTANCE.logEvent("rfid_id_logout");

        FragmentActivity activity = getActivity();
        if (activity != null) {
            binding.progressBar.setVisibility(View.VISIBLE);

            viewModel.logout(activity).observe(activity, new LiveDataObserver((Function1<OperationResult<Unit>, Unit>) result -> {
                if (isAdded()) {
                    handleLogoutResult(activity, result);
                }
                return Unit.INSTANCE;
            }));
        }
    }

    private void handleLogoutResult(Context context, OperationResult<Unit> result) {
        binding.progressBar.setVisibility(View.GONE);

        if (result instanceof OperationSuccess) {
            Logger2.INSTANCE.info("Logout successful");

            AppUiHelper.INSTANCE.showToast(context, R.string.cashless_my_boards_logout_success, android.widget.Toast.LENGTH_LONG);
            // After a successful logout, this screen is replaced in the fragment container.
            showMessage();
        } else if (result instanceof OperationFailure) {
            Throwable exception = ((OperationFailure) result).getError();
            Logger2.INSTANCE.error(exception, "Logout failed");

            String description = getString(R.string.cashless_my_boards_logout_failed_description);
            AppUiHelper.INSTANCE.showDialogWithMessage(
                    context,
                    R.string.cashless_error_title,
                    description,
                    R.string.button_ok,
                    null,
                    true
            );
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The host activity must be a BaseActivity, or the cast below throws ClassCastException.
     */
    private void showMessage() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((BaseActivity) activity).replaceFragment(R.id.fragment_container,
                    FragmentFactory.Companion.createFragment(2), -1, -1);
        }
    }

    public final void startAuthActivity(Context context, String redirectUrl) {
        startActivitySafely(OnlineTopUpAuthActivity.Companion.newIntent(context, redirectUrl));
    }

    /**
     * Unlike the auth and write paths, this starts the activity directly rather than through
     * startActivitySafely.
     */
    public final void startInitActivity(Context context) {
        context.startActivity(new Intent(context, OnlineTopUpInitActivity.class));
    }

    /**
     * The write activity starts only from the dialog's confirm action, and it receives the same
     * public data and amount.
     */
    public final void showWriteConfirmDialog(Context context, String publicData, int amount) {
        Function0<Unit> action = () -> {
            startWriteActivity(context, publicData, amount);
            return Unit.INSTANCE;
        };
        new DialogBuilder().show(
                context,
                2131951618,
                action
        );
    }

    private void startWriteActivity(Context context, String publicData, int amount) {
        startActivitySafely(OnlineTopUpWriteActivity.Companion.createIntent(context, publicData, amount));
    }

    /**
     * Throws if called while binding is null, that is, before onCreateView or after onDestroyView.
     */
    public final OnlineTopUpBinding getBinding() {
        OnlineTopUpBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }
}
