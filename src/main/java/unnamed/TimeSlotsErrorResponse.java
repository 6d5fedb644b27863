/*
 * The failed getTimeSlots reply; TimeSlotsViewModel posts its status error text as the failure.
 */
package unnamed;

public final class TimeSlotsErrorResponse extends TimeSlotsResponse {
    public final ApiStatus status;

    public TimeSlotsErrorResponse(ApiStatus status) {
        this.status = status;
    }

    public ApiStatus getStatus() {
        return this.status;
    }
}
