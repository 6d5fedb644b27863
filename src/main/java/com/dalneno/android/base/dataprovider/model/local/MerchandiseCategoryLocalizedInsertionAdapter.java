/*
 * Writes MerchandiseCategoryLocalized objects into merchandise_category_localized. createQuery
 * gives the five-column statement, and bind copies one entity's fields into it in the same column
 * order.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.MerchandiseCategoryLocalized;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;

public final class MerchandiseCategoryLocalizedInsertionAdapter extends EntityInsertAdapter<MerchandiseCategoryLocalized> {
    
    public MerchandiseCategoryLocalizedInsertionAdapter() {
        super();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public String createQuery() {
        // A row that clashes on a primary or unique key is replaced, so re-inserting an entry with
        // the same key overwrites it rather than raising an error.
        return "INSERT OR REPLACE INTO `merchandise_category_localized` (`merchandise_category_localized_id`,`merchandise_category_localized_language`,`merchandise_category_localized_name`,`merchandise_category_localized_description`,`merchandise_category_id`) VALUES (?,?,?,?,?)";
    }
    
    @java.lang.Override()
    public void bind(@org.jetbrains.annotations.NotNull()
    SQLiteStatement statement, @org.jetbrains.annotations.NotNull()
    MerchandiseCategoryLocalized entity) {
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getLanguage());
        statement.bindText(3, entity.getName());
        statement.bindText(4, entity.getDescription());
        // Index 5 carries the parent category id into merchandise_category_id, which is the column
        // getCategoriesLocalized filters on when it loads text for a set of categories.
        statement.bindLong(5, entity.getMerchandiseCategoryId());
    }
}
