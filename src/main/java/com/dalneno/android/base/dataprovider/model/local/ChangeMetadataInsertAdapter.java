/*
 * Supplies the SQL and parameter binding that ChangeMetadataDao uses to write ChangeMetadata rows,
 * binding each entity's fields to one insert statement.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.ChangeMetadata;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class ChangeMetadataInsertAdapter extends EntityInsertAdapter<ChangeMetadata> {
    public ChangeMetadataInsertAdapter() {
        super();
    }

    @Override
    public String createQuery() {
        // With OR REPLACE, a row that clashes on a unique key is removed and the new one is
        // written, so inserting an existing id acts as an update.
        return "INSERT OR REPLACE INTO `change_metadata` (`change_metadata_id`,`change_metadata_table`,`change_metadata_time`,`change_metadata_count`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, ChangeMetadata entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // Placeholders are 1-based and follow the column order in createQuery; reordering one side
        // without the other would store values in the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getTable());
        statement.bindLong(3, entity.getTime());
        statement.bindLong(4, entity.getCount());
    }
}
