/*
 * Reads and writes the four merchandise tables through a RoomDatabase. Each overridden method
 * builds its SQL, then passes DBUtil.performBlocking a lambda that calls one static helper with
 * the connection it receives. Writes request a writable connection inside a transaction, and reads
 * request a read-only connection without one. Inserts go through four EntityInsertAdapter
 * instances, one per table, built once in the constructor. Deletes, counts and selects each
 * prepare a statement, step it and close it in a finally block. Set-based selects expand an IN
 * list to one placeholder per id, and their helpers bind the ids first and any language last.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.MerchandiseCategory;
import com.dalneno.android.base.dataprovider.model.MerchandiseCategoryLocalized;
import com.dalneno.android.base.dataprovider.model.MerchandiseProduct;
import com.dalneno.android.base.dataprovider.model.MerchandiseProductLocalized;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.MerchandiseDao;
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
 * Data access for merchandise_category, merchandise_category_localized, merchandise_product and
 * merchandise_product_localized. Each public method builds its SQL and hands a lambda to DBUtil.c.
 * The static helpers below do the work on the SQLiteConnection connection that lambda receives.
 */
public final class MerchandiseDaoImpl extends MerchandiseDao {

    /**
     * The single instance that exposes getRequiredConverters. Its list is empty for this DAO.
     */
    @org.jetbrains.annotations.NotNull()
    public static final com.dalneno.android.base.dataprovider.model.local.MerchandiseDaoImpl.Companion Companion = new Companion();

    /**
     * The database that every overridden method passes to performBlocking. It is set once in the
     * constructor and never replaced.
     */
    @org.jetbrains.annotations.NotNull()
    public final RoomDatabase __db;

    /**
     * There is one adapter per table, created in the constructor and reused on every insert. Each
     * adapter supplies its table's INSERT OR REPLACE statement and the bind order for its entity.
     * This adapter serves only insertCategory, because the list insert for categories goes through
     * the base class.
     */
    @org.jetbrains.annotations.NotNull()
    public final EntityInsertAdapter<com.dalneno.android.base.dataprovider.model.MerchandiseCategory> categoryInsertionAdapter;

    /**
     * Used only by insertCategoriesLocalized.
     */
    @org.jetbrains.annotations.NotNull()
    public final EntityInsertAdapter<com.dalneno.android.base.dataprovider.model.MerchandiseCategoryLocalized> categoryLocalizedInsertionAdapter;

    /**
     * Used only by insertProducts.
     */
    @org.jetbrains.annotations.NotNull()
    public final EntityInsertAdapter<com.dalneno.android.base.dataprovider.model.MerchandiseProduct> productInsertionAdapter;

    /**
     * Used only by insertProductsLocalized.
     */
    @org.jetbrains.annotations.NotNull()
    public final EntityInsertAdapter<com.dalneno.android.base.dataprovider.model.MerchandiseProductLocalized> productLocalizedInsertionAdapter;
    
    /**
     * Stores the database and builds the four adapters. Nothing reaches the database until one of
     * the overridden methods runs.
     */
    public MerchandiseDaoImpl(@org.jetbrains.annotations.NotNull()
    RoomDatabase __db) {
        super();
        this.__db = __db;
        this.categoryInsertionAdapter = new MerchandiseCategoryInsertionAdapter();
        this.categoryLocalizedInsertionAdapter = new MerchandiseCategoryLocalizedInsertionAdapter();
        this.productInsertionAdapter = new MerchandiseProductInsertionAdapter();
        this.productLocalizedInsertionAdapter = new MerchandiseProductLocalizedInsertionAdapter();
    }
    
    /**
     * The whole list is written in one transaction, so if any row's insert throws, the rows
     * already written in that call are rolled back with it.
     */
    @java.lang.Override()
    public void insertCategoriesLocalized(@org.jetbrains.annotations.NotNull()
    java.util.List<com.dalneno.android.base.dataprovider.model.MerchandiseCategoryLocalized> merchandiseCategoriesLocalized) {
        // Every write in this class passes (false, true) to DBUtil.c and every read passes (true,
        // false). A new method should keep the pairing that matches its kind.
        DBUtil.performBlocking(__db, false, true, _connection -> executeInsertCategoriesLocalized(this, merchandiseCategoriesLocalized, _connection));
    }
    
    /**
     * Unlike the other list inserts, this one does not use categoryInsertionAdapter.
     * executeInsertCategories hands the list to the base class's insertCategories, and that call
     * still runs inside the write block.
     */
    @java.lang.Override()
    public void insertCategories(@org.jetbrains.annotations.NotNull()
    java.util.List<com.dalneno.android.base.dataprovider.model.MerchandiseCategory> merchandiseCategories) {
        DBUtil.performBlocking(__db, false, true, _connection -> executeInsertCategories(this, merchandiseCategories, _connection));
    }
    
