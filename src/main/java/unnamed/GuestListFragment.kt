/*
 * Shows the shuttle-bus guests stored in AppPrefs as a RecyclerView of name rows. Tapping a name
 * goes through showGuestSummary to that guest's SummaryFragment, and the add button puts
 * LoginFragment into the same fragment container. Both switches happen only when the host activity
 * is a BaseActivity; otherwise the taps do nothing.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalneno.android.R
import com.dalneno.android.shuttlebus.model.guest.Guest
import com.dalneno.android.shuttlebus.view.summary.SummaryFragment

/**
 * The shuttle-bus guests logged in on this device (ShuttleBusModule shows it for two or more).
 * A tap opens that guest's summary; the button logs in another guest.
 */
class GuestListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.guest_list, container, false)
        // The safe call skips the list setup if the layout has no guestList view.
        view.findViewById<RecyclerView>(R.id.guestList)?.apply {
            layoutManager = LinearLayoutManager(context)
            // The guests are read once when the view is built, so later changes to the stored
            // guests show only after the view is created again.
            adapter = GuestAdapter(AppPrefs.INSTANCE.getShuttleBusGuests(requireContext()))
        }
        view.findViewById<View>(R.id.addGuestButton)?.setOnClickListener {
            (activity as? BaseActivity)?.replaceFragment(R.id.fragment_container, LoginFragment(), -1, -1)
        }
        return view
    }

    private fun showGuestSummary(guest: Guest) {
        (activity as? BaseActivity)?.replaceFragment(R.id.fragment_container, SummaryFragment.newInstance(guest), -1, -1)
    }

    private inner class GuestAdapter(private val guests: List<Guest>) : RecyclerView.Adapter<GuestAdapter.ViewHolder>() {

        inner class ViewHolder(val nameText: TextView) : RecyclerView.ViewHolder(nameText)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.guest_item, parent, false) as TextView)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val guest = guests[position]
            holder.nameText.text = guest.name
            /**
             * The listener is set on every bind, so a recycled row opens the guest now bound to
             * it, not an earlier one.
             */
            holder.nameText.setOnClickListener { showGuestSummary(guest) }
        }

        override fun getItemCount(): Int = guests.size
    }
}
