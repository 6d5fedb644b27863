package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.NewsLocalized;

import unnamed.i14;
import unnamed.i21;

/**
 * Supplies the insert SQL and values for NewsLocalized rows. With INSERT OR REPLACE, a row that
 * breaks a uniqueness constraint replaces the stored one instead of failing.
 */
public final class NewsLocalizedInsertionAdapter extends i21<NewsLocalized> {
    
    public NewsLocalizedInsertionAdapter() {
        super();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String b() {
        return "INSERT OR REPLACE INTO `news_localized` (`news_localized_id`,`news_localized_language`,`news_localized_title`,`news_localized_content`,`news_id`) VALUES (?,?,?,?,?)";
    }
    
    @java.lang.Override()
    public void a(@org.jetbrains.annotations.NotNull()
    i14 statement, @org.jetbrains.annotations.NotNull()
    NewsLocalized entity) {
        // Positions 1–5 follow the column list in b(). Position 5 is the owning news_id.
        statement.d(1, entity.getId());
        statement.Q(2, entity.getLanguage());
        statement.Q(3, entity.getTitle());
        statement.Q(4, entity.getContent());
        statement.d(5, entity.getNewsId());
    }
}