    /**
     * Inserts one category with the single-entity form of the adapter's insert, which binds and
     * steps the statement once.
     */
    @java.lang.Override()
    public void insertCategory(@org.jetbrains.annotations.NotNull()
    com.dalneno.android.base.dataprovider.model.MerchandiseCategory merchandiseCategory) {
        DBUtil.performBlocking(__db, false, true, _connection -> executeInsertCategory(this, merchandiseCategory, _connection));
    }
    
    /**
     * Each product is bound and stepped in turn on the same connection inside one transaction. An
     * empty list writes nothing.
     */
    @java.lang.Override()
    public void insertProducts(@org.jetbrains.annotations.NotNull()
    java.util.List<com.dalneno.android.base.dataprovider.model.MerchandiseProduct> merchandiseProducts) {
        DBUtil.performBlocking(__db, false, true, _connection -> executeInsertProducts(this, merchandiseProducts, _connection));
    }
    
    /**
     * Same pattern as insertProducts, but for merchandise_product_localized rows.
     */
    @java.lang.Override()
    public void insertProductsLocalized(@org.jetbrains.annotations.NotNull()
    java.util.List<com.dalneno.android.base.dataprovider.model.MerchandiseProductLocalized> merchandiseProductsLocalized) {
        DBUtil.performBlocking(__db, false, true, _connection -> executeInsertProductsLocalized(this, merchandiseProductsLocalized, _connection));
    }
    
    /**
     * The statement names only merchandise_category. The other three tables are emptied by their
     * own delete methods.
     */
    @java.lang.Override()
    public void deleteAllCategories() {
        DBUtil.performBlocking(__db, false, true, _connection -> executeDeleteCategories("delete from merchandise_category", _connection));
    }
    
    @java.lang.Override()
    public void deleteAllCategoriesLocalized() {
        DBUtil.performBlocking(__db, false, true, _connection -> executeDeleteCategoriesLocalized("delete from merchandise_category_localized", _connection));
    }
    
    @java.lang.Override()
    public void deleteAllProducts() {
        DBUtil.performBlocking(__db, false, true, _connection -> executeDeleteProducts("delete from merchandise_product", _connection));
    }
    
    @java.lang.Override()
    public void deleteAllProductsLocalized() {
        DBUtil.performBlocking(__db, false, true, _connection -> executeDeleteProductsLocalized("delete from merchandise_product_localized", _connection));
    }
    
    /**
     * Runs on a read-only connection without a transaction. queryCategoryCount turns the single
     * count(*) row into an int.
     */
    @java.lang.Override()
    public int getCategoryCount() {
        return DBUtil.performBlocking(__db, true, false, _connection -> queryCategoryCount("select count(*) from merchandise_category", _connection));
    }
    
    @java.lang.Override()
    public int getProductCount() {
        return DBUtil.performBlocking(__db, true, false, _connection -> queryProductCount("select count(*) from merchandise_product", _connection));
    }
    
    /**
     * Returns every category in ascending id order, or an empty list when the table has no rows.
     */
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.util.List<com.dalneno.android.base.dataprovider.model.MerchandiseCategory> getAllCategories() {
        return DBUtil.performBlocking(__db, true, false,
                _connection -> queryCategories("select * from merchandise_category order by merchandise_category_id asc", _connection));
    }
    
    /**
     * The IN list is built at call time because its length depends on the set. For ids {4, 9} the
     * SQL becomes "... merchandise_category_id in(?,?) order by merchandise_product_id asc". An
     * empty set yields "in()" with nothing bound.
     */
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.util.List<com.dalneno.android.base.dataprovider.model.MerchandiseProduct> getProductsByCategoryIds(@org.jetbrains.annotations.NotNull()
    java.util.Set<java.lang.Long> merchandiseCategoryIds) {
        StringBuilder builder = new StringBuilder();
        builder.append("select * from merchandise_product where merchandise_product.merchandise_category_id in(");
        // Appends size() comma-separated question marks. queryProducts must then bind exactly that
        // many ids, which it does by iterating the same set.
        StringUtil.appendPlaceholders(builder, merchandiseCategoryIds.size());
        String sql = builder.append(") order by merchandise_product_id asc").toString();
        return DBUtil.performBlocking(__db, true, false, _connection -> queryProducts(sql, merchandiseCategoryIds, _connection));
    }
    
