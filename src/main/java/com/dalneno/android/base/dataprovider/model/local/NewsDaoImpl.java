/*
 * Reads and writes the news and news_localized tables through a RoomDatabase. Each overridden
 * method passes DBUtil.performBlocking a lambda that calls a static helper with the connection it
 * receives. Writes run on a writable connection inside a transaction, and reads run on a read-only
 * connection. Two EntityInsertAdapter instances built in the constructor handle the single-row and
 * localized-list inserts, while insertAllNews hands its list to the base class. Localized reads
 * expand an IN list to one placeholder per news id and bind the language after the ids.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.News;
import com.dalneno.android.base.dataprovider.model.NewsLocalized;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.NewsRepository;
import androidx.sqlite.SQLiteConnection;
import kotlin.reflect.KClass;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

/**
 * Data access for the news and news_localized tables, using the same DBUtil.c lambda pattern as
 * MerchandiseDaoImpl.
 */
public final class NewsDaoImpl extends NewsRepository {

    /**
     * The single instance that exposes getRequiredConverters, which lists no converters for this
     * class.
     */
    @org.jetbrains.annotations.NotNull()
    public static final com.dalneno.android.base.dataprovider.model.local.NewsDaoImpl.Companion Companion = new Companion();

    /**
     * The database that every overridden method passes to performBlocking. It is set once in the
     * constructor.
     */
    @org.jetbrains.annotations.NotNull()
    public final RoomDatabase __db;

    /**
     * Used only by insertNewsRow. insertAllNews reaches the base class instead of this adapter.
     */
    @org.jetbrains.annotations.NotNull()
    public final EntityInsertAdapter<com.dalneno.android.base.dataprovider.model.News> newsInsertionAdapter;

    /**
     * Reused for every insertLocalizedRows call, binding and stepping each row on the same
     * connection.
     */
    @org.jetbrains.annotations.NotNull()
    public final EntityInsertAdapter<com.dalneno.android.base.dataprovider.model.NewsLocalized> newsLocalizedInsertionAdapter;
    
