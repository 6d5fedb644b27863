/*
 * Builds the insert-or-replace statement for the social_group table and binds a SocialGroup's id,
 * name, image URL and thumbnail URL to its four placeholders in column order.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.SocialGroup;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

@SuppressWarnings({"deprecation", "unchecked", "this-escape", "unused"})
public final class SocialGroupInsertAdapter extends EntityInsertAdapter<SocialGroup> {
    @Override
    public String createQuery() {
        // A group whose id already exists replaces the stored row; the id is bound as given,
        // without nullif, so an id of 0 is kept as a real key.
        return "INSERT OR REPLACE INTO `social_group` (`social_group_id`,`social_group_name`,`social_group_image_url`,`social_group_thumb_url`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, SocialGroup entity) {
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getName());
        statement.bindText(3, entity.getImageUrl());
        statement.bindText(4, entity.getThumbUrl());
    }
}
