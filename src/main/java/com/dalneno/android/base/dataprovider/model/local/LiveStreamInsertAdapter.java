package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.LiveStream;

import unnamed.EntityInsertAdapter;
import unnamed.Intrinsics;
import unnamed.SQLiteStatement;

/**
 * Writes one LiveStream per row. With INSERT OR REPLACE, a row that clashes on a primary or unique
 * key replaces the stored one instead of failing.
 */
public final class LiveStreamInsertAdapter extends EntityInsertAdapter<LiveStream> {
    @Override
    public String b() {
        return "INSERT OR REPLACE INTO `live_stream` (`live_stream_id`,`live_stream_image_url`,`live_stream_thumb_url`,`live_stream__url`) VALUES (?,?,?,?)";
    }

    /**
     * Parameter numbers follow the column list in b(): 1 id, 2 image, 3 thumb, 4 url. Edit both
     * together.
     */
    @Override
    public void a(SQLiteStatement statement, LiveStream entity) {
        Intrinsics.e(statement, "statement");
        Intrinsics.e(entity, "entity");
        statement.d(1, entity.getId());
        statement.Q(2, entity.getImageUrl());
        statement.Q(3, entity.getThumbUrl());
        statement.Q(4, entity.getUrl());
    }
}
