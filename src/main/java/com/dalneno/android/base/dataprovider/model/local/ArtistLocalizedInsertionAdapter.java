/*
 * Binds an ArtistLocalized to an INSERT OR REPLACE on artist_localized: id, language, name,
 * content, genre, country and artist id at indexes 1 to 7. The id goes in unchanged, and a row
 * clashing on a key is replaced, not rejected.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.ArtistLocalized;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class ArtistLocalizedInsertionAdapter extends EntityInsertAdapter<ArtistLocalized> {
    @Override
    public void bind(SQLiteStatement statement, ArtistLocalized artistLocalized) {
        // Binds are matched to the column list only by position, so changing their order needs the
        // same change in createQuery.
        statement.bindLong(1, artistLocalized.getId());
        statement.bindText(2, artistLocalized.getLanguage());
        statement.bindText(3, artistLocalized.getName());
        statement.bindText(4, artistLocalized.getContent());
        statement.bindText(5, artistLocalized.getGenre());
        statement.bindText(6, artistLocalized.getCountry());
        statement.bindLong(7, artistLocalized.getArtistId());
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `artist_localized` (`artist_localized_id`,`artist_localized_language`,`artist_localized_name`,`artist_localized_content`,`artist_localized_genre`,`artist_localized_country`,`artist_id`) VALUES (?,?,?,?,?,?,?)";
    }
}
