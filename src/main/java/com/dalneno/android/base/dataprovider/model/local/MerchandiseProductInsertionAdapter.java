/*
 * Writes MerchandiseProduct objects into merchandise_product. bind fills the four placeholders of
 * createQuery's statement from one entity, in the same order as the column list.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.MerchandiseProduct;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;

public final class MerchandiseProductInsertionAdapter extends EntityInsertAdapter<MerchandiseProduct> {
    
    public MerchandiseProductInsertionAdapter() {
        super();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public String createQuery() {
        // OR REPLACE turns a clash on a primary or unique key into an overwrite of the stored row
        // instead of a failed insert.
        return "INSERT OR REPLACE INTO `merchandise_product` (`merchandise_product_id`,`merchandise_product_image_url`,`merchandise_product_thumb_url`,`merchandise_category_id`) VALUES (?,?,?,?)";
    }
    
    @java.lang.Override()
    public void bind(@org.jetbrains.annotations.NotNull()
    SQLiteStatement statement, @org.jetbrains.annotations.NotNull()
    MerchandiseProduct entity) {
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getImageUrl());
        statement.bindText(3, entity.getThumbUrl());
        // The fourth value links the product to its category. getProductsByCategoryIds in
        // MerchandiseDaoImpl selects rows by this column.
        statement.bindLong(4, entity.getMerchandiseCategoryId());
    }
}
