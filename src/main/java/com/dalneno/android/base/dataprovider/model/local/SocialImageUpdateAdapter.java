/*
 * Builds the update statement that rewrites every column of one social_image row, found by the
 * entity's id, and binds the entity's fields to its nine placeholders.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.SocialImage;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

@SuppressWarnings({"deprecation", "unchecked", "this-escape", "unused"})
public final class SocialImageUpdateAdapter extends EntityDeleteOrUpdateAdapter<SocialImage> {
    @Override
    public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint violation and undoes its changes; an
        // id that matches no row updates nothing.
        return "UPDATE OR ABORT `social_image` SET `social_image_id` = ?,`social_image_global_id` = ?,`social_image_date` = ?," +
                "`social_image_content` = ?,`social_image_url` = ?,`social_image_thumb_url` = ?,`social_image_delivery_status` = ?," +
                "`user_id` = ? WHERE `social_image_id` = ?";
    }

    @Override
    public void bind(SQLiteStatement statement, SocialImage entity) {
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getGlobalId());
        statement.bindLong(3, entity.getDate());
        statement.bindText(4, entity.getContent());
        statement.bindText(5, entity.getImageUrl());
        statement.bindText(6, entity.getThumbUrl());
        statement.bindLong(7, entity.getDeliveryStatus());
        statement.bindLong(8, entity.getUserId());
        // Placeholder 9 is the WHERE key; it gets the same id as placeholder 1, so the row is
        // found by its current id and keeps it.
        statement.bindLong(9, entity.getId());
    }
}
