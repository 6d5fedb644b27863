/*
 * Holds the guest, the direction and the loaded groups across the screen's calls, and talks to the
 * server through ServerApi in viewModelScope. Each call returns a fresh LiveData that receives one
 * OperationSuccess or OperationFailure. The order matters: getReservedSlots fills timeSlotGroups,
 * loadTimeSlots then marks those slots from the reserved ids, and saveReservations sends what is
 * checked in them. guest must be set first; an unset guest is read inside each try, so it comes
 * back as a failure.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalneno.android.base.dataprovider.model.remote.ServerApi
import com.dalneno.android.shuttlebus.model.guest.Guest
import com.dalneno.android.shuttlebus.model.reservation.SaveReservationsRequest
import com.dalneno.android.shuttlebus.model.timeslot.TimeSlotGroup
import kotlinx.coroutines.launch

/**
 * View model of the time slots screen (TimeSlotsActivity): the guest's time slot groups, the
 * guest's reserved slots (checked in those groups) and saving the checked slots.
 */
class TimeSlotsViewModel : ViewModel() {

    lateinit var guest: Guest

    /** 1 books slots (the screen has its save button), other directions only show them. */
    var direction: Int = 1

    /** The groups of the last load; empty until then. */
    var timeSlotGroups: List<TimeSlotGroup> = emptyList()

    /**
     * Builds a new Retrofit client on each call, from the admin URL at that moment.
     */
    private fun api(): ServerApi =
        MediaHelper.createRetrofit(AppSettings.INSTANCE.adminUrl).create(ServerApi::class.java)

    /** Loads the time slot groups of the event. */
    fun getReservedSlots(): LiveData<OperationResult<List<TimeSlotGroup>>> {
        val liveData = MutableLiveData<OperationResult<List<TimeSlotGroup>>>()
        viewModelScope.launch {
            try {
                val response = api().getTimeSlots(AppSettings.INSTANCE.eventIdentifier, guest.uuid)
                // A null body, such as on a non-2xx reply, or any other body type falls to the
                // else branch, which reports the HTTP code.
                when (val body = response.body()) {
                    is TimeSlotsSuccessResponse -> {
                        // Stored before posting, so loadTimeSlots and saveReservations see these
                        // groups once the observer runs.
                        timeSlotGroups = body.timeSlotGroups
                        liveData.postValue(OperationSuccess(body.timeSlotGroups))
                    }
                    is TimeSlotsErrorResponse -> liveData.postValue(OperationFailure(Exception(body.status.error)))
                    else -> liveData.postValue(OperationFailure(Exception("Time slots: HTTP " + response.code())))
                }
            } catch (e: Exception) {
                liveData.postValue(OperationFailure(e))
            }
        }
        return liveData
    }

    /** Loads the guest's reserved slot ids and checks those slots in the loaded groups. */
    fun loadTimeSlots(activity: Activity): LiveData<OperationResult<List<Long>>> {
        val liveData = MutableLiveData<OperationResult<List<Long>>>()
        viewModelScope.launch {
            try {
                val response = api().getReservedTimeSlots(AppSettings.INSTANCE.eventIdentifier, guest.uuid)
                when (val body = response.body()) {
                    is ReservedTimeSlotsSuccessResponse -> {
                        // Only the groups already loaded are marked. Before getReservedSlots has
                        // finished, this loop does nothing, yet success is still posted.
                        for (group in timeSlotGroups) {
                            for (slot in group.timeSlots) {
                                // Sets false as well as true, so a slot that was checked but is
                                // missing from the reply is cleared. For example, ids [3, 7] check
                                // slots 3 and 7 and uncheck a checked slot 5.
                                slot.isChecked = body.timeSlotIds.contains(slot.id)
                            }
                        }
                        liveData.postValue(OperationSuccess(body.timeSlotIds))
                    }
                    is ReservationsErrorResponse -> liveData.postValue(OperationFailure(Exception(body.status.error)))
                    else -> liveData.postValue(OperationFailure(Exception("Reserved time slots: HTTP " + response.code())))
                }
            } catch (e: Exception) {
                liveData.postValue(OperationFailure(e))
            }
        }
        return liveData
    }

    /** Sends the checked slots of all groups as the guest's reservations. */
    fun saveReservations(activity: Activity): LiveData<OperationResult<Unit>> {
        val liveData = MutableLiveData<OperationResult<Unit>>()
        val context = activity.applicationContext
        // Read on the calling thread before the launch, so taps made later don't change this
        // request. Slots 1 and 4 checked across two groups give [1, 4].
        val ids = timeSlotGroups.flatMap { it.timeSlots }.filter { it.isChecked }.map { it.id }
        viewModelScope.launch {
            try {
                val response = api().saveReservations(AppSettings.INSTANCE.eventIdentifier, SaveReservationsRequest(guest.uuid, ids))
                val status = response.body()
                // All three are needed: an HTTP success, a body, and that body's success flag.
                if (response.isSuccessful && status != null && status.success) {
                    // The guest's reserved ids are replaced and stored in the preferences only
                    // after the server accepts them.
                    guest.reservedTimeSlotIds = ids.toMutableList()
                    AppPrefs.INSTANCE.replaceGuest(context, guest)
                    liveData.postValue(OperationSuccess(Unit))
                } else {
                    // The body's error text is used when present; with no body, or no error text,
                    // the message names the HTTP code.
                    liveData.postValue(OperationFailure(Exception(status?.error ?: "Reservations: HTTP " + response.code())))
                }
            } catch (e: Exception) {
                liveData.postValue(OperationFailure(e))
            }
        }
        return liveData
    }
}
