/*
 * Overwrites every column of the user row whose user_id equals the entity's id, binding nine SET
 * values and then the id again for the WHERE clause.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.User;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class UserUpdateAdapter extends EntityDeleteOrUpdateAdapter<User> {
    @Override
    public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and undo its changes before
        // raising an error. Setting user_id to the same id it is matched on keeps the key
        // unchanged.
        return "UPDATE OR ABORT `user` SET `user_id` = ?,`user_identity` = ?,`user_public_key` = ?,`user_name` = ?,`user_email` = ?,`user_image_url` = ?,`user_is_public` = ?,`user_is_blacklisted` = ?,`user_is_blocked` = ? WHERE `user_id` = ?";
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
        // the WHERE clause matches on the same id
        statement.bindLong(10, entity.getId());
    }
}
