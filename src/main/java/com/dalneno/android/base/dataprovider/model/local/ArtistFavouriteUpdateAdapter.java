/*
 * Binds an ArtistFavourite to an UPDATE OR ABORT that rewrites all four columns of the row with
 * the matching id. The id is bound twice, at index 1 for SET and index 5 for WHERE; for id 7 both
 * are 7, so the key keeps its value.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.ArtistFavourite;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityDeleteOrUpdateAdapter;

public final class ArtistFavouriteUpdateAdapter extends EntityDeleteOrUpdateAdapter<ArtistFavourite> {
    @Override
    public void bind(SQLiteStatement statement, ArtistFavourite artistFavourite) {
        statement.bindLong(1, artistFavourite.getId());
        statement.bindLong(2, artistFavourite.getFavouriteLevel());
        statement.bindLong(3, artistFavourite.getArtistId());
        statement.bindLong(4, artistFavourite.getUserId());
        statement.bindLong(5, artistFavourite.getId());
    }

    @Override
    public String createQuery() {
        // OR ABORT stops the statement if the new values break a constraint.
        return "UPDATE OR ABORT `artist_favourite` SET `artist_favourite_id` = ?,`artist_favourite_level` = ?,`artist_id` = ?,`user_id` = ? WHERE `artist_favourite_id` = ?";
    }
}
