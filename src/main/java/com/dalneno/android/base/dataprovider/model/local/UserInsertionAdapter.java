/*
 * Binds every User field to an INSERT OR REPLACE into user, writing the three flags as 1 or 0.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.User;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class UserInsertionAdapter extends EntityInsertAdapter<User> {
    @Override
    public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, letting SQLite pick the key when user_id is an
        // integer primary key. Any other id, say 42, is stored as given and replaces a conflicting
        // row.
        return "INSERT OR REPLACE INTO `user` (`user_id`,`user_identity`,`user_public_key`,`user_name`,`user_email`,`user_image_url`,`user_is_public`,`user_is_blacklisted`,`user_is_blocked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, User entity) {
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getIdentity());
        statement.bindText(3, entity.getPublicKey());
        statement.bindText(4, entity.getName());
        statement.bindText(5, entity.getEmail());
        statement.bindText(6, entity.getImageUrl());
        statement.bindLong(7, entity.isPublic() ? 1L : 0L);
        statement.bindLong(8, entity.isBlacklisted() ? 1L : 0L);
        statement.bindLong(9, entity.isBlocked() ? 1L : 0L);
    }
}