    /**
     * Uses the same IN expansion plus a trailing placeholder for the language. For three ids the
     * SQL holds "in(?,?,?)" and the language placeholder is the fourth.
     */
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.util.List<com.dalneno.android.base.dataprovider.model.MerchandiseCategoryLocalized> getCategoriesLocalized(@org.jetbrains.annotations.NotNull()
    java.util.Set<java.lang.Long> merchandiseCategoryIds, @org.jetbrains.annotations.NotNull()
    java.lang.String language) {
        StringBuilder builder = new StringBuilder();
        builder.append("select * from merchandise_category_localized where merchandise_category_localized.merchandise_category_id in(");
        // Captured before the lambda so the helper binds the language at argCount + 1. The value
        // must equal the number of placeholders appended, so the set must not change between
        // building the SQL and running it.
        int argCount = merchandiseCategoryIds.size();
        StringUtil.appendPlaceholders(builder, argCount);
        String sql = builder.append(") and merchandise_category_localized.merchandise_category_localized_language = ")
                .append("?").toString();
        // No ORDER BY is appended, so rows come back in whatever order SQLite produces them.
        return DBUtil.performBlocking(__db, true, false, _connection -> queryCategoriesLocalized(sql, merchandiseCategoryIds, argCount, language, _connection));
    }
    
    /**
     * Filters localized product rows by product id and language, building its SQL the same way
     * getCategoriesLocalized does.
     */
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.util.List<com.dalneno.android.base.dataprovider.model.MerchandiseProductLocalized> getProductsLocalized(@org.jetbrains.annotations.NotNull()
    java.util.Set<java.lang.Long> merchandiseProductIds, @org.jetbrains.annotations.NotNull()
    java.lang.String language) {
        StringBuilder builder = new StringBuilder();
        builder.append("select * from merchandise_product_localized where merchandise_product_localized.merchandise_product_id in(");
        int argCount = merchandiseProductIds.size();
        StringUtil.appendPlaceholders(builder, argCount);
        String sql = builder.append(") and merchandise_product_localized.merchandise_product_localized_language = ")
                .append("?").toString();
        return DBUtil.performBlocking(__db, true, false, _connection -> queryProductsLocalized(sql, merchandiseProductIds, argCount, language, _connection));
    }
    
    /**
     * Each helper from here on is a lambda body. The insert and delete helpers return
     * Unit.INSTANCE so they fit the result-returning block that performBlocking expects, and the
     * connection they receive is already inside the write transaction.
     */
    public static final Unit executeInsertCategoriesLocalized(MerchandiseDaoImpl dao, List<MerchandiseCategoryLocalized> merchandiseCategoriesLocalized, SQLiteConnection _connection) {
        dao.categoryLocalizedInsertionAdapter.insert(_connection, merchandiseCategoriesLocalized);
        return Unit.INSTANCE;
    }
    
    /**
     * _connection is not used here. A static method cannot call super, so the work goes through
     * the private instance method callSuperInsertCategories.
     */
    public static final Unit executeInsertCategories(MerchandiseDaoImpl dao, List<MerchandiseCategory> merchandiseCategories, SQLiteConnection _connection) {
        dao.callSuperInsertCategories(merchandiseCategories);
        return Unit.INSTANCE;
    }
    
    /**
     * Passes the single entity to the adapter, which prepares the adapter's INSERT OR REPLACE
     * statement on this connection.
     */
    public static final Unit executeInsertCategory(MerchandiseDaoImpl dao, MerchandiseCategory merchandiseCategory, SQLiteConnection _connection) {
        dao.categoryInsertionAdapter.insert(_connection, merchandiseCategory);
        return Unit.INSTANCE;
    }
    
    public static final Unit executeInsertProducts(MerchandiseDaoImpl dao, List<MerchandiseProduct> merchandiseProducts, SQLiteConnection _connection) {
        dao.productInsertionAdapter.insert(_connection, merchandiseProducts);
        return Unit.INSTANCE;
    }
    
    public static final Unit executeInsertProductsLocalized(MerchandiseDaoImpl dao, List<MerchandiseProductLocalized> merchandiseProductsLocalized, SQLiteConnection _connection) {
        dao.productLocalizedInsertionAdapter.insert(_connection, merchandiseProductsLocalized);
        return Unit.INSTANCE;
    }
    
    /**
     * A delete returns no rows, so the single step's boolean result is ignored. The finally block
     * closes the statement even when prepare succeeds and step throws.
     */
    public static final Unit executeDeleteCategories(String sql, SQLiteConnection _connection) {
        SQLiteStatement _stmt = _connection.prepare(sql);
        try {
            _stmt.step();
        } finally {
            _stmt.close();
        }
        return Unit.INSTANCE;
    }
    
