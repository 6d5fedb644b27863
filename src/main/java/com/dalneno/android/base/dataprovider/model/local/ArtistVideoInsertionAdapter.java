/*
 * Binds an ArtistVideo to an INSERT OR REPLACE on artist_video, with id, title, image, thumb and
 * video urls and artist id at indexes 1 to 6. The id has no nullif, so 0 is stored as 0, and a row
 * with the same key is replaced.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.ArtistVideo;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class ArtistVideoInsertionAdapter extends EntityInsertAdapter<ArtistVideo> {
    @Override
    public void bind(SQLiteStatement statement, ArtistVideo artistVideo) {
        statement.bindLong(1, artistVideo.getId());
        statement.bindText(2, artistVideo.getTitle());
        statement.bindText(3, artistVideo.getImageUrl());
        statement.bindText(4, artistVideo.getThumbUrl());
        statement.bindText(5, artistVideo.getVideoUrl());
        statement.bindLong(6, artistVideo.getArtistId());
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `artist_video` (`artist_video_id`,`artist_video_title`,`artist_video_image_url`,`artist_video_thumb_url`,`artist_video_video_url`,`artist_id`) VALUES (?,?,?,?,?,?)";
    }
}
