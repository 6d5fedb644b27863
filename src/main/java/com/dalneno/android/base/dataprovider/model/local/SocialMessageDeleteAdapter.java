/*
 * Supplies the SQL and binding that delete one social_message row by primary key; only the
 * entity's id is bound, so a message whose other fields differ from the stored row still removes
 * it.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.SocialMessage;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

@SuppressWarnings({"deprecation", "unchecked", "this-escape", "unused"})
public final class SocialMessageDeleteAdapter extends EntityDeleteOrUpdateAdapter<SocialMessage> {
    @Override
    public String createQuery() {
        return "DELETE FROM `social_message` WHERE `social_message_id` = ?";
    }

    @Override
    public void bind(SQLiteStatement statement, SocialMessage entity) {
        statement.bindLong(1, entity.getId());
    }
}
