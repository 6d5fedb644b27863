package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.MerchandiseCategory;

import unnamed.i14;
import unnamed.i21;

/**
 * Supplies the insert SQL and values for MerchandiseCategory rows. With INSERT OR REPLACE, a row
 * that breaks a uniqueness constraint replaces the stored one instead of failing.
 */
public final class MerchandiseCategoryInsertionAdapter extends i21<MerchandiseCategory> {
    
    public MerchandiseCategoryInsertionAdapter() {
        super();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String b() {
        return "INSERT OR REPLACE INTO `merchandise_category` (`merchandise_category_id`,`merchandise_category_image_url`,`merchandise_category_thumb_url`,`merchandise_category_url`) VALUES (?,?,?,?)";
    }
    
    @java.lang.Override()
    public void a(@org.jetbrains.annotations.NotNull()
    i14 statement, @org.jetbrains.annotations.NotNull()
    MerchandiseCategory entity) {
        // Positions 1–4 follow the column list in b(). Reordering only one side would put values
        // in the wrong columns.
        statement.d(1, entity.getId());
        statement.Q(2, entity.getImageUrl());
        statement.Q(3, entity.getThumbUrl());
        statement.Q(4, entity.getUrl());
    }
}
