/*
 * Implements social group and social message access on top of a RoomDatabase: each query prepares
 * SQL, binds its arguments, steps through the rows and maps each row by column name into a
 * SocialGroup or SocialMessage, then closes the statement. Reads run through
 * DBUtil.performBlocking as read-only calls outside a transaction, except the group list, which is
 * returned as an RxJava Maybe. Every write runs as a writable call inside a transaction and hands
 * the entity to one of four adapters, whose SQL and binding live in the adapter classes. The
 * database and the adapters are fixed per instance and shared by all calls.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.SocialGroup;
import com.dalneno.android.base.dataprovider.model.SocialMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.AbstractSocialGroupMessageDao;
import kotlin.collections.CollectionsKt;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import kotlin.reflect.KClass;
import io.reactivex.Maybe;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import unnamed.UserDao;

@SuppressWarnings({"deprecation", "unchecked", "this-escape", "unused"})
public final class SocialGroupMessageDao extends AbstractSocialGroupMessageDao {
    // Single shared Companion instance, reached from Java as SocialGroupMessageDao.Companion.
    public static final Companion Companion = new Companion();
    // Database whose connections every method borrows through DBUtil or RxRoom; set once in the
    // constructor and never replaced.
    public final RoomDatabase database;
    // Insert adapters turn an entity into a bound INSERT OR REPLACE statement; one instance per
    // DAO is reused for every call.
    public final EntityInsertAdapter<SocialGroup> socialGroupInsertAdapter = new SocialGroupInsertAdapter();

    public final EntityInsertAdapter<SocialMessage> socialMessageInsertAdapter = new SocialMessageInsertAdapter();

    // The delete and update adapters share a base type but run different SQL: delete matches only
    // on social_message_id, update rewrites every column of the row with that id.
    public final EntityDeleteOrUpdateAdapter<SocialMessage> socialMessageDeleteAdapter = new SocialMessageDeleteAdapter();

    public final EntityDeleteOrUpdateAdapter<SocialMessage> socialMessageUpdateAdapter = new SocialMessageUpdateAdapter();

    // Takes the database that all queries and writes of this DAO use; the adapters need no
    // database and are built by the field initialisers.
    public SocialGroupMessageDao(RoomDatabase _roomDatabase) {
        super();
        this.database = _roomDatabase;
    }

    // Deletes the message row whose id equals socialMessage's id; its other fields are ignored,
    // and an id with no matching row deletes nothing. The false, true flags make this a writable
    // call inside a transaction.
    @Override
    public void deleteSocialMessage(SocialMessage socialMessage) {
        DBUtil.performBlocking((RoomDatabase) this.database, false, true, (connection) -> {
            socialMessageDeleteAdapter.handle(connection, socialMessage);
            return null;
        });
    }

    // Returns a Maybe that runs the query when subscribed rather than now, as a read-only call
    // outside a transaction, and yields every group sorted by id ascending; an empty table gives
    // an empty list.
    @Override
    public Maybe<List<SocialGroup>> querySocialGroups() {
        final String _sql = "select * from social_group order by social_group_id asc";
        return androidx.room.RxRoom.createMaybe(this.database, true, false, (connection) -> {
            final SQLiteStatement _stmt = connection.prepare(_sql);
            try {
                // Column indexes are looked up by name because select * fixes no column order; a
                // missing column throws instead of reading the wrong field.
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_group_id");
                final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_group_name");
                final int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_group_image_url");
                final int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_group_thumb_url");
                final List<SocialGroup> _result = new ArrayList<SocialGroup>();
                // Each step() moves to the next row and returns false after the last, so the loop
                // builds exactly one SocialGroup per row.
                while (_stmt.step()) {
                    final SocialGroup _item;
                    final long _tmpId;
                    _tmpId = _stmt.getLong(_columnIndexOfId);
                    final String _tmpName;
                    _tmpName = _stmt.getText(_columnIndexOfName);
                    final String _tmpImageUrl;
                    _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl);
                    final String _tmpThumbUrl;
                    _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl);
                    _item = new SocialGroup(_tmpId,_tmpName,_tmpImageUrl,_tmpThumbUrl);
                    _result.add(_item);
                }
                return _result;
            } finally {
                // Closing in finally releases the statement even when a lookup or mapping step
                // throws.
                _stmt.close();
            }
        });
    }

    // Counts all message rows with a read-only blocking call; count(*) yields one row, so the else
    // branch giving 0 only covers a step that returns no row.
    @Override
    public int countSocialMessages() {
        final String _sql = "select count(*) from social_message";
        return DBUtil.performBlocking((RoomDatabase) this.database, true, false, (connection) -> {
            final SQLiteStatement _stmt = connection.prepare(_sql);
            try {

                final int _result;
                if (_stmt.step()) {
                    final int _tmp;
                    // The count arrives as a long and is narrowed to int by a plain cast.
                    _tmp = (int) (_stmt.getLong(0));
                    _result = _tmp;
                } else {
                    _result = 0;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    // Returns the user's messages whose delivery status differs from excludeStatus: with userId 7
    // and excludeStatus 2, rows of user 7 with status 0 or 1 are kept and status 2 is dropped.
    // There is no order by, so rows come in whatever order SQLite returns them.
    @Override
    public List<SocialMessage> querySocialMessagesForUser(long userId, int excludeStatus) {
        final String _sql = "select * from social_message where user_id = ? and social_message_delivery_status != ?";
        return DBUtil.performBlocking((RoomDatabase) this.database, true, false, (connection) -> {
            final SQLiteStatement _stmt = connection.prepare(_sql);
            try {
                // Placeholders are numbered from 1 in the order they appear in the SQL: 1 is
                // user_id, 2 is the status to exclude.
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, userId);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, excludeStatus);
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_message_id");
                final int _columnIndexOfGlobalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_message_global_id");
                final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_message_date");
                final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_message_content");
                final int _columnIndexOfDeliveryStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_message_delivery_status");
                final int _columnIndexOfSocialGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_group_id");
                final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
                final List<SocialMessage> _result = new ArrayList<SocialMessage>();
                while (_stmt.step()) {
                    final SocialMessage _item;
                    final long _tmpId;
                    _tmpId = _stmt.getLong(_columnIndexOfId);
                    final String _tmpGlobalId;
                    _tmpGlobalId = _stmt.getText(_columnIndexOfGlobalId);
                    final long _tmpDate;
                    _tmpDate = _stmt.getLong(_columnIndexOfDate);
                    final String _tmpContent;
                    _tmpContent = _stmt.getText(_columnIndexOfContent);
                    final int _tmpDeliveryStatus;
                    // Delivery status is stored and read as a long, then cast to int to match the
                    // SocialMessage constructor.
                    _tmpDeliveryStatus = (int) (_stmt.getLong(_columnIndexOfDeliveryStatus));
                    final long _tmpSocialGroupId;
                    _tmpSocialGroupId = _stmt.getLong(_columnIndexOfSocialGroupId);
                    final long _tmpUserId;
                    _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
                    // Arguments follow the order id, global id, date, content, status, group id,
                    // user id; a change to the entity's constructor needs the same change in each
                    // mapping loop of this class.
                    _item = new SocialMessage(_tmpId,_tmpGlobalId,_tmpDate,_tmpContent,_tmpDeliveryStatus,_tmpSocialGroupId,_tmpUserId);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    // Fetches the messages whose global id is in the given set, with no defined order on the
    // result. The SQL is built before the database call because the number of placeholders depends
    // on the set size.
    @Override
    public List<SocialMessage> querySocialMessagesByGlobalIds(Set<String> globalIds) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("select * from social_message where social_message_global_id in(");
        // Appends one ? per element, comma separated: a set of three ids gives in(?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, globalIds.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        return DBUtil.performBlocking((RoomDatabase) this.database, true, false, (connection) -> {
            final SQLiteStatement _stmt = connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // Binds the ids in the set's iteration order to placeholders 1, 2, 3 and onward;
                // the loop runs as many times as placeholders were appended, since both counts
                // come from the same set.
                for (String _item : globalIds) {
                    _stmt.bindText(_argIndex, _item);
                    _argIndex++;
                }
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_message_id");
                final int _columnIndexOfGlobalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_message_global_id");
                final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_message_date");
                final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_message_content");
                final int _columnIndexOfDeliveryStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_message_delivery_status");
                final int _columnIndexOfSocialGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_group_id");
                final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
                final List<SocialMessage> _result = new ArrayList<SocialMessage>();
                while (_stmt.step()) {
                    final SocialMessage _item_1;
                    final long _tmpId;
                    _tmpId = _stmt.getLong(_columnIndexOfId);
                    final String _tmpGlobalId;
                    _tmpGlobalId = _stmt.getText(_columnIndexOfGlobalId);
                    final long _tmpDate;
                    _tmpDate = _stmt.getLong(_columnIndexOfDate);
                    final String _tmpContent;
                    _tmpContent = _stmt.getText(_columnIndexOfContent);
                    final int _tmpDeliveryStatus;
                    _tmpDeliveryStatus = (int) (_stmt.getLong(_columnIndexOfDeliveryStatus));
                    final long _tmpSocialGroupId;
                    _tmpSocialGroupId = _stmt.getLong(_columnIndexOfSocialGroupId);
                    final long _tmpUserId;
                    _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
                    // Rows with a global id outside the set never reach here, and as the argument
                    // is a Set no id is bound twice.
                    _item_1 = new SocialMessage(_tmpId,_tmpGlobalId,_tmpDate,_tmpContent,_tmpDeliveryStatus,_tmpSocialGroupId,_tmpUserId);
                    _result.add(_item_1);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    // Lists one group's messages oldest first by social_message_date; a group id with no messages
    // yields an empty list.
    @Override
    public List<SocialMessage> querySocialMessagesByGroup(long groupId) {
        final String _sql = "select * from social_message where social_group_id = ? order by social_message_date asc";
        return DBUtil.performBlocking((RoomDatabase) this.database, true, false, (connection) -> {
            final SQLiteStatement _stmt = connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // Only one placeholder, the group id, is bound before the column lookups.
                _stmt.bindLong(_argIndex, groupId);
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_message_id");
                final int _columnIndexOfGlobalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_message_global_id");
                final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_message_date");
                final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_message_content");
                final int _columnIndexOfDeliveryStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_message_delivery_status");
                final int _columnIndexOfSocialGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "social_group_id");
                final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
                final List<SocialMessage> _result = new ArrayList<SocialMessage>();
                while (_stmt.step()) {
                    final SocialMessage _item;
                    final long _tmpId;
                    _tmpId = _stmt.getLong(_columnIndexOfId);
                    final String _tmpGlobalId;
                    _tmpGlobalId = _stmt.getText(_columnIndexOfGlobalId);
                    final long _tmpDate;
                    _tmpDate = _stmt.getLong(_columnIndexOfDate);
                    final String _tmpContent;
                    _tmpContent = _stmt.getText(_columnIndexOfContent);
                    final int _tmpDeliveryStatus;
                    _tmpDeliveryStatus = (int) (_stmt.getLong(_columnIndexOfDeliveryStatus));
                    final long _tmpSocialGroupId;
                    _tmpSocialGroupId = _stmt.getLong(_columnIndexOfSocialGroupId);
                    final long _tmpUserId;
                    _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
                    _item = new SocialMessage(_tmpId,_tmpGlobalId,_tmpDate,_tmpContent,_tmpDeliveryStatus,_tmpSocialGroupId,_tmpUserId);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    // Inserts or replaces every group in one transaction, so the list is written together or, on
    // an exception, not at all.
    @Override
    public void insertSocialGroups(List<SocialGroup> socialGroups) {
        DBUtil.performBlocking((RoomDatabase) this.database, false, true, (connection) -> {
            socialGroupInsertAdapter.insert(connection, socialGroups);
            return null;
        });
    }

    // Returns the row id of each inserted message, in the same order as the input list. Because
    // the insert SQL turns an id of 0 into NULL, a new message given id 0 comes back with the row
    // id SQLite assigned, while a message with an existing id replaces that row.
    @Override
    public List<Long> insertSocialMessages(List<SocialMessage> socialMessages) {
        return DBUtil.performBlocking((RoomDatabase) this.database, false, true, (connection) -> socialMessageInsertAdapter.insertAndReturnIdsList(connection, socialMessages));
    }

    @Override
    public void saveSocialMessagesWithUsers(List<SocialMessage> socialMessages, UserDao userDao) {
        // Runs the base implementation inside a write transaction
        DBUtil.performBlocking((RoomDatabase) this.database, false, true, (connection) -> {
            // Because the base call runs inside this transaction, an exception it throws rolls
            // back the writes made in it instead of committing them.
            SocialGroupMessageDao.super.saveSocialMessagesWithUsers(socialMessages, userDao);
            return null;
        });
    }

    // Rewrites every column of the row matching the message id; if no row has that id nothing
    // changes and no error is raised, while UPDATE OR ABORT makes a constraint violation fail the
    // call.
    @Override
    public void updateSocialMessage(SocialMessage socialMessage) {
        DBUtil.performBlocking((RoomDatabase) this.database, false, true, (connection) -> {
            socialMessageUpdateAdapter.handle(connection, socialMessage);
            return null;
        });
    }

    // Applies the same update to each message in one transaction, so an exception on any item
    // rolls back the items already updated.
    @Override
    public void updateSocialMessages(List<SocialMessage> socialMessages) {
        DBUtil.performBlocking((RoomDatabase) this.database, false, true, (connection) -> {
            socialMessageUpdateAdapter.handleMultiple(connection, socialMessages);
            return null;
        });
    }

    // Holds the converter query that the rest of the program reads through the static Companion
    // field.
    public static final class Companion {
        public Companion() {
        }

        /**
         * Always returns an empty list: every column read or written here maps straight to a long,
         * int or String, so no type converter is needed.
         */
        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }
    }
}
