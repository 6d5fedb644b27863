/*
 * Shows one guest's time slot groups as tabs over a view pager, and lets the guest confirm and
 * save reservations. onCreate reads the guest and direction from the launching intent into the
 * view model, then wires the buttons. Each onResume loads the reserved slots; a successful result
 * feeds observeTimeSlots, which binds the pager, tabs and current page. The floating button opens
 * a confirmation dialog whose click saves the reservations, finishing the screen on success.
 * updateUiState switches between progress, content and error panels from the latest
 * OperationResult.
 */
package com.dalneno.android.shuttlebus.view.timeslot;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dalneno.android.R;
import com.dalneno.android.shuttlebus.model.guest.Guest;
import com.dalneno.android.shuttlebus.model.timeslot.TimeSlotGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.samples.apps.iosched.ui.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import unnamed.Logger2;
import unnamed.AppUiHelper;
import unnamed.BaseActivity;
import unnamed.ContentBinding;
import unnamed.ErrorMessageMapper;
import unnamed.OperationFailure;
import unnamed.ListErrorsBinding;
import unnamed.ProgressBarBinding;
import unnamed.OperationResult;
import unnamed.OperationSuccess;
import unnamed.TimeFormats;
import unnamed.TimeSlotPagerAdapter;
import unnamed.TimeSlotsBinding;
import unnamed.TimeSlotsViewModel;

public final class TimeSlotsActivity extends BaseActivity {

    /**
     * Builds launch intents whose extra keys match the ones initViewModel reads back.
     */
    public static final class IntentFactory {
        public IntentFactory() {
        }

