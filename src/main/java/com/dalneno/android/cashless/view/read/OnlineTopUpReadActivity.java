/*
 * Reads an NFC card and starts an online top-up for the amount and currency passed in the
 * launching intent. onResume registers the NfcAvailabilityMonitor and enables foreground dispatch
 * for TAG_DISCOVERED, and because the pending intent targets this activity as single-top, a tapped
 * card arrives through onNewIntent. handleTagIntent checks the card id against the main card and
 * observes readTag, readCard then observes initTopUp, and handleInitResponse either opens
 * OnlineTopUpAuthActivity with the returned redirect URL or shows an error dialog. onPause undoes
 * the registration, and all dispatch work is skipped while the view model reports NFC as bypassed.
 */
package com.dalneno.android.cashless.view.read;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.dalneno.android.R;
import com.dalneno.android.base.dataprovider.model.InitOnlineTopUpResponse;
import com.dalneno.android.cashless.view.auth.OnlineTopUpAuthActivity;
import com.dalneno.android.cashless.viewmodel.read.TopUpNotAppliedException;

import kotlin.NoWhenBranchMatchedException;

import unnamed.AppUiHelper;
import unnamed.BaseActivity;
import unnamed.TagReadResult;
import unnamed.ContentBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemArtistBinding;
import unnamed.Logger2;
import unnamed.NfcAvailabilityMonitor;
import unnamed.OnlineTopUpReadViewModel;
import unnamed.OperationFailure;
import unnamed.OperationResult;
import unnamed.OperationSuccess;
import unnamed.SoundPlayer;
import unnamed.ToolbarBinding;

