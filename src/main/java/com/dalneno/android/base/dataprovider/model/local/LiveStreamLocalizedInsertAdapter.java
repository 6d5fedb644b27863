/*
 * Supplies the INSERT OR REPLACE statement for live_stream_localized and binds one localized text
 * per call, so a row whose key already exists is replaced instead of failing.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.LiveStreamLocalized;

import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

public final class LiveStreamLocalizedInsertAdapter extends EntityInsertAdapter<LiveStreamLocalized> {
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `live_stream_localized` (`live_stream_localized_id`,`live_stream_localized_language`,`live_stream_localized_title`,`live_stream_localized_description`,`live_stream_id`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, LiveStreamLocalized entity) {
        // Fails fast on a null statement or entity before anything is bound.
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // Bind order must follow the column list in createQuery: id, language, title, description,
        // then the parent stream id in slot 5.
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getLanguage());
        statement.bindText(3, entity.getTitle());
        statement.bindText(4, entity.getDescription());
        statement.bindLong(5, entity.getLiveStreamId());
    }
}
