package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.Product;

import unnamed.EntityInsertAdapter;
import unnamed.Intrinsics;
import unnamed.SQLiteStatement;

/**
 * Stores one Product per row. A row that clashes on a primary or unique key replaces the stored
 * one.
 */
public final class ProductInsertAdapter extends EntityInsertAdapter<Product> {
    @Override
    public String b() {
        return "INSERT OR REPLACE INTO `product` (`product_id`,`product_image_url`,`product_thumb_url`,`product_date_from`,`product_date_to`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void a(SQLiteStatement statement, Product entity) {
        Intrinsics.e(statement, "statement");
        Intrinsics.e(entity, "entity");
        statement.d(1, entity.getId());
        statement.Q(2, entity.getImageUrl());
        statement.Q(3, entity.getThumbUrl());
        // Both dates are bound as plain longs, so every stored product has a value for them.
        statement.d(4, entity.getDateFrom());
        statement.d(5, entity.getDateTo());
    }
}
