package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.News;

import unnamed.i14;
import unnamed.i21;

/**
 * Supplies the insert SQL and values for News rows. With INSERT OR REPLACE, a row that breaks a
 * uniqueness constraint replaces the stored one instead of failing.
 */
public final class NewsInsertionAdapter extends i21<News> {
    
    public NewsInsertionAdapter() {
        super();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String b() {
        return "INSERT OR REPLACE INTO `news` (`news_id`,`news_date`,`news_url`,`news_image_url`,`news_thumb_url`) VALUES (?,?,?,?,?)";
    }
    
    @java.lang.Override()
    public void a(@org.jetbrains.annotations.NotNull()
    i14 statement, @org.jetbrains.annotations.NotNull()
    News entity) {
        // Positions 1–5 follow the column list in b(). news_date at 2 is written as a long.
        statement.d(1, entity.getId());
        statement.d(2, entity.getDate());
        statement.Q(3, entity.getUrl());
        statement.Q(4, entity.getImageUrl());
        statement.Q(5, entity.getThumbUrl());
    }
}
