/*
 * Writes News objects into the news table. bind copies the id, date and three URLs into
 * createQuery's placeholders in the listed column order.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.News;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;

public final class NewsInsertionAdapter extends EntityInsertAdapter<News> {
    
    public NewsInsertionAdapter() {
        super();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public String createQuery() {
        // OR REPLACE overwrites a stored row that clashes on a primary or unique key instead of
        // failing.
        return "INSERT OR REPLACE INTO `news` (`news_id`,`news_date`,`news_url`,`news_image_url`,`news_thumb_url`) VALUES (?,?,?,?,?)";
    }
    
    @java.lang.Override()
    public void bind(@org.jetbrains.annotations.NotNull()
    SQLiteStatement statement, @org.jetbrains.annotations.NotNull()
    News entity) {
        statement.bindLong(1, entity.getId());
        // The date goes in as a long. loadAllNews sorts on this column in descending order.
        statement.bindLong(2, entity.getDate());
        statement.bindText(3, entity.getUrl());
        statement.bindText(4, entity.getImageUrl());
        statement.bindText(5, entity.getThumbUrl());
    }
}
