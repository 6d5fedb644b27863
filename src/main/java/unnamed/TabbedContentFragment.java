/*
 * Top-level screen that hosts a three-page ViewPager2 with a custom bottom tab strip. The pager
 * adapter is built once in onCreate from the child fragment manager and the fragment lifecycle, so
 * it outlives view recreation. The binding exists only between onCreateView and onDestroyView.
 * After the views are built, ProfileDialogHelper may show its dialog.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.dalneno.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class TabbedContentFragment extends LoggingFragment {
    public MainPagerAdapter adapter;

    public TabsBinding binding;

    /**
     * Throws if called outside the view's lifetime, when binding is null.
     */
    private final TabsBinding getBinding() {
        TabsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private final void initAdapter() {
        FragmentManager fragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
        this.adapter = new MainPagerAdapter(fragmentManager, lifecycle);
    }

    private final void setupViewPager() {
        ViewPager2 viewPager = getBinding().viewPager;
        MainPagerAdapter mainPagerAdapter = adapter;
        // Reached only if onCreateView ran before onCreate, which the fragment lifecycle does not
        // do; the throw then names the property.
        if (mainPagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            mainPagerAdapter = null;
        }
        viewPager.setAdapter(mainPagerAdapter);
        // Keeps one page on each side of the current one built and attached.
        getBinding().viewPager.setOffscreenPageLimit(1);
        getBinding().tabs.setCustomTabView(R.layout.bottom_tab, 0);
        getBinding().tabs.setCustomIconView(R.id.tabBadge);
        getBinding().tabs.setDistributeEvenly(true);
        // Icons and titles match by index: 0 is list/home, 1 is map/maps, 2 is settings/settings.
        // Adding a page means adding to both arrays at the same position.
        Integer[] iconResources = {R.drawable.navigation_list, R.drawable.navigation_map, R.drawable.navigation_settings};
        getBinding().tabs.setCustomIconResources(iconResources);
        Integer[] titles = {R.string.menu_home, R.string.menu_maps, R.string.menu_settings};
        getBinding().tabs.setCustomTitleResources(titles);
        getBinding().tabs.setViewPager(getBinding().viewPager);
    }

    private final void showAdIfNeeded() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ProfileDialogHelper.Companion.showIfNeeded(activity, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = TabsBinding.inflate(inflater, container, false);
        LinearLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

        setupViewPager();
        showAdIfNeeded();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view tree is not held while the fragment lives on; the adapter
        // is kept.
        binding = null;
    }

}
