/*
 * Supplies the INSERT OR REPLACE statement for product and binds one Product per call, so a
 * product whose key is already stored is overwritten.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.Product;

import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

public final class ProductInsertAdapter extends EntityInsertAdapter<Product> {
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `product` (`product_id`,`product_image_url`,`product_thumb_url`,`product_date_from`,`product_date_to`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, Product entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getImageUrl());
        statement.bindText(3, entity.getThumbUrl());
        // The two dates go into slots 4 and 5 as longs, the form in which getProductsByIds reads
        // them back.
        statement.bindLong(4, entity.getDateFrom());
        statement.bindLong(5, entity.getDateTo());
    }
}
