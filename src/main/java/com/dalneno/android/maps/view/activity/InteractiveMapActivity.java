/*
 * Shows a map with its points of interest in two tabs, or a single map fragment when the map has
 * no points. The launcher puts the map and a latitude/longitude pair into the intent. onCreate
 * reads them, logs an analytics event, stores the map and calls setupMapTabs, then listens for
 * tab-switch events on the event bus. createContentView must run before any other member reads
 * binding, because every access to binding throws while it is unset. Subscriptions live in one
 * CompositeDisposable that onDestroy clears.
 */
package com.dalneno.android.maps.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.dalneno.android.base.dataprovider.model.Map;
import com.dalneno.android.base.dataprovider.model.MapPoiCategory;
import com.dalneno.android.maps.R;
import com.google.samples.apps.iosched.ui.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityInteractiveMapBinding;
import unnamed.AppUiHelper;
import unnamed.Analytics;
import unnamed.BaseActivity;
import unnamed.ContentBinding;
import unnamed.EventBus;
import unnamed.MapTabFragment;
import unnamed.MapTabsAdapter;
import unnamed.TabSwitchEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InteractiveMapActivity extends BaseActivity {
    /**
     * Shared stateless factory for this activity's launch intent.
     */
    public static final Launcher launcher = new Launcher(null);
    /**
     * Set in createContentView; each read checks it and throws an uninitialized-property exception
     * if it is still null.
     */
    public ActivityInteractiveMapBinding binding;
    /**
     * Holds the tab-switch subscription so it can be released in onDestroy.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created only when the map has points, so it stays null in the empty case.
     */
    public MapTabsAdapter adapter;
    /**
     * Assigned in onCreate before setupMapTabs runs; setupMapTabs throws if it is still unset.
     */
    public Map map;

    public static final class Launcher {
        /**
         * Ignores its argument and delegates to the no-argument constructor.
         */
        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Launcher() {
        }

        /**
         * The coordinates are stored as doubles; onCreate reads them back with a default of 0.0
         * when they are absent.
         */
        public final Intent createIntent(Context context, Map map, double latitude, double longitude) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(map, "map");
            Intent intent = new Intent(context, InteractiveMapActivity.class);
            intent.putExtra("map", map);
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            return intent;
        }
    }

    /**
     * Returns the root coordinator layout from the binding; throws if called before
     * createContentView has set binding.
     */
    @Override
    public View getContainerView() {
        ActivityInteractiveMapBinding activityInteractiveMapBinding = this.binding;
        if (activityInteractiveMapBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityInteractiveMapBinding = null;
        }
        CoordinatorLayout containerLayout = activityInteractiveMapBinding.containerLayout;
        Intrinsics.checkNotNullExpressionValue(containerLayout, "containerLayout");
        return containerLayout;
    }

    /**
     * No toolbar view is provided for this screen.
     */
    @Override
    public View getToolbarView() {
        return null;
    }

    /**
     * Chooses between the tabbed layout and a single map fragment by whether any category of the
     * map has points. The coordinates reach only the tabs adapter; the single-fragment path uses
     * 0.0, 0.0 instead.
     */
    public final void setupMapTabs(double latitude, double longitude) {
        Map map = this.map;
        ActivityInteractiveMapBinding activityInteractiveMapBinding = null;
        if (map == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            map = null;
        }
        // Flattens every category's points into one list, and only its emptiness is used below:
        // for categories with 0 and 3 points, the list has 3 entries and the tabs are shown.
        Iterable categories = map.getCategories();
        List pois = new ArrayList<>();
        for (MapPoiCategory category : (Iterable<MapPoiCategory>) categories) {
            CollectionsKt.addAll(pois, category.getPois());
        }
        boolean isEmpty = pois.isEmpty();
        ActivityInteractiveMapBinding activityInteractiveMapBinding1 = this.binding;
        if (activityInteractiveMapBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityInteractiveMapBinding1 = null;
        }
        View tabContainer = activityInteractiveMapBinding1.contentBinding.tabContainer;
        // 8 is View.GONE and 0 is View.VISIBLE, so exactly one of the tab container and the empty
        // view is shown.
        int gone = 8;
        tabContainer.setVisibility(!isEmpty ? 0 : 8);
        ActivityInteractiveMapBinding activityInteractiveMapBinding2 = this.binding;
        if (activityInteractiveMapBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityInteractiveMapBinding2 = null;
        }
        activityInteractiveMapBinding2.emptyView.setVisibility(isEmpty ? 0 : gone);
        // The tabbed path builds a fresh adapter bound to this activity's fragment manager and
        // lifecycle, carrying the map and the coordinates.
        if (!isEmpty) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            Lifecycle lifecycle = getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
            Map map2 = this.map;
            if (map2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("map");
                map2 = null;
            }
            this.adapter = new MapTabsAdapter(supportFragmentManager, lifecycle, map2, latitude, longitude);
            ActivityInteractiveMapBinding activityInteractiveMapBinding3 = this.binding;
            if (activityInteractiveMapBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityInteractiveMapBinding3 = null;
            }
            // Swiping is turned off, so pages change only programmatically, for example through
            // the tab strip or the tab-switch event.
            activityInteractiveMapBinding3.contentBinding.viewPager.setUserInputEnabled(false);
            ActivityInteractiveMapBinding activityInteractiveMapBinding4 = this.binding;
            if (activityInteractiveMapBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityInteractiveMapBinding4 = null;
            }
            ViewPager2 viewPager2 = activityInteractiveMapBinding4.contentBinding.viewPager;
            MapTabsAdapter mapTabsAdapter = this.adapter;
            if (mapTabsAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                mapTabsAdapter = null;
            }
            // Attaches the adapter created above; the tab layout is linked to this pager last,
            // after its icon and title resources are set.
            viewPager2.setAdapter(mapTabsAdapter);
            ActivityInteractiveMapBinding activityInteractiveMapBinding5 = this.binding;
            if (activityInteractiveMapBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityInteractiveMapBinding5 = null;
            }
            activityInteractiveMapBinding5.contentBinding.tabLayout.setCustomTabView(R.layout.layout_indicator, 0);
            ActivityInteractiveMapBinding activityInteractiveMapBinding6 = this.binding;
            if (activityInteractiveMapBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityInteractiveMapBinding6 = null;
            }
            activityInteractiveMapBinding6.contentBinding.tabLayout.setCustomIconView(R.id.tab_icon);
            ActivityInteractiveMapBinding activityInteractiveMapBinding7 = this.binding;
            if (activityInteractiveMapBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityInteractiveMapBinding7 = null;
            }
            activityInteractiveMapBinding7.contentBinding.tabLayout.setDistributeEvenly(true);
            // The icon and title arrays are index-aligned: position 0 pairs the module icon with
            // the general title, and position 1 pairs the map-off icon with the maps title.
            Integer[] icons = {R.drawable.module_maps_icon, R.drawable.ic_tabs_map_off};
            ActivityInteractiveMapBinding activityInteractiveMapBinding8 = this.binding;
            if (activityInteractiveMapBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityInteractiveMapBinding8 = null;
            }
            activityInteractiveMapBinding8.contentBinding.tabLayout.setCustomIconResources(icons);
            Integer[] titles = {R.string.tab_title_general, R.string.tab_title_maps};
            ActivityInteractiveMapBinding activityInteractiveMapBinding9 = this.binding;
            if (activityInteractiveMapBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityInteractiveMapBinding9 = null;
            }
            activityInteractiveMapBinding9.contentBinding.tabLayout.setCustomTitleResources(titles);
            ActivityInteractiveMapBinding activityInteractiveMapBinding10 = this.binding;
            if (activityInteractiveMapBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityInteractiveMapBinding10 = null;
            }
            SlidingTabLayout tabLayout = activityInteractiveMapBinding10.contentBinding.tabLayout;
            ActivityInteractiveMapBinding activityInteractiveMapBinding11 = this.binding;
            if (activityInteractiveMapBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                activityInteractiveMapBinding = activityInteractiveMapBinding11;
            }
            // Final step, which connects the tab strip to the pager configured above.
            tabLayout.setViewPager(activityInteractiveMapBinding.contentBinding.viewPager);
            return;
        }
        // Empty case: a single map tab fragment is placed in map_container with coordinates 0.0,
        // 0.0, ignoring the ones from the intent.
        MapTabFragment.Companion companion = MapTabFragment.Companion;
        Map map3 = this.map;
        if (map3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            map3 = null;
        }
        replaceFragment(R.id.map_container, companion.newInstance(map3, 0.0d, 0.0d), -1, -1);
    }

    /**
     * Subscribes to TabSwitchEvent on the event bus, and each event sends the pager back to page
     * 0. The disposable is added to disposables so that onDestroy can cancel it.
     */
    private final void subscribeToTabSwitch() {
        CompositeDisposable compositeDisposable = this.disposables;
        Observable observable = EventBus.INSTANCE.observe(TabSwitchEvent.class);
        InteractiveMapActivity activity = this;
        Function1 onTabSwitch = (Function1<TabSwitchEvent, Unit>) event -> subscribeToTabSwitch$lambda$1(activity, event);
        compositeDisposable.add(observable.subscribe(obj -> subscribeToTabSwitch$lambda$2(onTabSwitch, obj)));
    }

    /**
     * Event handler that resets the pager to page 0 whatever the event holds; throws if binding is
     * unset.
     */
    public static final Unit subscribeToTabSwitch$lambda$1(InteractiveMapActivity interactiveMapActivity, TabSwitchEvent tabSwitchEvent) {
        ActivityInteractiveMapBinding activityInteractiveMapBinding = interactiveMapActivity.binding;
        if (activityInteractiveMapBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityInteractiveMapBinding = null;
        }
        activityInteractiveMapBinding.contentBinding.viewPager.setCurrentItem(0);
        return Unit.INSTANCE;
    }

    /**
     * Adapts the Kotlin function to the subscribe callback by forwarding each emitted object to
     * it.
     */
    private static final void subscribeToTabSwitch$lambda$2(Function1 function, Object obj) {
        function.invoke(obj);
    }

    /**
     * clear disposes every held subscription but leaves the container usable, unlike dispose.
     */
    private final void clearSubscriptions() {
        this.disposables.clear();
    }

    /**
     * Inflates the activity binding and stores it in binding. It hands a ContentBinding bound to
     * the same root to setContentBinding, then returns that root as the content view.
     */
    @Override
    public View createContentView() {
        ActivityInteractiveMapBinding inflate = ActivityInteractiveMapBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        CoordinatorLayout containerLayout = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(containerLayout, "getRoot(...)");
        ContentBinding bind = ContentBinding.bind(containerLayout);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        setContentBinding(bind);
        return containerLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUiHelper helper = AppUiHelper.INSTANCE;
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        Map map = (Map) (Build.VERSION.SDK_INT >= 33 ? intent.getParcelableExtra("map", Map.class)
                : intent.getParcelableExtra("map"));
        // Missing coordinates default to 0.0.
        double doubleExtra = getIntent().getDoubleExtra("latitude", 0.0d);
        double doubleExtra2 = getIntent().getDoubleExtra("longitude", 0.0d);
        // Without a map there is nothing to show, so the activity finishes. Otherwise the map is
        // stored before setupMapTabs runs, because that method reads this.map.
        if (map != null) {
            // Logs the map's localized title, resolved for this context, under the "map" event.
            Analytics.INSTANCE.logEvent("map", AppUiHelper.INSTANCE.findMapLocalized(this, map.getLocalized()).getTitle());
            this.map = map;
            setupMapTabs(doubleExtra, doubleExtra2);
            subscribeToTabSwitch();
            return;
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the tab-switch subscription so later events no longer reach this activity's
        // views.
        clearSubscriptions();
    }
}
