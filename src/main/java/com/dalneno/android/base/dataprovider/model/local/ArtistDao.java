/*
 * Maps six artist tables to and from model objects. Writes go either through entity adapters built
 * once in the constructor or through fixed SQL strings. Reads bind their parameters, find columns
 * by name and turn each row into an Artist, ArtistFavourite, ArtistReview, ArtistTrack,
 * ArtistVideo or ArtistLocalized. Writes pass the flag pair false, true to Room (writable, inside
 * a transaction), and reads pass true, false; the Maybe readers use RxRoom.createMaybe with the
 * same read flags. Every run* method that prepares a statement closes it in a finally block, so a
 * failing bind or step still releases it.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.Artist;
import com.dalneno.android.base.dataprovider.model.ArtistFavourite;
import com.dalneno.android.base.dataprovider.model.ArtistLocalized;
import com.dalneno.android.base.dataprovider.model.ArtistReview;
import com.dalneno.android.base.dataprovider.model.ArtistTrack;
import com.dalneno.android.base.dataprovider.model.ArtistVideo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.VideoStore;
import kotlin.reflect.KClass;
import androidx.room.util.DBUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.sqlite.SQLiteConnection;
import kotlin.collections.CollectionsKt;
import io.reactivex.Maybe;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import kotlin.Unit;
import androidx.room.EntityDeleteOrUpdateAdapter;
import unnamed.UserDao;

/**
 * DAO for the artist tables. Each public method hands a lambda to DBUtil.performBlocking, and the
 * static run* methods hold the statement work so they can run on the connection that call
 * supplies.
 */
public final class ArtistDao extends VideoStore {

    /**
     * Static holder in the shape of a Kotlin companion object; all it offers is the list of type
     * converters this DAO needs.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Database that every performBlocking and createMaybe call runs against; the adapters below do
     * not hold it and are given a connection on each call instead.
     */
    public final RoomDatabase __db;

    /**
     * Used only by insertArtist; insertArtists goes through the base class body rather than this
     * adapter.
     */
    public final EntityInsertAdapter<Artist> artistInsertionAdapter;

    /**
     * Used by insertFavourite for one row and by insertFavouritesReturningIds for a list whose row
     * ids are returned.
     */
    public final EntityInsertAdapter<ArtistFavourite> artistFavouriteInsertionAdapter;

    /**
     * Used only by insertTracks, always with a whole list.
     */
    public final EntityInsertAdapter<ArtistTrack> artistTrackInsertionAdapter;

    /**
     * Used only by insertVideos, always with a whole list.
     */
    public final EntityInsertAdapter<ArtistVideo> artistVideoInsertionAdapter;

    /**
     * Used only by insertLocalized, always with a whole list.
     */
    public final EntityInsertAdapter<ArtistLocalized> artistLocalizedInsertionAdapter;

    /**
     * Used by insertReview for one row and by insertReviewsReturningIds for a list with ids
     * returned; insertReviewsWithUserDao does not touch it.
     */
    public final EntityInsertAdapter<ArtistReview> artistReviewInsertionAdapter;

    /**
     * Used only by updateFavourite; the changed-row count that handle produces is not passed back
     * to callers.
     */
    public final EntityDeleteOrUpdateAdapter<ArtistFavourite> artistFavouriteUpdateAdapter;

    /**
     * Creates one instance of each adapter; they hold only their SQL text and binding rules, so
     * the same instances serve every call on whatever connection Room supplies.
     */
    public ArtistDao(RoomDatabase roomDatabase) {
        __db = roomDatabase;
        artistInsertionAdapter = new ArtistInsertionAdapter();
        artistLocalizedInsertionAdapter = new ArtistLocalizedInsertionAdapter();
        artistFavouriteInsertionAdapter = new ArtistFavouriteInsertionAdapter();
        artistTrackInsertionAdapter = new ArtistTrackInsertionAdapter();
        artistVideoInsertionAdapter = new ArtistVideoInsertionAdapter();
        artistReviewInsertionAdapter = new ArtistReviewInsertionAdapter();
        artistFavouriteUpdateAdapter = new ArtistFavouriteUpdateAdapter();
    }

    /**
     * Inserts or replaces one artist in its own write transaction; the conflict rule is the INSERT
     * OR REPLACE in ArtistInsertionAdapter.
     */
    @Override
    public void insertArtist(Artist artist) {
        ArtistDao dao = this;
        DBUtil.performBlocking(__db, false, true, connection -> runInsertArtist(dao, artist, connection));
    }

