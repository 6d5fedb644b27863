package unnamed

import androidx.fragment.app.Fragment

/** The screen that a tab shows while no wristband is logged in: the wristband login (LiveStreamTabsFragment). */
class FragmentFactory {
    companion object {
        fun createFragment(type: Int): Fragment = LiveStreamTabsFragment.createInstance(type)
    }
}
