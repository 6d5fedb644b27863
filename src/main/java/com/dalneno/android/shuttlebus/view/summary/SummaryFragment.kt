/*
 * newInstance stores the guest in the arguments under ARG_GUEST, and onCreateView reads it back.
 * The guest's fields and its two buttons are wired only when the guest is present; the add-guest
 * button is always wired.
 */
package com.dalneno.android.shuttlebus.view.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dalneno.android.R
import com.dalneno.android.shuttlebus.ShuttleBusModule
import com.dalneno.android.shuttlebus.model.guest.Guest
import com.dalneno.android.shuttlebus.view.timeslot.TimeSlotsActivity
import unnamed.AppPrefs
import unnamed.BaseActivity
import unnamed.LoginFragment

/**
 * Shows a logged-in shuttle-bus guest: the name and the reservation summary, and opens the
 * guest's time slots. It also logs in another guest, and removes this one, after which the
 * screen that the remaining guests give shows.
 */
class SummaryFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_summary, container, false)
        // Null when the fragment was made without newInstance; then only the add button gets a
        // listener.
        val guest = arguments?.getParcelable<Guest>(ARG_GUEST)
        if (guest != null) {
            view.findViewById<TextView>(R.id.guestNameTextView)?.text = guest.name
            view.findViewById<TextView>(R.id.reservationsSummaryTextView)?.text = guest.reservationsSummary
            view.findViewById<View>(R.id.timeSlotsButton)?.setOnClickListener {
                startActivity(TimeSlotsActivity.factory.createIntent(requireContext(), guest, 1))
            }
            view.findViewById<View>(R.id.removeGuestButton)?.setOnClickListener {
                // Removal comes first, so the module's createFragment runs after this guest is
                // gone from the preferences. The as? cast makes the replacement do nothing outside
                // a BaseActivity.
                AppPrefs.INSTANCE.removeGuest(requireContext(), guest)
                (activity as? BaseActivity)?.replaceFragment(R.id.fragment_container, ShuttleBusModule().createFragment(requireContext()), -1, -1)
            }
        }
        // Wired even without a guest; it swaps the login screen into the same container.
        view.findViewById<View>(R.id.addGuestButton)?.setOnClickListener {
            (activity as? BaseActivity)?.replaceFragment(R.id.fragment_container, LoginFragment(), -1, -1)
        }
        return view
    }

    companion object {
        private const val ARG_GUEST = "guest"

        /**
         * The guest goes into the Bundle as a Parcelable, and onCreateView reads it back under the
         * same key.
         */
        fun newInstance(guest: Guest): SummaryFragment {
            val fragment = SummaryFragment()
            fragment.arguments = Bundle().apply { putParcelable(ARG_GUEST, guest) }
            return fragment
        }
    }
}
