/*
 * Supplies the INSERT OR REPLACE statement for live_stream and binds a LiveStream's id and three
 * URL texts to its four placeholders.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.LiveStream;

import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

public final class LiveStreamInsertAdapter extends EntityInsertAdapter<LiveStream> {
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `live_stream` (`live_stream_id`,`live_stream_image_url`,`live_stream_thumb_url`,`live_stream__url`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, LiveStream entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // Slots are 1-based and follow the column list in createQuery, so the id takes slot 1 and
        // the three URLs take slots 2 to 4.
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getImageUrl());
        statement.bindText(3, entity.getThumbUrl());
        statement.bindText(4, entity.getUrl());
    }
}
