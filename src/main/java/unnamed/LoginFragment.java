/*
 * Login screen that signs a guest in by QR code. The scan button launches a QR scan with a fixed
 * request code, and the view model validates the matching activity result, then runs the login and
 * exposes the outcome as observable data. Success shows a toast and replaces the screen with the
 * guest summary; failure shows a dialog with a mapped message. The view binding exists only
 * between onCreateView and onDestroyView, and the view model is created in onCreateView before any
 * click can use it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dalneno.android.R;

import com.dalneno.android.shuttlebus.model.guest.Guest;
import com.dalneno.android.shuttlebus.view.summary.SummaryFragment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoginFragment extends LoggingFragment {

    /**
     * Identifies this fragment's scan in onActivityResult; results with other codes are ignored.
     */
    private static final int QR_REQ_CODE = 42337;

    public static final Companion companion = new Companion(null);

    public FragmentLoginBinding binding;
    public DefaultScheduler viewModel;

    private void setupViews() {
        String strQrStudium = getString(R.string.label_Stextracz);
        Intrinsics.checkNotNullExpressionValue(strQrStudium, "getString(...)");
        // The label text is inserted into the instruction string as its format argument.
        getBinding().infoTextView.setText(getString(R.string.login_NscanSqrSv, new Object[]{strQrStudium}));

        getBinding().scanButton.setOnClickListener(view -> onLoginButtonClick(this, view));
    }

    public static final void onLoginButtonClick(LoginFragment loginFragment, View v) {
        loginFragment.startQrScan();
    }

    private void initViewModel() {
        ViewModelProvider provider = new ViewModelProvider(this);
        // Scoped to this fragment, so it survives configuration changes while the fragment lives.
        this.viewModel = provider.get(DefaultScheduler.class);
    }

    private void startQrScan() {
        Logger2.INSTANCE.info("Logging in via QR code");
        Analytics.INSTANCE.logEvent("qr_code_login");
        FragmentActivity activity = getActivity();
        // A detached fragment has no activity, so the scan is skipped.
        if (activity != null) {
            QrCodeHelper.INSTANCE.startQrScan(activity, this, QR_REQ_CODE);
        }
    }

    /*
    
        QR code
    
         */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled or failed scans fall through with no message.
        if (requestCode == QR_REQ_CODE && resultCode == -1) {
            String guid = QrCodeHelper.INSTANCE.getScannedValue(resultCode, data);
            handleQrResult(guid);
        }
    }

    private void handleQrResult(String guid) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            SchedulerBase defaultScheduler = this.viewModel;
            SchedulerBase scheduler = null;
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it is never reached.
            if (defaultScheduler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                defaultScheduler = null;
            }
            // A null result leads to the invalid-QR dialog instead of a login attempt.
            String validated = defaultScheduler.extractCode(guid);
            if (validated != null) {
                // The loading overlay stays visible until handleLoginResult hides it.
                getBinding().loadingLayout.getRoot().setVisibility(View.VISIBLE);

                DefaultScheduler defaultScheduler2 = this.viewModel;
                if (defaultScheduler2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                } else {
                    scheduler = defaultScheduler2;
                }
                // Observed with this fragment as the lifecycle owner; the isAdded check keeps
                // results from touching views after the fragment is detached.
                scheduler.login(activity, validated).observe(this, new FunctionObserver(result -> {
                    if (this.isAdded()) {
                        Intrinsics.checkNotNull(result);
                        handleLoginResult(activity, (OperationResult<Guest>) result);
                    }
                    return Unit.INSTANCE;
                }));
            } else {
                showQrError();
            }
        }
    }

    private void showQrError() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AppUiHelper.INSTANCE.showDialogFromResource(activity, R.string.dialogCommon_DfailuT, R.string.qrLogin_InvalidSqrScanTmess, R.string.button_ok, null, true);
        }
    }

    private void handleLoginResult(Context context, OperationResult<Guest> result) {
        // Hidden first, so both success and failure leave the overlay gone.
        getBinding().loadingLayout.getRoot().setVisibility(View.GONE);
        if (result instanceof OperationSuccess) {
            Logger2.INSTANCE.info("Login successful");
            AppUiHelper.INSTANCE.showToast(context, R.string.EaccountIlog, Toast.LENGTH_LONG);
            showGuestSummary((Guest) ((OperationSuccess) result).getData());
            return;
        }
        if (result instanceof OperationFailure) {
            Logger2.INSTANCE.error(((OperationFailure) result).getError(), "Login failed");
            ErrorMessageMapper errorMessageMapper = ErrorMessageMapper.INSTANCE;
            String message = ((OperationFailure) result).getError().getLocalizedMessage();
            // A null message becomes empty, so the mapper always receives a string.
            if (message == null) {
                message = "";
            }

            AppUiHelper.INSTANCE.showDialogWithMessage(context, R.string.dialogCommon_DfailuT, errorMessageMapper.getErrorMessage(context, message), R.string.button_ok, null, true);
            return;
        }
        // Any OperationResult other than success or failure throws.
        throw new NoWhenBranchMatchedException();
    }

    /*
    
        Fragment lifecycle
    
         */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding must be set before setupViews reads it through getBinding.
        this.binding = FragmentLoginBinding.inflate(getLayoutInflater());
        RelativeLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        initViewModel();
        setupViews();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the view hierarchy isn't held after destruction; getBinding throws until the
        // next onCreateView.
        this.binding = null;
    }

    public final void showGuestSummary(Guest guest) {
        FragmentActivity activity = getActivity();
        // The activity is cast to BaseActivity, so hosting this fragment in any other activity
        // throws ClassCastException.
        if (activity != null) {
            ((BaseActivity) activity).replaceFragment(R.id.fragment_container, SummaryFragment.Companion.newInstance(guest), -1, -1);
        }
    }

    public final FragmentLoginBinding getBinding() {
        FragmentLoginBinding currentBinding = this.binding;
        // Throws when called outside the window from onCreateView to onDestroyView.
        Intrinsics.checkNotNull(currentBinding);
        return currentBinding;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
