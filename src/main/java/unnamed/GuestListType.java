/*
 * Subclassing TypeToken keeps List<? extends Guest> available at runtime for Gson.
 */
package unnamed;

import com.dalneno.android.shuttlebus.model.guest.Guest;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class GuestListType extends TypeToken<List<? extends Guest>> {
}
