/*
 * Supplies the SQL and binding used to delete one social_image row by its primary key; only the
 * entity's id is bound, so its other fields play no part in which row is removed.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.SocialImage;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

@SuppressWarnings({"deprecation", "unchecked", "this-escape", "unused"})
public final class SocialImageDeleteAdapter extends EntityDeleteOrUpdateAdapter<SocialImage> {
    @Override
    public String createQuery() {
        return "DELETE FROM `social_image` WHERE `social_image_id` = ?";
    }

    @Override
    public void bind(SQLiteStatement statement, SocialImage entity) {
        statement.bindLong(1, entity.getId());
    }
}
