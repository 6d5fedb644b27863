/*
 * Stores private messages in a Room database and reads them back for an account. Messages are
 * inserted through an adapter that returns their row ids, and updated through an adapter that
 * matches rows by id. Each DAO method runs through DBUtil.performBlocking on __db. Writes run
 * inside a transaction, and reads run on a read-only connection. Saving a batch together with a
 * remote user is left to the base class, inside one write transaction, so everything it writes
 * commits or rolls back as one. The two queries map rows the same way, reading seven columns by
 * name into a PrivateMessage.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.PrivateMessage;
import com.dalneno.android.base.dataprovider.model.User;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import androidx.room.util.DBUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.room.EntityInsertAdapter;
import kotlin.reflect.KClass;
import kotlin.collections.CollectionsKt;
import unnamed.PrivateMessageDaoBase;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.Unit;
import androidx.room.EntityDeleteOrUpdateAdapter;
import unnamed.UserDao;

@SuppressWarnings("unchecked")
public final class PrivateMessageDao_Impl extends PrivateMessageDaoBase {
  public static final Companion Companion = new Companion(null);

  /**
   * Database that every method of this DAO runs against; it is only read after construction.
   */
  public final RoomDatabase __db;

  /**
   * Insert adapter whose statement turns an id of 0 into NULL; it is used by
   * insertPrivateMessages.
   */
  public final EntityInsertAdapter<PrivateMessage> __insertionAdapterOfPrivateMessage;

  /**
   * Update adapter that rewrites a whole row, finding it by private_message_id.
   */
  public final EntityDeleteOrUpdateAdapter<PrivateMessage> __updateAdapterOfPrivateMessage;

  public PrivateMessageDao_Impl(@NotNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrivateMessage = new PrivateMessageInsertAdapter();
    this.__updateAdapterOfPrivateMessage = new PrivateMessageUpdateAdapter();
  }

  @NotNull
  @Override
  public List<Long> insertPrivateMessages(@NotNull final List<PrivateMessage> privateMessages) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Returns the row id assigned to each message, in the same order as the input list.
      return __insertionAdapterOfPrivateMessage.insertAndReturnIdsList(_connection,
          privateMessages);
    });
  }

  @Override
  public void updatePrivateMessage(@NotNull final PrivateMessage privateMessage) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Updates the row whose id equals the message's id. If no such row exists, nothing changes
      // and no error is raised.
      __updateAdapterOfPrivateMessage.handle(_connection, privateMessage);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void updatePrivateMessages(@NotNull final List<PrivateMessage> privateMessages) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Updates each message in turn inside one transaction, so a constraint failure on any of
      // them rolls back the whole batch.
      __updateAdapterOfPrivateMessage.handleMultiple(_connection, privateMessages);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void savePrivateMessages(@NotNull final List<PrivateMessage> privateMessages,
      @NotNull final User remoteUser, final long accountId, @NotNull final UserDao userDao) {
    // If the base implementation throws, every write it made during this call is rolled back.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The base implementation runs inside this write transaction.
      super.savePrivateMessages(privateMessages,remoteUser,accountId,userDao);
      return Unit.INSTANCE;
    });
  }

  @NotNull
  @Override
  public List<PrivateMessage> getMessagesForAccount(final long accountId) {
    // The account id is matched against both sides of a message, so the result holds sent and
    // received messages, oldest first.
    final String _sql = "select * from private_message where sender_id = ? or recipient_id = ? order by private_message_date asc";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The same account id fills both placeholders: index 1 for sender_id and index 2 for
        // recipient_id.
        _stmt.bindLong(_argIndex, accountId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, accountId);
        // Column indexes are resolved by name once, before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "private_message_id");
        final int _columnIndexOfGlobalId = SQLiteStatementUtil.getColumnIndex(_stmt, "private_message_global_id");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndex(_stmt, "private_message_date");
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndex(_stmt, "private_message_content");
        final int _columnIndexOfDeliveryStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "private_message_delivery_status");
        final int _columnIndexOfSenderId = SQLiteStatementUtil.getColumnIndex(_stmt, "sender_id");
        final int _columnIndexOfRecipientId = SQLiteStatementUtil.getColumnIndex(_stmt, "recipient_id");
        final List<PrivateMessage> _result = new ArrayList<PrivateMessage>();
        while (_stmt.step()) {
          final PrivateMessage _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpGlobalId;
          _tmpGlobalId = _stmt.getText(_columnIndexOfGlobalId);
          final long _tmpDate;
          _tmpDate = _stmt.getLong(_columnIndexOfDate);
          final String _tmpContent;
          _tmpContent = _stmt.getText(_columnIndexOfContent);
          final int _tmpDeliveryStatus;
          // The delivery status is stored as an integer; it is read as a long and narrowed to int.
          _tmpDeliveryStatus = (int) (_stmt.getLong(_columnIndexOfDeliveryStatus));
          final long _tmpSenderId;
          _tmpSenderId = _stmt.getLong(_columnIndexOfSenderId);
          final long _tmpRecipientId;
          _tmpRecipientId = _stmt.getLong(_columnIndexOfRecipientId);
          // The argument order must match the PrivateMessage constructor: id, global id, date,
          // content, status, sender, recipient.
          _item = new PrivateMessage(_tmpId,_tmpGlobalId,_tmpDate,_tmpContent,_tmpDeliveryStatus,_tmpSenderId,_tmpRecipientId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NotNull
  @Override
  public List<PrivateMessage> getSentMessagesExceptStatus(final long accountId,
      final int exceptDeliveryStatus) {
    // For example, account 5 with status 2 returns the messages sent by 5 whose status is anything
    // but 2. There is no ORDER BY, so the row order is left to SQLite.
    final String _sql = "select * from private_message where sender_id = ? and private_message_delivery_status != ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, accountId);
        _argIndex = 2;
        // The int status is widened to a long for binding.
        _stmt.bindLong(_argIndex, exceptDeliveryStatus);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "private_message_id");
        final int _columnIndexOfGlobalId = SQLiteStatementUtil.getColumnIndex(_stmt, "private_message_global_id");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndex(_stmt, "private_message_date");
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndex(_stmt, "private_message_content");
        final int _columnIndexOfDeliveryStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "private_message_delivery_status");
        final int _columnIndexOfSenderId = SQLiteStatementUtil.getColumnIndex(_stmt, "sender_id");
        final int _columnIndexOfRecipientId = SQLiteStatementUtil.getColumnIndex(_stmt, "recipient_id");
        final List<PrivateMessage> _result = new ArrayList<PrivateMessage>();
        while (_stmt.step()) {
          final PrivateMessage _item;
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
          final long _tmpSenderId;
          _tmpSenderId = _stmt.getLong(_columnIndexOfSenderId);
          final long _tmpRecipientId;
          _tmpRecipientId = _stmt.getLong(_columnIndexOfRecipientId);
          _item = new PrivateMessage(_tmpId,_tmpGlobalId,_tmpDate,_tmpContent,_tmpDeliveryStatus,_tmpSenderId,_tmpRecipientId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      // Delegates to the no-argument constructor; the marker parameter is ignored.
      this();
    }

    @NotNull
    public final List<KClass<?>> getRequiredConverters() {
      // Returns an empty list because this DAO maps no column through a type converter.
      return CollectionsKt.emptyList();
    }

    public Companion() {
    }
  }
}
