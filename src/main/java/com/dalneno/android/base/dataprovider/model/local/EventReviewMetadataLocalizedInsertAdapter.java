/*
 * Supplies the SQL and bindings that EventReviewDao uses to write EventReviewMetadataLocalized
 * rows, each carrying a title, a comment hint and a language for one metadata id.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.EventReviewMetadataLocalized;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class EventReviewMetadataLocalizedInsertAdapter extends EntityInsertAdapter<EventReviewMetadataLocalized> {
    public EventReviewMetadataLocalizedInsertAdapter() {
        super();
    }

    @Override
    public String createQuery() {
        // A row with an existing localized id is replaced whole, even when its language or
        // metadata id differs from the stored one.
        return "INSERT OR REPLACE INTO `event_review_metadata_localized` (`event_review_metadata_localized_id`,`event_review_metadata_localized_title`,`event_review_metadata_localized_comment_hint`,`event_review_metadata_localized_language`,`event_review_metadata_id`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, EventReviewMetadataLocalized entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // The five values bind in createQuery's column order, with the owning metadata id last at
        // index 5.
        statement.bindLong(1, entity.getLocalizedId());
        statement.bindText(2, entity.getTitle());
        statement.bindText(3, entity.getCommentHint());
        // queryEventReviewMetadataLocalized filters on this stored language with =, so a row is
        // found only when its text equals the language the caller passes.
        statement.bindText(4, entity.getLanguage());
        statement.bindLong(5, entity.getEventReviewMetadataId());
    }
}
