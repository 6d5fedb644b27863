/*
 * Supplies the SQL and bindings that InfoDao uses to write InfoLocalized rows, each holding a
 * language, title and content for one info id.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.InfoLocalized;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class InfoLocalizedInsertAdapter extends EntityInsertAdapter<InfoLocalized> {
    public InfoLocalizedInsertAdapter() {
        super();
    }

    @Override
    public String createQuery() {
        // A row with an existing info_localized_id is replaced whole, even when its language or
        // info_id changes.
        return "INSERT OR REPLACE INTO `info_localized` (`info_localized_id`,`info_localized_language`,`info_localized_title`,`info_localized_content`,`info_id`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, InfoLocalized entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // The binding indexes 1 to 5 follow createQuery's column order, in which the language
        // comes before the title.
        statement.bindLong(1, entity.getId());
        // queryInfoLocalized matches this stored language with =, so lookups find the row only
        // when the text is equal.
        statement.bindText(2, entity.getLanguage());
        statement.bindText(3, entity.getTitle());
        statement.bindText(4, entity.getContent());
        statement.bindLong(5, entity.getInfoId());
    }
}
