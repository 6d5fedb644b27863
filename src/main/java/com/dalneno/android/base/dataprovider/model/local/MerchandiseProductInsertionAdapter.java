package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.MerchandiseProduct;

import unnamed.i14;
import unnamed.i21;

/**
 * Supplies the insert SQL and values for MerchandiseProduct rows. With INSERT OR REPLACE, a row
 * that breaks a uniqueness constraint replaces the stored one instead of failing.
 */
public final class MerchandiseProductInsertionAdapter extends i21<MerchandiseProduct> {
    
    public MerchandiseProductInsertionAdapter() {
        super();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String b() {
        return "INSERT OR REPLACE INTO `merchandise_product` (`merchandise_product_id`,`merchandise_product_image_url`,`merchandise_product_thumb_url`,`merchandise_category_id`) VALUES (?,?,?,?)";
    }
    
    @java.lang.Override()
    public void a(@org.jetbrains.annotations.NotNull()
    i14 statement, @org.jetbrains.annotations.NotNull()
    MerchandiseProduct entity) {
        // Positions 1–4 follow the column list in b(). Position 4 is the category id, not a url.
        statement.d(1, entity.getId());
        statement.Q(2, entity.getImageUrl());
        statement.Q(3, entity.getThumbUrl());
        statement.d(4, entity.getMerchandiseCategoryId());
    }
}
