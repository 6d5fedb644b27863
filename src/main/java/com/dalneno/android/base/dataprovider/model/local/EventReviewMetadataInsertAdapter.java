/*
 * Supplies the SQL and bindings that EventReviewDao uses to write EventReviewMetadata rows,
 * replacing any row with a clashing key.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.EventReviewMetadata;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class EventReviewMetadataInsertAdapter extends EntityInsertAdapter<EventReviewMetadata> {
    public EventReviewMetadataInsertAdapter() {
        super();
    }

    @Override
    public String createQuery() {
        // Unlike the event_review insert, the id here is bound as given, so a metadata id of 0 is
        // stored as 0.
        return "INSERT OR REPLACE INTO `event_review_metadata` (`event_review_metadata_id`,`event_review_metadata_is_rank_enabled`,`event_review_metadata_is_comment_enabled`,`event_review_metadata_order`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, EventReviewMetadata entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        statement.bindLong(1, entity.getMetadataId());
        // SQLite has no boolean type, so each flag is stored as 1 or 0; EventReviewDao reads it
        // back by testing for non-zero.
        statement.bindLong(2, entity.isRankEnabled() ? 1 : 0);
        statement.bindLong(3, entity.isCommentEnabled() ? 1 : 0);
        statement.bindLong(4, entity.getOrder());
    }
}
