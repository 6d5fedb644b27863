package unnamed;

/** A getTimeSlots reply: TimeSlotsSuccessResponse or TimeSlotsErrorResponse. */
public abstract class TimeSlotsResponse {
}
