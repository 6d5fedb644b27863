/*
 * Builds one page of time slots from its arguments. newInstance packs the guest, the slot list and
 * the direction into a Bundle, and onCreateView unpacks them into a RecyclerView driven by
 * TimeSlotAdapter. Each row is a CheckBox whose text, check state and enabled state come from the
 * slot and the direction. A tap writes back to the slot's isChecked flag, so the slot objects in
 * the list hold the check marks and the page keeps no other state.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalneno.android.R
import com.dalneno.android.shuttlebus.model.guest.Guest
import com.dalneno.android.shuttlebus.model.timeslot.TimeSlot

/**
 * One page of the time slots screen: the slots of one group, each with the guest's departure time
 * and the seats left. In direction 1 a tap checks or unchecks the slot for booking.
 */
class TimeSlotListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.time_slot_list, container, false) as RecyclerView
        val args = requireArguments()
        // The guest is required: a Bundle without it throws NullPointerException here.
        val guest = args.getParcelable<Guest>(ARG_GUEST)!!
        // A missing slot list gives an empty page rather than a failure.
        val timeSlots = args.getParcelableArrayList<TimeSlot>(ARG_TIME_SLOTS) ?: arrayListOf()
        // Without a stored direction the page behaves as direction 1 and lets the user book.
        val direction = args.getInt(ARG_DIRECTION, 1)
        view.layoutManager = LinearLayoutManager(context)
        view.adapter = TimeSlotAdapter(guest, timeSlots, direction)
        return view
    }

    private class TimeSlotAdapter(
        private val guest: Guest,
        private val timeSlots: List<TimeSlot>,
        private val direction: Int
    ) : RecyclerView.Adapter<TimeSlotAdapter.ViewHolder>() {

        class ViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.time_slot_item, parent, false) as CheckBox)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val slot = timeSlots[position]
            val context = holder.checkBox.context
            /**
             * Removed before isChecked is set, because a recycled row still carries the previous
             * slot's listener, which would otherwise write this slot's state into that other slot.
             */
            holder.checkBox.setOnCheckedChangeListener(null)
            /**
             * The row text is the guest's departure time for the slot, two spaces, then the
             * seats-left string built from availableReservations.
             */
            holder.checkBox.text = TimeFormats.INSTANCE.formatDepartureTime(guest, slot) + "  " +
                context.getString(R.string.time_slot_available, slot.availableReservations)
            holder.checkBox.isChecked = slot.isChecked
            /**
             * Only direction 1 accepts taps; other directions show the same rows disabled.
             */
            holder.checkBox.isEnabled = direction == 1
            holder.checkBox.setOnCheckedChangeListener { _, checked -> slot.isChecked = checked }
        }

        override fun getItemCount(): Int = timeSlots.size
    }

    companion object {
        private const val ARG_GUEST = "guest"
        private const val ARG_TIME_SLOTS = "time_slots"
        private const val ARG_DIRECTION = "direction"

        /** The slots list is kept in the arguments, so checking a slot marks the caller's slot. */
        fun newInstance(guest: Guest, timeSlots: ArrayList<TimeSlot>, direction: Int): TimeSlotListFragment {
            val fragment = TimeSlotListFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_GUEST, guest)
                putParcelableArrayList(ARG_TIME_SLOTS, timeSlots)
                putInt(ARG_DIRECTION, direction)
            }
            return fragment
        }
    }
}
