package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.News;
import com.dalneno.android.base.dataprovider.model.NewsLocalized;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.NewsRepository;
import unnamed.b04;
import unnamed.d62;
import unnamed.do4;
import unnamed.i14;
import unnamed.i21;
import unnamed.j14;
import unnamed.t75;
import unnamed.v80;
import unnamed.xx3;
import unnamed.yk0;

/**
 * Data access for the news and news_localized tables, using the same yk0.c lambda pattern as
 * MerchandiseDaoImpl.
 */
public final class NewsDaoImpl extends NewsRepository {

    @org.jetbrains.annotations.NotNull()
    public static final com.dalneno.android.base.dataprovider.model.local.NewsDaoImpl.Companion Companion = new Companion();

    @org.jetbrains.annotations.NotNull()
    public final xx3 __db;

    @org.jetbrains.annotations.NotNull()
    public final i21<com.dalneno.android.base.dataprovider.model.News> newsInsertionAdapter;

    @org.jetbrains.annotations.NotNull()
    public final i21<com.dalneno.android.base.dataprovider.model.NewsLocalized> newsLocalizedInsertionAdapter;
    
    public NewsDaoImpl(@org.jetbrains.annotations.NotNull()
    xx3 __db) {
        super();
        this.__db = __db;
        this.newsInsertionAdapter = new NewsInsertionAdapter();
        this.newsLocalizedInsertionAdapter = new NewsLocalizedInsertionAdapter();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.util.List<com.dalneno.android.base.dataprovider.model.News> loadAllNews() {
        // Largest news_date first.
        return yk0.c(__db, true, false, _connection -> queryNews("select * from news order by news_date desc", _connection));
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.util.List<com.dalneno.android.base.dataprovider.model.NewsLocalized> loadLocalizedNews(@org.jetbrains.annotations.NotNull()
    java.util.Set<java.lang.Long> newsIds, @org.jetbrains.annotations.NotNull()
    java.lang.String language) {
        // The in(...) list is sized to newsIds on each call, so the SQL is built here rather than
        // held as a constant.
        StringBuilder builder = new StringBuilder();
        builder.append("select * from news_localized where news_localized.news_id in(");
        // argCount fixes where the language value goes in queryNewsLocalized. It must match the
        // number of ids iterated there, so newsIds must not change before the lambda runs.
        int argCount = newsIds.size();
        do4.a(builder, argCount);
        String sql = builder.append(") and news_localized.news_localized_language = ").append("?").toString();
        return yk0.c(__db, true, false, _connection -> queryNewsLocalized(sql, newsIds, argCount, language, _connection));
    }
    
    @java.lang.Override()
    public void clearAll() {
        // Deletes only the news table. Rows in news_localized are left in place.
        yk0.c(__db, false, true, _connection -> executeDeleteNews("delete from news", _connection));
    }
    
    @java.lang.Override()
    public void close() {
        yk0.c(__db, false, true, _connection -> executeDeleteNewsLocalized("delete from news_localized", _connection));
    }
    
    @java.lang.Override()
    public int countNews() {
        return yk0.c(__db, true, false, _connection -> queryNewsCount("select count(*) from news", _connection));
    }
    
    @java.lang.Override()
    public void insertNewsRow(@org.jetbrains.annotations.NotNull()
    com.dalneno.android.base.dataprovider.model.News news) {
        yk0.c(__db, false, true, _connection -> executeInsertNews(this, news, _connection));
    }
    
    @java.lang.Override()
    public void insertLocalizedRows(@org.jetbrains.annotations.NotNull()
    java.util.List<com.dalneno.android.base.dataprovider.model.NewsLocalized> newsLocalizedList) {
        yk0.c(__db, false, true, _connection -> executeInsertNewsLocalized(this, newsLocalizedList, _connection));
    }
    
    @java.lang.Override()
    public void insertAllNews(@org.jetbrains.annotations.NotNull()
    java.util.List<com.dalneno.android.base.dataprovider.model.News> newsList) {
        // Goes through NewsRepository's insertAllNews rather than newsInsertionAdapter, so the
        // base method decides how the list is written, within this same lambda.
        yk0.c(__db, false, true, _connection -> executeInsertAllNews(this, newsList, _connection));
    }
    
    public static final t75 executeInsertNews(NewsDaoImpl dao, News news, b04 _connection) {
        dao.newsInsertionAdapter.d(_connection, news);
        return t75.a;
    }
    
    public static final t75 executeInsertNewsLocalized(NewsDaoImpl dao, List<NewsLocalized> newsLocalizedList, b04 _connection) {
        dao.newsLocalizedInsertionAdapter.c(_connection, newsLocalizedList);
        return t75.a;
    }
    
    public static final t75 executeInsertAllNews(NewsDaoImpl dao, List<News> newsList, b04 _connection) {
        dao.callSuperInsertAllNews(newsList);
        return t75.a;
    }
    
    /**
     * The statement is closed in finally, whether P0() returns or throws.
     */
    public static final t75 executeDeleteNews(String sql, b04 _connection) {
        i14 _stmt = _connection.T0(sql);
        try {
            _stmt.P0();
        } finally {
            _stmt.close();
        }
        return t75.a;
    }
    
    public static final t75 executeDeleteNewsLocalized(String sql, b04 _connection) {
        i14 _stmt = _connection.T0(sql);
        try {
            _stmt.P0();
        } finally {
            _stmt.close();
        }
        return t75.a;
    }
    
    /**
     * With no row the count is 0. The long is cast to int, so counts above Integer.MAX_VALUE would
     * not survive the cast.
     */
    public static final int queryNewsCount(String sql, b04 _connection) {
        i14 _stmt = _connection.T0(sql);
        try {
            return _stmt.P0() ? (int) _stmt.getLong(0) : 0;
        } finally {
            _stmt.close();
        }
    }
    
    /**
     * One News per row, in the order of sql. An empty table gives an empty list, never null.
     */
    public static final List<News> queryNews(String sql, b04 _connection) {
        i14 _stmt = _connection.T0(sql);
        List<News> _result;
        try {
            int _columnIndexOfId = j14.c(_stmt, "news_id");
            int _columnIndexOfDate = j14.c(_stmt, "news_date");
            int _columnIndexOfUrl = j14.c(_stmt, "news_url");
            int _columnIndexOfImageUrl = j14.c(_stmt, "news_image_url");
            int _columnIndexOfThumbUrl = j14.c(_stmt, "news_thumb_url");
            _result = new ArrayList<>();
            while (_stmt.P0()) {
                long _id = _stmt.getLong(_columnIndexOfId);
                long _date = _stmt.getLong(_columnIndexOfDate);
                String _url = _stmt.n0(_columnIndexOfUrl);
                String _imageUrl = _stmt.n0(_columnIndexOfImageUrl);
                String _thumbUrl = _stmt.n0(_columnIndexOfThumbUrl);
                _result.add(new News(_id, _date, _url, _imageUrl, _thumbUrl));
            }
        } finally {
            _stmt.close();
        }
        return _result;
    }
    
    /**
     * Ids take positions 1 to argCount, and the language takes argCount + 1. With ids {3, 8},
     * those are positions 1–2 and 3. The language position must come last because its condition
     * follows in(...) in the SQL text.
     */
    public static final List<NewsLocalized> queryNewsLocalized(String sql, Set<Long> newsIds, int argCount, String language, b04 _connection) {
        i14 _stmt = _connection.T0(sql);
        List<NewsLocalized> _result;
        try {
            Iterator<Long> iterator = newsIds.iterator();
            int _argIndex = 1;
            while (iterator.hasNext()) {
                _stmt.d(_argIndex, iterator.next().longValue());
                _argIndex++;
            }
            // The language placeholder follows the id placeholders.
            _stmt.Q(argCount + 1, language);
            int _columnIndexOfId = j14.c(_stmt, "news_localized_id");
            int _columnIndexOfLanguage = j14.c(_stmt, "news_localized_language");
            int _columnIndexOfTitle = j14.c(_stmt, "news_localized_title");
            int _columnIndexOfContent = j14.c(_stmt, "news_localized_content");
            int _columnIndexOfNewsId = j14.c(_stmt, "news_id");
            _result = new ArrayList<>();
            while (_stmt.P0()) {
                long _id = _stmt.getLong(_columnIndexOfId);
                String _language = _stmt.n0(_columnIndexOfLanguage);
                String _title = _stmt.n0(_columnIndexOfTitle);
                String _content = _stmt.n0(_columnIndexOfContent);
                long _newsId = _stmt.getLong(_columnIndexOfNewsId);
                _result.add(new NewsLocalized(_id, _language, _title, _content, _newsId));
            }
        } finally {
            _stmt.close();
        }
        return _result;
    }
    
    // Runs the base class's insertAllNews inside the transaction.
    private void callSuperInsertAllNews(List<News> newsList) {
        super.insertAllNews(newsList);
    }
    
    public static final class Companion {
        
        public Companion() {
            super();
        }
        
        @org.jetbrains.annotations.NotNull()
        public final java.util.List<d62<?>> getRequiredConverters() {
            return v80.k();
        }
    }
}