public final class OnlineTopUpReadActivity extends BaseActivity implements NfcAvailabilityMonitor.Listener {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Writes the same two extras that onCreate checks. An amount of 0 or less, or a missing
         * currency, makes the activity finish at once.
         */
        public final Intent createIntent(Context context, int balance, String currency) {
            Intrinsics.checkNotNullParameter((Object) context, "context");
            Intrinsics.checkNotNullParameter((Object) currency, "currency");
            Intent intent = new Intent(context, OnlineTopUpReadActivity.class);
            intent.putExtra("amount", balance);
            intent.putExtra("currency", currency);
            return intent;
        }
    }

    /**
     * Reports back through onReaderAvailabilityChanged. Its register and unregister calls are
     * paired in onResume and onPause.
     */
    public final NfcAvailabilityMonitor readerMode = new NfcAvailabilityMonitor();
    /**
     * binding and toolbarBinding are assigned in createContentView and viewModel in initViewModel.
     * Reading any of them earlier throws UninitializedPropertyAccessException.
     */
    public ItemArtistBinding binding;
    public ToolbarBinding toolbarBinding;
    public OnlineTopUpReadViewModel viewModel;

    /**
     * Counterpart of enableNfc, called from onPause, because Android requires foreground dispatch
     * to be disabled before the activity leaves the foreground. It does nothing when the view
     * model bypasses NFC or the device has no adapter, in which case getDefaultAdapter returns
     * null.
     */
    private final void releaseNfc() {
        OnlineTopUpReadViewModel currentViewModel = viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            currentViewModel = null;
        }
        if (!currentViewModel.isNfcBypassed()) {
            NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
            if (nfcAdapter != null) {
                nfcAdapter.disableForegroundDispatch(this);
            }
        }
    }

    /**
     * Routes TAG_DISCOVERED intents to this activity while it is resumed. The pending intent
     * points back at this same activity with the single-top flag, so Android delivers the tag to
     * onNewIntent instead of starting a new instance. Nothing is enabled when NFC is bypassed or
     * no adapter exists.
     */
    private final void enableNfc() {
        OnlineTopUpReadViewModel currentViewModel = viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            currentViewModel = null;
        }
        if (!currentViewModel.isNfcBypassed()) {
            // 536870912 = Intent.FLAG_ACTIVITY_SINGLE_TOP
            Intent addFlags = new Intent(this, OnlineTopUpReadActivity.class).addFlags(536870912);
            Intrinsics.checkNotNullExpressionValue((Object) addFlags, "addFlags(...)");
            PendingIntent activity = PendingIntent.getActivity(this, 0, addFlags, getPendingIntentFlags());
            IntentFilter intentFilter = new IntentFilter("android.nfc.action.TAG_DISCOVERED");
            NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
            if (nfcAdapter != null) {
                nfcAdapter.enableForegroundDispatch(this, activity, new IntentFilter[]{intentFilter}, null);
            }
        }
    }

    // On Android 12 and newer the pending intent must be mutable (PendingIntent.FLAG_MUTABLE).
    private final int getPendingIntentFlags() {
        return Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
    }

    /**
     * Uses the typed getParcelableExtra overload, which exists from API 33, and the untyped one
     * before that. A missing tag and a card whose id differs from getMainCardId each lead to
     * showNfcError, with different message resources. Only a matching card is read, and its result
     * arrives later through the LiveData observer.
     */
    private final void handleTagIntent(Intent intent) {
        AppUiHelper instance = AppUiHelper.INSTANCE;
        Object readViewModel = null;
        Tag tag = Build.VERSION.SDK_INT >= 33 ? (Tag) intent.getParcelableExtra("android.nfc.extra.TAG", Tag.class) : (Tag) intent.getParcelableExtra("android.nfc.extra.TAG");
        if (tag != null) {
            OnlineTopUpReadViewModel idViewModel = viewModel;
            if (idViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                idViewModel = null;
            }
            String cardId = idViewModel.getCardId(tag);
            OnlineTopUpReadViewModel mainCardViewModel = viewModel;
            if (mainCardViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                mainCardViewModel = null;
            }
            if (!Intrinsics.areEqual((Object) cardId, (Object) mainCardViewModel.getMainCardId(this))) {
                showNfcError(2131886219);
                return;
            }
            OnlineTopUpReadViewModel currentViewModel = viewModel;
            if (currentViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            } else {
                readViewModel = currentViewModel;
            }
            ((OnlineTopUpReadViewModel) readViewModel).readTag(tag).observe(this, new FunctionObserver(new Function1<TagReadResult, Unit>() {
                @Override
                public final Unit invoke(TagReadResult result) {
                    return onCardReadResult(OnlineTopUpReadActivity.this, tag, result);
                }
            }));
            return;
        }
        showNfcError(2131886457);
    }

    /**
     * Bridges the observer lambdas to instance methods. checkNotNull throws a NullPointerException
     * if the LiveData emits null, so the handlers never receive null.
     */
    public static final Unit onCardReadResult(OnlineTopUpReadActivity activity, Tag tag, TagReadResult result) {
        Intrinsics.checkNotNull(result);
        activity.handleReadResult(tag, result);
        return Unit.INSTANCE;
    }

    public static final Unit onInitResult(OnlineTopUpReadActivity activity, OperationResult result) {
        Intrinsics.checkNotNull(result);
        activity.handleInitResponse(result);
        return Unit.INSTANCE;
    }

    /**
     * The action button finishes the activity directly, with no confirmation step.
     */
    private final void setupCloseButton() {
        ItemArtistBinding itemArtistBinding = binding;
        if (itemArtistBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemArtistBinding = null;
        }
        itemArtistBinding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OnlineTopUpReadActivity.onCloseClicked(OnlineTopUpReadActivity.this, view);
            }
        });
    }

    public static final void onCloseClicked(OnlineTopUpReadActivity this$0, View view) {
        this$0.finish();
    }

    /**
     * Stores amount and currency in the activity-scoped view model, which ViewModelProvider reuses
     * across configuration changes. onCreate rewrites both from the intent on each creation.
     */
    private final void initViewModel(int amount, String currencySymbol) {
        OnlineTopUpReadViewModel provided = new ViewModelProvider(this).get(OnlineTopUpReadViewModel.class);
        OnlineTopUpReadViewModel amountViewModel = provided;
        this.viewModel = amountViewModel;
        OnlineTopUpReadViewModel currencyViewModel = null;
        if (amountViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            amountViewModel = null;
        }
        amountViewModel.setAmount(amount);
        OnlineTopUpReadViewModel currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        } else {
            currencyViewModel = currentViewModel;
        }
        currencyViewModel.setCurrency(currencySymbol);
    }

    /**
     * Runs once initTopUp emits, first setting includedHeader's visibility back to 8 after
     * readCard set it to 0. A success logs, plays one sound and opens the auth screen with the
     * response's redirect URL. A failure logs the error, plays another sound and shows a dialog
     * whose message id is switched only when the error is a TopUpNotAppliedException. Any other
     * OperationResult subtype throws NoWhenBranchMatchedException.
     */
    public final void handleInitResponse(OperationResult<InitOnlineTopUpResponse> responseResult) {
        ItemArtistBinding itemArtistBinding = binding;
        if (itemArtistBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemArtistBinding = null;
        }
        itemArtistBinding.includedHeader.getRoot().setVisibility(8);
        if (responseResult instanceof OperationSuccess) {
            Logger2.INSTANCE.info("Init successful");
            SoundPlayer.INSTANCE.play(this, 2131820547);
            openAuthScreen(((InitOnlineTopUpResponse) ((OperationSuccess) responseResult).getData()).getRedirectUrl());
            return;
        }
        if (!(responseResult instanceof OperationFailure)) {
            throw new NoWhenBranchMatchedException();
        }
        Logger2.INSTANCE.error(((OperationFailure) responseResult).getError(), "Init failed");
        SoundPlayer.INSTANCE.play(this, 2131820544);
        int i = 2131886486;
        if (((OperationFailure) responseResult).getError() instanceof TopUpNotAppliedException) {
            i = 2131886488;
        }
        AppUiHelper instance = AppUiHelper.INSTANCE;
        String string = getString(i);
        Intrinsics.checkNotNullExpressionValue((Object) string, "getString(...)");
        AppUiHelper.INSTANCE.showDialogWithMessage(this, 2131886238, string, R.string.button_ok, null, true);
    }

    /**
     * Shared path for NFC problems. It logs at debug level, plays the same sound resource as a
     * failed init, and shows a dialog built from the given message resource.
     */
    public final void showNfcError(int messageResId) {
        Logger2.INSTANCE.debug("Cannot handle NFC action");
        SoundPlayer.INSTANCE.play(this, 2131820544);
        AppUiHelper.INSTANCE.showDialogFromResource(this, 2131886238, messageResId, R.string.button_ok, null, true);
    }

    /**
     * Second step after a successful read. It sets includedHeader's visibility to 0 and passes the
     * tag and read data to initTopUp, and the outcome reaches handleInitResponse through
     * onInitResult.
     */
    public final void readCard(Tag tag, TagReadResult cardData) {
        ItemArtistBinding itemArtistBinding = binding;
        OnlineTopUpReadViewModel initViewModel = null;
        if (itemArtistBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemArtistBinding = null;
        }
        itemArtistBinding.includedHeader.getRoot().setVisibility(0);
        OnlineTopUpReadViewModel currentViewModel = viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        } else {
            initViewModel = currentViewModel;
        }
        initViewModel.initTopUp(this, tag, cardData).observe(this, new FunctionObserver(new Function1<OperationResult, Unit>() {
            @Override
            public final Unit invoke(OperationResult result) {
                return onInitResult(OnlineTopUpReadActivity.this, result);
            }
        }));
    }

    /**
     * A read result that carries an error stops the flow with the generic read-error message.
     * Otherwise the tag and its data move on to readCard.
     */
    public final void handleReadResult(Tag tag, TagReadResult cardData) {
        if (cardData.getError() != null) {
            Logger2.INSTANCE.error(cardData.getError(), "Error during reading NFC tag");
            showNfcError(2131886457);
            return;
        }
        readCard(tag, cardData);
    }

    /**
     * launchIntent comes from BaseActivity, and the redirect URL is passed unchanged to
     * OnlineTopUpAuthActivity's newIntent.
     */
    public final void openAuthScreen(String redirectUrl) {
        launchIntent(OnlineTopUpAuthActivity.Companion.newIntent(this, redirectUrl));
    }

    @Override
    public View createContentView() {
        ItemArtistBinding inflate = ItemArtistBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue((Object) inflate, "inflate(...)");
        ItemArtistBinding itemArtistBinding = inflate;
        this.binding = itemArtistBinding;
        if (itemArtistBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemArtistBinding = null;
        }
        ConstraintLayout root = itemArtistBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue((Object) root, "getRoot(...)");
        ToolbarBinding toolbar = ToolbarBinding.bind(root);
        Intrinsics.checkNotNullExpressionValue((Object) toolbar, "bind(...)");
        this.toolbarBinding = toolbar;
        ContentBinding content = ContentBinding.bind(root);
        Intrinsics.checkNotNullExpressionValue((Object) content, "bind(...)");
        setContentBinding(content);
        return root;
    }

    @Override
    public View getToolbarView() {
        ToolbarBinding toolbarBinding = this.toolbarBinding;
        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarBinding");
            toolbarBinding = null;
        }
        View view = toolbarBinding.toolbar.getRoot();
        Intrinsics.checkNotNullExpressionValue((Object) view, "getRoot(...)");
        return view;
    }

    @Override
    public View getContainerView() {
        ItemArtistBinding itemArtistBinding = binding;
        if (itemArtistBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemArtistBinding = null;
        }
        ConstraintLayout constraintLayout = itemArtistBinding.contentLayout;
        Intrinsics.checkNotNullExpressionValue((Object) constraintLayout, "containerLayout");
        return constraintLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int intExtra = getIntent().getIntExtra("amount", 0);
        String stringExtra = getIntent().getStringExtra("currency");
        if (intExtra <= 0 || stringExtra == null) {
            finish();
        } else {
            initViewModel(intExtra, stringExtra);
            setupCloseButton();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null || !Intrinsics.areEqual((Object) intent.getAction(), (Object) "android.nfc.action.TAG_DISCOVERED")) {
            showNfcError(2131886457);
        } else {
            handleTagIntent(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.readerMode.unregister(this);
        releaseNfc();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.readerMode.register(this, this);
        enableNfc();
    }

    @Override
    public void onReaderAvailabilityChanged(boolean isAvailable) {
        if (!isAvailable) {
            OnlineTopUpReadViewModel currentViewModel = viewModel;
            if (currentViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                currentViewModel = null;
            }
            if (!currentViewModel.isNfcBypassed()) {
                AppUiHelper.INSTANCE.showToast(this, 2131886456, Toast.LENGTH_LONG);
                finish();
            }
        }
    }
}
