/*
 * Binds an ArtistTrack to an INSERT OR REPLACE on artist_track: id, title, url, album title, album
 * image and thumb urls, playable flag as 1 or 0, then artist id, at indexes 1 to 8. A row with the
 * same key is replaced.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.ArtistTrack;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class ArtistTrackInsertionAdapter extends EntityInsertAdapter<ArtistTrack> {
    @Override
    public void bind(SQLiteStatement statement, ArtistTrack artistTrack) {
        statement.bindLong(1, artistTrack.getId());
        statement.bindText(2, artistTrack.getTitle());
        statement.bindText(3, artistTrack.getUrl());
        statement.bindText(4, artistTrack.getAlbumTitle());
        statement.bindText(5, artistTrack.getAlbumImageUrl());
        statement.bindText(6, artistTrack.getAlbumThumbUrl());
        statement.bindLong(7, artistTrack.isPlayable() ? 1L : 0L);
        statement.bindLong(8, artistTrack.getArtistId());
    }

    @Override
    public String createQuery() {
        // An id of 0 is sent as NULL through nullif, so a new track does not keep 0 as its key.
        return "INSERT OR REPLACE INTO `artist_track` (`artist_track_id`,`artist_track_title`,`artist_track_url`,`artist_track_album_title`,`artist_track_album_image_url`,`artist_track_album_thumb_url`,`artist_track_is_playable`,`artist_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }
}
