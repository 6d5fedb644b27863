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
 * Data access for merchandise_category, merchandise_category_localized, merchandise_product and
 * merchandise_product_localized. Each public method builds its SQL and hands a lambda to yk0.c.
 * The static helpers below do the work on the b04 connection that lambda receives.
 */
public final class MerchandiseDaoImpl extends MerchandiseDao {

    @org.jetbrains.annotations.NotNull()
    public static final com.dalneno.android.base.dataprovider.model.local.MerchandiseDaoImpl.Companion Companion = new Companion();

    @org.jetbrains.annotations.NotNull()
    public final xx3 __db;

    @org.jetbrains.annotations.NotNull()
    public final i21<com.dalneno.android.base.dataprovider.model.MerchandiseCategory> categoryInsertionAdapter;

    @org.jetbrains.annotations.NotNull()
    public final i21<com.dalneno.android.base.dataprovider.model.MerchandiseCategoryLocalized> categoryLocalizedInsertionAdapter;

    @org.jetbrains.annotations.NotNull()
    public final i21<com.dalneno.android.base.dataprovider.model.MerchandiseProduct> productInsertionAdapter;

    @org.jetbrains.annotations.NotNull()
    public final i21<com.dalneno.android.base.dataprovider.model.MerchandiseProductLocalized> productLocalizedInsertionAdapter;
    
    /**
     * The four insertion adapters are made once per DAO and reused by every insert call.
     */
    public MerchandiseDaoImpl(@org.jetbrains.annotations.NotNull()
    xx3 __db) {
        super();
        this.__db = __db;
        this.categoryInsertionAdapter = new MerchandiseCategoryInsertionAdapter();
        this.categoryLocalizedInsertionAdapter = new MerchandiseCategoryLocalizedInsertionAdapter();
        this.productInsertionAdapter = new MerchandiseProductInsertionAdapter();
        this.productLocalizedInsertionAdapter = new MerchandiseProductLocalizedInsertionAdapter();
    }
    
    @java.lang.Override()
    public void insertCategoriesLocalized(@org.jetbrains.annotations.NotNull()
    java.util.List<com.dalneno.android.base.dataprovider.model.MerchandiseCategoryLocalized> merchandiseCategoriesLocalized) {
        // Every write in this class passes (false, true) to yk0.c and every read passes (true,
        // false). A new method should keep the pairing that matches its kind.
        yk0.c(__db, false, true, _connection -> executeInsertCategoriesLocalized(this, merchandiseCategoriesLocalized, _connection));
    }
    
    @java.lang.Override()
    public void insertCategories(@org.jetbrains.annotations.NotNull()
    java.util.List<com.dalneno.android.base.dataprovider.model.MerchandiseCategory> merchandiseCategories) {
        yk0.c(__db, false, true, _connection -> executeInsertCategories(this, merchandiseCategories, _connection));
    }
    
    @java.lang.Override()
    public void insertCategory(@org.jetbrains.annotations.NotNull()
    com.dalneno.android.base.dataprovider.model.MerchandiseCategory merchandiseCategory) {
        yk0.c(__db, false, true, _connection -> executeInsertCategory(this, merchandiseCategory, _connection));
    }
    
    @java.lang.Override()
    public void insertProducts(@org.jetbrains.annotations.NotNull()
    java.util.List<com.dalneno.android.base.dataprovider.model.MerchandiseProduct> merchandiseProducts) {
        yk0.c(__db, false, true, _connection -> executeInsertProducts(this, merchandiseProducts, _connection));
    }
    
    @java.lang.Override()
    public void insertProductsLocalized(@org.jetbrains.annotations.NotNull()
    java.util.List<com.dalneno.android.base.dataprovider.model.MerchandiseProductLocalized> merchandiseProductsLocalized) {
        yk0.c(__db, false, true, _connection -> executeInsertProductsLocalized(this, merchandiseProductsLocalized, _connection));
    }
    
    @java.lang.Override()
    public void deleteAllCategories() {
        // Deletes every row with no condition. Each of the four tables has its own delete, so
        // clearing a table and its localized table takes two calls.
        yk0.c(__db, false, true, _connection -> executeDeleteCategories("delete from merchandise_category", _connection));
    }
    
    @java.lang.Override()
    public void deleteAllCategoriesLocalized() {
        yk0.c(__db, false, true, _connection -> executeDeleteCategoriesLocalized("delete from merchandise_category_localized", _connection));
    }
    
    @java.lang.Override()
    public void deleteAllProducts() {
        yk0.c(__db, false, true, _connection -> executeDeleteProducts("delete from merchandise_product", _connection));
    }
    
