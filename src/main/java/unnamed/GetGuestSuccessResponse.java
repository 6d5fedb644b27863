package unnamed;

import com.dalneno.android.shuttlebus.model.guest.Guest;

/** A getGuest reply that holds the guest. */
public final class GetGuestSuccessResponse extends BaseHolder {
    public final Guest guest;

    public GetGuestSuccessResponse(Guest guest) {
        this.guest = guest;
    }

    public Guest getGuest() {
        return this.guest;
    }
}
