/*
 * Maps a SocialImage onto an insert-or-replace statement for the social_image table, binding its
 * eight fields to the placeholders in column order.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.SocialImage;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

@SuppressWarnings({"deprecation", "unchecked", "this-escape", "unused"})
public final class SocialImageInsertAdapter extends EntityInsertAdapter<SocialImage> {
    @Override
    public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL so SQLite chooses the new row id, while a
        // nonzero id that already exists makes INSERT OR REPLACE delete the old row and write this
        // one.
        return "INSERT OR REPLACE INTO `social_image` (`social_image_id`,`social_image_global_id`,`social_image_date`," +
                "`social_image_content`,`social_image_url`,`social_image_thumb_url`,`social_image_delivery_status`," +
                "`user_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, SocialImage entity) {
        // Binding positions 1 to 8 must follow the column list in createQuery exactly, since
        // placeholders are matched by position.
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getGlobalId());
        statement.bindLong(3, entity.getDate());
        statement.bindText(4, entity.getContent());
        statement.bindText(5, entity.getImageUrl());
        statement.bindText(6, entity.getThumbUrl());
        statement.bindLong(7, entity.getDeliveryStatus());
        statement.bindLong(8, entity.getUserId());
    }
}
