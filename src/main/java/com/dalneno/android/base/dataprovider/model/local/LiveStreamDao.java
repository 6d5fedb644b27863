/*
 * Reads and writes live streams and their per-language texts in a Room database, using the
 * live_stream and live_stream_localized tables. Every method hands its SQL work to
 * DBUtil.performBlocking on the held database. Queries run read-only outside a transaction, while
 * deletes, inserts and the inherited save run as write transactions. Queries build result objects
 * row by row from columns found by name. Inserts go through two adapters created once in the
 * constructor and reused on every call.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.LiveStream;
import com.dalneno.android.base.dataprovider.model.LiveStreamLocalized;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import androidx.room.util.DBUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.room.EntityInsertAdapter;
import kotlin.reflect.KClass;
import unnamed.LiveStreamRepository;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import kotlin.Unit;

public final class LiveStreamDao extends LiveStreamRepository
{
    // region static companion field
    public static final Companion Companion = new Companion(null);
    // endregion

    public final RoomDatabase database;
    /**
     * Used by insertLiveStream; each insert prepares the adapter's INSERT OR REPLACE statement,
     * binds one stream to it and runs it.
     */
    public final EntityInsertAdapter<LiveStream> liveStreamInsertAdapter;
    /**
     * Used by insertLiveStreamsLocalized to write a whole list in one call, binding and running
     * each element in turn.
     */
    public final EntityInsertAdapter<LiveStreamLocalized> liveStreamLocalizedInsertAdapter;

    /**
     * Keeps the database that every method passes to performBlocking and creates both insert
     * adapters up front.
     */
    public LiveStreamDao(RoomDatabase __db) {
        database = __db;
        liveStreamInsertAdapter = new LiveStreamInsertAdapter();
        liveStreamLocalizedInsertAdapter = new LiveStreamLocalizedInsertAdapter();
    }

    // region Queries

    @Override
    public List<LiveStream> getAllLiveStreams() {
        // Read-only access with no transaction; the list the lambda returns becomes the method's
        // result.
        return DBUtil.performBlocking(database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("select * from live_stream order by live_stream_id asc");
            try {
                // Column positions are looked up by name once before the loop, so the order in
                // which select * returns columns does not matter; a missing column throws before
                // any row is read.
                int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "live_stream_id");
                int imageUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "live_stream_image_url");
                int thumbUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "live_stream_thumb_url");
                int urlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "live_stream__url");
                List<LiveStream> result = new ArrayList<>();
                // step() moves to the next row and returns false after the last one, so an empty
                // table yields an empty list rather than null.
                while (statement.step()) {
                    long id = statement.getLong(idIndex);
                    String imageUrl = statement.getText(imageUrlIndex);
                    String thumbUrl = statement.getText(thumbUrlIndex);
                    String url = statement.getText(urlIndex);
                    result.add(new LiveStream(id, imageUrl, thumbUrl, url));
                }
                return result;
            } finally {
                // Closed in finally so the prepared statement is released even when the column
                // lookup or a read throws.
                statement.close();
            }
        });
    }

    /**
     * The SQL is built before entering performBlocking because its placeholder count depends on
     * the set size. For ids {7, 9} and language "en" it ends as "... in(?,?) and
     * live_stream_localized.live_stream_localized_language = ?".
     */
    @Override
    public List<LiveStreamLocalized> getLocalizedByIds(Set<Long> liveStreamIds, String language) {
        StringBuilder builder = new StringBuilder();
        builder.append("select * from live_stream_localized where live_stream_localized.live_stream_id in(");
        int size = liveStreamIds.size();
        // An empty set appends no placeholders, leaving "in()" in the SQL.
        StringUtil.appendPlaceholders(builder, size);
        String sql = builder.append(") and live_stream_localized.live_stream_localized_language = ").append("?")
                .toString();
        return DBUtil.performBlocking(database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                // The ids fill the first placeholders, the language follows them
                int argIndex = 1;
                // Set iteration order decides which id goes to which placeholder; that order does
                // not change which rows an IN list matches.
                for (long liveStreamId : liveStreamIds) {
                    statement.bindLong(argIndex, liveStreamId);
                    argIndex++;
                }
                // Binding is 1-based, so with two ids they take positions 1 and 2, and the
                // language takes size + 1 = 3.
                statement.bindText(size + 1, language);
                int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "live_stream_localized_id");
                int languageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "live_stream_localized_language");
                int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "live_stream_localized_title");
                int descriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "live_stream_localized_description");
                int liveStreamIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "live_stream_id");
                List<LiveStreamLocalized> result = new ArrayList<>();
                while (statement.step()) {
                    long id = statement.getLong(idIndex);
                    String rowLanguage = statement.getText(languageIndex);
                    String title = statement.getText(titleIndex);
                    String description = statement.getText(descriptionIndex);
                    long liveStreamId = statement.getLong(liveStreamIdIndex);
                    // The constructor takes language before title; the values are read by column
                    // name above, so only this argument order matters.
                    result.add(new LiveStreamLocalized(id, rowLanguage, title, description, liveStreamId));
                }
                return result;
            } finally {
                statement.close();
            }
        });
    }
    //endregion

    //region Transactions

    @Override
    public void saveLiveStreams(List<LiveStream> liveStreams)
    {
        // Runs the base implementation inside a write transaction
        DBUtil.performBlocking(database, false, true, connection -> {
            // Whatever the inherited method writes happens inside the transaction opened here, so
            // it commits as one unit or is rolled back if it throws.
            super.saveLiveStreams(liveStreams);
            // The block must return a value, so work with no result returns Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    @Override
    public void deleteAllLiveStreams() {
        DBUtil.performBlocking(database, false, true, connection -> {
            // Removes every row in live_stream with no condition; the single step() runs the
            // statement, because a delete produces no rows to iterate.
            SQLiteStatement statement = connection.prepare("delete from live_stream");
            try {
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void deleteAllLiveStreamsLocalized() {
        DBUtil.performBlocking(database, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("delete from live_stream_localized");
            try {
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        });
    }
    //endregion

    //region Inserts
    @Override
    public void insertLiveStream(LiveStream liveStream) {
        DBUtil.performBlocking(database, false, true, connection -> {
            // The adapter's INSERT OR REPLACE means a stream whose key is already stored
            // overwrites that row instead of failing.
            liveStreamInsertAdapter.insert(connection, liveStream);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void insertLiveStreamsLocalized(List<LiveStreamLocalized> liveStreamLocalizedList) {
        DBUtil.performBlocking(database, false, true, connection -> {
            // All elements are written within this one transaction, so a failure on any element
            // rolls back the whole batch.
            liveStreamLocalizedInsertAdapter.insert(connection, liveStreamLocalizedList);
            return Unit.INSTANCE;
        });
    }
    //endregion

    //region Count

    @Override
    public int getLiveStreamCount() {
        return DBUtil.performBlocking(database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("select count(*) from live_stream");
            try {
                // count(*) yields one row, read from column 0 and narrowed from long to int; the 0
                // branch covers a step() that finds no row.
                return statement.step() ? (int) statement.getLong(0) : 0;
            } finally {
                statement.close();
            }
        });
    }

    // endregion

    public static final class Companion
    {
        public Companion() {
        }

        /**
         * Takes an unused marker and delegates to the no-argument constructor; the static
         * Companion field is created through this constructor with null.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Empty because every column this DAO reads or writes maps directly to a long or a text
         * value, so no type converter is required.
         */
        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }
    }
}
