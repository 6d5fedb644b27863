/*
 * Stores and reads rows of the info and info_localized tables. Every public method runs its
 * statement through DBUtil.performBlocking, with writes in a write transaction and reads on a
 * read-only connection without one. queryInfoLocalized builds its IN list at call time for a
 * chosen set of info ids and one language, binding the ids first and then the language. countInfos
 * returns a scalar count, and replaceInfoList runs the superclass body inside a transaction opened
 * here.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.Info;
import com.dalneno.android.base.dataprovider.model.InfoLocalized;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.sqlite.SQLiteConnection;
import unnamed.InfoDaoBase;
import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.room.util.DBUtil;
import kotlin.Unit;

public final class InfoDao extends InfoDaoBase {
    /**
     * The database every call runs against.
     */
    public final RoomDatabase __db;
    /**
     * The two adapters, one per table, are built in the constructor and reused by every insert.
     */
    public final EntityInsertAdapter<Info> __insertAdapterOfInfo;
    public final EntityInsertAdapter<InfoLocalized> __insertAdapterOfInfoLocalized;
    public static final Companion Companion = new Companion(null);

    public InfoDao(RoomDatabase __db) {
        super();
        Intrinsics.checkNotNullParameter(__db, "__db");
        this.__db = __db;
        this.__insertAdapterOfInfo = new InfoInsertAdapter();
        this.__insertAdapterOfInfoLocalized = new InfoLocalizedInsertAdapter();
    }

    @Override
    public List<Info> queryInfos() {
        // This is a read-only blocking query with rows sorted ascending by info_id.
        return DBUtil.performBlocking(this.__db, true, false,
                _connection -> queryInfos$lambda$3("select * from info order by info_id asc", _connection));
    }

    public static final List queryInfos$lambda$3(String $_sql, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement _stmt = _connection.prepare($_sql);
        List _result;
        try {
            // Column indexes are looked up once; a missing column throws before any row is read.
            int _idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "info_id");
            int _imageUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "info_image_url");
            int _thumbUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "info_thumb_url");
            _result = new ArrayList<>();
            while (_stmt.step()) {
                long infoId = _stmt.getLong(_idColumn);
                String imageUrl = _stmt.getText(_imageUrlColumn);
                String thumbUrl = _stmt.getText(_thumbUrlColumn);
                _result.add(new Info(infoId, imageUrl, thumbUrl));
            }
        } finally {
            _stmt.close();
        }
        return _result;
    }

    @Override
    public List<InfoLocalized> queryInfoLocalized(Set<Long> infoIds, String language) {
        Intrinsics.checkNotNullParameter(infoIds, "infoIds");
        Intrinsics.checkNotNullParameter(language, "language");
        StringBuilder builder = new StringBuilder();
        // The number of ids is known only at run time, so the SQL is assembled for each call.
        builder.append("select * from info_localized where info_localized.info_id in(");
        // For ids {3, 8} this builds "in(?,?)" with the language at index 3; for an empty set the
        // list is "in()", the language takes index 1, and SQLite matches nothing.
        int size = infoIds.size();
        StringUtil.appendPlaceholders(builder, size);
        String sql = builder.append(") and info_localized.info_localized_language = ").append("?").toString();
        Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
        // The SQL, set, size and language captured here must come from the same call, since
        // binding relies on the positions the builder produced.
        return DBUtil.performBlocking(this.__db, true, false,
                _connection -> queryInfoLocalized$lambda$7(sql, infoIds, size, language, _connection));
    }

    public static final List queryInfoLocalized$lambda$7(String str, Set $infoIds, int $size, String $language, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement _stmt = _connection.prepare(str);
        List _result;
        try {
            // Ids bind to indexes 1 through size in the set's iteration order.
            Iterator iterator = $infoIds.iterator();
            int _argIndex = 1;
            while (iterator.hasNext()) {
                // Each element is unboxed through Number, so a null element would throw here.
                _stmt.bindLong(_argIndex, ((Number) iterator.next()).longValue());
                _argIndex++;
            }
            // the language placeholder follows the id placeholders
            _stmt.bindText($size + 1, $language);
            int _idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "info_localized_id");
            // In this table the language column comes before the title, unlike
            // event_review_metadata_localized.
            int _languageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "info_localized_language");
            int _titleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "info_localized_title");
            int _contentColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "info_localized_content");
            int _infoIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "info_id");
            _result = new ArrayList<>();
            while (_stmt.step()) {
                long id = _stmt.getLong(_idColumn);
                String rowLanguage = _stmt.getText(_languageColumn);
                String title = _stmt.getText(_titleColumn);
                String content = _stmt.getText(_contentColumn);
                long infoId = _stmt.getLong(_infoIdColumn);
                // The InfoLocalized constructor takes id, language, title, content, infoId in that
                // order; swapping two String arguments would compile and silently mix fields.
                _result.add(new InfoLocalized(id, rowLanguage, title, content, infoId));
            }
        } finally {
            _stmt.close();
        }
        return _result;
    }

    @Override
    public void insertInfo(Info info) {
        Intrinsics.checkNotNullParameter(info, "info");
        InfoDao dao = this;
        // A single info row is written in a write transaction, replacing any row with the same
        // info_id.
        DBUtil.performBlocking(this.__db, false, true,
                _connection -> insertInfo$lambda$10(dao, info, _connection));
    }

    public static final Unit insertInfo$lambda$10(InfoDao this$0, Info $info, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // The single-entity insert overload binds and executes the statement once.
        this$0.__insertAdapterOfInfo.insert(_connection, $info);
        return Unit.INSTANCE;
    }

    @Override
    public void insertInfoLocalized(List<InfoLocalized> infoLocalizedList) {
        Intrinsics.checkNotNullParameter(infoLocalizedList, "infoLocalizedList");
        InfoDao dao = this;
        // The whole list is written in one transaction, so a failure part way rolls back the rows
        // this call already wrote.
        DBUtil.performBlocking(this.__db, false, true,
                _connection -> insertInfoLocalized$lambda$11(dao, infoLocalizedList, _connection));
    }

    public static final Unit insertInfoLocalized$lambda$11(InfoDao this$0, List $infoLocalizedList, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // Each row is written with INSERT OR REPLACE, keyed by the localized id.
        this$0.__insertAdapterOfInfoLocalized.insert(_connection, $infoLocalizedList);
        return Unit.INSTANCE;
    }

    @Override
    public void deleteInfos() {
        // This statement deletes only from info.
        DBUtil.performBlocking(this.__db, false, true,
                _connection -> deleteInfos$lambda$12("delete from info", _connection));
    }

    public static final Unit deleteInfos$lambda$12(String $_sql, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement _stmt = _connection.prepare($_sql);
        try {
            // A single step runs the delete.
            _stmt.step();
        } finally {
            _stmt.close();
        }
        return Unit.INSTANCE;
    }

    @Override
    public void deleteInfoLocalized() {
        // This statement deletes only from info_localized.
        DBUtil.performBlocking(this.__db, false, true,
                _connection -> deleteInfoLocalized$lambda$14("delete from info_localized", _connection));
    }

    public static final Unit deleteInfoLocalized$lambda$14(String $_sql, SQLiteConnection _connection) {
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
    public int countInfos() {
        // performBlocking returns the count boxed, so it is unboxed through Number.
        return ((Number) DBUtil.performBlocking(this.__db, true, false,
                _connection -> countInfos$lambda$16("select count(*) from info", _connection))).intValue();
    }

    public static final int countInfos$lambda$16(String $_sql, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement _stmt = _connection.prepare($_sql);
        try {
            int _result = 0;
            // count(*) returns one row even for an empty table, so step succeeds and yields 0
            // there; the default of 0 only applies if no row came back at all.
            if (_stmt.step()) {
                // The count is read as a long and narrowed to int.
                _result = (int) _stmt.getLong(0);
            }
            int _result2 = _result;
            return _result2;
        } finally {
            _stmt.close();
        }
    }

    @Override
    public void replaceInfoList(List<Info> infoList) {
        Intrinsics.checkNotNullParameter(infoList, "infoList");
        InfoDao dao = this;
        // The inherited implementation runs inside the one write transaction opened here, so its
        // steps commit or roll back together.
        DBUtil.performBlocking(this.__db, false, true,
                _connection -> replaceInfoList$lambda$17(dao, infoList, _connection));
    }

    public static final Unit replaceInfoList$lambda$17(InfoDao this$0, List $infoList, SQLiteConnection _connection) {
        // The connection goes unused; the body only has to run while the transaction is open.
        Intrinsics.checkNotNullParameter(_connection, "<unused var>");
        // A static lambda cannot call super, so it goes through the private helper below.
        this$0.super$replaceInfoList($infoList);
        return Unit.INSTANCE;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The list is empty because every column maps straight to a long or String.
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
     * This helper lets the static lambda reach the superclass version of replaceInfoList, which
     * this class overrides.
     */
    private void super$replaceInfoList(List infoList) {
        super.replaceInfoList(infoList);
    }
}
