/*
 * Runs the card-writing step of an online top-up: it is started with an encoded payload and a
 * positive amount, waits for an NFC tag while resumed, writes the payload to it and then asks the
 * view model to finish the top-up. Control runs from onNewIntent through handleNfcTag, the
 * writeDataToTag LiveData, handleWriteResult and startFinish to handleFinishResponse, which opens
 * the finish screen on success or shows an error dialog. Foreground dispatch and the reader
 * monitor are registered in onResume and removed in onPause, and both dispatch calls do nothing
 * once the view model reports isReady. The back gesture and the cancel button both lead to a
 * confirmation dialog.
 */
package com.dalneno.android.cashless.view.write;

import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.dalneno.android.R;
import com.dalneno.android.base.dataprovider.model.FinishOnlineTopUpResponse;
import com.dalneno.android.cashless.view.finish.OnlineTopUpFinishActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import unnamed.OperationResult;
import unnamed.AppUiHelper;
import unnamed.BaseActivity;
import unnamed.ContentBinding;
import unnamed.OperationFailure;
import unnamed.Logger2;
import unnamed.NfcAvailabilityMonitor;
import unnamed.TagReadResult;
import unnamed.OnlineTopUpWriteBinding;
import unnamed.OnlineTopUpWriteViewModel;
import unnamed.SoundPlayer;
import unnamed.OperationSuccess;
import unnamed.ToolbarBinding;

public final class OnlineTopUpWriteActivity extends BaseActivity implements NfcAvailabilityMonitor.Listener {
    public static final Companion Companion = new Companion(null);
    /**
     * Set by createContentView; every accessor throws an uninitialized-property exception if it is
     * read before that.
     */
    public OnlineTopUpWriteBinding binding;