    /**
     * Runs the base class insertArtists while the write transaction opened by performBlocking is
     * held, instead of using artistInsertionAdapter directly.
     */
    @Override
    public void insertArtists(List<Artist> artists) {
        ArtistDao dao = this;
        DBUtil.performBlocking(__db, false, true, connection -> runInsertArtists(dao, artists, connection));
    }

    /**
     * One favourite in its own write transaction; an id of 0 is sent as NULL by the adapter's SQL.
     */
    @Override
    public void insertFavourite(ArtistFavourite artistFavourite) {
        ArtistDao dao = this;
        DBUtil.performBlocking(__db, false, true, connection -> runInsertFavourite(dao, artistFavourite, connection));
    }

    /**
     * Returns one row id per list element, in list order, as produced by the adapter's
     * insertAndReturnIdsList; an empty list gives an empty result.
     */
    @Override
    public List<Long> insertFavouritesReturningIds(List<ArtistFavourite> artistFavourites) {
        ArtistDao dao = this;
        return DBUtil.performBlocking(__db, false, true, connection -> runInsertFavouritesReturningIds(dao, artistFavourites, connection));
    }

    /**
     * Same pattern as insertArtists: the base class body, which receives the UserDao, runs while
     * the write transaction is held.
     */
    @Override
    public void insertFavouritesWithUserDao(List<ArtistFavourite> artistFavourites, UserDao userDao) {
        ArtistDao dao = this;
        DBUtil.performBlocking(__db, false, true, connection -> runInsertFavouritesWithUserDao(dao, artistFavourites, userDao, connection));
    }

    /**
     * One review in its own write transaction; an id of 0 becomes NULL through the adapter's
     * nullif.
     */
    @Override
    public void insertReview(ArtistReview artistReview) {
        ArtistDao dao = this;
        DBUtil.performBlocking(__db, false, true, connection -> runInsertReview(dao, artistReview, connection));
    }

    /**
     * Row ids come back one per review, in list order, from the review insert adapter.
     */
    @Override
    public List<Long> insertReviewsReturningIds(List<ArtistReview> artistReviews) {
        ArtistDao dao = this;
        return DBUtil.performBlocking(__db, false, true, connection -> runInsertReviewsReturningIds(dao, artistReviews, connection));
    }

    /**
     * Delegates to the base class body with the UserDao, inside the write transaction, like
     * insertFavouritesWithUserDao.
     */
    @Override
    public void insertReviewsWithUserDao(List<ArtistReview> artistReviews, UserDao userDao) {
        ArtistDao dao = this;
        DBUtil.performBlocking(__db, false, true, connection -> runInsertReviewsWithUserDao(dao, artistReviews, userDao, connection));
    }

    /**
     * Inserts or replaces every track of the list under one transaction, so either all rows are
     * written or, on an exception, none are.
     */
    @Override
    public void insertTracks(List<ArtistTrack> artistTracks) {
        ArtistDao dao = this;
        DBUtil.performBlocking(__db, false, true, connection -> runInsertTracks(dao, artistTracks, connection));
    }

    /**
     * Videos are written under one transaction like insertTracks; their ids are stored as given
     * because the video SQL has no nullif.
     */
    @Override
    public void insertVideos(List<ArtistVideo> artistVideos) {
        ArtistDao dao = this;
        DBUtil.performBlocking(__db, false, true, connection -> runInsertVideos(dao, artistVideos, connection));
    }

    /**
     * Localized rows go in under one transaction; ids are stored as given, with no nullif.
     */
    @Override
    public void insertLocalized(List<ArtistLocalized> artistLocalized) {
        ArtistDao dao = this;
        DBUtil.performBlocking(__db, false, true, connection -> runInsertLocalized(dao, artistLocalized, connection));
    }

    /**
     * Finds the row by favourite id and rewrites all four columns; if no row has that id the
     * update changes nothing and no error is raised.
     */
    @Override
    public void updateFavourite(ArtistFavourite artistFavourite) {
        ArtistDao dao = this;
        DBUtil.performBlocking(__db, false, true, connection -> runUpdateFavourite(dao, artistFavourite, connection));
    }

    /**
     * Clears artist_review entirely; the other artist tables are left untouched by this call.
     */
    @Override
    public void deleteAllReviews() {
        DBUtil.performBlocking(__db, false, true, connection -> runDeleteAllReviews("delete from artist_review", connection));
    }