    /**
     * Stores the database and builds both adapters. No database work happens until a DAO method
     * runs.
     */
    public NewsDaoImpl(@org.jetbrains.annotations.NotNull()
    RoomDatabase __db) {
        super();
        this.__db = __db;
        this.newsInsertionAdapter = new NewsInsertionAdapter();
        this.newsLocalizedInsertionAdapter = new NewsLocalizedInsertionAdapter();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.util.List<com.dalneno.android.base.dataprovider.model.News> loadAllNews() {
        // Rows come back sorted by news_date in descending order, so the largest stored date is
        // first. An empty table gives an empty list.
        return DBUtil.performBlocking(__db, true, false, _connection -> queryNews("select * from news order by news_date desc", _connection));
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.util.List<com.dalneno.android.base.dataprovider.model.NewsLocalized> loadLocalizedNews(@org.jetbrains.annotations.NotNull()
    java.util.Set<java.lang.Long> newsIds, @org.jetbrains.annotations.NotNull()
    java.lang.String language) {
        // For two ids the SQL becomes "... news_id in(?,?) and
        // news_localized.news_localized_language = ?", and the language is bound at index 3.
        StringBuilder builder = new StringBuilder();
        builder.append("select * from news_localized where news_localized.news_id in(");
        // Captured before the lambda so queryNewsLocalized can place the language right after the
        // id placeholders. It must equal the set size used by appendPlaceholders.
        int argCount = newsIds.size();
        StringUtil.appendPlaceholders(builder, argCount);
        String sql = builder.append(") and news_localized.news_localized_language = ").append("?").toString();
        return DBUtil.performBlocking(__db, true, false, _connection -> queryNewsLocalized(sql, newsIds, argCount, language, _connection));
    }
    
    /**
     * The statement touches only the news table. The delete for news_localized is in close().
     */
    @java.lang.Override()
    public void clearAll() {
        DBUtil.performBlocking(__db, false, true, _connection -> executeDeleteNews("delete from news", _connection));
    }
    
    /**
     * Empties news_localized with one unconditional delete inside a write transaction. It does
     * nothing else in the shown code.
     */
    @java.lang.Override()
    public void close() {
        DBUtil.performBlocking(__db, false, true, _connection -> executeDeleteNewsLocalized("delete from news_localized", _connection));
    }
    
    /**
     * Runs on a read-only connection without a transaction and returns the single count(*) row as
     * an int.
     */
    @java.lang.Override()
    public int countNews() {
        return DBUtil.performBlocking(__db, true, false, _connection -> queryNewsCount("select count(*) from news", _connection));
    }
    
    @java.lang.Override()
    public void insertNewsRow(@org.jetbrains.annotations.NotNull()
    com.dalneno.android.base.dataprovider.model.News news) {
        // A single row is inserted in its own transaction through newsInsertionAdapter.
        DBUtil.performBlocking(__db, false, true, _connection -> executeInsertNews(this, news, _connection));
    }
    
    @java.lang.Override()
    public void insertLocalizedRows(@org.jetbrains.annotations.NotNull()
    java.util.List<com.dalneno.android.base.dataprovider.model.NewsLocalized> newsLocalizedList) {
        DBUtil.performBlocking(__db, false, true, _connection -> executeInsertNewsLocalized(this, newsLocalizedList, _connection));
    }
    
    /**
     * The list goes to the base class's insertAllNews through executeInsertAllNews, still inside
     * the write block. newsInsertionAdapter is not used here.
     */
    @java.lang.Override()
    public void insertAllNews(@org.jetbrains.annotations.NotNull()
    java.util.List<com.dalneno.android.base.dataprovider.model.News> newsList) {
        DBUtil.performBlocking(__db, false, true, _connection -> executeInsertAllNews(this, newsList, _connection));
    }
    
    public static final Unit executeInsertNews(NewsDaoImpl dao, News news, SQLiteConnection _connection) {
        dao.newsInsertionAdapter.insert(_connection, news);
        return Unit.INSTANCE;
    }
    
    public static final Unit executeInsertNewsLocalized(NewsDaoImpl dao, List<NewsLocalized> newsLocalizedList, SQLiteConnection _connection) {
        dao.newsLocalizedInsertionAdapter.insert(_connection, newsLocalizedList);
        return Unit.INSTANCE;
    }
    
    /**
     * _connection is unused. A static helper cannot call super, so the call goes through the
     * private callSuperInsertAllNews.
     */
    public static final Unit executeInsertAllNews(NewsDaoImpl dao, List<News> newsList, SQLiteConnection _connection) {
        dao.callSuperInsertAllNews(newsList);
        return Unit.INSTANCE;
    }
    
    /**
     * A delete returns no rows, so the step result is ignored. The statement is closed in the
     * finally block even if step throws.
     */
    public static final Unit executeDeleteNews(String sql, SQLiteConnection _connection) {
        SQLiteStatement _stmt = _connection.prepare(sql);
        try {
            _stmt.step();
        } finally {
            _stmt.close();
        }
        return Unit.INSTANCE;
    }
    
    /**
     * Same prepare, step and close sequence as executeDeleteNews, run with the news_localized
     * delete that close() passes.
     */
    public static final Unit executeDeleteNewsLocalized(String sql, SQLiteConnection _connection) {
        SQLiteStatement _stmt = _connection.prepare(sql);
        try {
            _stmt.step();
        } finally {
            _stmt.close();
        }
        return Unit.INSTANCE;
    }
    
    public static final int queryNewsCount(String sql, SQLiteConnection _connection) {
        SQLiteStatement _stmt = _connection.prepare(sql);
        try {
            // count(*) returns one row even for an empty table. The 0 fallback applies only if
            // step finds no row, and the long is narrowed to int.
            return _stmt.step() ? (int) _stmt.getLong(0) : 0;
        } finally {
            _stmt.close();
        }
    }
    
    /**
     * Column indexes are resolved by name before the loop. news_date is read as a long, matching
     * how NewsInsertionAdapter binds it.
     */
    public static final List<News> queryNews(String sql, SQLiteConnection _connection) {
        SQLiteStatement _stmt = _connection.prepare(sql);
        List<News> _result;
        try {
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_id");
            int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_date");
            int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_url");
            int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_image_url");
            int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_thumb_url");
            _result = new ArrayList<>();
            while (_stmt.step()) {
                long _id = _stmt.getLong(_columnIndexOfId);
                long _date = _stmt.getLong(_columnIndexOfDate);
                String _url = _stmt.getText(_columnIndexOfUrl);
                String _imageUrl = _stmt.getText(_columnIndexOfImageUrl);
                String _thumbUrl = _stmt.getText(_columnIndexOfThumbUrl);
                _result.add(new News(_id, _date, _url, _imageUrl, _thumbUrl));
            }
        } finally {
            _stmt.close();
        }
        return _result;
    }
    
    /**
     * Binds ids to indexes 1 through argCount in set iteration order, then binds the language at
     * argCount + 1. With an empty set the SQL holds "in()" and the language goes to index 1. There
     * is no ORDER BY, so row order is whatever SQLite returns.
     */
    public static final List<NewsLocalized> queryNewsLocalized(String sql, Set<Long> newsIds, int argCount, String language, SQLiteConnection _connection) {
        SQLiteStatement _stmt = _connection.prepare(sql);
        List<NewsLocalized> _result;
        try {
            Iterator<Long> iterator = newsIds.iterator();
            int _argIndex = 1;
            while (iterator.hasNext()) {
                _stmt.bindLong(_argIndex, iterator.next().longValue());
                _argIndex++;
            }
            // The language placeholder follows the id placeholders.
            _stmt.bindText(argCount + 1, language);
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_localized_id");
            int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_localized_language");
            int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_localized_title");
            int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_localized_content");
            int _columnIndexOfNewsId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news_id");
            _result = new ArrayList<>();
            while (_stmt.step()) {
                long _id = _stmt.getLong(_columnIndexOfId);
                String _language = _stmt.getText(_columnIndexOfLanguage);
                String _title = _stmt.getText(_columnIndexOfTitle);
                String _content = _stmt.getText(_columnIndexOfContent);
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
        // The only caller is executeInsertAllNews, so this runs within insertAllNews's write
        // block.
        super.insertAllNews(newsList);
    }
    
    public static final class Companion {
        
        public Companion() {
            super();
        }
        
        @org.jetbrains.annotations.NotNull()
        public final java.util.List<KClass<?>> getRequiredConverters() {
            // Empty because every column here is bound and read directly as a long or as text.
            return CollectionsKt.emptyList();
        }
    }
}
