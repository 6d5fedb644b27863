/*
 * Binds an Artist to an INSERT OR REPLACE on artist, in column-list order, with isPlayable stored
 * as 1 or 0. The id is bound as given, with no nullif, so an id of 0 is stored as 0, and a row
 * with the same key is replaced.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.Artist;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class ArtistInsertionAdapter extends EntityInsertAdapter<Artist> {
    @Override
    public void bind(SQLiteStatement statement, Artist artist) {
        statement.bindLong(1, artist.getId());
        statement.bindText(2, artist.getName());
        statement.bindText(3, artist.getUrl());
        statement.bindText(4, artist.getFacebookUrl());
        statement.bindText(5, artist.getYoutubeUrl());
        statement.bindText(6, artist.getImageUrl());
        statement.bindText(7, artist.getThumbUrl());
        statement.bindLong(8, artist.isPlayable() ? 1L : 0L);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `artist` (`artist_id`,`artist_name`,`artist_url`,`artist_facebook_url`,`artist_youtube_url`,`artist_image_url`,`artist_thumb_url`,`artist_is_playable`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
