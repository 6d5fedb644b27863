/*
 * Maps a SocialMessage onto an insert-or-replace statement for the social_message table, binding
 * its seven fields in column order.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.SocialMessage;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

@SuppressWarnings({"deprecation", "unchecked", "this-escape", "unused"})
public final class SocialMessageInsertAdapter extends EntityInsertAdapter<SocialMessage> {
    @Override
    public String createQuery() {
        // nullif(?, 0) stores NULL instead of an id of 0, letting SQLite assign the row id; an
        // existing nonzero id makes the insert replace that row.
        return "INSERT OR REPLACE INTO `social_message` (`social_message_id`,`social_message_global_id`,`social_message_date`," +
                "`social_message_content`,`social_message_delivery_status`,`social_group_id`," +
                "`user_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, SocialMessage entity) {
        // Positions 1 to 7 follow the column list in createQuery; reordering either one alone
        // would write values into the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getGlobalId());
        statement.bindLong(3, entity.getDate());
        statement.bindText(4, entity.getContent());
        statement.bindLong(5, entity.getDeliveryStatus());
        statement.bindLong(6, entity.getSocialGroupId());
        statement.bindLong(7, entity.getUserId());
    }
}
