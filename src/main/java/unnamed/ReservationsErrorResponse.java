/*
 * Error branch of a reserved-time-slot reply, carrying the ApiStatus it was built with.
 */
package unnamed;

public final class ReservationsErrorResponse extends ReservedTimeSlotsResponse {
    public final ApiStatus status;

    public ReservationsErrorResponse(ApiStatus status) {
        this.status = status;
    }

    public ApiStatus getStatus() {
        return this.status;
    }
}
