/*
 * Declares the queries on the artist tables and builds combined writes and reads on them. The
 * insert helpers store related rows first: texts after their artist, and users through UserDao
 * before favourites and reviews. They then copy the generated row ids back onto the objects by
 * index. withDetails completes artists with their texts and the user's favourites, creating any
 * missing favourites. getSharedFavourites groups other users' favourites by user.
 */
package unnamed;

import com.dalneno.android.base.dataprovider.model.Artist;
import com.dalneno.android.base.dataprovider.model.ArtistFavourite;
import com.dalneno.android.base.dataprovider.model.ArtistLocalized;
import com.dalneno.android.base.dataprovider.model.ArtistReview;
import com.dalneno.android.base.dataprovider.model.ArtistTrack;
import com.dalneno.android.base.dataprovider.model.ArtistVideo;
import com.dalneno.android.base.dataprovider.model.ArtistFavouriteDto;
import com.dalneno.android.base.dataprovider.model.User;
import io.reactivex.Maybe;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.List;
import java.util.Set;

public abstract class VideoStore {
    public abstract void insertArtist(Artist artist);

    public abstract void insertFavourite(ArtistFavourite artistFavourite);

    public abstract List<Long> insertFavouritesReturningIds(List<ArtistFavourite> artistFavourites);

    public abstract void insertReview(ArtistReview artistReview);

    public abstract List<Long> insertReviewsReturningIds(List<ArtistReview> artistReviews);

    public abstract void insertTracks(List<ArtistTrack> artistTracks);

    public abstract void insertVideos(List<ArtistVideo> artistVideos);

    public abstract void insertLocalized(List<ArtistLocalized> artistLocalized);

    public abstract void updateFavourite(ArtistFavourite artistFavourite);

    public abstract void deleteAllReviews();

    public abstract void deleteReviewsByArtistExcludingUser(long artistId, long userId);

    public abstract void deleteAllTracks();

    public abstract void deleteTracksByArtist(long artistId);

    public abstract void deleteAllVideos();

    public abstract void deleteVideosByArtist(long artistId);

    public abstract void deleteAllArtists();

    public abstract void deleteAllFavourites();

    public abstract void deleteAllLocalized();

    public abstract void deleteFavouritesExcludingUser(long userId);

    public abstract void deleteReviewsByArtistAndUser(long artistId, long userId);

    public abstract int countArtists();

    public abstract List<ArtistFavourite> getFavouritesByUserExcludingLevel(long userId, int level);

    public abstract List<ArtistFavourite> getFavouritesByArtistIds(Set<Long> artistIds, long userId);

    public abstract List<ArtistLocalized> getLocalizedByArtistIdsAndLanguage(Set<Long> artistIds, String language);

    public abstract List<ArtistReview> getPublicReviewsByArtist(long artistId);

    public abstract Maybe<List<ArtistTrack>> observeTracksByArtist(long artistId);

    public abstract Maybe<List<ArtistVideo>> observeVideosByArtist(long artistId);

    public abstract List<Artist> getAllArtists();

    public abstract List<Artist> getArtistsExcludingLevelForUser(long userId, int level);

    public abstract List<Artist> getArtistsByLevelForUser(long userId, int level);

    public abstract List<ArtistFavourite> getFavouritesExcludingUser(long userId);

    public abstract Maybe<Integer> countFavouritesExcludingUser(long userId);

    public abstract Maybe<List<ArtistReview>> observeReviewsByArtistAndUser(long artistId, long userId);

    public void insertArtists(List<Artist> artists) {
        for (Artist artist : artists) {
            insertArtist(artist);
            // Each artist's texts are stamped with the id the artist object carries after
            // insertArtist, then stored together.
            for (ArtistLocalized localized : artist.getLocalized()) {
                localized.setArtistId(artist.getId());
            }
            insertLocalized(artist.getLocalized());
        }
    }

