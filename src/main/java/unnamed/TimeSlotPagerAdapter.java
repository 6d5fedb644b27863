/*
 * ViewPager2 adapter with one page per time slot group. Each page is a TimeSlotListFragment built
 * from the guest, that group's time slots and the position given to the constructor.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dalneno.android.shuttlebus.model.guest.Guest;
import com.dalneno.android.shuttlebus.model.timeslot.TimeSlotGroup;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TimeSlotPagerAdapter extends FragmentStateAdapter {
    public final Guest guest;
    public final int position;
    public final List<TimeSlotGroup> timeSlotGroups;

    public TimeSlotPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, Guest guest, List<TimeSlotGroup> timeSlotGroups, int i) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(guest, "guest");
        Intrinsics.checkNotNullParameter(timeSlotGroups, "timeSlotGroups");
        this.guest = guest;
        this.timeSlotGroups = timeSlotGroups;
        // This position is the same for every page; it is not the page index.
        this.position = i;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int i) {
        // The page index i selects the group. Its slots are copied into a new ArrayList before
        // being passed on, so the fragment does not receive the group's own list.
        return TimeSlotListFragment.Companion.newInstance(this.guest, new ArrayList(this.timeSlotGroups.get(i).getTimeSlots()), this.position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.timeSlotGroups.size();
    }
}
