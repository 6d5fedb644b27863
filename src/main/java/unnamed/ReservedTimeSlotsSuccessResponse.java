/*
 * Success branch of ReservedTimeSlotsResponse, holding the list of slot ids exactly as given to
 * the constructor.
 */
package unnamed;

import java.util.List;

/** The ids of the reserved time slots. */
public final class ReservedTimeSlotsSuccessResponse extends ReservedTimeSlotsResponse {
    public final List<Long> timeSlotIds;

    public ReservedTimeSlotsSuccessResponse(List<Long> timeSlotIds) {
        this.timeSlotIds = timeSlotIds;
    }

    public List<Long> getTimeSlotIds() {
        return this.timeSlotIds;
    }
}
