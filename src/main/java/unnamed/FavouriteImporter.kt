package unnamed

import android.content.Context
import com.dalneno.android.base.dataprovider.model.ArtistFavouriteDto

/**
 * Imports the artist favourites that the server holds for the user (their own and those shared
 * with them) into the database: at start when a user is saved, and on request.
 */
class FavouriteImporter : Module {
    override fun onStart(context: Context) {
        if (UserSessionManager.INSTANCE.isUserSaved(context)) {
            startImportForResult(context)
        }
    }

    fun startImportForResult(context: Context) {
        AsyncRequest(context, ArtistFavouritesLoader(context), object : ResultCallback3<List<ArtistFavouriteDto>> {
            override fun onSuccess(result: List<ArtistFavouriteDto>, remote: Boolean) {
                if (remote) {
                    Logger2.info("Artist favourites imported")
                }
            }

            override fun onError(error: Throwable, remote: Boolean) {
                Logger2.error(error, "Cannot import artist favourites")
            }
        }).execute()
    }
}
