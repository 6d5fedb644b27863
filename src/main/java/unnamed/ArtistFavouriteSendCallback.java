package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import com.dalneno.android.base.dataprovider.model.ArtistFavouriteDto;

/**
 * Result handler for the favourites upload. Success sets the sent flag; failure only logs, leaving
 * the flag unset so a later onStart sends again.
 */
public final class ArtistFavouriteSendCallback implements ResultCallback3<ArtistFavouriteDto> {
    public final Context context;

    @Override
    public void onError(Throwable t, boolean fromCache) {
        Logger2.INSTANCE.error(t, "Failed to send artist favourites to server");
    }

    public ArtistFavouriteSendCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(ArtistFavouriteDto data, boolean fromCache) {
        Intrinsics.checkNotNullParameter(data, "data");
        Logger2.INSTANCE.info("Artist favourites sent to server successfully");
        AppPrefs.INSTANCE.setArtistFavouritesSent(this.context, true);
    }
}