    /**
     * Same prepare, step and close sequence as executeDeleteCategories, applied to whatever SQL
     * deleteAllCategoriesLocalized passes.
     */
    public static final Unit executeDeleteCategoriesLocalized(String sql, SQLiteConnection _connection) {
        SQLiteStatement _stmt = _connection.prepare(sql);
        try {
            _stmt.step();
        } finally {
            _stmt.close();
        }
        return Unit.INSTANCE;
    }
    
    /**
     * Same shape as the other delete helpers, run for deleteAllProducts.
     */
    public static final Unit executeDeleteProducts(String sql, SQLiteConnection _connection) {
        SQLiteStatement _stmt = _connection.prepare(sql);
        try {
            _stmt.step();
        } finally {
            _stmt.close();
        }
        return Unit.INSTANCE;
    }
    
    /**
     * Same shape as the other delete helpers, run for deleteAllProductsLocalized.
     */
    public static final Unit executeDeleteProductsLocalized(String sql, SQLiteConnection _connection) {
        SQLiteStatement _stmt = _connection.prepare(sql);
        try {
            _stmt.step();
        } finally {
            _stmt.close();
        }
        return Unit.INSTANCE;
    }
    
    public static final int queryCategoryCount(String sql, SQLiteConnection _connection) {
        SQLiteStatement _stmt = _connection.prepare(sql);
        try {
            // count(*) yields one row even on an empty table, so step() returns true and column 0
            // holds the count. The 0 fallback covers only a step that finds no row. The long is
            // narrowed to int; for example, a stored count of 12 becomes 12.
            return _stmt.step() ? (int) _stmt.getLong(0) : 0;
        } finally {
            _stmt.close();
        }
    }
    
    /**
     * Same logic as queryCategoryCount, applied to the merchandise_product count.
     */
    public static final int queryProductCount(String sql, SQLiteConnection _connection) {
        SQLiteStatement _stmt = _connection.prepare(sql);
        try {
            return _stmt.step() ? (int) _stmt.getLong(0) : 0;
        } finally {
            _stmt.close();
        }
    }
    
    /**
     * Looks up each column index by name once before the loop, so "select *" keeps working
     * whatever order the table's columns are in. A missing column makes getColumnIndexOrThrow
     * throw, and the finally block still closes the statement.
     */
    public static final List<MerchandiseCategory> queryCategories(String sql, SQLiteConnection _connection) {
        SQLiteStatement _stmt = _connection.prepare(sql);
        List<MerchandiseCategory> _result;
        try {
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchandise_category_id");
            int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchandise_category_image_url");
            int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchandise_category_thumb_url");
            int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchandise_category_url");
            // The list is created only after all index lookups succeed. An empty table therefore
            // yields an empty list, not null.
            _result = new ArrayList<>();
            // Each step moves to the next row and returns false after the last one, which ends the
            // loop.
            while (_stmt.step()) {
                long _id = _stmt.getLong(_columnIndexOfId);
                String _imageUrl = _stmt.getText(_columnIndexOfImageUrl);
                String _thumbUrl = _stmt.getText(_columnIndexOfThumbUrl);
                String _url = _stmt.getText(_columnIndexOfUrl);
                _result.add(new MerchandiseCategory(_id, _imageUrl, _thumbUrl, _url));
            }
        } finally {
            _stmt.close();
        }
        return _result;
    }
    
    /**
     * Binds each id from the set to indexes 1 through n in iteration order, then binds the
     * language at n + 1. For the IN test the order of the ids does not matter, but the language
     * index relies on argCount matching the number of placeholders in sql. For an empty set, the
     * language goes to index 1.
     */
    public static final List<MerchandiseCategoryLocalized> queryCategoriesLocalized(String sql, Set<Long> merchandiseCategoryIds, int argCount, String language, SQLiteConnection _connection) {
        SQLiteStatement _stmt = _connection.prepare(sql);
        List<MerchandiseCategoryLocalized> _result;
        try {
            Iterator<Long> iterator = merchandiseCategoryIds.iterator();
            int _argIndex = 1;
            while (iterator.hasNext()) {
                _stmt.bindLong(_argIndex, iterator.next().longValue());
                _argIndex++;
            }
            // The language placeholder follows the id placeholders.
            _stmt.bindText(argCount + 1, language);
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchandise_category_localized_id");
            int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchandise_category_localized_language");
            int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchandise_category_localized_name");
            int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchandise_category_localized_description");
            int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchandise_category_id");
            _result = new ArrayList<>();
            while (_stmt.step()) {
                long _id = _stmt.getLong(_columnIndexOfId);
                String _language = _stmt.getText(_columnIndexOfLanguage);
                String _name = _stmt.getText(_columnIndexOfName);
                String _description = _stmt.getText(_columnIndexOfDescription);
                long _categoryId = _stmt.getLong(_columnIndexOfCategoryId);
                _result.add(new MerchandiseCategoryLocalized(_id, _language, _name, _description, _categoryId));
            }
        } finally {
            _stmt.close();
        }
        return _result;
    }
    
