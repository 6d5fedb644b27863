/*
 * Supplies the SQL and bindings that InfoDao uses to write Info rows, replacing any row that
 * clashes on info_id or another unique key.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.Info;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class InfoInsertAdapter extends EntityInsertAdapter<Info> {
    public InfoInsertAdapter() {
        super();
    }

    @Override
    public String createQuery() {
        // With OR REPLACE, inserting an existing info_id overwrites that row's image and thumbnail
        // URLs.
        return "INSERT OR REPLACE INTO `info` (`info_id`,`info_image_url`,`info_thumb_url`) VALUES (?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, Info entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // The binding indexes 1 to 3 follow the column order in createQuery.
        statement.bindLong(1, entity.getInfoId());
        statement.bindText(2, entity.getImageUrl());
        statement.bindText(3, entity.getThumbUrl());
    }
}
