/*
 * Binds an ArtistFavourite to an INSERT OR REPLACE on artist_favourite, with id, level, artist id
 * and user id at indexes 1 to 4 in column-list order; a row with the same key is replaced.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.ArtistFavourite;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class ArtistFavouriteInsertionAdapter extends EntityInsertAdapter<ArtistFavourite> {
    @Override
    public void bind(SQLiteStatement statement, ArtistFavourite artistFavourite) {
        statement.bindLong(1, artistFavourite.getId());
        statement.bindLong(2, artistFavourite.getFavouriteLevel());
        statement.bindLong(3, artistFavourite.getArtistId());
        statement.bindLong(4, artistFavourite.getUserId());
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so a new favourite is not stored under key 0.
        return "INSERT OR REPLACE INTO `artist_favourite` (`artist_favourite_id`,`artist_favourite_level`,`artist_id`,`user_id`) VALUES (nullif(?, 0),?,?,?)";
    }
}
