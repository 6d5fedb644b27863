package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.MerchandiseProductLocalized;

import unnamed.i14;
import unnamed.i21;

/**
 * Supplies the insert SQL and values for MerchandiseProductLocalized rows. With INSERT OR REPLACE,
 * a row that breaks a uniqueness constraint replaces the stored one instead of failing.
 */
public final class MerchandiseProductLocalizedInsertionAdapter extends i21<MerchandiseProductLocalized> {
    
    public MerchandiseProductLocalizedInsertionAdapter() {
        super();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String b() {
        return "INSERT OR REPLACE INTO `merchandise_product_localized` (`merchandise_product_localized_id`,`merchandise_product_localized_language`,`merchandise_product_localized_name`,`merchandise_product_localized_description`,`merchandise_product_localized_url`,`merchandise_product_localized_price`,`merchandise_product_id`) VALUES (?,?,?,?,?,?,?)";
    }
    
    @java.lang.Override()
    public void a(@org.jetbrains.annotations.NotNull()
    i14 statement, @org.jetbrains.annotations.NotNull()
    MerchandiseProductLocalized entity) {
        // Positions 1–7 follow the column list in b(). Only 1 and 7 take longs, and price at 6 is
        // written as text.
        statement.d(1, entity.getId());
        statement.Q(2, entity.getLanguage());
        statement.Q(3, entity.getName());
        statement.Q(4, entity.getDescription());
        statement.Q(5, entity.getUrl());
        statement.Q(6, entity.getPrice());
        statement.d(7, entity.getMerchandiseProductId());
    }
}
