package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.LiveStream;
import com.dalneno.android.base.dataprovider.model.LiveStreamLocalized;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.CollectionsKt;
import unnamed.DBUtil;
import unnamed.DefaultConstructorMarker;
import unnamed.EntityInsertAdapter;
import unnamed.KClass;
import unnamed.LiveStreamRepository;
import unnamed.RoomDatabase;
import unnamed.SQLiteStatement;
import unnamed.SQLiteStatementUtil;
import unnamed.StringUtil;
import unnamed.Unit;

/**
 * Room-backed store for live streams and their per-language texts, kept in the live_stream and
 * live_stream_localized tables. Bulk saving is inherited from LiveStreamRepository and only
 * wrapped here.
 */
public final class LiveStreamDao extends LiveStreamRepository
{
    // region static companion field
    public static final Companion Companion = new Companion(null);
    // endregion

    public final RoomDatabase database;
    public final EntityInsertAdapter<LiveStream> liveStreamInsertAdapter;
    public final EntityInsertAdapter<LiveStreamLocalized> liveStreamLocalizedInsertAdapter;

    /**
     * Both insert adapters are built once here and reused by every insert call on this instance.
     */
    public LiveStreamDao(RoomDatabase __db) {
        database = __db;
        liveStreamInsertAdapter = new LiveStreamInsertAdapter();
        liveStreamLocalizedInsertAdapter = new LiveStreamLocalizedInsertAdapter();
    }

    // region Queries

    @Override
    public List<LiveStream> getAllLiveStreams() {
        return DBUtil.c(database, true, false, connection -> {
            // Rows come back in ascending id order. The localized query below gives no such order.
            SQLiteStatement statement = connection.T0("select * from live_stream order by live_stream_id asc");
            try {
                int idIndex = SQLiteStatementUtil.c(statement, "live_stream_id");
                int imageUrlIndex = SQLiteStatementUtil.c(statement, "live_stream_image_url");
                int thumbUrlIndex = SQLiteStatementUtil.c(statement, "live_stream_thumb_url");
                // The double underscore is the column's real name and must match the spelling in
                // LiveStreamInsertAdapter.
                int urlIndex = SQLiteStatementUtil.c(statement, "live_stream__url");
                List<LiveStream> result = new ArrayList<>();
                while (statement.P0()) {
                    long id = statement.getLong(idIndex);
                    String imageUrl = statement.n0(imageUrlIndex);
                    String thumbUrl = statement.n0(thumbUrlIndex);
                    String url = statement.n0(urlIndex);
                    result.add(new LiveStream(id, imageUrl, thumbUrl, url));
                }
                return result;
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public List<LiveStreamLocalized> getLocalizedByIds(Set<Long> liveStreamIds, String language) {
        StringBuilder builder = new StringBuilder();
        builder.append("select * from live_stream_localized where live_stream_localized.live_stream_id in(");
        // The id count fixes the SQL text before any argument is bound, so liveStreamIds must not
        // change until the query has run.
        int size = liveStreamIds.size();
        StringUtil.a(builder, size);
        String sql = builder.append(") and live_stream_localized.live_stream_localized_language = ").append("?")
                .toString();
        return DBUtil.c(database, true, false, connection -> {
            SQLiteStatement statement = connection.T0(sql);
            try {
                // The ids fill the first placeholders, the language follows them
                int argIndex = 1;
                for (long liveStreamId : liveStreamIds) {
                    statement.d(argIndex, liveStreamId);
                    argIndex++;
                }
                // SQL parameters count from 1, so the language slot is size + 1. With ids {4, 9,
                // 12} the ids take slots 1 to 3 and the language takes 4. With no ids the language
                // is the only argument, at 1.
                statement.Q(size + 1, language);
                int idIndex = SQLiteStatementUtil.c(statement, "live_stream_localized_id");
                int languageIndex = SQLiteStatementUtil.c(statement, "live_stream_localized_language");
                int titleIndex = SQLiteStatementUtil.c(statement, "live_stream_localized_title");
                int descriptionIndex = SQLiteStatementUtil.c(statement, "live_stream_localized_description");
                int liveStreamIdIndex = SQLiteStatementUtil.c(statement, "live_stream_id");
                // The query has no order by, so the order of these rows is left to SQLite.
                List<LiveStreamLocalized> result = new ArrayList<>();
                while (statement.P0()) {
                    long id = statement.getLong(idIndex);
                    String rowLanguage = statement.n0(languageIndex);
                    String title = statement.n0(titleIndex);
                    String description = statement.n0(descriptionIndex);
                    long liveStreamId = statement.getLong(liveStreamIdIndex);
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
        DBUtil.c(database, false, true, connection -> {
            super.saveLiveStreams(liveStreams);
            return Unit.a;
        });
    }

    @Override
    public void deleteAllLiveStreams() {
        DBUtil.c(database, false, true, connection -> {
            // Only live_stream is named here. Localized texts have their own delete in
            // deleteAllLiveStreamsLocalized.
            SQLiteStatement statement = connection.T0("delete from live_stream");
            try {
                statement.P0();
            } finally {
                statement.close();
            }
            return Unit.a;
        });
    }

    @Override
    public void deleteAllLiveStreamsLocalized() {
        DBUtil.c(database, false, true, connection -> {
            SQLiteStatement statement = connection.T0("delete from live_stream_localized");
            try {
                statement.P0();
            } finally {
                statement.close();
            }
            return Unit.a;
        });
    }
    //endregion

    //region Inserts
    @Override
    public void insertLiveStream(LiveStream liveStream) {
        DBUtil.c(database, false, true, connection -> {
            liveStreamInsertAdapter.d(connection, liveStream);
            return Unit.a;
        });
    }

    @Override
    public void insertLiveStreamsLocalized(List<LiveStreamLocalized> liveStreamLocalizedList) {
        DBUtil.c(database, false, true, connection -> {
            liveStreamLocalizedInsertAdapter.c(connection, liveStreamLocalizedList);
            return Unit.a;
        });
    }
    //endregion

    //region Count

    @Override
    public int getLiveStreamCount() {
        return DBUtil.c(database, true, false, connection -> {
            SQLiteStatement statement = connection.T0("select count(*) from live_stream");
            try {
                // count(*) yields a single column, read at index 0. The fallback of 0 covers a
                // statement that yields no row. The cast to int would wrap counts above
                // Integer.MAX_VALUE.
                return statement.P0() ? (int) statement.getLong(0) : 0;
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
         * The marker argument is unused. This overload only delegates to the no-argument
         * constructor, and the static Companion field passes null for it.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final List<KClass<?>> getRequiredMigrations() {
            return CollectionsKt.k();
        }
    }
}
