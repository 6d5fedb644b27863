package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.ProductLocalized;

import unnamed.EntityInsertAdapter;
import unnamed.Intrinsics;
import unnamed.SQLiteStatement;

/**
 * With INSERT OR REPLACE, a row that clashes on a primary or unique key replaces the stored one.
 */
public final class ProductLocalizedInsertAdapter extends EntityInsertAdapter<ProductLocalized> {
    @Override
    public String b() {
        return "INSERT OR REPLACE INTO `product_localized` (`product_localized_id`,`product_localized_title`,`product_localized_description`,`product_localized_language`,`product_id`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void a(SQLiteStatement statement, ProductLocalized entity) {
        Intrinsics.e(statement, "statement");
        Intrinsics.e(entity, "entity");
        // The row id comes from getLocalizedId. Language is parameter 4, after title and
        // description, matching the column list in b().
        statement.d(1, entity.getLocalizedId());
        statement.Q(2, entity.getTitle());
        statement.Q(3, entity.getDescription());
        statement.Q(4, entity.getLanguage());
        statement.d(5, entity.getProductId());
    }
}
