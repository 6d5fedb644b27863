/*
 * Reads, inserts and clears rows of the change_metadata table through a RoomDatabase. Each public
 * method passes a lambda to DBUtil.performBlocking, which supplies a SQLiteConnection and blocks
 * the caller until the work is done. Writes ask for a writable connection inside a transaction,
 * while the read asks for a read-only connection without one. Each static lambda body prepares its
 * own statement and closes it in a finally block, so a failed step or column lookup does not leave
 * it open. Inserts go through the single ChangeMetadataInsertAdapter created in the constructor.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.ChangeMetadata;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChangeMetadataDaoBase;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.sqlite.SQLiteConnection;
import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.DBUtil;
import kotlin.Unit;

public final class ChangeMetadataDao extends ChangeMetadataDaoBase {
    /**
     * Every operation here borrows its connection from this database; the constructor rejects
     * null.
     */
    public final RoomDatabase __db;
    /**
     * Created once and reused by every insertChangeMetadata call.
     */
    public final EntityInsertAdapter<ChangeMetadata> __insertAdapterOfChangeMetadata;
    public static final Companion Companion = new Companion(null);

    public ChangeMetadataDao(RoomDatabase __db) {
        super();
        Intrinsics.checkNotNullParameter(__db, "__db");
        this.__db = __db;
        this.__insertAdapterOfChangeMetadata = new ChangeMetadataInsertAdapter();
    }

    @Override
    public void deleteAll() {
        // The false/true arguments request a writable connection inside a transaction, so a
        // failing delete rolls back instead of leaving the table half emptied.
        DBUtil.performBlocking(this.__db, false, true,
                _connection -> deleteAll$lambda$0("delete from change_metadata", _connection));
    }

    public static final Unit deleteAll$lambda$0(String $_sql, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement _stmt = _connection.prepare($_sql);
        try {
            // A delete returns no rows, so a single step runs it to completion.
            _stmt.step();
        } finally {
            _stmt.close();
        }
        return Unit.INSTANCE;
    }

    @Override
    public List<ChangeMetadata> queryAll() {
        return DBUtil.performBlocking(this.__db, true, false,
                _connection -> queryAll$lambda$1("select * from change_metadata", _connection));
    }

    public static final List queryAll$lambda$1(String $_sql, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement _stmt = _connection.prepare($_sql);
        List _result;
        try {
            // Column indexes are looked up once, before the loop; a column missing from the result
            // throws here rather than on each row.
            int _idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "change_metadata_id");
            int _tableColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "change_metadata_table");
            int _timeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "change_metadata_time");
            int _countColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "change_metadata_count");
            _result = new ArrayList<>();
            while (_stmt.step()) {
                long id = _stmt.getLong(_idColumn);
                String table = _stmt.getText(_tableColumn);
                long time = _stmt.getLong(_timeColumn);
                // The count is read as a 64-bit integer and narrowed to int, so a stored value
                // above 2147483647 would wrap.
                int count = (int) _stmt.getLong(_countColumn);
                _result.add(new ChangeMetadata(id, table, time, count));
            }
        } finally {
            _stmt.close();
        }
        return _result;
    }

    @Override
    public void insertChangeMetadata(List<ChangeMetadata> changeMetadata) {
        Intrinsics.checkNotNullParameter(changeMetadata, "changeMetadata");
        ChangeMetadataDao dao = this;
        // The whole list is written in one transaction, so either every entity is stored or none
        // is; an empty list writes nothing.
        DBUtil.performBlocking(this.__db, false, true,
                _connection -> insertChangeMetadata$lambda$0(dao, changeMetadata, _connection));
    }

    public static final Unit insertChangeMetadata$lambda$0(ChangeMetadataDao this$0, List $changeMetadata, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // The adapter binds and executes its INSERT OR REPLACE once per entity, so an entity whose
        // id already exists overwrites that row.
        this$0.__insertAdapterOfChangeMetadata.insert(_connection, $changeMetadata);
        return Unit.INSTANCE;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The list is empty because every column maps straight to a long, int or String.
         */
        public final List<KClass<?>> getRequiredConverters() {
            List<KClass<?>> _tableList = CollectionsKt.emptyList();
            return _tableList;
        }

        /**
         * The static Companion field is built through this overload with a null marker; it only
         * delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