    /**
     * Changes the list's objects in place: users are saved first, then the favourites are
     * inserted.
     */
    public void insertFavouritesWithUserDao(List<ArtistFavourite> artistFavourites, UserDao userDao) {
        for (ArtistFavourite favourite : artistFavourites) {
            // A favourite with an attached user gets that user's row id from saveUser, which
            // reuses the stored row for a known identity. Favourites without a user keep their
            // userId.
            if (favourite.getUser() != null) {
                favourite.setUserId(userDao.saveUser(favourite.getUser()));
            }
        }
        List<Long> ids = insertFavouritesReturningIds(artistFavourites);
        // insertFavouritesReturningIds gives one row id per favourite in list order, and each id
        // is written back by index.
        for (int i = 0; i < artistFavourites.size(); i++) {
            artistFavourites.get(i).setId(ids.get(i));
        }
    }

    /**
     * Follows the same steps as insertFavouritesWithUserDao, for reviews.
     */
    public void insertReviewsWithUserDao(List<ArtistReview> artistReviews, UserDao userDao) {
        for (ArtistReview review : artistReviews) {
            if (review.getUser() != null) {
                review.setUserId(userDao.saveUser(review.getUser()));
            }
        }
        List<Long> ids = insertReviewsReturningIds(artistReviews);
        for (int i = 0; i < artistReviews.size(); i++) {
            artistReviews.get(i).setId(ids.get(i));
        }
    }

    /**
     * Gives the artists their texts in the language (artists read back from the database carry
     * none) and the user's favourites. An artist without a stored favourite gets one at level 0,
     * stored at once so that each change of it replaces that row (one load at a time, so that two
     * loads don't both store one).
     */
    public synchronized List<Artist> withDetails(List<Artist> artists, long userId, String language) {
        // The map first holds only artists without texts, so texts are fetched just for those and
        // not added twice.
        Map<Long, Artist> byId = new HashMap<>();
        for (Artist artist : artists) {
            if (artist.getLocalized().isEmpty()) {
                byId.put(artist.getId(), artist);
            }
        }
        for (ArtistLocalized localized : getLocalizedByArtistIdsAndLanguage(byId.keySet(), language)) {
            // Each text is appended to the artist mapped by its artist id. An artist with no text
            // in the language keeps an empty list.
            byId.get(localized.getArtistId()).getLocalized().add(localized);
        }
        // Now the map holds every artist, so favourites are looked up for all of them.
        for (Artist artist : artists) {
            byId.put(artist.getId(), artist);
        }
        for (ArtistFavourite favourite : getFavouritesByArtistIds(byId.keySet(), userId)) {
            // If artists repeat an id, only the last of them is in the map and gets the stored
            // favourite.
            byId.get(favourite.getArtistId()).setFavourite(favourite);
        }
        List<ArtistFavourite> created = new ArrayList<>();
        for (Artist artist : artists) {
            // An artist that already carries a favourite keeps it, even when the query returned
            // none. For example, with artists 1 and 2 where only 2 has a stored favourite, artist
            // 1 gets a new level-0 favourite, which is stored and given its row id.
            if (artist.getFavourite() == null) {
                artist.setFavourite(new ArtistFavourite(0, 0, artist.getId(), userId));
                created.add(artist.getFavourite());
            }
        }
        // The new favourites carry no user to store first.
        insertFavouritesWithUserDao(created, null);
        // Returns the same list, changed in place.
        return artists;
    }

    // Favourites shared by other users than userId, one entry per user (the schedule's shared schedules dialog)
    public Single<List<ArtistFavouriteDto>> getSharedFavourites(UserDao userDao, long userId) {
        // The queries run at subscribe time, on whatever scheduler the caller subscribes on.
        return Single.fromCallable(() -> {
            // LinkedHashMap keeps users in the order in which the query returned their first
            // favourite.
            Map<Long, ArrayList<ArtistFavourite>> byUser = new LinkedHashMap<>();
            for (ArtistFavourite favourite : getFavouritesExcludingUser(userId)) {
                byUser.computeIfAbsent(favourite.getUserId(), id -> new ArrayList<>()).add(favourite);
            }
            List<ArtistFavouriteDto> result = new ArrayList<>();
            // The result order follows findByIds, and a user id it does not return gets no entry.
            for (User user : userDao.findByIds(byUser.keySet())) {
                result.add(new ArtistFavouriteDto(byUser.get(user.getId()), user, null));
            }
            return result;
        });
    }
}