    @java.lang.Override()
    public void deleteAllProductsLocalized() {
        yk0.c(__db, false, true, _connection -> executeDeleteProductsLocalized("delete from merchandise_product_localized", _connection));
    }
    
    @java.lang.Override()
    public int getCategoryCount() {
        return yk0.c(__db, true, false, _connection -> queryCategoryCount("select count(*) from merchandise_category", _connection));
    }
    
    @java.lang.Override()
    public int getProductCount() {
        return yk0.c(__db, true, false, _connection -> queryProductCount("select count(*) from merchandise_product", _connection));
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.util.List<com.dalneno.android.base.dataprovider.model.MerchandiseCategory> getAllCategories() {
        // Rows come back in ascending merchandise_category_id, so the order is the same on every
        // call.
        return yk0.c(__db, true, false,
                _connection -> queryCategories("select * from merchandise_category order by merchandise_category_id asc", _connection));
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.util.List<com.dalneno.android.base.dataprovider.model.MerchandiseProduct> getProductsByCategoryIds(@org.jetbrains.annotations.NotNull()
    java.util.Set<java.lang.Long> merchandiseCategoryIds) {
        // The SQL text depends on how many ids are given, so it is rebuilt on each call instead of
        // being a constant like the other queries.
        StringBuilder builder = new StringBuilder();
        builder.append("select * from merchandise_product where merchandise_product.merchandise_category_id in(");
        // The id list in the SQL is sized from merchandiseCategoryIds.size(). queryProducts later
        // walks the same set, so the set must not change between building sql and running the
        // lambda.
        do4.a(builder, merchandiseCategoryIds.size());
        String sql = builder.append(") order by merchandise_product_id asc").toString();
        return yk0.c(__db, true, false, _connection -> queryProducts(sql, merchandiseCategoryIds, _connection));
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.util.List<com.dalneno.android.base.dataprovider.model.MerchandiseCategoryLocalized> getCategoriesLocalized(@org.jetbrains.annotations.NotNull()
    java.util.Set<java.lang.Long> merchandiseCategoryIds, @org.jetbrains.annotations.NotNull()
    java.lang.String language) {
        StringBuilder builder = new StringBuilder();
        builder.append("select * from merchandise_category_localized where merchandise_category_localized.merchandise_category_id in(");
        // argCount is taken once and passed on, where it fixes the position of the language value.
        // It must equal the number of ids iterated at bind time.
        int argCount = merchandiseCategoryIds.size();
        do4.a(builder, argCount);
        // The language condition comes after the in(...) list in the text, which is why its value
        // is placed after all the ids.
        String sql = builder.append(") and merchandise_category_localized.merchandise_category_localized_language = ")
                .append("?").toString();
        return yk0.c(__db, true, false, _connection -> queryCategoriesLocalized(sql, merchandiseCategoryIds, argCount, language, _connection));
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.util.List<com.dalneno.android.base.dataprovider.model.MerchandiseProductLocalized> getProductsLocalized(@org.jetbrains.annotations.NotNull()
    java.util.Set<java.lang.Long> merchandiseProductIds, @org.jetbrains.annotations.NotNull()
    java.lang.String language) {
        StringBuilder builder = new StringBuilder();
        builder.append("select * from merchandise_product_localized where merchandise_product_localized.merchandise_product_id in(");
        int argCount = merchandiseProductIds.size();
        do4.a(builder, argCount);
        String sql = builder.append(") and merchandise_product_localized.merchandise_product_localized_language = ")
                .append("?").toString();
        return yk0.c(__db, true, false, _connection -> queryProductsLocalized(sql, merchandiseProductIds, argCount, language, _connection));
    }
    
    public static final t75 executeInsertCategoriesLocalized(MerchandiseDaoImpl dao, List<MerchandiseCategoryLocalized> merchandiseCategoriesLocalized, b04 _connection) {
        dao.categoryLocalizedInsertionAdapter.c(_connection, merchandiseCategoriesLocalized);
        return t75.a;
    }
    
    public static final t75 executeInsertCategories(MerchandiseDaoImpl dao, List<MerchandiseCategory> merchandiseCategories, b04 _connection) {
        // Unlike the other list inserts, this goes through MerchandiseDao's insertCategories
        // rather than categoryInsertionAdapter. Whatever that base method does runs within this
        // same lambda.
        dao.callSuperInsertCategories(merchandiseCategories);
        return t75.a;
    }
    
    public static final t75 executeInsertCategory(MerchandiseDaoImpl dao, MerchandiseCategory merchandiseCategory, b04 _connection) {
        dao.categoryInsertionAdapter.d(_connection, merchandiseCategory);
        return t75.a;
    }
    
    public static final t75 executeInsertProducts(MerchandiseDaoImpl dao, List<MerchandiseProduct> merchandiseProducts, b04 _connection) {
        dao.productInsertionAdapter.c(_connection, merchandiseProducts);
        return t75.a;
    }
    
    public static final t75 executeInsertProductsLocalized(MerchandiseDaoImpl dao, List<MerchandiseProductLocalized> merchandiseProductsLocalized, b04 _connection) {
        dao.productLocalizedInsertionAdapter.c(_connection, merchandiseProductsLocalized);
        return t75.a;
    }
    
    /**
     * The statement is closed in finally, so it is released whether P0() returns or throws.
     */
    public static final t75 executeDeleteCategories(String sql, b04 _connection) {
        i14 _stmt = _connection.T0(sql);
        try {
            _stmt.P0();
        } finally {
            _stmt.close();
        }
        return t75.a;
    }
    
    public static final t75 executeDeleteCategoriesLocalized(String sql, b04 _connection) {
        i14 _stmt = _connection.T0(sql);
        try {
            _stmt.P0();
        } finally {
            _stmt.close();
        }
        return t75.a;
    }
    
    public static final t75 executeDeleteProducts(String sql, b04 _connection) {
        i14 _stmt = _connection.T0(sql);
        try {
            _stmt.P0();
        } finally {
            _stmt.close();
        }
        return t75.a;
    }
    
    public static final t75 executeDeleteProductsLocalized(String sql, b04 _connection) {
        i14 _stmt = _connection.T0(sql);
        try {
            _stmt.P0();
        } finally {
            _stmt.close();
        }
        return t75.a;
    }
    
    /**
     * With no row the count is 0. The long in column 0 is cast to int, so a count above
     * Integer.MAX_VALUE would not survive the cast.
     */
    public static final int queryCategoryCount(String sql, b04 _connection) {
        i14 _stmt = _connection.T0(sql);
        try {
            return _stmt.P0() ? (int) _stmt.getLong(0) : 0;
        } finally {
            _stmt.close();
        }
    }
    
    public static final int queryProductCount(String sql, b04 _connection) {
        i14 _stmt = _connection.T0(sql);
        try {
            return _stmt.P0() ? (int) _stmt.getLong(0) : 0;
        } finally {
            _stmt.close();
        }
    }
    
    /**
     * Builds one MerchandiseCategory per row, in the ORDER BY of sql. An empty table gives an
     * empty list, never null.
     */
    public static final List<MerchandiseCategory> queryCategories(String sql, b04 _connection) {
        i14 _stmt = _connection.T0(sql);
        List<MerchandiseCategory> _result;
        try {
            // Each index is taken once from its column name, before the row loop, and reused for
            // every row.
            int _columnIndexOfId = j14.c(_stmt, "merchandise_category_id");
            int _columnIndexOfImageUrl = j14.c(_stmt, "merchandise_category_image_url");
            int _columnIndexOfThumbUrl = j14.c(_stmt, "merchandise_category_thumb_url");
            int _columnIndexOfUrl = j14.c(_stmt, "merchandise_category_url");
            _result = new ArrayList<>();
            while (_stmt.P0()) {
                long _id = _stmt.getLong(_columnIndexOfId);
                String _imageUrl = _stmt.n0(_columnIndexOfImageUrl);
                String _thumbUrl = _stmt.n0(_columnIndexOfThumbUrl);
                String _url = _stmt.n0(_columnIndexOfUrl);
                _result.add(new MerchandiseCategory(_id, _imageUrl, _thumbUrl, _url));
            }
        } finally {
            _stmt.close();
        }
        return _result;
    }
    
    /**
     * Ids take positions 1 to argCount in the set's iteration order, and the language takes
     * argCount + 1. With ids {7, 9, 12}, those are positions 1–3 and 4. Iteration order does not
     * change which rows match, since in(...) accepts any listed id.
     */
    public static final List<MerchandiseCategoryLocalized> queryCategoriesLocalized(String sql, Set<Long> merchandiseCategoryIds, int argCount, String language, b04 _connection) {
        i14 _stmt = _connection.T0(sql);
        List<MerchandiseCategoryLocalized> _result;
        try {
            Iterator<Long> iterator = merchandiseCategoryIds.iterator();
            int _argIndex = 1;
            while (iterator.hasNext()) {
                _stmt.d(_argIndex, iterator.next().longValue());
                _argIndex++;
            }
            // The language placeholder follows the id placeholders.
            _stmt.Q(argCount + 1, language);
            int _columnIndexOfId = j14.c(_stmt, "merchandise_category_localized_id");
            int _columnIndexOfLanguage = j14.c(_stmt, "merchandise_category_localized_language");
            int _columnIndexOfName = j14.c(_stmt, "merchandise_category_localized_name");
            int _columnIndexOfDescription = j14.c(_stmt, "merchandise_category_localized_description");
            int _columnIndexOfCategoryId = j14.c(_stmt, "merchandise_category_id");
            _result = new ArrayList<>();
            while (_stmt.P0()) {
                long _id = _stmt.getLong(_columnIndexOfId);
                String _language = _stmt.n0(_columnIndexOfLanguage);
                String _name = _stmt.n0(_columnIndexOfName);
                String _description = _stmt.n0(_columnIndexOfDescription);
                long _categoryId = _stmt.getLong(_columnIndexOfCategoryId);
                _result.add(new MerchandiseCategoryLocalized(_id, _language, _name, _description, _categoryId));
            }
        } finally {
            _stmt.close();
        }
        return _result;
    }
    
    /**
     * Returns products of any of the given categories, ordered by merchandise_product_id. The ids
     * fill positions 1 to size(), and nothing follows them.
     */
    public static final List<MerchandiseProduct> queryProducts(String sql, Set<Long> merchandiseCategoryIds, b04 _connection) {
        i14 _stmt = _connection.T0(sql);
        List<MerchandiseProduct> _result;
        try {
            Iterator<Long> iterator = merchandiseCategoryIds.iterator();
            int _argIndex = 1;
            while (iterator.hasNext()) {
                _stmt.d(_argIndex, iterator.next().longValue());
                _argIndex++;
            }
            int _columnIndexOfId = j14.c(_stmt, "merchandise_product_id");
            int _columnIndexOfImageUrl = j14.c(_stmt, "merchandise_product_image_url");
            int _columnIndexOfThumbUrl = j14.c(_stmt, "merchandise_product_thumb_url");
            int _columnIndexOfCategoryId = j14.c(_stmt, "merchandise_category_id");
            _result = new ArrayList<>();
            while (_stmt.P0()) {
                long _id = _stmt.getLong(_columnIndexOfId);
                String _imageUrl = _stmt.n0(_columnIndexOfImageUrl);
                String _thumbUrl = _stmt.n0(_columnIndexOfThumbUrl);
                long _categoryId = _stmt.getLong(_columnIndexOfCategoryId);
                _result.add(new MerchandiseProduct(_id, _imageUrl, _thumbUrl, _categoryId));
            }
        } finally {
            _stmt.close();
        }
        return _result;
    }
    
    /**
     * Same position layout as queryCategoriesLocalized: ids first, then the language at argCount +
     * 1.
     */
    public static final List<MerchandiseProductLocalized> queryProductsLocalized(String sql, Set<Long> merchandiseProductIds, int argCount, String language, b04 _connection) {
        i14 _stmt = _connection.T0(sql);
        List<MerchandiseProductLocalized> _result;
        try {
            Iterator<Long> iterator = merchandiseProductIds.iterator();
            int _argIndex = 1;
            while (iterator.hasNext()) {
                _stmt.d(_argIndex, iterator.next().longValue());
                _argIndex++;
            }
            // The language placeholder follows the id placeholders.
            _stmt.Q(argCount + 1, language);
            int _columnIndexOfId = j14.c(_stmt, "merchandise_product_localized_id");
            int _columnIndexOfLanguage = j14.c(_stmt, "merchandise_product_localized_language");
            int _columnIndexOfName = j14.c(_stmt, "merchandise_product_localized_name");
            int _columnIndexOfDescription = j14.c(_stmt, "merchandise_product_localized_description");
            int _columnIndexOfUrl = j14.c(_stmt, "merchandise_product_localized_url");
            int _columnIndexOfPrice = j14.c(_stmt, "merchandise_product_localized_price");
            int _columnIndexOfProductId = j14.c(_stmt, "merchandise_product_id");
            _result = new ArrayList<>();
            while (_stmt.P0()) {
                long _id = _stmt.getLong(_columnIndexOfId);
                String _language = _stmt.n0(_columnIndexOfLanguage);
                String _name = _stmt.n0(_columnIndexOfName);
                String _description = _stmt.n0(_columnIndexOfDescription);
                String _url = _stmt.n0(_columnIndexOfUrl);
                // Price is read as text, the same way as the name and url columns.
                String _price = _stmt.n0(_columnIndexOfPrice);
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
        super.insertCategories(merchandiseCategories);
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
