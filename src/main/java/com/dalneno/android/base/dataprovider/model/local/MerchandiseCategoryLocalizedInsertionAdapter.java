package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.MerchandiseCategoryLocalized;

import unnamed.i14;
import unnamed.i21;

/**
 * Supplies the insert SQL and values for MerchandiseCategoryLocalized rows. With INSERT OR
 * REPLACE, a row that breaks a uniqueness constraint replaces the stored one instead of failing.
 */
public final class MerchandiseCategoryLocalizedInsertionAdapter extends i21<MerchandiseCategoryLocalized> {
    
    public MerchandiseCategoryLocalizedInsertionAdapter() {
        super();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String b() {
        return "INSERT OR REPLACE INTO `merchandise_category_localized` (`merchandise_category_localized_id`,`merchandise_category_localized_language`,`merchandise_category_localized_name`,`merchandise_category_localized_description`,`merchandise_category_id`) VALUES (?,?,?,?,?)";
    }
    
    @java.lang.Override()
    public void a(@org.jetbrains.annotations.NotNull()
    i14 statement, @org.jetbrains.annotations.NotNull()
    MerchandiseCategoryLocalized entity) {
        // Positions 1–5 follow the column list in b(). Position 5 is the owning
        // merchandise_category_id.
        statement.d(1, entity.getId());
        statement.Q(2, entity.getLanguage());
        statement.Q(3, entity.getName());
        statement.Q(4, entity.getDescription());
        statement.d(5, entity.getMerchandiseCategoryId());
    }
}