    /**
     * Binds only ids, because this SQL has no language placeholder. After the loop, _argIndex
     * equals the set size plus one.
     */
    public static final List<MerchandiseProduct> queryProducts(String sql, Set<Long> merchandiseCategoryIds, SQLiteConnection _connection) {
        SQLiteStatement _stmt = _connection.prepare(sql);
        List<MerchandiseProduct> _result;
        try {
            Iterator<Long> iterator = merchandiseCategoryIds.iterator();
            int _argIndex = 1;
            while (iterator.hasNext()) {
                _stmt.bindLong(_argIndex, iterator.next().longValue());
                _argIndex++;
            }
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchandise_product_id");
            int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchandise_product_image_url");
            int _columnIndexOfThumbUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchandise_product_thumb_url");
            int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchandise_category_id");
            _result = new ArrayList<>();
            // Each row maps to a product holding its id, two URLs and the owning category id, in
            // the order the MerchandiseProduct constructor takes them.
            while (_stmt.step()) {
                long _id = _stmt.getLong(_columnIndexOfId);
                String _imageUrl = _stmt.getText(_columnIndexOfImageUrl);
                String _thumbUrl = _stmt.getText(_columnIndexOfThumbUrl);
                long _categoryId = _stmt.getLong(_columnIndexOfCategoryId);
                _result.add(new MerchandiseProduct(_id, _imageUrl, _thumbUrl, _categoryId));
            }
        } finally {
            _stmt.close();
        }
        return _result;
    }
    
    /**
     * Binds the same way as queryCategoriesLocalized and maps seven columns per row. The price is
     * read with getText, matching the bindText call in
     * MerchandiseProductLocalizedInsertionAdapter.
     */
    public static final List<MerchandiseProductLocalized> queryProductsLocalized(String sql, Set<Long> merchandiseProductIds, int argCount, String language, SQLiteConnection _connection) {
        SQLiteStatement _stmt = _connection.prepare(sql);
        List<MerchandiseProductLocalized> _result;
        try {
            Iterator<Long> iterator = merchandiseProductIds.iterator();
            int _argIndex = 1;
            while (iterator.hasNext()) {
                _stmt.bindLong(_argIndex, iterator.next().longValue());
                _argIndex++;
            }
            // The language placeholder follows the id placeholders.
            _stmt.bindText(argCount + 1, language);
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchandise_product_localized_id");
            int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchandise_product_localized_language");
            int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchandise_product_localized_name");
            int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchandise_product_localized_description");
            int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchandise_product_localized_url");
            int _columnIndexOfPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchandise_product_localized_price");
            int _columnIndexOfProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "merchandise_product_id");
            _result = new ArrayList<>();
            while (_stmt.step()) {
                long _id = _stmt.getLong(_columnIndexOfId);
                String _language = _stmt.getText(_columnIndexOfLanguage);
                String _name = _stmt.getText(_columnIndexOfName);
                String _description = _stmt.getText(_columnIndexOfDescription);
                String _url = _stmt.getText(_columnIndexOfUrl);
                String _price = _stmt.getText(_columnIndexOfPrice);
                long _productId = _stmt.getLong(_columnIndexOfProductId);
                _result.add(new MerchandiseProductLocalized(_id, _language, _name, _description, _url, _price, _productId));
            }
        } finally {
            _stmt.close();
        }
        return _result;
    }
    
    // Runs the base class's insertCategories inside the transaction.
    private void callSuperInsertCategories(List<MerchandiseCategory> merchandiseCategories) {
        // The only caller is executeInsertCategories, so this always runs within that call's write
        // block.
        super.insertCategories(merchandiseCategories);
    }
    
    /**
     * Holds the per-class query for converter classes. One instance is kept in the static
     * Companion field.
     */
    public static final class Companion {
        
        public Companion() {
            super();
        }
        
        @org.jetbrains.annotations.NotNull()
        public final java.util.List<KClass<?>> getRequiredConverters() {
            // The list is empty because every column is bound and read directly as a long or as
            // text, so no type converter classes are required.
            return CollectionsKt.emptyList();
        }
    }
}
