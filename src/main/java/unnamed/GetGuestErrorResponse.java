package unnamed;

/** A getGuest reply that holds the error status. */
public final class GetGuestErrorResponse extends BaseHolder {
    public final ApiStatus status;

    public GetGuestErrorResponse(ApiStatus status) {
        this.status = status;
    }

    public ApiStatus getStatus() {
        return this.status;
    }
}
