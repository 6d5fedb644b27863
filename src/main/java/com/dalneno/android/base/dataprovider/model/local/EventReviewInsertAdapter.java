/*
 * Supplies the SQL and bindings that EventReviewDao uses to write EventReview rows, one bind per
 * entity, replacing any row that clashes on a unique key.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.EventReview;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class EventReviewInsertAdapter extends EntityInsertAdapter<EventReview> {
    public EventReviewInsertAdapter() {
        super();
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a review created with id 0 is written
        // without an explicit id; any other id is written as given and may replace an existing
        // row.
        return "INSERT OR REPLACE INTO `event_review` (`event_review_id`,`event_review_rank`,`event_review_comment`,`event_review_time`,`event_review_metadata_id`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, EventReview entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // The binding indexes 1 to 5 follow the column order in createQuery; the id is bound even
        // when it is 0, because the SQL itself turns it into NULL.
        statement.bindLong(1, entity.getId());
        statement.bindDouble(2, entity.getRank());
        statement.bindText(3, entity.getComment());
        statement.bindLong(4, entity.getTime());
        statement.bindLong(5, entity.getEventReviewMetadataId());
    }
}