    /**
     * Enabled from construction and registered in onCreate, so back never closes the screen
     * directly but shows the cancel confirmation.
     */
    public final OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            showCancelDialog();
        }
    };
    /**
     * Reports NFC reader on/off changes to onReaderAvailabilityChanged while registered between
     * onResume and onPause.
     */
    public final NfcAvailabilityMonitor nfcReaderHelper = new NfcAvailabilityMonitor();
    public ToolbarBinding toolbarBinding;
    /**
     * Obtained in initViewModel through ViewModelProvider, so it outlives configuration changes;
     * it stays unset when onCreate exits early on bad extras.
     */
    public OnlineTopUpWriteViewModel viewModel;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Writes the two extras onCreate reads back; onCreate closes the screen if "public_data"
         * is missing or amount is zero or negative, so callers must pass a positive amount.
         */
        public final Intent createIntent(Context context, String publicData, int amount) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(publicData, "publicData");
            Intent intent = new Intent(context, OnlineTopUpWriteActivity.class);
            intent.putExtra("public_data", publicData);
            intent.putExtra("amount", amount);
            return intent;
        }
    }

    /**
     * Reads binding, so it must run after createContentView has inflated the layout.
     */
    private final void bindClickListener() {
        OnlineTopUpWriteBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        currentBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OnlineTopUpWriteActivity.this.showCancelDialog();
            }
        });
    }

    private final int getPendingIntentFlags() {
        // The pending intent must stay mutable so the discovered tag can be attached to it
        if (Build.VERSION.SDK_INT >= 31) {
            return 33554432;
        }
        // Below SDK 31 no extra flag is needed and 0 is returned.
        return 0;
    }

    /**
     * Observer callback for viewModel.finish; LiveData delivers results on the main thread while
     * this activity is at least started.
     */
    public final void handleFinishResponse(OperationResult<FinishOnlineTopUpResponse> result) {
        OnlineTopUpWriteBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        // Resets the progress overlay set by startFinish before either outcome is handled.
        currentBinding.progressOverlay.getRoot().setVisibility(8);
        if (result instanceof OperationSuccess) {
            Logger2.INSTANCE.info("Finish successful");
            SoundPlayer.INSTANCE.play(this, 2131820547);
            // The finish screen is started on top; this activity itself is not finished here.
            openFinishScreen((FinishOnlineTopUpResponse) ((OperationSuccess) result).getData());
        } else if (result instanceof OperationFailure) {
            Logger2.INSTANCE.error(((OperationFailure) result).getError(), "Finish failed");
            SoundPlayer.INSTANCE.play(this, 2131820544);
            String string = getString(2131886486);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // On failure the screen stays open with an error dialog and finish is not retried
            // here.
            AppUiHelper.INSTANCE.showDialogWithMessage(this, 2131886238, string, R.string.button_ok, null, true);
        } else {
            // Any OperationResult other than success or error is rejected instead of being silently
            // ignored.
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Called by handleWriteResult once the tag write reports no error; the overlay is shown before
     * the request so it covers the wait.
     */
    public final void startFinish() {
        OnlineTopUpWriteBinding currentBinding = this.binding;
        OnlineTopUpWriteViewModel model = null;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        currentBinding.progressOverlay.getRoot().setVisibility(0);
        OnlineTopUpWriteViewModel currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        } else {
            model = currentViewModel;
        }
        // The observation is tied to this activity's lifecycle, so results arrive only while it is
        // started and the observer is removed when it is destroyed.
        model.finish(this).observe(this, new OnlineTopUpWriteActivity$FunctionObserver((Function1<OperationResult, Unit>) finishResult -> {
            // checkNotNull throws if the LiveData emits null, so handleFinishResponse never
            // receives null.
            Intrinsics.checkNotNull(finishResult);
            handleFinishResponse(finishResult);
            return Unit.INSTANCE;
        }));
    }

    private final void showWriteCancelledMessage() {
        String string = getString(2131886166);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        finishWithMessage(string);
    }

    public final void showCancelDialog() {
        // confirmListener is the only listener passed; the last argument to showTwoButtonDialog is
        // null, so only one button leads to showWriteCancelledMessage and closing the screen.
        DialogInterface.OnClickListener confirmListener = (dialog, which) -> showWriteCancelledMessage();
        AppUiHelper instance = AppUiHelper.INSTANCE;
        String string = getString(2131886176);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        instance.showTwoButtonDialog(this, 2131886639, string, 2131886476, 2131886154, confirmListener, null);
    }

    /**
     * Shared error path for missing tags, ID mismatches and failed writes: it logs, plays a sound
     * and shows a dialog with the given message, but does not finish the activity.
     */
    private final void showNfcError(int messageResId) {
        Logger2.INSTANCE.warn("Cannot handle NFC action");
        SoundPlayer.INSTANCE.play(this, 2131820544);
        AppUiHelper.INSTANCE.showDialogFromResource(this, 2131886238, messageResId, R.string.button_ok, null, true);
    }

    /**
     * Mirrors enableNfcDispatch: both check isReady, so once the view model is ready neither call
     * touches the adapter.
     */
    private final void disableNfcDispatch() {
        OnlineTopUpWriteViewModel currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            currentViewModel = null;
        }
        if (!currentViewModel.isReady()) {
            // getDefaultAdapter returns null on devices without NFC, and then there is nothing to
            // disable.
            NfcAdapter defaultAdapter = NfcAdapter.getDefaultAdapter(this);
            if (defaultAdapter != null) {
                defaultAdapter.disableForegroundDispatch(this);
            }
        }
    }

    private final void enableNfcDispatch() {
        OnlineTopUpWriteViewModel currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            currentViewModel = null;
        }
        if (!currentViewModel.isReady()) {
            Intent intent = new Intent(this, OnlineTopUpWriteActivity.class).addFlags(536870912);
            Intrinsics.checkNotNullExpressionValue(intent, "addFlags(...)");
            // Request code 0 with the flags from getPendingIntentFlags; tag intents produced
            // through it are handled in onNewIntent.
            PendingIntent activity = PendingIntent.getActivity(this, 0, intent, getPendingIntentFlags());
            // Only TAG_DISCOVERED is filtered and the tech-list argument below is null.
            IntentFilter intentFilter = new IntentFilter("android.nfc.action.TAG_DISCOVERED");
            NfcAdapter defaultAdapter = NfcAdapter.getDefaultAdapter(this);
            if (defaultAdapter != null) {
                defaultAdapter.enableForegroundDispatch(this, activity, new IntentFilter[]{intentFilter}, null);
            }
        }
    }

    /**
     * Writes only to the tag whose ID, as read by the view model, equals getDeviceId; a missing
     * tag or a different ID shows an error and nothing is written.
     */
    private final void handleNfcTag(Intent intent) {
        OnlineTopUpWriteViewModel currentViewModel;
        OnlineTopUpWriteViewModel checkedViewModel;
        AppUiHelper instance = AppUiHelper.INSTANCE;
        Tag tag;
        // API 33 added the typed getParcelableExtra overload; older releases use the untyped call
        // with a cast.
        if (Build.VERSION.SDK_INT >= 33) {
            tag = intent.getParcelableExtra("android.nfc.extra.TAG", Tag.class);
        } else {
            tag = (Tag) intent.getParcelableExtra("android.nfc.extra.TAG");
        }
        if (tag != null) {
            OnlineTopUpWriteViewModel firstViewModel = this.viewModel;
            if (firstViewModel != null) {
                currentViewModel = firstViewModel;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                currentViewModel = null;
            }
            String readTagId = currentViewModel.readTagId(tag);
            OnlineTopUpWriteViewModel secondViewModel = this.viewModel;
            if (secondViewModel != null) {
                checkedViewModel = secondViewModel;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                checkedViewModel = null;
            }
            // areEqual is null-safe. Example: a tag read as "A1" against a device ID "B2" shows
            // the mismatch error, while "A1" against "A1" starts the write.
            if (!Intrinsics.areEqual(readTagId, checkedViewModel.getDeviceId(this))) {
                showNfcError(2131886219);
            } else {
                checkedViewModel.writeDataToTag(tag).observe(this, new OnlineTopUpWriteActivity$FunctionObserver((Function1<TagReadResult, Unit>) writeResult -> {
                    Intrinsics.checkNotNull(writeResult);
                    handleWriteResult(writeResult);
                    return Unit.INSTANCE;
                }));
            }
        } else {
            showNfcError(2131886457);
        }
    }

    /**
     * A non-null error means the write failed: it is logged and shown, and finish is not started.
     */
    public final void handleWriteResult(TagReadResult writeResult) {
        Throwable error = writeResult.getError();
        if (error != null) {
            Logger2.INSTANCE.error(error, "Error during writing to NFC tag");
            showNfcError(2131886457);
            return;
        }
        startFinish();
    }

    /**
     * Called from onCreate, before onResume enables dispatch, so the payload is set before any tag
     * can arrive; amount is passed to setRetryCount as it stands.
     */
    public final void initViewModel(String encodedData, int amount) {
        this.viewModel = (OnlineTopUpWriteViewModel) new ViewModelProvider(this).get(OnlineTopUpWriteViewModel.class);
        OnlineTopUpWriteViewModel model = this.viewModel;
        OnlineTopUpWriteViewModel checkedModel = null;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            model = null;
        }
        model.setEncodedData(encodedData);
        OnlineTopUpWriteViewModel currentModel = this.viewModel;
        if (currentModel != null) {
            checkedModel = currentModel;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        checkedModel.setRetryCount(amount);
    }

    /**
     * Uses the amount and currency from the server response, not the amount this screen was
     * started with.
     */
    public final void openFinishScreen(FinishOnlineTopUpResponse finishOnlineTopUpResponse) {
        startActivity(OnlineTopUpFinishActivity.Companion.createIntent(this, finishOnlineTopUpResponse.getAmount(), finishOnlineTopUpResponse.getCurrency()));
    }

    @Override
    public View createContentView() {
        // Inflated once; the toolbar and content bindings below are bound to the same root, and
        // BaseActivity receives the content binding through setContentBinding.
        OnlineTopUpWriteBinding inflated = OnlineTopUpWriteBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        ConstraintLayout root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ToolbarBinding toolbar = ToolbarBinding.bind(root);
        Intrinsics.checkNotNullExpressionValue(toolbar, "bind(...)");
        this.toolbarBinding = toolbar;
        ContentBinding content = ContentBinding.bind(root);
        Intrinsics.checkNotNullExpressionValue(content, "bind(...)");
        setContentBinding(content);
        return root;
    }

    @Override
    public View getContainerView() {
        // Returns the layout's container view, so it depends on createContentView having set
        // binding.
        OnlineTopUpWriteBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        ConstraintLayout constraintLayout = currentBinding.containerLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "containerLayout");
        return constraintLayout;
    }

    @Override
    public View getToolbarView() {
        // Depends on toolbarBinding, which createContentView sets together with binding.
        ToolbarBinding currentToolbarBinding = this.toolbarBinding;
        if (currentToolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarBinding");
            currentToolbarBinding = null;
        }
        View root = currentToolbarBinding.toolbar.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String stringExtra = getIntent().getStringExtra("public_data");
        int intExtra = getIntent().getIntExtra("amount", 0);
        // Example: a missing "amount" reads as the default 0, so the screen closes at once, as it
        // does for a null "public_data"; the early return also skips the click and back handlers.
        if (stringExtra == null || intExtra <= 0) {
            finish();
            return;
        }
        initViewModel(stringExtra, intExtra);
        bindClickListener();
        getOnBackPressedDispatcher().addCallback(this.backPressCallback);
    }

    /**
     * Only a switch to disabled matters, and only before the view model is ready: a toast is shown
     * and the screen closes with the same message as a confirmed cancel.
     */
    @Override
    public void onReaderAvailabilityChanged(boolean enabled) {
        if (!enabled) {
            OnlineTopUpWriteViewModel currentViewModel = this.viewModel;
            if (currentViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                currentViewModel = null;
            }
            if (!currentViewModel.isReady()) {
                AppUiHelper.INSTANCE.showToast(this, 2131886456, Toast.LENGTH_LONG);
                String string = getString(2131886166);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                finishWithMessage(string);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent or any other action shows the same error as a missing tag or a failed
        // write.
        if (intent != null && Intrinsics.areEqual(intent.getAction(), "android.nfc.action.TAG_DISCOVERED")) {
            handleNfcTag(intent);
        } else {
            showNfcError(2131886457);
        }
    }

    /**
     * Pairs with onResume, since foreground dispatch may only stay enabled while the activity is
     * resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.nfcReaderHelper.unregister(this);
        disableNfcDispatch();
    }

    @Override
    public void onResume() {
        // super.onResume runs first, as foreground dispatch may only be enabled on a resumed
        // activity.
        super.onResume();
        this.nfcReaderHelper.register(this, this);
        enableNfcDispatch();
    }
}
