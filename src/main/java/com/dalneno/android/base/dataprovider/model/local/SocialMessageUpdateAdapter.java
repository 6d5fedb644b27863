/*
 * Builds the update statement that rewrites all columns of one social_message row, selected by the
 * entity's id, and binds the entity's fields to its eight placeholders.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.SocialMessage;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

@SuppressWarnings({"deprecation", "unchecked", "this-escape", "unused"})
public final class SocialMessageUpdateAdapter extends EntityDeleteOrUpdateAdapter<SocialMessage> {
    @Override
    public String createQuery() {
        // UPDATE OR ABORT fails the statement and undoes it on a constraint violation; an id with
        // no matching row leaves the table unchanged.
        return "UPDATE OR ABORT `social_message` SET `social_message_id` = ?,`social_message_global_id` = ?," +
                "`social_message_date` = ?,`social_message_content` = ?,`social_message_delivery_status` = ?," +
                "`social_group_id` = ?,`user_id` = ? WHERE `social_message_id` = ?";
    }

    @Override
    public void bind(SQLiteStatement statement, SocialMessage entity) {
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getGlobalId());
        statement.bindLong(3, entity.getDate());
        statement.bindText(4, entity.getContent());
        statement.bindLong(5, entity.getDeliveryStatus());
        statement.bindLong(6, entity.getSocialGroupId());
        statement.bindLong(7, entity.getUserId());
        // Placeholder 8 is the WHERE key and receives the same id as placeholder 1, so the primary
        // key is written back unchanged.
        statement.bindLong(8, entity.getId());
    }
}
