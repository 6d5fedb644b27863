package unnamed

import com.dalneno.android.base.dataprovider.model.ArtistFavourite
import com.dalneno.android.base.dataprovider.model.User

/** The schedule shows another user's shared favourites ([selectedUser]) or again the own ones. */
class FavouriteChangedEvent(val currentUser: User, val selectedUser: User, val favourites: List<ArtistFavourite>)
