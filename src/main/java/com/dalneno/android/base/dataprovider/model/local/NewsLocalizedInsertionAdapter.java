/*
 * Writes NewsLocalized objects into news_localized. bind fills createQuery's five placeholders
 * from one entity in the same order as the column list.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.NewsLocalized;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;

public final class NewsLocalizedInsertionAdapter extends EntityInsertAdapter<NewsLocalized> {
    
    public NewsLocalizedInsertionAdapter() {
        super();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public String createQuery() {
        // A row that clashes on a primary or unique key is overwritten rather than rejected.
        return "INSERT OR REPLACE INTO `news_localized` (`news_localized_id`,`news_localized_language`,`news_localized_title`,`news_localized_content`,`news_id`) VALUES (?,?,?,?,?)";
    }
    
    @java.lang.Override()
    public void bind(@org.jetbrains.annotations.NotNull()
    SQLiteStatement statement, @org.jetbrains.annotations.NotNull()
    NewsLocalized entity) {
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getLanguage());
        statement.bindText(3, entity.getTitle());
        statement.bindText(4, entity.getContent());
        // The news id at index 5 ties the row to its parent, and loadLocalizedNews filters on this
        // column.
        statement.bindLong(5, entity.getNewsId());
    }
}
