/*
 * Supplies a two-page pager: page 0 gets a FirstTabFragment and page 1 a SocialImageInputFragment,
 * each created new whenever the state adapter asks for that page.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class MainPagerAdapter extends FragmentStateAdapter {

    public MainPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(final int position) {
        if (position == 0) {
            return new FirstTabFragment();
        }
        // Any position other than 0 yields the second page.
        return new SocialImageInputFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
