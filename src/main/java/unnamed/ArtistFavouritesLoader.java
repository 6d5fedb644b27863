/*
 * Loads per-user artist favourites for a challenge from the server and stores them as individual
 * favourites, each stamped with its user. Saving first flattens the server DTOs, then deletes and
 * inserts rows inside one database transaction. Nothing is read back locally, because the stored
 * shape differs from the DTO list this loader produces.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.dalneno.android.base.dataprovider.model.ArtistFavourite;
import com.dalneno.android.base.dataprovider.model.ArtistFavouriteDto;
import com.dalneno.android.base.dataprovider.model.ChallengeDto;
import com.dalneno.android.base.dataprovider.model.ChallengeUserDto;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.Single;

public final class ArtistFavouritesLoader extends ChallengeLoader<List<ArtistFavouriteDto>> {

    public ArtistFavouritesLoader(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Deletes before it inserts. It is called only from saveLocal inside runInTransaction, so both
     * steps commit together or roll back together.
     */
    public static final void saveFavourites(VideoStore dao, long userId, List favourites, UserDao userDao) {
        dao.deleteFavouritesExcludingUser(userId);
        dao.insertFavouritesWithUserDao(favourites, userDao);
    }



    @Override
    public Single<List<ArtistFavouriteDto>> loadRemote(ChallengeDto challengeDto) {
        Intrinsics.checkNotNullParameter(challengeDto, "challenge");
        AppSettings eventConfig = AppSettings.INSTANCE;
        // Builds a new Retrofit client on the admin URL for each call. It sends the event
        // identifier and a user payload built from the context and the challenge.
        return MediaHelper.INSTANCE.createRetrofit(eventConfig.getAdminUrl()).create(ServerApi.class).getArtistFavourites(eventConfig.getEventIdentifier(), ChallengeUserDto.Companion.create(getContext(), challengeDto));
    }

    /**
     * Each DTO carries one user and their favourites. Every favourite is stamped with that user
     * and appended in order. For example, DTOs holding 2 and 3 favourites give 5 entries. The
     * favourite objects are changed in place, not copied. The initial capacity is only the DTO
     * count.
     */
    public final List<ArtistFavourite> flatten(List<ArtistFavouriteDto> list) {
        ArrayList<ArtistFavourite> arrayList = new ArrayList<>(list.size());
        Iterator<ArtistFavouriteDto> it = list.iterator();
        while (it.hasNext()) {
            ArtistFavouriteDto artistFavouriteDto = it.next();
            Iterator<ArtistFavourite> it2 = artistFavouriteDto.getFavourites().iterator();
            Intrinsics.checkNotNullExpressionValue(it2, "iterator(...)");
            while (it2.hasNext()) {
                Object next = it2.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                ArtistFavourite favourite = (ArtistFavourite) next;
                favourite.setUser(artistFavouriteDto.getUser());
                arrayList.add(favourite);
            }
        }
        return arrayList;
    }

    /**
     * A server reply with no DTOs counts as no data.
     */
    public boolean hasData(List<ArtistFavouriteDto> list) {
        Intrinsics.checkNotNullParameter(list, "data");
        return !list.isEmpty();
    }

    public void saveLocal(List<ArtistFavouriteDto> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The user id, DAOs and flattened list are all prepared before the transaction starts, so
        // only the database writes run inside it.
        final long id = UserSessionManager.INSTANCE.getUser(getContext()).getId();
        AppContainer appContainer = AppContainer.INSTANCE;
        final UserDao userDao = appContainer.getDatabase().userDao();
        final VideoStore videoStore = appContainer.getDatabase().artistDao();
        // Flattening changes the favourite objects in place, setting their user before they are
        // saved.
        final List flatten = flatten(data);
        appContainer.getDatabase().runInTransaction(new Runnable() {
            @Override
            public final void run() {
                ArtistFavouritesLoader.saveFavourites(videoStore, id, flatten, userDao);
            }
        });
    }

    /**
     * A Single converted from an empty Maybe signals NoSuchElementException rather than emitting
     * an empty list, so callers see an error on the local path.
     */
    @Override
    public Single<List<ArtistFavouriteDto>> loadLocal() {
        // The database keeps favourites, not the server's per-user DTOs: nothing local to show.
        return Maybe.<List<ArtistFavouriteDto>>empty().toSingle();
    }
}