        /**
         * Only delegates to the no-argument constructor; the shared factory instance below is
         * created through it.
         */
        public IntentFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Stores the guest under "guest" and the direction under "direction"; initViewModel
         * requires the guest and falls back to 1 when direction is absent.
         */
        public final Intent createIntent(Context context, Guest guest, int direction) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(guest, "guest");
            Intent intent = new Intent(context, TimeSlotsActivity.class);
            intent.putExtra("guest", guest);
            intent.putExtra("direction", direction);
            return intent;
        }
    }

    public static final IntentFactory factory = new IntentFactory(null);

    /**
     * The three view bindings are assigned in createContentView and viewModel in initViewModel;
     * any method that reads one before it is assigned throws an uninitialized-property exception.
     */
    public ProgressBarBinding progressBarBinding;
    public ListErrorsBinding listErrorsBinding;
    public TimeSlotsBinding binding;
    public TimeSlotsViewModel viewModel;

    private final void initViewModel() {
        // ViewModelProvider scoped to this activity returns the same view model across
        // configuration changes.
        this.viewModel = (TimeSlotsViewModel) new ViewModelProvider(this).get(TimeSlotsViewModel.class);
        TimeSlotsViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel = null;
        }
        AppUiHelper helper = AppUiHelper.INSTANCE;
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        // From API 33 the typed getParcelableExtra overload is used; older releases use the
        // untyped one and the result is cast to Guest.
        Object objGetGuest = Build.VERSION.SDK_INT >= 33 ? intent.getParcelableExtra("guest", Guest.class) : intent.getParcelableExtra("guest");
        Guest guest = (Guest) objGetGuest;
        // A missing guest extra stops creation with IllegalArgumentException instead of running
        // with no guest.
        if (guest != null) {
            viewModel.setGuest(guest);
            TimeSlotsViewModel viewModel2 = this.viewModel;
            if (viewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                viewModel2 = null;
            }
            // Direction defaults to 1 when the extra is absent, which also makes the floating
            // button visible.
            viewModel2.setDirection(getIntent().getIntExtra("direction", 1));
            return;
        }
        throw new IllegalArgumentException("Guest extra is mandatory");
    }

    /**
     * Passes forceTransparent as true, so any non-null save result keeps the pager and tabs
     * visible and never shows the error panel; a failure is shown as a dialog instead.
     */
    public final void handleSaveResult(OperationResult<Unit> result) {
        updateUiState(result, true);
        if (result instanceof OperationSuccess) {
            // On success a toast is shown and the activity finishes, returning to the previous
            // screen.
            showSaveSuccess();
        } else if (result instanceof OperationFailure) {
            showSaveError((OperationFailure) result);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    public final void showSaveSuccess() {
        Logger2.INSTANCE.info("Reservations saved successfully");
        // Mask 4: the duration argument takes its default value
        AppUiHelper.INSTANCE.showToast(this, R.string.save_success, Toast.LENGTH_LONG);
        finish();
    }

    /**
     * The error is logged, then its localized message is mapped to display text; a null message
     * becomes an empty string before mapping.
     */
    public final void showSaveError(OperationFailure result) {
        Logger2.INSTANCE.error(result.getError(), "Reservations cannot be saved");
        ErrorMessageMapper errorMessageMapper = ErrorMessageMapper.INSTANCE;
        String message = result.getError().getLocalizedMessage();
        // Mask 56: the last three dialog arguments take their default values
        AppUiHelper.INSTANCE.showDialogWithMessage(this, R.string.save_error_title, errorMessageMapper.getErrorMessage(this, message == null ? "" : message), R.string.button_ok, null, true);
    }

    /**
     * Uses the bridge with forceTransparent false, so a failure hides the content and shows the
     * error panel, whose retry button calls loadReservedSlots.
     */
    public final void handleTimeSlotsResult(OperationResult<List<TimeSlotGroup>> result) {
        updateUiStateDefault(this, result, false, 2, null);
        if (result instanceof OperationSuccess) {
            List it = (List) ((OperationSuccess) result).getData();
            observeTimeSlots(it);
        } else if (result instanceof OperationFailure) {
            showTimeSlotsError((OperationFailure) result);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    public final void showTimeSlotsError(OperationFailure result) {
        Logger2.INSTANCE.error(result.getError(), "Time slots cannot be loaded");
    }

    /**
     * Starts the view model's loadTimeSlots LiveData and observes it with this activity as
     * lifecycle owner, so delivery stops once the activity is destroyed.
     */
    public final void observeTimeSlots(final List<TimeSlotGroup> eventData) {
        Logger2.INSTANCE.info("Time slots loaded successfully");
        TimeSlotsViewModel timeSlotsViewModel = this.viewModel;
        if (timeSlotsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            timeSlotsViewModel = null;
        }
        LiveData liveData = timeSlotsViewModel.loadTimeSlots(this);
        TimeSlotsActivity activity = this;
        // Every emission binds the groups captured from the reserved-slots result, not data
        // carried by the emission itself.
        final Function1 consumer = (Function1<OperationResult, Unit>) result -> dispatchLoadedTimeSlots(activity, eventData, result);
        liveData.observe(activity, new FunctionObserver(consumer));
    }

    public static final Unit dispatchLoadedTimeSlots(TimeSlotsActivity activity, List<TimeSlotGroup> timeSlotGroups, OperationResult result) {
        activity.bindTimeSlots(timeSlotGroups);
        return Unit.INSTANCE;
    }

    /**
     * Rebuilds the whole pager and tab strip from the given groups; the tab strip is connected to
     * the pager only after the adapter, tab view, spacing and titles are set.
     */
    public final void bindTimeSlots(List<TimeSlotGroup> timeSlotGroups) {
        Logger2.INSTANCE.info("Reserved time slots loaded");
        TimeSlotsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // The limit equals the group count (at least 1), so every page stays alive while tabs are
        // switched. For example, 3 groups keep 3 pages.
        binding.viewPager.setOffscreenPageLimit(Math.max(1, timeSlotGroups.size()));
        TimeSlotsBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        TimeSlotsViewModel timeSlotsViewModel = this.viewModel;
        if (timeSlotsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            timeSlotsViewModel = null;
        }
        Guest guest = timeSlotsViewModel.getGuest();
        TimeSlotsViewModel timeSlotsViewModel2 = this.viewModel;
        if (timeSlotsViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            timeSlotsViewModel2 = null;
        }
        int direction = timeSlotsViewModel2.getDirection();
        // The adapter receives the guest and direction from the view model, so each page works for
        // the same guest and direction as this screen.
        binding2.viewPager.setAdapter(
            new TimeSlotPagerAdapter(
                getSupportFragmentManager(),
                getLifecycle(),
                guest,
                timeSlotGroups,
                direction
            )
        );
        TimeSlotsBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        binding3.tabLayout.setCustomTabView(R.layout.tab_header_view, R.id.tab_header_text);
        TimeSlotsBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }
        binding4.tabLayout.setDistributeEvenly(true);
        TimeSlotsBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding5 = null;
        }
        // Titles come from getSlotTitles in list order, so tab i is labelled with the name of
        // group i, matching page i of the adapter.
        binding5.tabLayout.setCustomTitles(getSlotTitles(timeSlotGroups));
        TimeSlotsBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding6 = null;
        }
        SlidingTabLayout slidingTabLayout = binding6.tabLayout;
        TimeSlotsBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding7 = null;
        }
        slidingTabLayout.setViewPager(binding7.viewPager);
        // Posting to the main looper defers page selection to a later main-thread message, after
        // this binding pass has returned.
        Handler handler = new Handler(Looper.getMainLooper());
        final TimeSlotsActivity activity = this;
        handler.post(() -> postSelectCurrentSlot(activity, timeSlotGroups));
    }

    public static final void postSelectCurrentSlot(TimeSlotsActivity activity, List<TimeSlotGroup> timeSlotGroups) {
        activity.selectCurrentSlot(timeSlotGroups);
    }

    /**
     * Maps each group to its name while keeping list order. The list is presized to the input
     * size, or to 10 when the input is not a Collection. For example, groups named Morning and
     * Evening give the titles Morning then Evening.
     */
    public final List<String> getSlotTitles(List<TimeSlotGroup> timeSlots) {
        Iterable source = timeSlots;
        Collection<String> titles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
        for (Object item : source) {
            TimeSlotGroup group = (TimeSlotGroup) item;
            titles.add(group.getName());
        }
        return (List) titles;
    }

    /**
     * A negative index from getCurrentGroupIndex leaves the pager on its current page. For
     * example, an index of 2 selects the third tab.
     */
    public final void selectCurrentSlot(List<TimeSlotGroup> timeSlotGroups) {
        int currentIndex = TimeFormats.INSTANCE.getCurrentGroupIndex(timeSlotGroups);
        if (currentIndex >= 0) {
            TimeSlotsBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            binding.viewPager.setCurrentItem(currentIndex);
        }
    }

    /**
     * The floating button is shown only when direction is 1, and it opens the confirmation dialog.
     * The retry button in the error panel reloads the reserved slots.
     */
    private final void setupViews() {
        TimeSlotsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        FloatingActionButton floatingActionButton = binding.fab;
        TimeSlotsViewModel timeSlotsViewModel2 = this.viewModel;
        if (timeSlotsViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            timeSlotsViewModel2 = null;
        }
        floatingActionButton.setVisibility(timeSlotsViewModel2.getDirection() == 1 ? 0 : 8);
        TimeSlotsBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        final TimeSlotsActivity activity = this;
        binding2.fab.setOnClickListener(view -> onFabClick(activity, view));
        ListErrorsBinding listErrorsBinding = this.listErrorsBinding;
        if (listErrorsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listErrorsBinding");
            listErrorsBinding = null;
        }
        final TimeSlotsActivity activity2 = this;
        listErrorsBinding.retryButton.setOnClickListener(view -> onRetryClick(activity2, view));
    }

    public static final void onFabClick(TimeSlotsActivity activity, View it) {
        activity.showConfirmDialog();
    }

    public static final void onRetryClick(TimeSlotsActivity activity, View it) {
        activity.loadReservedSlots();
    }

    /**
     * Passing a null result first shows only the progress bar and hides the content, error panel
     * and floating button until the result arrives.
     */
    public final void loadReservedSlots() {
        updateUiStateDefault(this, null, false, 2, null);
        TimeSlotsViewModel timeSlotsViewModel = this.viewModel;
        if (timeSlotsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            timeSlotsViewModel = null;
        }
        LiveData liveData = timeSlotsViewModel.getReservedSlots();
        TimeSlotsActivity activity = this;
        final Function1 consumer = (Function1<OperationResult, Unit>) result -> dispatchTimeSlotsResult(activity, result);
        liveData.observe(activity, new FunctionObserver(consumer));
    }

    /**
     * A null emission makes checkNotNull throw before the result reaches handleTimeSlotsResult.
     */
    public static final Unit dispatchTimeSlotsResult(TimeSlotsActivity activity, OperationResult result) {
        Intrinsics.checkNotNull(result);
        activity.handleTimeSlotsResult(result);
        return Unit.INSTANCE;
    }

    /**
     * Maps one result to the visibility of every panel. For example, a failure with
     * forceTransparent false hides the pager, tabs and floating button and shows the error panel.
     * The same failure with forceTransparent true keeps the pager and tabs shown. A null result
     * shows only the progress bar.
     */
    public final void updateUiState(OperationResult<?> res, boolean forceTransparent) {
        // null shows progress only, and OperationSuccess shows content.
        boolean showContent = res != null && (res instanceof OperationSuccess || forceTransparent);
        // OperationFailure shows the error panel. With forceTransparent, it keeps the content visible
        // instead.
        boolean showError = res instanceof OperationFailure && !forceTransparent;
        // Progress is tied only to a null result, so any delivered result hides the spinner.
        boolean showProgress = res == null;
        TimeSlotsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.viewPager.setVisibility(showContent ? 0 : 8);
        TimeSlotsBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        binding2.tabLayout.setVisibility(showContent ? 0 : 8);
        TimeSlotsBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        FloatingActionButton floatingActionButton = binding3.fab;
        // 8 is View.GONE and 0 is View.VISIBLE. The floating button becomes visible only when
        // content is shown and the direction is 1, which matches the rule in setupViews.
        int i = 8;
        if (showContent) {
            TimeSlotsViewModel timeSlotsViewModel = this.viewModel;
            if (timeSlotsViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                timeSlotsViewModel = null;
            }
            if (timeSlotsViewModel.getDirection() == 1) {
                i = 0;
            }
        }
        floatingActionButton.setVisibility(i);
        ListErrorsBinding listErrorsBinding = this.listErrorsBinding;
        if (listErrorsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listErrorsBinding");
            listErrorsBinding = null;
        }
        listErrorsBinding.container.setVisibility(showError ? 0 : 8);
        ProgressBarBinding progressBarBinding = this.progressBarBinding;
        if (progressBarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBarBinding");
            progressBarBinding = null;
        }
        progressBarBinding.progressBar.setVisibility(showProgress ? 0 : 8);
    }

    // Default-argument bridge: bit 2 of the mask means forceTransparent defaults to false
    public static void updateUiStateDefault(TimeSlotsActivity timeSlotsActivity, OperationResult res, boolean forceTransparent, int mask, Object marker) {
        // Every caller in this class passes mask 2, and 2 & 2 is 2, so forceTransparent is always
        // reset to false whatever value was passed in.
        if ((mask & 2) != 0) {
            forceTransparent = false;
        }
        timeSlotsActivity.updateUiState(res, forceTransparent);
    }

    /**
     * The listener ignores the dialog and button index and always starts saveReservations. Which
     * buttons invoke it is decided inside showTwoButtonDialog.
     */
    public final void showConfirmDialog() {
        final TimeSlotsActivity activity = this;
        DialogInterface.OnClickListener listener = (dialogInterface, which) -> onConfirmDialogClick(activity, dialogInterface, which);
        AppUiHelper helper = AppUiHelper.INSTANCE;
        String string = getString(R.string.reservation_confirm_question);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Mask 64: the last dialog argument takes its default value
        helper.showTwoButtonDialog(this, R.string.reservation_confirm_title, string, R.string.reservation_confirm_ok, R.string.dialog_cancel, listener, null);
    }

    public static final void onConfirmDialogClick(TimeSlotsActivity activity, DialogInterface dialog, int which) {
        activity.saveReservations();
    }

    /**
     * Like loadReservedSlots, it first shows progress only, then observes the save LiveData, whose
     * result is checked for null and passed to handleSaveResult.
     */
    public final void saveReservations() {
        updateUiStateDefault(this, null, false, 2, null);
        TimeSlotsViewModel timeSlotsViewModel = this.viewModel;
        if (timeSlotsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            timeSlotsViewModel = null;
        }
        LiveData liveData = timeSlotsViewModel.saveReservations(this);
        TimeSlotsActivity activity = this;
        final Function1 consumer = (Function1<OperationResult, Unit>) result -> dispatchSaveResult(activity, result);
        liveData.observe(activity, new FunctionObserver(consumer));
    }

    public static final Unit dispatchSaveResult(TimeSlotsActivity activity, OperationResult result) {
        Intrinsics.checkNotNull(result);
        activity.handleSaveResult(result);
        return Unit.INSTANCE;
    }

    /**
     * Inflates the root layout once and binds the content, list-errors and progress-bar bindings
     * to that same root, so updateUiState toggles views within this one layout.
     */
    @Override
    public View createContentView() {
        TimeSlotsBinding timeSlotsBindingInflate = TimeSlotsBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(timeSlotsBindingInflate, "inflate(...)");
        this.binding = timeSlotsBindingInflate;
        if (timeSlotsBindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            timeSlotsBindingInflate = null;
        }
        ConstraintLayout root = timeSlotsBindingInflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        setContentBinding(ContentBinding.bind(root));
        ListErrorsBinding listErrorsBindingBind = ListErrorsBinding.bind(root);
        Intrinsics.checkNotNullExpressionValue(listErrorsBindingBind, "bind(...)");
        this.listErrorsBinding = listErrorsBindingBind;
        ProgressBarBinding progressBarBindingBind = ProgressBarBinding.bind(root);
        Intrinsics.checkNotNullExpressionValue(progressBarBindingBind, "bind(...)");
        this.progressBarBinding = progressBarBindingBind;
        return root;
    }

    @Override
    public View getToolbarView() {
        return null;
    }

    /**
     * The container is the containerLayout view inside the inflated root, so this throws if it is
     * called before createContentView has set binding.
     */
    @Override
    public View getContainerView() {
        TimeSlotsBinding timeSlotsBinding = this.binding;
        if (timeSlotsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            timeSlotsBinding = null;
        }
        ConstraintLayout constraintLayout = timeSlotsBinding.containerLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "containerLayout");
        return constraintLayout;
    }

    /**
     * initViewModel runs before setupViews because setupViews reads the direction from the view
     * model to decide whether the floating button is visible.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
        setupViews();
    }

    /**
     * Each resume reloads the reserved slots, then selects a page from the groups the view model
     * already holds, without waiting for that reload to finish.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadReservedSlots();
        TimeSlotsViewModel timeSlotsViewModel = this.viewModel;
        if (timeSlotsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            timeSlotsViewModel = null;
        }
        selectCurrentSlot(timeSlotsViewModel.getTimeSlotGroups());
    }
}
