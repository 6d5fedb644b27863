/*
 * Rewrites all seven columns of a stored PrivateMessage, finding the row by its id. UPDATE OR
 * ABORT makes a constraint violation abort the statement with an error instead of being resolved.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.PrivateMessage;

import org.jetbrains.annotations.NotNull;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityDeleteOrUpdateAdapter;

public final class PrivateMessageUpdateAdapter extends EntityDeleteOrUpdateAdapter<PrivateMessage> {
  @Override
  @NotNull
  public String createQuery() {
    return "UPDATE OR ABORT `private_message` SET `private_message_id` = ?,`private_message_global_id` = ?,`private_message_date` = ?,`private_message_content` = ?,`private_message_delivery_status` = ?,`sender_id` = ?,`recipient_id` = ? WHERE `private_message_id` = ?";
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
    // The id is bound a second time at position 8 to select the row, so position 1 writes back the
    // same id. A message whose id has no row updates nothing.
    statement.bindLong(8, entity.getId());
  }
}
