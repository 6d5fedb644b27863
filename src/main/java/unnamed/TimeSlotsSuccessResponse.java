/*
 * The successful getTimeSlots reply. TimeSlotsViewModel stores its groups as timeSlotGroups and
 * posts them as the load result.
 */
package unnamed;

import com.dalneno.android.shuttlebus.model.timeslot.TimeSlotGroup;

import java.util.List;

public final class TimeSlotsSuccessResponse extends TimeSlotsResponse {
    public final List<TimeSlotGroup> timeSlotGroups;

    public TimeSlotsSuccessResponse(List<TimeSlotGroup> timeSlotGroups) {
        this.timeSlotGroups = timeSlotGroups;
    }

    public List<TimeSlotGroup> getTimeSlotGroups() {
        return this.timeSlotGroups;
    }
}
