/*
 * Stores and reads rows of three tables: event_review, event_review_metadata and
 * event_review_metadata_localized. Each table has its own insert adapter and its own delete that
 * empties it; inserts and deletes run through DBUtil.performBlocking in a write transaction, and
 * the blocking reads run read-only without one. observeEventReviews is the one read that does not
 * block: it wraps a join query in an RxJava Maybe. Localized metadata is fetched for a chosen set
 * of metadata ids and one language, with the IN list built at call time.
 * replaceEventReviewMetadataList runs the superclass body inside a transaction opened here.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.EventReview;
import com.dalneno.android.base.dataprovider.model.EventReviewMetadata;
import com.dalneno.android.base.dataprovider.model.EventReviewMetadataLocalized;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.sqlite.SQLiteConnection;
import unnamed.EventReviewDaoBase;
import io.reactivex.Maybe;
import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.room.util.DBUtil;
import kotlin.Unit;

public final class EventReviewDao extends EventReviewDaoBase {
    /**
     * The database every call runs against.
     */
    public final RoomDatabase __db;
    /**
     * Each table gets one adapter, built in the constructor and reused for every insert of that
     * entity type.
     */
    public final EntityInsertAdapter<EventReview> __insertAdapterOfEventReview;
    public final EntityInsertAdapter<EventReviewMetadata> __insertAdapterOfEventReviewMetadata;
    public final EntityInsertAdapter<EventReviewMetadataLocalized> __insertAdapterOfEventReviewMetadataLocalized;
    public static final Companion Companion = new Companion(null);

    public EventReviewDao(RoomDatabase __db) {
        super();
        Intrinsics.checkNotNullParameter(__db, "__db");
        this.__db = __db;
        this.__insertAdapterOfEventReview = new EventReviewInsertAdapter();
        this.__insertAdapterOfEventReviewMetadata = new EventReviewMetadataInsertAdapter();
        this.__insertAdapterOfEventReviewMetadataLocalized = new EventReviewMetadataLocalizedInsertAdapter();
    }

    @Override
    public void insertEventReviews(List<EventReview> eventReview) {
        Intrinsics.checkNotNullParameter(eventReview, "eventReview");
        EventReviewDao dao = this;
        // The whole list goes in one write transaction, so a failure part way rolls back the
        // reviews already written in this call.
        DBUtil.performBlocking(this.__db, false, true,
                _connection -> insertEventReviews$lambda$1(dao, eventReview, _connection));
    }

    public static final Unit insertEventReviews$lambda$1(EventReviewDao this$0, List $eventReview, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // The adapter writes with INSERT OR REPLACE; EventReviewInsertAdapter describes how an id
        // of 0 is handled.
        this$0.__insertAdapterOfEventReview.insert(_connection, $eventReview);
        return Unit.INSTANCE;
    }

    @Override
    public void deleteEventReviews() {
        // This statement deletes only from event_review, inside a write transaction.
        DBUtil.performBlocking(this.__db, false, true,
                _connection -> deleteEventReviews$lambda$0("delete from event_review", _connection));
    }

    public static final Unit deleteEventReviews$lambda$0(String $_sql, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement _stmt = _connection.prepare($_sql);
        try {
            // A single step runs the delete; it produces no rows to iterate.
            _stmt.step();
        } finally {
            _stmt.close();
        }
        return Unit.INSTANCE;
    }

    @Override
    public void insertEventReviewMetadata(EventReviewMetadata reviewMetadata) {
        Intrinsics.checkNotNullParameter(reviewMetadata, "reviewMetadata");
        EventReviewDao dao = this;
        // A single metadata row is written; one with the same metadata id replaces the stored row.
        DBUtil.performBlocking(this.__db, false, true,
                _connection -> insertEventReviewMetadata$lambda$2(dao, reviewMetadata, _connection));
    }

    public static final Unit insertEventReviewMetadata$lambda$2(EventReviewDao this$0, EventReviewMetadata $reviewMetadata, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // The single-entity insert overload binds and executes the statement once.
        this$0.__insertAdapterOfEventReviewMetadata.insert(_connection, $reviewMetadata);
        return Unit.INSTANCE;
    }

    @Override
    public void deleteEventReviewMetadata() {
        // This statement deletes only from event_review_metadata.
        DBUtil.performBlocking(this.__db, false, true,
                _connection -> deleteEventReviewMetadata$lambda$3("delete from event_review_metadata", _connection));
    }

    public static final Unit deleteEventReviewMetadata$lambda$3(String $_sql, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement _stmt = _connection.prepare($_sql);
        try {
            _stmt.step();
        } finally {
            _stmt.close();
        }
        return Unit.INSTANCE;
    }

    @Override
    public void insertEventReviewMetadataLocalized(List<EventReviewMetadataLocalized> reviewMetadataLocalizedList) {
        Intrinsics.checkNotNullParameter(reviewMetadataLocalizedList, "reviewMetadataLocalizedList");
        EventReviewDao dao = this;
        // All localized rows in the list are written in one transaction.
        DBUtil.performBlocking(this.__db, false, true,
                _connection -> insertEventReviewMetadataLocalized$lambda$4(dao, reviewMetadataLocalizedList, _connection));
    }

    public static final Unit insertEventReviewMetadataLocalized$lambda$4(EventReviewDao this$0, List $reviewMetadataLocalizedList, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // Each localized row is written with INSERT OR REPLACE, keyed by its localized id.
        this$0.__insertAdapterOfEventReviewMetadataLocalized.insert(_connection, $reviewMetadataLocalizedList);
        return Unit.INSTANCE;
    }

    @Override
    public void deleteEventReviewMetadataLocalized() {
        // This statement deletes only from event_review_metadata_localized.
        DBUtil.performBlocking(this.__db, false, true,
                _connection -> deleteEventReviewMetadataLocalized$lambda$5("delete from event_review_metadata_localized", _connection));
    }

    public static final Unit deleteEventReviewMetadataLocalized$lambda$5(String $_sql, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement _stmt = _connection.prepare($_sql);
        try {
            _stmt.step();
        } finally {
            _stmt.close();
        }
        return Unit.INSTANCE;
    }

    @Override
    public void replaceEventReviewMetadataList(List<EventReviewMetadata> reviewMetadataList) {
        Intrinsics.checkNotNullParameter(reviewMetadataList, "reviewMetadataList");
        EventReviewDao dao = this;
        // The inherited implementation runs inside the one write transaction opened here, so all
        // of its steps commit or roll back together.
        DBUtil.performBlocking(this.__db, false, true,
                _connection -> replaceEventReviewMetadataList$lambda$6(dao, reviewMetadataList, _connection));
    }

    public static final Unit replaceEventReviewMetadataList$lambda$6(EventReviewDao this$0, List $reviewMetadataList, SQLiteConnection _connection) {
        // The connection goes unused; the body only has to run while the transaction is open.
        Intrinsics.checkNotNullParameter(_connection, "<unused var>");
        // A static lambda cannot call super, so it goes through the private helper at the end of
        // the class.
        this$0.super$replaceEventReviewMetadataList($reviewMetadataList);
        return Unit.INSTANCE;
    }

    @Override
    public Maybe<List<EventReview>> observeEventReviews() {
        // The arguments mark the query as read-only and without a transaction; the query runs
        // inside the returned Maybe rather than when this method is called.
        return androidx.room.RxRoom.createMaybe(this.__db, true, false,
                _connection -> observeEventReviews$lambda$9("select * from event_review inner join event_review_metadata on event_review.event_review_metadata_id = event_review_metadata.event_review_metadata_id order by event_review_metadata.event_review_metadata_order asc",
                        _connection));
    }

    public static final List observeEventReviews$lambda$9(String $_sql, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement _stmt = _connection.prepare($_sql);
        List _result;
        try {
            // select * over the join returns columns from both tables, but only the event_review
            // columns are mapped here.
            int _idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "event_review_id");
            int _rankColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "event_review_rank");
            int _commentColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "event_review_comment");
            int _timeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "event_review_time");
            // Both joined tables have an event_review_metadata_id column, and the join condition
            // makes them equal, so whichever index is found yields the same id.
            int _metadataIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "event_review_metadata_id");
            _result = new ArrayList<>();
            // Rows arrive sorted by the metadata order column, so list positions follow that order
            // rather than review ids.
            while (_stmt.step()) {
                long id = _stmt.getLong(_idColumn);
                // The rank is read as a double, matching the bindDouble used by the insert
                // adapter.
                double rank = _stmt.getDouble(_rankColumn);
                String comment = _stmt.getText(_commentColumn);
                long time = _stmt.getLong(_timeColumn);
                long metadataId = _stmt.getLong(_metadataIdColumn);
                _result.add(new EventReview(id, rank, comment, time, metadataId));
            }
        } finally {
            _stmt.close();
        }
        return _result;
    }

    @Override
    public List<EventReviewMetadata> queryEventReviewMetadata() {
        // This is a read-only blocking query with rows sorted ascending by order, so index 0 holds
        // the lowest order.
        return DBUtil.performBlocking(this.__db, true, false,
                _connection -> queryEventReviewMetadata$lambda$13("select * from event_review_metadata order by event_review_metadata_order asc", _connection));
    }

    public static final List queryEventReviewMetadata$lambda$13(String $_sql, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement _stmt = _connection.prepare($_sql);
        List _result;
        try {
            int _idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "event_review_metadata_id");
            int _rankEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "event_review_metadata_is_rank_enabled");
            int _commentEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "event_review_metadata_is_comment_enabled");
            int _orderColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "event_review_metadata_order");
            _result = new ArrayList<>();
            while (_stmt.step()) {
                long metadataId = _stmt.getLong(_idColumn);
                // Flags are stored as integers; any non-zero value reads as true, matching the 1
                // or 0 written by EventReviewMetadataInsertAdapter.
                boolean isRankEnabled = ((int) _stmt.getLong(_rankEnabledColumn)) != 0;
                boolean isCommentEnabled = ((int) _stmt.getLong(_commentEnabledColumn)) != 0;
                // The order value is stored as a 64-bit integer and narrowed to int.
                int order = (int) _stmt.getLong(_orderColumn);
                _result.add(new EventReviewMetadata(metadataId, isRankEnabled, isCommentEnabled, order));
            }
        } finally {
            _stmt.close();
        }
        return _result;
    }

    @Override
    public List<EventReviewMetadataLocalized> queryEventReviewMetadataLocalized(Set<Long> reviewMetadataIds, String language) {
        Intrinsics.checkNotNullParameter(reviewMetadataIds, "reviewMetadataIds");
        Intrinsics.checkNotNullParameter(language, "language");
        StringBuilder builder = new StringBuilder();
        // The number of ids is known only at run time, so the SQL text is built for each call
        // rather than kept as a constant.
        builder.append("select * from event_review_metadata_localized where event_review_metadata_localized.event_review_metadata_id in(");
        // With an empty set, size is 0, the list reads "in()" and the language takes index 1;
        // SQLite treats an empty IN list as matching nothing, so the result is empty.
        int size = reviewMetadataIds.size();
        // Adds size comma-separated question marks; for ids {4, 9, 12} the query ends "in(?,?,?)
        // and ... = ?", four parameters in all.
        StringUtil.appendPlaceholders(builder, size);
        String sql = builder.append(") and event_review_metadata_localized.event_review_metadata_localized_language = ")
                .append("?").toString();
        Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
        // The string, set and size captured here must describe the same call, because the lambda
        // binds ids and language by the positions the builder produced.
        return DBUtil.performBlocking(this.__db, true, false,
                _connection -> queryEventReviewMetadataLocalized$lambda$19(sql, reviewMetadataIds, size, language, _connection));
    }

    public static final List queryEventReviewMetadataLocalized$lambda$19(String str, Set $reviewIds, int $size, String $language, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement _stmt = _connection.prepare(str);
        List _result;
        try {
            Iterator iterator = $reviewIds.iterator();
            // Ids bind to indexes 1 through size in the set's iteration order, which does not
            // change which rows an IN test matches.
            int _argIndex = 1;
            while (iterator.hasNext()) {
                // Each element is unboxed through Number, so a null element in the set would throw
                // here.
                _stmt.bindLong(_argIndex, ((Number) iterator.next()).longValue());
                _argIndex++;
            }
            // the language placeholder follows the id placeholders
            _stmt.bindText($size + 1, $language);
            // Column indexes are looked up after binding and before stepping; a missing column
            // throws before any row is read.
            int _idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "event_review_metadata_localized_id");
            int _titleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "event_review_metadata_localized_title");
            int _commentHintColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "event_review_metadata_localized_comment_hint");
            int _languageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "event_review_metadata_localized_language");
            int _metadataIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "event_review_metadata_id");
            _result = new ArrayList<>();
            // The query has no ORDER BY, so the list order is whatever order SQLite returns.
            while (_stmt.step()) {
                long localizedId = _stmt.getLong(_idColumn);
                String title = _stmt.getText(_titleColumn);
                String commentHint = _stmt.getText(_commentHintColumn);
                String rowLanguage = _stmt.getText(_languageColumn);
                long metadataId = _stmt.getLong(_metadataIdColumn);
                _result.add(new EventReviewMetadataLocalized(localizedId, title, commentHint, rowLanguage, metadataId));
            }
        } finally {
            _stmt.close();
        }
        return _result;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The list is empty because every column maps straight to a long, double, boolean, int or
         * String.
         */
        public final List<KClass<?>> getRequiredConverters() {
            List<KClass<?>> _tableList = CollectionsKt.emptyList();
            return _tableList;
        }

        /**
         * The static Companion field is built through this overload with a null marker.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * This helper lets the static lambda reach the superclass version of
     * replaceEventReviewMetadataList, which this class overrides.
     */
    private void super$replaceEventReviewMetadataList(List reviewMetadataList) {
        super.replaceEventReviewMetadataList(reviewMetadataList);
    }
}
