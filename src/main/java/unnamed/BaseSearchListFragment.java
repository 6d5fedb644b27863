/*
 * Base for list screens that load one data set into a RecyclerView and offer a search box, a
 * three-level favourite filter and a logout action. onCreateView sets things up in order: inflate
 * and bind the layout, get the view model, wire listeners, restore the saved query and level,
 * start loading, then subscribe to ArtistFavouriteEvent. Load results go to onDataLoaded or
 * onDataError. Every screen state is a call to updateViewVisibility, which toggles the progress,
 * error, empty and no-connection views and the list. Subclasses supply the adapter, layout
 * manager, request and title, and decide which controls appear.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseSearchListFragment<T, VH extends RecyclerView.ViewHolder> extends LoggingFragment {

    public static final Companion Companion = new Companion(null);

    /**
     * Bindings live only while the view exists; onDestroyView nulls them and the checked getters
     * below throw while they are null.
     */
    public FragmentListBinding binding;
    public ListStateBinding listBinding;
    public ProgressHeaderBinding headerBinding;
    public SearchBarBinding searchBinding;
    public RecyclerView.Adapter<VH> adapter;

    /**
     * Last applied search text, empty by default and restored from saved state.
     */
    public String searchQuery = "";
    /**
     * Favourite filter level from 0 to 2, saved and restored together with the query.
     */
    public int favouriteLevel = 0;

    /**
     * Set by initViewModel during onCreateView.
     */
    public BaseListViewModel viewModel;
    /**
     * Holds event subscriptions; cleared in onDestroyView and reused when the view is created
     * again.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final RecyclerView.Adapter<VH> getAdapter() {
        return this.adapter;
    }

    /**
     * Throws before inflateLayout has run or after onDestroyView.
     */
    public final FragmentListBinding getBinding() {
        FragmentListBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    public abstract RecyclerView.Adapter<VH> createAdapter(BaseActivity baseActivity, T t);

    /**
     * The default wraps the request in an AsyncRequest; subclasses can override it to change how
     * loading runs.
     */
    public BaseRequest<T> createDataLoader(Context context, DataLoader<T> method, ResultCallback3<? super T> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(listener, "listener");
        return new AsyncRequest<>(context, method, listener);
    }

    public abstract RecyclerView.LayoutManager createLayoutManager();

    public abstract DataLoader<T> createRequest(Context context);

    /**
     * Inflates without attaching to container, wires the logout button, then binds the shared
     * parts from the new root.
     */
    public View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = FragmentListBinding.inflate(inflater, container, false);
        RelativeLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        getBinding().logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BaseSearchListFragment.onLogoutClick(BaseSearchListFragment.this, view);
            }
        });
        // hasFavouriteFilter returns false here, so the logout button stays GONE unless a subclass
        // overrides it.
        getBinding().logoutButton.setVisibility(hasFavouriteFilter() ? 0 : 8);
        bindViews(root);
        return root;
    }

    public static final void onLogoutClick(BaseSearchListFragment fragment, View view) {
        fragment.showLogoutDialog();
    }

    public final ListStateBinding getListBinding() {
        ListStateBinding listBinding = this.listBinding;
        Intrinsics.checkNotNull(listBinding);
        return listBinding;
    }

    public final ProgressHeaderBinding getHeaderBinding() {
        ProgressHeaderBinding headerBinding = this.headerBinding;
        Intrinsics.checkNotNull(headerBinding);
        return headerBinding;
    }

    public RecyclerView getRecyclerView() {
        RecyclerView recyclerView = getBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        return recyclerView;
    }

    public final SearchBarBinding getSearchBinding() {
        SearchBarBinding searchBinding = this.searchBinding;
        Intrinsics.checkNotNull(searchBinding);
        return searchBinding;
    }

    public final String getSearchQuery() {
        return this.searchQuery;
    }

    public final int getFavouriteLevel() {
        return this.favouriteLevel;
    }

    /**
     * Hides every state view, builds the adapter from the data, attaches it, and resets the synced
     * changes of this screen's table.
     */
    public void onDataLoaded(Context context, T data, boolean fromCache) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mask 8 replaces the fourth value, giving updateViewVisibility(8, 8, 8, 8): every state
        // view is GONE, so the list becomes VISIBLE.
        updateViewVisibility$default(this, 8, 8, 8, 0, 8, null);
        bindAdapter(data);
        setupRecyclerView();
        // getTitle doubles as the table name passed to ChangeSyncManager; a null title skips the
        // reset.
        String tableName = getTitle();
        if (tableName != null) {
            ChangeSyncManager.INSTANCE.resetTableChanges(context, tableName);
        }
    }

    public void onDataError(Context context, Throwable error, boolean fromCache) {
        Intrinsics.checkNotNullParameter(context, "context");
        boolean isConnected = MediaHelper.INSTANCE.isNetworkConnected(context);
        // Traced: an error gives (8, 0, 8, 8) and shows errorView. No error while connected gives
        // (8, 8, 0, 8), the empty view. No error and no network gives (8, 8, 8, 0),
        // noConnectionView. One view is always VISIBLE, so the list turns INVISIBLE.
        updateViewVisibility(8, error != null ? 0 : 8, (error == null && isConnected) ? 0 : 8, (error != null || isConnected) ? 8 : 0);
    }

    public abstract boolean showsFavouriteButton();

    public abstract boolean showsSearch();

    public abstract String getTitle();

    public boolean hasFavouriteFilter() {
        return false;
    }

    public void onFavouriteLevelChanged(int newLevel) {
    }

    public void onQueryChanged(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
    }

    /**
     * Values are View visibility constants (0 VISIBLE, 4 INVISIBLE, 8 GONE); the second argument
     * drives errorView and the fourth drives noConnectionView.
     */
    public void updateViewVisibility(int headerVisibility, int listVisibility, int emptyVisibility, int errorVisibility) {
        // The list is only shown while none of the state views is visible
        boolean allStatesHidden = headerVisibility != 0 && listVisibility != 0 && emptyVisibility != 0 && errorVisibility != 0;
        getRecyclerView().setVisibility(allStatesHidden ? 0 : 4);
        getHeaderBinding().progressView.setVisibility(headerVisibility);
        getListBinding().errorView.setVisibility(listVisibility);
        getListBinding().emptyView.setVisibility(emptyVisibility);
        getListBinding().noConnectionView.setVisibility(errorVisibility);
    }

    public void updateEmptyState() {
        RecyclerView.Adapter<VH> adapter = this.adapter;
        // A null adapter counts as -1 items, so the empty view shows. With 5 items the call
        // becomes (8, 8, 8, 8) and the list shows.
        updateViewVisibility$default(this, 8, 8, (adapter != null ? adapter.getItemCount() : -1) > 0 ? 8 : 0, 0, 8, null);
    }

    /**
     * Hides progress in both outcomes. Success shows a toast and swaps in another fragment;
     * failure logs the error and shows a message dialog.
     */
    public final void handleLogoutResult(Context context, OperationResult<Unit> result) {
        getHeaderBinding().progressView.setVisibility(8);
        if (result instanceof OperationSuccess) {
            Logger2.INSTANCE.info("Logout successful");
            AppUiHelper.INSTANCE.showToast(context, 2131886321, Toast.LENGTH_LONG);
            showLogoutSuccess();
            return;
        }
        // Any result that is neither OperationSuccess nor OperationFailure throws
        // NoWhenBranchMatchedException.
        if (!(result instanceof OperationFailure)) {
            throw new NoWhenBranchMatchedException();
        }
        Logger2.INSTANCE.error(((OperationFailure) result).getError(), "Logout failed");
        String string = getString(2131886320);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        AppUiHelper.INSTANCE.showDialogWithMessage(context, 2131886238, string, R.string.button_ok, null, true);
    }

    // Supplies the default value of the last visibility argument when bit 8 of the mask is set
    public static void updateViewVisibility$default(BaseSearchListFragment baseSearchListFragment, int i, int i2, int i3, int i4, int i5, Object obj) {
        // A non-null last argument throws; every caller here passes null.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: handleProgress");
        }
        // Only bit 8 of the mask is read: with mask 8 the fourth value becomes GONE whatever i4
        // holds, and with mask 0 i4 is used as given.
        baseSearchListFragment.updateViewVisibility(i, i2, i3, (i5 & 8) != 0 ? 8 : i4);
    }

    /**
     * Without an activity the previous adapter stays in place. The host must be a BaseActivity or
     * the cast throws. Attaching the adapter is left to setupRecyclerView.
     */
    public final void bindAdapter(T data) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            this.adapter = createAdapter((BaseActivity) activity, data);
        }
    }

    /**
     * Does nothing without an activity. Otherwise it shows progress, builds the subclass request,
     * wraps it through createDataLoader and runs it.
     */
    public void loadData() {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            // Resolves to (0, 8, 8, 8): only the progress view is VISIBLE, so the list is
            // INVISIBLE while loading.
            updateViewVisibility$default(this, 0, 8, 8, 0, 8, null);
            createDataLoader(activity, createRequest(activity), new ResultCallback3<T>() {
                @Override
                public void onError(Throwable error, boolean fromCache) {
                    Logger2.INSTANCE.error(error, "Cannot get data");
                    // Errors are logged either way, but a result arriving after the fragment is
                    // detached is not applied to the views.
                    if (BaseSearchListFragment.this.isAdded()) {
                        BaseSearchListFragment.this.onDataError(activity, error, fromCache);
                    }
                }

                @Override
                public void onSuccess(T data, boolean fromCache) {
                    if (BaseSearchListFragment.this.isAdded()) {
                        BaseSearchListFragment.this.onDataLoaded(activity, data, fromCache);
                    }
                }
            }).execute();
        }
    }

    /**
     * Runs after each successful load, pairing the newly built adapter with a fresh layout manager
     * from the subclass.
     */
    public final void setupRecyclerView() {
        final RecyclerView recyclerView = getRecyclerView();
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(this.adapter);
        // Every layout change of the list re-runs updateEmptyState, so the empty view follows the
        // adapter's item count.
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
                BaseSearchListFragment.onLayoutChanged(BaseSearchListFragment.this, view, i, i2, i3, i4, i5, i6, i7, i8);
            }
        });
    }

    public static final void onLayoutChanged(BaseSearchListFragment fragment, View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        fragment.updateEmptyState();
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public void setupViews(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        // Each control's visibility comes from a subclass hook: showsSearch, showsFavouriteButton,
        // and isFilterEnabled, which is true by default.
        getSearchBinding().searchEditText.setVisibility(showsSearch() ? 0 : 8);
        getSearchBinding().favouriteButton.setVisibility(showsFavouriteButton() ? 0 : 8);
        getSearchBinding().filterButton.setVisibility(isFilterEnabled() ? 0 : 8);
        getSearchBinding().searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit, including clearing the field, passes through applySearchQuery.
                BaseSearchListFragment.onSearchTextChanged(BaseSearchListFragment.this, String.valueOf(s));
            }
        });
        getSearchBinding().searchEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                return BaseSearchListFragment.onSearchTouch(BaseSearchListFragment.this, view, motionEvent);
            }
        });
        getSearchBinding().favouriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BaseSearchListFragment.onFavouriteClick(BaseSearchListFragment.this, view);
            }
        });
        getListBinding().retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BaseSearchListFragment.onRetryClick(BaseSearchListFragment.this, view);
            }
        });
        getListBinding().reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BaseSearchListFragment.onEmptyRetryClick(BaseSearchListFragment.this, view);
            }
        });
    }

    public static final void onSearchTextChanged(BaseSearchListFragment fragment, CharSequence text) {
        fragment.applySearchQuery(text);
    }

    // A tap on the trailing clear icon empties the search field and hides the keyboard
    public static final boolean onSearchTouch(BaseSearchListFragment fragment, View view, MotionEvent event) {
        // Action 1 is ACTION_UP, so the check runs when the finger lifts.
        if (event.getAction() == 1) {
            // Index 2 is the right-hand drawable, which applySearchQuery sets only while the text
            // is non-empty.
            Drawable drawable = fragment.getSearchBinding().searchEditText.getCompoundDrawables()[2];
            if (drawable != null) {
                int right = fragment.getSearchBinding().searchEditText.getRight();
                int width = drawable.getBounds().width();
                // Example: with getRight 1000 and an icon 48 wide, a release at raw x 952 or more
                // counts as a tap on the icon.
                if (event.getRawX() >= right - width) {
                    fragment.getSearchBinding().searchEditText.clearFocus();
                    // Setting empty text fires the TextWatcher, so applySearchQuery runs with an
                    // empty query and removes the icon.
                    fragment.getSearchBinding().searchEditText.setText("");
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        AppUiHelper helper = AppUiHelper.INSTANCE;
                        EditText searchEditText = fragment.getSearchBinding().searchEditText;
                        Intrinsics.checkNotNullExpressionValue(searchEditText, "searchEditText");
                        helper.hideKeyboard(activity, searchEditText);
                    }
                    // Returning true consumes the touch so the field does not handle it as well.
                    return true;
                }
            }
        }
        return false;
    }

    public static final void onFavouriteClick(BaseSearchListFragment fragment, View view) {
        fragment.toggleFavourites();
    }

    public static final void onRetryClick(BaseSearchListFragment fragment, View view) {
        fragment.reloadData();
    }

    public static final void onEmptyRetryClick(BaseSearchListFragment fragment, View view) {
        fragment.reloadData();
    }

    /**
     * Must run before logout, which throws while viewModel is null; onCreateView calls it right
     * after inflating.
     */
    private final void initViewModel() {
        this.viewModel = new ViewModelProvider(this).get(BaseListViewModel.class);
    }

    /**
     * No dialog without an activity; the listener handed to the two-button dialog leads to logout
     * through onLogoutConfirmed.
     */
    public final void showLogoutDialog() {
        Context context = getActivity();
        if (context != null) {
            DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    BaseSearchListFragment.onLogoutConfirmed(BaseSearchListFragment.this, dialogInterface, i);
                }
            };
            String message = context.getString(2131886322);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            AppUiHelper.INSTANCE.showTwoButtonDialog(context, 2131886639, message, 2131886476, 2131886154, clickListener, null);
        }
    }

    public static final void onLogoutConfirmed(BaseSearchListFragment fragment, DialogInterface dialogInterface, int i) {
        fragment.logout();
    }

    /**
     * Logs and records the analytics event even without an activity. With one, it shows progress,
     * starts logout in the view model and observes the returned LiveData.
     */
    public final void logout() {
        Logger2.INSTANCE.info("Logging out via RFID ID");
        Analytics.INSTANCE.logEvent("rfid_id_logout");
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            getHeaderBinding().progressView.setVisibility(0);
            BaseListViewModel logoutViewModel = this.viewModel;
            if (logoutViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                logoutViewModel = null;
            }
            LiveData logoutData = logoutViewModel.logout(activity);
            final Function1<OperationResult, Unit> observer = result -> onLogoutResult(this, activity, result);
            // The fragment's view is the lifecycle owner, so the observer is removed when the view
            // is destroyed. onLogoutResult still checks that the fragment is added.
            logoutData.observe(getViewLifecycleOwner(), new FunctionObserver(observer));
        }
    }

    /**
     * The result is dropped once the fragment is no longer added; a null result fails
     * checkNotNull.
     */
    public static final Unit onLogoutResult(BaseSearchListFragment fragment, FragmentActivity activity, OperationResult result) {
        if (fragment.isAdded()) {
            Intrinsics.checkNotNull(result);
            fragment.handleLogoutResult(activity, result);
        }
        return Unit.INSTANCE;
    }

    /**
     * Binds the list-state, progress and search-bar parts from the same root; this must happen
     * before their getters are used.
     */
    public void bindViews(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        this.listBinding = ListStateBinding.bind(rootView);
        this.headerBinding = ProgressHeaderBinding.bind(rootView);
        this.searchBinding = SearchBarBinding.bind(rootView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflateLayout(inflater, container);
        initViewModel();
        setupViews(view);
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
            // Same mapping as toggleFavourites: levels 1 and 2 have their own icons, and 0 or any
            // other value gets the third.
            getSearchBinding().favouriteButton.setImageResource(this.favouriteLevel == 1 ? 2131231093 : this.favouriteLevel == 2 ? 2131231094 : 2131231095);
        }
        // Loading starts on every view creation, with or without saved state.
        loadData();
        CompositeDisposable compositeDisposable = this.disposables;
        Observable<ArtistFavouriteEvent> events = EventBus.INSTANCE.observe(ArtistFavouriteEvent.class);
        final Function1<ArtistFavouriteEvent, Unit> function1 = event -> onSelectionEvent(this, event);
        // The subscription is kept in disposables so onDestroyView can cancel it; each event
        // reaches onSelectionChanged with its id and repeat count.
        compositeDisposable.add(events.subscribe(event -> dispatchEvent(function1, event)));
        return view;
    }

    public static final Unit onSelectionEvent(BaseSearchListFragment fragment, ArtistFavouriteEvent event) {
        fragment.onSelectionChanged(event.getId(), event.getRepeatCount());
        return Unit.INSTANCE;
    }

    private static final void dispatchEvent(Function1 function, Object event) {
        function.invoke(event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.disposables.clear();
        this.binding = null;
        this.listBinding = null;
        this.headerBinding = null;
        this.searchBinding = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    // Cycles the favourite filter through levels 0, 1 and 2
    public final void toggleFavourites() {
        int i = this.favouriteLevel;
        // Example: level 2 wraps to 0 and level 0 becomes 1. The icon, log and analytics follow,
        // then subclasses react through onFavouriteLevelChanged.
        int nextLevel = i >= 2 ? 0 : i + 1;
        this.favouriteLevel = nextLevel;
        Logger2.INSTANCE.info("Showing favourite artists, show favourite: " + nextLevel);
        Analytics.INSTANCE.logEvent("favourite_filter");
        int iconRes = this.favouriteLevel == 1 ? 2131231093 : this.favouriteLevel == 2 ? 2131231094 : 2131231095;
        getSearchBinding().favouriteButton.setImageResource(iconRes);
        onFavouriteLevelChanged(this.favouriteLevel);
    }

    public final void reloadData() {
        loadData();
    }

    /**
     * Replaces the fragment in the host's container with one built by FragmentFactory; nothing
     * happens without an activity.
     */
    public final void showLogoutSuccess() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((BaseActivity) activity).replaceFragment(2131296451, FragmentFactory.Companion.createFragment(2), -1, -1);
        }
    }

    public boolean isFilterEnabled() {
        return true;
    }

    /**
     * A missing query restores as the empty string, and a missing level as 0, the default of
     * Bundle.getInt.
     */
    public void restoreState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
        String string = savedInstanceState.getString("search_query");
        if (string == null) {
            string = "";
        }
        this.searchQuery = string;
        this.favouriteLevel = savedInstanceState.getInt("show_favourite_level");
    }

    /**
     * The keys must match those read in restoreState.
     */
    public void saveState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        outState.putString("search_query", this.searchQuery);
        outState.putInt("show_favourite_level", this.favouriteLevel);
    }

    /**
     * Updates the clear icon, then stores the query. Only a query that isQueryRefinement rejects
     * is sent to analytics and passed to onQueryChanged.
     */
    public final void applySearchQuery(CharSequence query) {
        String text = query.toString();
        // Resource 0 removes the right-hand drawable, so the clear icon appears only for non-empty
        // text.
        int drawableRes = text.length() == 0 ? 0 : 2131230993;
        getSearchBinding().searchEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
        AppUiHelper helper = AppUiHelper.INSTANCE;
        RecyclerView.Adapter<VH> currentAdapter = this.adapter;
        // The current item count (-1 without an adapter), the new text and the previous query
        // decide whether the search can be skipped.
        boolean isRefinement = helper.isQueryRefinement(currentAdapter != null ? currentAdapter.getItemCount() : -1, text, this.searchQuery);
        // Both branches store the new text, so the next comparison uses it even when this search
        // was skipped.
        if (isRefinement) {
            Logger2.INSTANCE.info("Skipping redundant query: " + text);
            this.searchQuery = text;
        } else {
            Logger2.INSTANCE.info("Searching with query: " + text);
            Analytics.INSTANCE.logSearch(text);
            this.searchQuery = text;
            onQueryChanged(text);
        }
    }

    public final void setFavouriteLevel(int favouriteLevel) {
        this.favouriteLevel = favouriteLevel;
    }

    /**
     * Ignores the event's id and count and re-applies the current level, so subclasses refresh
     * through onFavouriteLevelChanged.
     */
    public void onSelectionChanged(long id, int repeatCount) {
        onFavouriteLevelChanged(this.favouriteLevel);
    }

    /**
     * Holds no members; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