    /**
     * Removes an artist's reviews by every user except userId, so that user's own reviews stay;
     * artistId binds to index 1 and userId to index 2.
     */
    @Override
    public void deleteReviewsByArtistExcludingUser(long artistId, long userId) {
        DBUtil.performBlocking(__db, false, true,
                connection -> runDeleteReviewsByArtistExcludingUser("delete from artist_review where artist_id=? and user_id!=?", artistId, userId, connection));
    }

    /**
     * Clears artist_track entirely in one statement.
     */
    @Override
    public void deleteAllTracks() {
        DBUtil.performBlocking(__db, false, true, connection -> runDeleteAllTracks("delete from artist_track", connection));
    }

    /**
     * Deletes only the tracks whose artist_id equals artistId.
     */
    @Override
    public void deleteTracksByArtist(long artistId) {
        DBUtil.performBlocking(__db, false, true,
                connection -> runDeleteTracksByArtist("delete from artist_track where artist_id=?", artistId, connection));
    }

    /**
     * Clears artist_video entirely in one statement.
     */
    @Override
    public void deleteAllVideos() {
        DBUtil.performBlocking(__db, false, true, connection -> runDeleteAllVideos("delete from artist_video", connection));
    }

    /**
     * Deletes only the videos whose artist_id equals artistId.
     */
    @Override
    public void deleteVideosByArtist(long artistId) {
        DBUtil.performBlocking(__db, false, true,
                connection -> runDeleteVideosByArtist("delete from artist_video where artist_id=?", artistId, connection));
    }

    /**
     * One unconditional delete on the artist table; the favourite, review, track, video and
     * localized tables have their own delete methods here.
     */
    @Override
    public void deleteAllArtists() {
        DBUtil.performBlocking(__db, false, true, connection -> runDeleteAllArtists("delete from artist", connection));
    }

    /**
     * Clears artist_favourite for all users.
     */
    @Override
    public void deleteAllFavourites() {
        DBUtil.performBlocking(__db, false, true, connection -> runDeleteAllFavourites("delete from artist_favourite", connection));
    }

    /**
     * Clears artist_localized for all languages.
     */
    @Override
    public void deleteAllLocalized() {
        DBUtil.performBlocking(__db, false, true, connection -> runDeleteAllLocalized("delete from artist_localized", connection));
    }

    /**
     * Deletes the favourites of all users except userId, leaving only that user's rows.
     */
    @Override
    public void deleteFavouritesExcludingUser(long userId) {
        DBUtil.performBlocking(__db, false, true,
                connection -> runDeleteFavouritesExcludingUser("delete from artist_favourite where user_id!=?", userId, connection));
    }

    /**
     * Deletes only the reviews written by userId for artistId, the opposite filter to
     * deleteReviewsByArtistExcludingUser.
     */
    @Override
    public void deleteReviewsByArtistAndUser(long artistId, long userId) {
        DBUtil.performBlocking(__db, false, true,
                connection -> runDeleteReviewsByArtistAndUser("delete from artist_review where artist_id=? and user_id=?", artistId, userId, connection));
    }

    /**
     * Read-only and outside a transaction; a query that yields no row gives 0 rather than an
     * exception.
     */
    @Override
    public int countArtists() {
        return DBUtil.performBlocking(__db, true, false, connection -> runCountArtists("select count(*) from artist", connection));
    }

    /**
     * Lists userId's favourites whose level differs from level; userId binds to index 1 and level
     * to index 2, matching their order in the SQL.
     */
    @Override
    public List<ArtistFavourite> getFavouritesByUserExcludingLevel(long userId, int level) {
        return DBUtil.performBlocking(__db, true, false,
                connection -> runGetFavouritesByUserExcludingLevel("select * from artist_favourite where artist_favourite.user_id = ? and artist_favourite.artist_favourite_level != ?",
                        userId, level, connection));
    }

    /**
     * The IN list is built at call time because its length follows the set: for artistIds {3, 8}
     * the SQL ends "in(?,?) and artist_favourite.user_id = ?", the ids take indexes 1 and 2 and
     * the user id index 3.
     */
    @Override
    public List<ArtistFavourite> getFavouritesByArtistIds(Set<Long> artistIds, long userId) {
        StringBuilder builder = new StringBuilder();
        builder.append("select * from artist_favourite where artist_favourite.artist_id in(");
        int size = artistIds.size();
        // Appends size comma-separated placeholders; with an empty set nothing is appended, giving
        // "in()", and the user id then sits at index 1.
        StringUtil.appendPlaceholders(builder, size);
        String sql = builder.append(") and artist_favourite.user_id = ").append("?").toString();
        // size is read once here and reused in the lambda for the user id's index, so the set must
        // keep the same size until the query has run.
        return DBUtil.performBlocking(__db, true, false, connection -> runGetFavouritesByArtistIds(sql, artistIds, size, userId, connection));
    }

