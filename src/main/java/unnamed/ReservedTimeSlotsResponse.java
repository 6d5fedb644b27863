package unnamed;

/** A getReservedTimeSlots reply: ReservedTimeSlotsSuccessResponse or ReservationsErrorResponse. */
public abstract class ReservedTimeSlotsResponse {
}
