/*
 * Inserts a PrivateMessage into private_message with INSERT OR REPLACE, binding its seven fields
 * in the column order of the query.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.PrivateMessage;

import org.jetbrains.annotations.NotNull;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class PrivateMessageInsertAdapter extends EntityInsertAdapter<PrivateMessage> {
  @Override
  @NotNull
  public String createQuery() {
    // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite pick a new row id when
    // private_message_id is the table's integer primary key. Any other id is stored as given, and
    // it replaces a row that already has that id.
    return "INSERT OR REPLACE INTO `private_message` (`private_message_id`,`private_message_global_id`,`private_message_date`,`private_message_content`,`private_message_delivery_status`,`sender_id`,`recipient_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
  }

  @Override
  public void bind(@NotNull final SQLiteStatement statement,
      @NotNull final PrivateMessage entity) {
    statement.bindLong(1, entity.getId());
    statement.bindText(2, entity.getGlobalId());
    statement.bindLong(3, entity.getDate());
    statement.bindText(4, entity.getContent());
    statement.bindLong(5, entity.getDeliveryStatus());
    statement.bindLong(6, entity.getSenderId());
    statement.bindLong(7, entity.getRecipientId());
  }
}