    /**
     * Same IN-list construction as getFavouritesByArtistIds, except the trailing parameter is the
     * language, bound as text after the ids.
     */
    @Override
    public List<ArtistLocalized> getLocalizedByArtistIdsAndLanguage(Set<Long> artistIds, String language) {
        StringBuilder builder = new StringBuilder();
        builder.append("select * from artist_localized where artist_localized.artist_id in(");
        int size = artistIds.size();
        StringUtil.appendPlaceholders(builder, size);
        String sql = builder.append(") and artist_localized.artist_localized_language = ").append("?").toString();
        return DBUtil.performBlocking(__db, true, false, connection -> runGetLocalizedByArtistIds(sql, artistIds, size, language, connection));
    }

    /**
     * Returns only rows whose public flag is stored as 1, newest artist_review_time first.
     */
    @Override
    public List<ArtistReview> getPublicReviewsByArtist(long artistId) {
        return DBUtil.performBlocking(__db, true, false,
                connection -> runGetPublicReviewsByArtist("select * from artist_review where artist_id=? and artist_review_is_public=1 order by artist_review_time desc",
                        artistId, connection));
    }

    @Override
    public Maybe<List<ArtistTrack>> observeTracksByArtist(long artistId) {
        // Returns a Maybe, built with the read flag pair, rather than a list. Tracks come ordered
        // by artist_track_id ascending.
        return androidx.room.RxRoom.createMaybe(__db, true, false,
                connection -> runGetTracksByArtist("select * from artist_track where artist_id=? order by artist_track_id asc", artistId, connection));
    }

    @Override
    public Maybe<List<ArtistVideo>> observeVideosByArtist(long artistId) {
        // Same as the track Maybe: rows ordered by artist_video_id ascending.
        return androidx.room.RxRoom.createMaybe(__db, true, false,
                connection -> runGetVideosByArtist("select * from artist_video where artist_id=? order by artist_video_id asc", artistId, connection));
    }

    /**
     * Every artist, ordered by artist_name ascending.
     */
    @Override
    public List<Artist> getAllArtists() {
        return DBUtil.performBlocking(__db, true, false, connection -> runGetAllArtists("select * from artist order by artist_name asc", connection));
    }

    /**
     * Joins artist with artist_favourite and keeps userId's rows whose level differs from level;
     * runGetArtistsExcludingLevel binds level at index 1 and userId at index 2, the reverse of
     * this method's parameter order, because the SQL names the level first.
     */
    @Override
    public List<Artist> getArtistsExcludingLevelForUser(long userId, int level) {
        return DBUtil.performBlocking(__db, true, false,
                connection -> runGetArtistsExcludingLevel("select * from artist inner join artist_favourite on artist.artist_id = artist_favourite.artist_id where artist_favourite.artist_favourite_level != ? and artist_favourite.user_id = ?",
                        level, userId, connection));
    }

    /**
     * Same join as getArtistsExcludingLevelForUser but with an equal level; level again binds
     * first and userId second.
     */
    @Override
    public List<Artist> getArtistsByLevelForUser(long userId, int level) {
        return DBUtil.performBlocking(__db, true, false,
                connection -> runGetArtistsByLevel("select * from artist inner join artist_favourite on artist.artist_id = artist_favourite.artist_id where artist_favourite.artist_favourite_level = ? and artist_favourite.user_id = ?",
                        level, userId, connection));
    }

    /**
     * Favourites belonging to every user other than userId.
     */
    @Override
    public List<ArtistFavourite> getFavouritesExcludingUser(long userId) {
        return DBUtil.performBlocking(__db, true, false,
                connection -> runGetFavouritesExcludingUser("select * from artist_favourite where artist_favourite.user_id != ?", userId, connection));
    }

    @Override
    public Maybe<Integer> countFavouritesExcludingUser(long userId) {
        // Maybe of the count. A value of null is emitted only when the query yields no row or a
        // NULL count.
        return androidx.room.RxRoom.createMaybe(__db, true, false,
                connection -> runCountFavouritesExcludingUser("select count(*) from artist_favourite where user_id != ?", userId, connection));
    }

    /**
     * Maybe of userId's reviews for artistId; the SQL has no order by, so the query fixes no row
     * order.
     */
    @Override
    public Maybe<List<ArtistReview>> observeReviewsByArtistAndUser(long artistId, long userId) {
        return androidx.room.RxRoom.createMaybe(__db, true, false,
                connection -> runGetReviewsByArtistAndUser("select * from artist_review where artist_id=? and user_id=?", artistId, userId, connection));
    }

