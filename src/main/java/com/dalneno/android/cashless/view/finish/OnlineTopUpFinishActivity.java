/*
 * Shows a message built from an amount and a currency passed in the launching intent, then leaves
 * through the base class. onCreate checks the extras that Companion.createIntent writes, stores
 * them in an activity-scoped view model through initViewModel, and bindContent formats them into
 * the message text. The continue button and the system back press both end in showExitWarning,
 * which hands a string resource to BaseActivity.finishWithMessage. createContentView must run
 * before bindContent, getToolbarView or getContainerView, and initViewModel before bindContent,
 * because each reads fields the earlier call assigns.
 */
package com.dalneno.android.cashless.view.finish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import unnamed.BaseActivity;
import unnamed.ContentBinding;
import unnamed.OnlineTopUpFinishBinding;
import unnamed.OnlineTopUpFinishViewModel;
import unnamed.ToolbarBinding;

public final class OnlineTopUpFinishActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * onCreate only proceeds when both extras are usable, so a balance of 0 or less makes the
         * screen finish at once; for example, createIntent(context, 0, currency) opens and
         * immediately closes the activity.
         */
        public final Intent createIntent(Context context, int balance, String currency) {
            Intrinsics.checkNotNullParameter((Object) context, "context");
            Intrinsics.checkNotNullParameter((Object) currency, "currency");
            Intent intent = new Intent(context, OnlineTopUpFinishActivity.class);
            intent.putExtra("amount", balance);
            intent.putExtra("currency", currency);
            return intent;
        }
    }

    /**
     * Created enabled (true), so once onCreate adds it to the dispatcher, back presses are
     * consumed here instead of by the default handling. They then take the same route as the
     * continue button.
     */
    public final OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            handleBack(OnlineTopUpFinishActivity.this);
        }
    };

    public static final void handleBack(OnlineTopUpFinishActivity this$0) {
        this$0.showExitWarning();
    }

    /**
     * These fields stay null until createContentView assigns binding and toolbarBinding and
     * initViewModel assigns viewModel. Every read is guarded by a check that throws
     * UninitializedPropertyAccessException naming the field.
     */
    public OnlineTopUpFinishBinding binding;
    public ToolbarBinding toolbarBinding;
    public OnlineTopUpFinishViewModel viewModel;

    /**
     * Passes the view model's amount and currency as the two format arguments of a string resource
     * and puts the result in messageText, then wires the continue button. It needs both binding
     * and viewModel to be set; the null assignments after each throw are never reached.
     */
    private final void bindContent() {
        OnlineTopUpFinishBinding currentBinding = binding;
        OnlineTopUpFinishViewModel currencyViewModel = null;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        TextView textView = currentBinding.messageText;
        int messageResId = 2131886634;
        Object[] formatArgs = new Object[2];
        OnlineTopUpFinishViewModel amountViewModel = viewModel;
        if (amountViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            amountViewModel = null;
        }
        formatArgs[0] = amountViewModel.getAmount();
        OnlineTopUpFinishViewModel currentViewModel = viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        } else {
            currencyViewModel = currentViewModel;
        }
        formatArgs[1] = currencyViewModel.getCurrency();
        textView.setText(getString(messageResId, formatArgs));
        OnlineTopUpFinishBinding clickBinding = binding;
        if (clickBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            clickBinding = null;
        }
        clickBinding.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OnlineTopUpFinishActivity.onContinueClicked(OnlineTopUpFinishActivity.this, view);
            }
        });
    }

    public static final void onContinueClicked(OnlineTopUpFinishActivity this$0, View view) {
        this$0.showExitWarning();
    }

    /**
     * Loads a string resource and passes it to finishWithMessage from BaseActivity. Both the back
     * callback and the continue button end here.
     */
    public final void showExitWarning() {
        String string = getString(2131886166);
        Intrinsics.checkNotNullExpressionValue((Object) string, "getString(...)");
        finishWithMessage(string);
    }

    /**
     * ViewModelProvider(this) returns the instance scoped to this activity, so the same view model
     * survives a configuration change. onCreate still rewrites its amount and currency from the
     * intent on every creation.
     */
    public final void initViewModel(int balance, String currencySymbol) {
        OnlineTopUpFinishViewModel provided = new ViewModelProvider(this).get(OnlineTopUpFinishViewModel.class);
        OnlineTopUpFinishViewModel amountViewModel = provided;
        this.viewModel = amountViewModel;
        OnlineTopUpFinishViewModel currencyViewModel = null;
        if (amountViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            amountViewModel = null;
        }
        amountViewModel.setAmount(balance);
        OnlineTopUpFinishViewModel currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        } else {
            currencyViewModel = currentViewModel;
        }
        currencyViewModel.setCurrency(currencySymbol);
    }

    @Override
    public View createContentView() {
        OnlineTopUpFinishBinding inflated = OnlineTopUpFinishBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue((Object) inflated, "inflate(...)");
        OnlineTopUpFinishBinding rootBinding = inflated;
        this.binding = rootBinding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            rootBinding = null;
        }
        ConstraintLayout constraintLayout = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue((Object) constraintLayout, "getRoot(...)");
        ToolbarBinding toolbar = ToolbarBinding.bind(constraintLayout);
        Intrinsics.checkNotNullExpressionValue((Object) toolbar, "bind(...)");
        this.toolbarBinding = toolbar;
        ContentBinding content = ContentBinding.bind(constraintLayout);
        Intrinsics.checkNotNullExpressionValue((Object) content, "bind(...)");
        setContentBinding(content);
        return constraintLayout;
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
        OnlineTopUpFinishBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        ConstraintLayout constraintLayout = currentBinding.containerLayout;
        Intrinsics.checkNotNullExpressionValue((Object) constraintLayout, "containerLayout");
        return constraintLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int intExtra = getIntent().getIntExtra("amount", 0);
        String stringExtra = getIntent().getStringExtra("currency");
        if (intExtra > 0 && stringExtra != null) {
            initViewModel(intExtra, stringExtra);
            bindContent();
            getOnBackPressedDispatcher().addCallback(this.backPressCallback);
            return;
        }
        finish();
    }
}
