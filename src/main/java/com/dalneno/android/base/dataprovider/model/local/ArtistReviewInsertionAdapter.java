/*
 * Binds an ArtistReview to an INSERT OR REPLACE on artist_review, with the rank as a double and
 * isPublic as 1 or 0, which the ArtistDao readers turn back into a boolean by testing for
 * non-zero.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.ArtistReview;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class ArtistReviewInsertionAdapter extends EntityInsertAdapter<ArtistReview> {
    @Override
    public void bind(SQLiteStatement statement, ArtistReview artistReview) {
        statement.bindLong(1, artistReview.getId());
        statement.bindDouble(2, artistReview.getRank());
        statement.bindText(3, artistReview.getComment());
        statement.bindLong(4, artistReview.getTime());
        statement.bindLong(5, artistReview.isPublic() ? 1L : 0L);
        statement.bindLong(6, artistReview.getArtistId());
        statement.bindLong(7, artistReview.getUserId());
    }

    @Override
    public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new review does not take 0 as its key.
        return "INSERT OR REPLACE INTO `artist_review` (`artist_review_id`,`artist_review_rank`,`artist_review_comment`,`artist_review_time`,`artist_review_is_public`,`artist_id`,`user_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }
}
