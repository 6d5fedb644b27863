/*
 * Writes MerchandiseCategory objects into merchandise_category for Room's EntityInsertAdapter.
 * createQuery supplies the statement and bind fills its four placeholders from one entity, so the
 * column list and the bind indexes must stay in the same order.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.MerchandiseCategory;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;

public final class MerchandiseCategoryInsertionAdapter extends EntityInsertAdapter<MerchandiseCategory> {
    
    public MerchandiseCategoryInsertionAdapter() {
        super();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public String createQuery() {
        // OR REPLACE means a row that clashes on a primary or unique key overwrites the stored row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `merchandise_category` (`merchandise_category_id`,`merchandise_category_image_url`,`merchandise_category_thumb_url`,`merchandise_category_url`) VALUES (?,?,?,?)";
    }
    
    @java.lang.Override()
    public void bind(@org.jetbrains.annotations.NotNull()
    SQLiteStatement statement, @org.jetbrains.annotations.NotNull()
    MerchandiseCategory entity) {
        statement.bindLong(1, entity.getId());
        // Indexes are 1-based and follow the column list above, so the image URL sits at 2 and the
        // category id at 1.
        statement.bindText(2, entity.getImageUrl());
        statement.bindText(3, entity.getThumbUrl());
        statement.bindText(4, entity.getUrl());
    }
}
