/*
 * Supplies the INSERT OR REPLACE statement for product_localized and binds one localized product
 * text per call to its five placeholders.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.ProductLocalized;

import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

public final class ProductLocalizedInsertAdapter extends EntityInsertAdapter<ProductLocalized> {
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `product_localized` (`product_localized_id`,`product_localized_title`,`product_localized_description`,`product_localized_language`,`product_id`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, ProductLocalized entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // The row id comes from getLocalizedId, and the order is title, description, language,
        // unlike the live stream adapter where language comes second; the slots must follow the
        // column list in createQuery.
        statement.bindLong(1, entity.getLocalizedId());
        statement.bindText(2, entity.getTitle());
        statement.bindText(3, entity.getDescription());
        statement.bindText(4, entity.getLanguage());
        statement.bindLong(5, entity.getProductId());
    }
}
