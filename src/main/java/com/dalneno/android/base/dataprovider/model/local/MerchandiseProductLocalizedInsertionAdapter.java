/*
 * Writes MerchandiseProductLocalized objects into merchandise_product_localized. createQuery lists
 * seven columns and bind fills the matching placeholders from one entity, so adding or moving a
 * column means changing both in step.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.MerchandiseProductLocalized;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;

public final class MerchandiseProductLocalizedInsertionAdapter extends EntityInsertAdapter<MerchandiseProductLocalized> {
    
    public MerchandiseProductLocalizedInsertionAdapter() {
        super();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public String createQuery() {
        // A row that clashes on a primary or unique key is replaced rather than rejected.
        return "INSERT OR REPLACE INTO `merchandise_product_localized` (`merchandise_product_localized_id`,`merchandise_product_localized_language`,`merchandise_product_localized_name`,`merchandise_product_localized_description`,`merchandise_product_localized_url`,`merchandise_product_localized_price`,`merchandise_product_id`) VALUES (?,?,?,?,?,?,?)";
    }
    
    @java.lang.Override()
    public void bind(@org.jetbrains.annotations.NotNull()
    SQLiteStatement statement, @org.jetbrains.annotations.NotNull()
    MerchandiseProductLocalized entity) {
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getLanguage());
        statement.bindText(3, entity.getName());
        statement.bindText(4, entity.getDescription());
        statement.bindText(5, entity.getUrl());
        // The price is bound as text, and queryProductsLocalized reads it back with getText, so it
        // stays a string at both ends.
        statement.bindText(6, entity.getPrice());
        // Index 7 is the parent product id that getProductsLocalized filters on.
        statement.bindLong(7, entity.getMerchandiseProductId());
    }
}