    public static final class Companion {

        /**
         * Constructor taking Kotlin's default-argument marker, called with null from the Companion
         * field initializer; it only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * No column here needs a type converter, so the list is always empty.
         */
        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }

        public Companion() {
        }
    }

    /**
     * Runs the update adapter on the supplied connection and returns Unit so the method fits the
     * lambda's result type.
     */
    public static final Unit runUpdateFavourite(ArtistDao artistDao, ArtistFavourite artistFavourite, SQLiteConnection _connection) {
        artistDao.artistFavouriteUpdateAdapter.handle(_connection, artistFavourite);
        return Unit.INSTANCE;
    }

    /**
     * One step executes the delete; a delete yields no rows, so step's result is not needed.
     */
    public static final Unit runDeleteAllReviews(String sql, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    /**
     * The two binds follow the SQL's placeholder order: artist_id first, then the user id that is
     * excluded.
     */
    public static final Unit runDeleteReviewsByArtistExcludingUser(String sql, long artistId, long userId, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.bindLong(1, artistId);
            statement.bindLong(2, userId);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    /**
     * Same shape as runDeleteAllReviews, against the SQL passed in by deleteAllTracks.
     */
    public static final Unit runDeleteAllTracks(String sql, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    /**
     * Binds the artist id at index 1, the only placeholder, before the single step.
     */
    public static final Unit runDeleteTracksByArtist(String sql, long artistId, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.bindLong(1, artistId);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    public static final Unit runDeleteAllVideos(String sql, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    public static final Unit runDeleteVideosByArtist(String sql, long artistId, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.bindLong(1, artistId);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    /**
     * Unconditional delete; the body does not depend on the table, only on the SQL passed in.
     */
    public static final Unit runDeleteAllArtists(String sql, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    public static final Unit runDeleteAllFavourites(String sql, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    public static final Unit runDeleteAllLocalized(String sql, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    /**
     * The user id at index 1 is the one kept; rows of every other user are removed.
     */
    public static final Unit runDeleteFavouritesExcludingUser(String sql, long userId, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.bindLong(1, userId);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    public static final Unit runDeleteReviewsByArtistAndUser(String sql, long artistId, long userId, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.bindLong(1, artistId);
            statement.bindLong(2, userId);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    /**
     * step() returns false only when no row comes back, which gives 0.
     */
    public static final int runCountArtists(String sql, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            // The long count is narrowed to int, so a count above Integer.MAX_VALUE would wrap to
            // a negative number.
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    /**
     * Column indexes are found by name once before the loop, so the mapping does not depend on
     * column order in the table; each true step adds one ArtistFavourite and the level is narrowed
     * from long to int.
     */
    public static final List runGetFavouritesByUserExcludingLevel(String sql, long userId, int level, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.bindLong(1, userId);
            statement.bindLong(2, level);
            int idColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_favourite_id");
            int levelColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_favourite_level");
            int artistIdColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_id");
            int userIdColumn = SQLiteStatementUtil.getColumnIndex(statement, "user_id");
            ArrayList result = new ArrayList();
            while (statement.step()) {
                result.add(new ArtistFavourite(statement.getLong(idColumn), (int) statement.getLong(levelColumn), statement.getLong(artistIdColumn), statement.getLong(userIdColumn)));
            }
            return result;
        } finally {
            statement.close();
        }
    }

    /**
     * Expects sql to hold exactly size placeholders for the ids followed by one for the user id,
     * as built by getFavouritesByArtistIds; ids are read through Number, so each element must be a
     * non-null numeric value.
     */
    public static final List runGetFavouritesByArtistIds(String sql, Set artistIds, int size, long userId, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            // Artist ids fill the first placeholders, the user id takes the one after them.
            int index = 1;
            Iterator iterator = artistIds.iterator();
            while (iterator.hasNext()) {
                statement.bindLong(index, ((Number) iterator.next()).longValue());
                index++;
            }
            // After the loop index equals size + 1 when the set has size elements, so this binds
            // the placeholder right after the last id.
            statement.bindLong(size + 1, userId);
            int idColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_favourite_id");
            int levelColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_favourite_level");
            int artistIdColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_id");
            int userIdColumn = SQLiteStatementUtil.getColumnIndex(statement, "user_id");
            ArrayList result = new ArrayList();
            while (statement.step()) {
                result.add(new ArtistFavourite(statement.getLong(idColumn), (int) statement.getLong(levelColumn), statement.getLong(artistIdColumn), statement.getLong(userIdColumn)));
            }
            return result;
        } finally {
            statement.close();
        }
    }

    /**
     * Expects the SQL built by getLocalizedByArtistIdsAndLanguage: size id placeholders, then one
     * for the language.
     */
    public static final List runGetLocalizedByArtistIds(String sql, Set artistIds, int size, String language, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            // Artist ids fill the first placeholders, the language takes the one after them.
            int index = 1;
            Iterator iterator = artistIds.iterator();
            while (iterator.hasNext()) {
                statement.bindLong(index, ((Number) iterator.next()).longValue());
                index++;
            }
            // The language is compared with plain equality in the SQL, so only rows whose stored
            // language matches this text exactly are returned.
            statement.bindText(size + 1, language);
            int idColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_localized_id");
            int languageColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_localized_language");
            int nameColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_localized_name");
            int contentColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_localized_content");
            int genreColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_localized_genre");
            int countryColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_localized_country");
            int artistIdColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_id");
            ArrayList result = new ArrayList();
            while (statement.step()) {
                result.add(new ArtistLocalized(statement.getLong(idColumn), statement.getText(languageColumn), statement.getText(nameColumn), statement.getText(contentColumn), statement.getText(genreColumn), statement.getText(countryColumn), statement.getLong(artistIdColumn)));
            }
            return result;
        } finally {
            statement.close();
        }
    }

    /**
     * Maps each review row, reading the rank as a double and the time as a long.
     */
    public static final List runGetPublicReviewsByArtist(String sql, long artistId, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.bindLong(1, artistId);
            int idColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_review_id");
            int rankColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_review_rank");
            int commentColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_review_comment");
            int timeColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_review_time");
            int isPublicColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_review_is_public");
            int artistIdColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_id");
            int userIdColumn = SQLiteStatementUtil.getColumnIndex(statement, "user_id");
            ArrayList result = new ArrayList();
            while (statement.step()) {
                // The public flag is read as an integer and any non-zero value becomes true, the
                // reverse of the 1 or 0 written by the review insert adapter.
                result.add(new ArtistReview(statement.getLong(idColumn), statement.getDouble(rankColumn), statement.getText(commentColumn), statement.getLong(timeColumn), ((int) statement.getLong(isPublicColumn)) != 0, statement.getLong(artistIdColumn), statement.getLong(userIdColumn)));
            }
            return result;
        } finally {
            statement.close();
        }
    }

    /**
     * Tracks come back ordered by the SQL passed in; artist_track_is_playable is true for any
     * non-zero stored value.
     */
    public static final List runGetTracksByArtist(String sql, long artistId, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.bindLong(1, artistId);
            int idColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_track_id");
            int titleColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_track_title");
            int urlColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_track_url");
            int albumTitleColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_track_album_title");
            int albumImageUrlColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_track_album_image_url");
            int albumThumbUrlColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_track_album_thumb_url");
            int isPlayableColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_track_is_playable");
            int artistIdColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_id");
            ArrayList result = new ArrayList();
            while (statement.step()) {
                result.add(new ArtistTrack(statement.getLong(idColumn), statement.getText(titleColumn), statement.getText(urlColumn), statement.getText(albumTitleColumn), statement.getText(albumImageUrlColumn), statement.getText(albumThumbUrlColumn), ((int) statement.getLong(isPlayableColumn)) != 0, statement.getLong(artistIdColumn)));
            }
            return result;
        } finally {
            statement.close();
        }
    }

    /**
     * Every video column except the two ids is read as text and passed straight to the ArtistVideo
     * constructor.
     */
    public static final List runGetVideosByArtist(String sql, long artistId, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.bindLong(1, artistId);
            int idColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_video_id");
            int titleColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_video_title");
            int imageUrlColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_video_image_url");
            int thumbUrlColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_video_thumb_url");
            int videoUrlColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_video_video_url");
            int artistIdColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_id");
            ArrayList result = new ArrayList();
            while (statement.step()) {
                result.add(new ArtistVideo(statement.getLong(idColumn), statement.getText(titleColumn), statement.getText(imageUrlColumn), statement.getText(thumbUrlColumn), statement.getText(videoUrlColumn), statement.getLong(artistIdColumn)));
            }
            return result;
        } finally {
            statement.close();
        }
    }

    /**
     * Same column lookup and Artist construction that runGetArtistsExcludingLevel and
     * runGetArtistsByLevel repeat for their joined rows.
     */
    public static final List runGetAllArtists(String sql, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            int idColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_id");
            int nameColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_name");
            int urlColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_url");
            int facebookUrlColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_facebook_url");
            int youtubeUrlColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_youtube_url");
            int imageUrlColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_image_url");
            int thumbUrlColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_thumb_url");
            int isPlayableColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_is_playable");
            ArrayList result = new ArrayList();
            while (statement.step()) {
                result.add(new Artist(statement.getLong(idColumn), statement.getText(nameColumn), statement.getText(urlColumn), statement.getText(facebookUrlColumn), statement.getText(youtubeUrlColumn), statement.getText(imageUrlColumn), statement.getText(thumbUrlColumn), ((int) statement.getLong(isPlayableColumn)) != 0));
            }
            return result;
        } finally {
            statement.close();
        }
    }

    /**
     * The joined rows also carry artist_favourite columns, but only artist columns are looked up,
     * so each row becomes a plain Artist, one per matching favourite row.
     */
    public static final List runGetArtistsExcludingLevel(String sql, int level, long userId, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.bindLong(1, level);
            statement.bindLong(2, userId);
            int idColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_id");
            int nameColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_name");
            int urlColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_url");
            int facebookUrlColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_facebook_url");
            int youtubeUrlColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_youtube_url");
            int imageUrlColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_image_url");
            int thumbUrlColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_thumb_url");
            int isPlayableColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_is_playable");
            ArrayList result = new ArrayList();
            while (statement.step()) {
                result.add(new Artist(statement.getLong(idColumn), statement.getText(nameColumn), statement.getText(urlColumn), statement.getText(facebookUrlColumn), statement.getText(youtubeUrlColumn), statement.getText(imageUrlColumn), statement.getText(thumbUrlColumn), ((int) statement.getLong(isPlayableColumn)) != 0));
            }
            return result;
        } finally {
            statement.close();
        }
    }

    /**
     * Identical mapping to runGetArtistsExcludingLevel; only the SQL's level comparison differs.
     */
    public static final List runGetArtistsByLevel(String sql, int level, long userId, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.bindLong(1, level);
            statement.bindLong(2, userId);
            int idColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_id");
            int nameColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_name");
            int urlColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_url");
            int facebookUrlColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_facebook_url");
            int youtubeUrlColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_youtube_url");
            int imageUrlColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_image_url");
            int thumbUrlColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_thumb_url");
            int isPlayableColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_is_playable");
            ArrayList result = new ArrayList();
            while (statement.step()) {
                result.add(new Artist(statement.getLong(idColumn), statement.getText(nameColumn), statement.getText(urlColumn), statement.getText(facebookUrlColumn), statement.getText(youtubeUrlColumn), statement.getText(imageUrlColumn), statement.getText(thumbUrlColumn), ((int) statement.getLong(isPlayableColumn)) != 0));
            }
            return result;
        } finally {
            statement.close();
        }
    }

    /**
     * Binds the excluded user id at index 1 and maps every remaining favourite row the same way as
     * runGetFavouritesByUserExcludingLevel.
     */
    public static final List runGetFavouritesExcludingUser(String sql, long userId, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.bindLong(1, userId);
            int idColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_favourite_id");
            int levelColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_favourite_level");
            int artistIdColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_id");
            int userIdColumn = SQLiteStatementUtil.getColumnIndex(statement, "user_id");
            ArrayList result = new ArrayList();
            while (statement.step()) {
                result.add(new ArtistFavourite(statement.getLong(idColumn), (int) statement.getLong(levelColumn), statement.getLong(artistIdColumn), statement.getLong(userIdColumn)));
            }
            return result;
        } finally {
            statement.close();
        }
    }

    /**
     * Returns a boxed Integer so that the no-row and NULL-count cases can be reported as null.
     */
    public static final Integer runCountFavouritesExcludingUser(String sql, long userId, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.bindLong(1, userId);
            // isNull is checked before getLong so a NULL count is not read as 0.
            return (statement.step() && !statement.isNull(0)) ? Integer.valueOf((int) statement.getLong(0)) : null;
        } finally {
            statement.close();
        }
    }

    /**
     * artistId binds to index 1 and userId to index 2; the row mapping matches
     * runGetPublicReviewsByArtist, though here private reviews are included.
     */
    public static final List runGetReviewsByArtistAndUser(String sql, long artistId, long userId, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.bindLong(1, artistId);
            statement.bindLong(2, userId);
            int idColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_review_id");
            int rankColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_review_rank");
            int commentColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_review_comment");
            int timeColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_review_time");
            int isPublicColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_review_is_public");
            int artistIdColumn = SQLiteStatementUtil.getColumnIndex(statement, "artist_id");
            int userIdColumn = SQLiteStatementUtil.getColumnIndex(statement, "user_id");
            ArrayList result = new ArrayList();
            while (statement.step()) {
                result.add(new ArtistReview(statement.getLong(idColumn), statement.getDouble(rankColumn), statement.getText(commentColumn), statement.getLong(timeColumn), ((int) statement.getLong(isPublicColumn)) != 0, statement.getLong(artistIdColumn), statement.getLong(userIdColumn)));
            }
            return result;
        } finally {
            statement.close();
        }
    }

    /**
     * Single-entity insert on the supplied connection; the Unit result fits the lambda type.
     */
    public static final Unit runInsertArtist(ArtistDao artistDao, Artist artist, SQLiteConnection _connection) {
        artistDao.artistInsertionAdapter.insert(_connection, artist);
        return Unit.INSTANCE;
    }

    public static final Unit runInsertFavourite(ArtistDao artistDao, ArtistFavourite artistFavourite, SQLiteConnection _connection) {
        artistDao.artistFavouriteInsertionAdapter.insert(_connection, artistFavourite);
        return Unit.INSTANCE;
    }

    /**
     * The adapter's id list is returned unchanged as the public method's result.
     */
    public static final List runInsertFavouritesReturningIds(ArtistDao artistDao, List list, SQLiteConnection _connection) {
        return artistDao.artistFavouriteInsertionAdapter.insertAndReturnIdsList(_connection, list);
    }

    /**
     * The connection parameter is not used; the base class method does its own database work while
     * performBlocking's transaction is held.
     */
    public static final Unit runInsertFavouritesWithUserDao(ArtistDao artistDao, List list, UserDao userDao, SQLiteConnection connection) {
        artistDao.callSuperInsertFavouritesWithUserDao(list, userDao);
        return Unit.INSTANCE;
    }

    public static final Unit runInsertReview(ArtistDao artistDao, ArtistReview artistReview, SQLiteConnection _connection) {
        artistDao.artistReviewInsertionAdapter.insert(_connection, artistReview);
        return Unit.INSTANCE;
    }

    /**
     * Same as runInsertFavouritesReturningIds, using the review adapter.
     */
    public static final List runInsertReviewsReturningIds(ArtistDao artistDao, List list, SQLiteConnection _connection) {
        return artistDao.artistReviewInsertionAdapter.insertAndReturnIdsList(_connection, list);
    }

    /**
     * Like runInsertFavouritesWithUserDao, the connection is ignored and the base class body does
     * the work.
     */
    public static final Unit runInsertReviewsWithUserDao(ArtistDao artistDao, List list, UserDao userDao, SQLiteConnection connection) {
        artistDao.callSuperInsertReviewsWithUserDao(list, userDao);
        return Unit.INSTANCE;
    }

    /**
     * Hands the whole list to the adapter, which reuses one prepared statement for every element.
     */
    public static final Unit runInsertTracks(ArtistDao artistDao, List list, SQLiteConnection _connection) {
        artistDao.artistTrackInsertionAdapter.insert(_connection, list);
        return Unit.INSTANCE;
    }

    public static final Unit runInsertVideos(ArtistDao artistDao, List list, SQLiteConnection _connection) {
        artistDao.artistVideoInsertionAdapter.insert(_connection, list);
        return Unit.INSTANCE;
    }

    public static final Unit runInsertLocalized(ArtistDao artistDao, List list, SQLiteConnection _connection) {
        artistDao.artistLocalizedInsertionAdapter.insert(_connection, list);
        return Unit.INSTANCE;
    }

    /**
     * The connection is ignored; the base class insertArtists runs while the transaction is held.
     */
    public static final Unit runInsertArtists(ArtistDao artistDao, List list, SQLiteConnection connection) {
        artistDao.callSuperInsertArtists(list);
        return Unit.INSTANCE;
    }

    // Lets the static transaction bodies reach the base class implementations.
    private void callSuperInsertFavouritesWithUserDao(List artistFavourites, UserDao userDao) {
        super.insertFavouritesWithUserDao(artistFavourites, userDao);
    }

    private void callSuperInsertReviewsWithUserDao(List artistReviews, UserDao userDao) {
        super.insertReviewsWithUserDao(artistReviews, userDao);
    }

    private void callSuperInsertArtists(List artists) {
        super.insertArtists(artists);
    }
}
