/*
 * Stores and loads markets, products, their per-language texts and the market_product rows that
 * link a market id to a product id, in a Room database. Each method runs its SQL through
 * DBUtil.performBlocking. Lookups are read-only with no transaction, while deletes, inserts and
 * the inherited saveMarketProducts run as write transactions. The id lookups take sets of ids,
 * expand them into an IN list of placeholders and map each row by column name into a model object.
 * Four insert adapters, one per table, are created once in the constructor and reused by the
 * insert methods.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.Market;
import com.dalneno.android.base.dataprovider.model.MarketProduct;
import com.dalneno.android.base.dataprovider.model.Product;
import com.dalneno.android.base.dataprovider.model.ProductLocalized;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import androidx.room.util.DBUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.room.EntityInsertAdapter;
import kotlin.reflect.KClass;
import unnamed.MarketProductRepository;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import kotlin.Unit;

public final class MarketDao extends MarketProductRepository
{
    /**
     * Single shared instance built through the marker constructor; its only member reports the
     * converters this DAO needs.
     */
    public static final Companion Companion = new Companion(null);

    public final RoomDatabase database;
    /**
     * Used by insertMarketProducts; each element is bound to the adapter's INSERT OR REPLACE and
     * run in turn.
     */
    public final EntityInsertAdapter<MarketProduct> marketProductInsertAdapter;
    /**
     * Binds NULL for absent coordinates and map id, so those columns round-trip with the isNull
     * checks in getMarketsByIds.
     */
    public final EntityInsertAdapter<Market> marketInsertAdapter;
    public final EntityInsertAdapter<Product> productInsertAdapter;
    public final EntityInsertAdapter<ProductLocalized> productLocalizedInsertAdapter;

    /**
     * Keeps the database that every method passes to performBlocking and builds all four adapters
     * up front.
     */
    public MarketDao(RoomDatabase __db) {
        database = __db;
        marketProductInsertAdapter = new MarketProductInsertAdapter();
        marketInsertAdapter = new MarketInsertAdapter();
        productInsertAdapter = new ProductInsertAdapter();
        productLocalizedInsertAdapter = new ProductLocalizedInsertAdapter();
    }

    // region Queries

    @Override
    public List<MarketProduct> getAllMarketProducts() {
        // Read-only, no transaction; rows come back ordered by market_product_id, lowest first.
        return DBUtil.performBlocking(database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("select * from market_product order by market_product_id asc");
            try {
                // Columns are found by name once, so the order of the select * columns does not
                // matter; a missing column throws before any row is read.
                int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "market_product_id");
                int marketIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "market_id");
                int productIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "product_id");
                List<MarketProduct> result = new ArrayList<>();
                // An empty table ends the loop at once and returns an empty list.
                while (statement.step()) {
                    long id = statement.getLong(idIndex);
                    long marketId = statement.getLong(marketIdIndex);
                    long productId = statement.getLong(productIdIndex);
                    result.add(new MarketProduct(id, marketId, productId));
                }
                return result;
            } finally {
                // Closed in finally so the statement is released even if a read throws.
                statement.close();
            }
        });
    }

    @Override
    public List<Market> getMarketsByIds(Set<Long> marketIds) {
        // Builds the SQL with one placeholder per id before entering performBlocking: three ids
        // give "in(?,?,?)", and an empty set gives "in()".
        StringBuilder builder = new StringBuilder();
        builder.append("select * from market where market.market_id in(");
        StringUtil.appendPlaceholders(builder, marketIds.size());
        String sql = builder.append(")").toString();
        return DBUtil.performBlocking(database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                // Ids are bound from position 1 upward in set iteration order; that order does not
                // affect which rows an IN list matches.
                int argIndex = 1;
                for (long marketId : marketIds) {
                    statement.bindLong(argIndex, marketId);
                    argIndex++;
                }
                // Every market column is resolved before stepping, so a schema mismatch fails
                // before any Market is built.
                int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "market_id");
                int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "market_name");
                int latitudeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "market_latitude");
                int longitudeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "market_longitude");
                int imageUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "market_image_url");
                int thumbUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "market_thumb_url");
                int webUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "market_web_url");
                int facebookUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "market_facebook_url");
                int mapIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "map_id");
                List<Market> result = new ArrayList<>();
                while (statement.step()) {
                    long id = statement.getLong(idIndex);
                    String name = statement.getText(nameIndex);
                    // The NULL check comes first, so a market stored without coordinates comes
                    // back with null latitude and longitude rather than a number.
                    Double latitude = statement.isNull(latitudeIndex) ? null : Double.valueOf(statement.getDouble(latitudeIndex));
                    Double longitude = statement.isNull(longitudeIndex) ? null : Double.valueOf(statement.getDouble(longitudeIndex));
                    String imageUrl = statement.getText(imageUrlIndex);
                    String thumbUrl = statement.getText(thumbUrlIndex);
                    String webUrl = statement.getText(webUrlIndex);
                    String facebookUrl = statement.getText(facebookUrlIndex);
                    // map_id is optional too: it stays null unless the column holds a value.
                    Long mapId = null;
                    if (!statement.isNull(mapIdIndex)) {
                        mapId = statement.getLong(mapIdIndex);
                    }
                    result.add(new Market(id, name, latitude, longitude, imageUrl, thumbUrl, webUrl, facebookUrl, mapId));
                }
                return result;
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public List<Product> getProductsByIds(Set<Long> productIds) {
        StringBuilder builder = new StringBuilder();
        builder.append("select * from product where product.product_id in(");
        // Same placeholder expansion as the market lookup: one ? per product id, bound from
        // position 1.
        StringUtil.appendPlaceholders(builder, productIds.size());
        String sql = builder.append(")").toString();
        return DBUtil.performBlocking(database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                int argIndex = 1;
                for (long productId : productIds) {
                    statement.bindLong(argIndex, productId);
                    argIndex++;
                }
                int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "product_id");
                int imageUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "product_image_url");
                int thumbUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "product_thumb_url");
                int dateFromIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "product_date_from");
                int dateToIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "product_date_to");
                List<Product> result = new ArrayList<>();
                while (statement.step()) {
                    long id = statement.getLong(idIndex);
                    String imageUrl = statement.getText(imageUrlIndex);
                    String thumbUrl = statement.getText(thumbUrlIndex);
                    // Both dates are read as plain longs with no NULL check, matching the longs
                    // the product adapter binds.
                    long dateFrom = statement.getLong(dateFromIndex);
                    long dateTo = statement.getLong(dateToIndex);
                    result.add(new Product(id, imageUrl, thumbUrl, dateFrom, dateTo));
                }
                return result;
            } finally {
                statement.close();
            }
        });
    }

    /**
     * Builds the SQL with one placeholder per product id, followed by a final placeholder for the
     * language.
     */
    @Override
    public List<ProductLocalized> getLocalizationsByIds(Set<Long> productIds, String language) {
        StringBuilder builder = new StringBuilder();
        builder.append("select * from product_localized where product_localized.product_id in(");
        // The size is kept so the language can be bound right after the ids.
        int size = productIds.size();
        StringUtil.appendPlaceholders(builder, size);
        String sql = builder.append(") and product_localized.product_localized_language = ").append("?").toString();
        return DBUtil.performBlocking(database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                // The ids fill the first placeholders, the language follows them
                int argIndex = 1;
                // Ids go into the leading placeholders in set iteration order.
                for (long productId : productIds) {
                    statement.bindLong(argIndex, productId);
                    argIndex++;
                }
                // With ids {3, 4, 5} the ids take positions 1 to 3, and the language takes size +
                // 1 = 4, the last placeholder.
                statement.bindText(size + 1, language);
                int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "product_localized_id");
                int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "product_localized_title");
                int descriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "product_localized_description");
                int languageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "product_localized_language");
                int productIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "product_id");
                List<ProductLocalized> result = new ArrayList<>();
                while (statement.step()) {
                    long id = statement.getLong(idIndex);
                    String title = statement.getText(titleIndex);
                    String description = statement.getText(descriptionIndex);
                    String rowLanguage = statement.getText(languageIndex);
                    long productId = statement.getLong(productIdIndex);
                    // ProductLocalized takes title and description before language, unlike
                    // LiveStreamLocalized; the values are read by name above, so only this
                    // argument order matters.
                    result.add(new ProductLocalized(id, title, description, rowLanguage, productId));
                }
                return result;
            } finally {
                statement.close();
            }
        });
    }
    //endregion

    //region Transactions

    @Override
    public void saveMarketProducts(List<MarketProduct> marketProducts)
    {
        // Runs the base implementation inside a write transaction
        DBUtil.performBlocking(database, false, true, connection -> {
            // Everything the inherited method writes happens inside this transaction, so it
            // commits together or is rolled back if it throws.
            super.saveMarketProducts(marketProducts);
            // The block must return a value, so work with no result returns Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    @Override
    public void deleteAllMarketProducts() {
        // Each delete-all runs in its own write transaction and removes every row of one table
        // with a single step(), because a delete yields no rows to read.
        DBUtil.performBlocking(database, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("delete from market_product");
            try {
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void deleteAllMarkets() {
        DBUtil.performBlocking(database, false, true, connection -> {
            // This statement touches only the market table; links and products are cleared by
            // their own methods.
            SQLiteStatement statement = connection.prepare("delete from market");
            try {
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void deleteAllProducts() {
        DBUtil.performBlocking(database, false, true, connection -> {
            // Clears every product row in one statement.
            SQLiteStatement statement = connection.prepare("delete from product");
            try {
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void deleteAllProductsLocalized() {
        DBUtil.performBlocking(database, false, true, connection -> {
            // Clears the localized product texts for all languages at once.
            SQLiteStatement statement = connection.prepare("delete from product_localized");
            try {
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        });
    }
    //endregion

    //region Inserts
    @Override
    public void insertMarketProducts(List<MarketProduct> marketProducts) {
        // Writes the whole list in this one transaction; a failure on any element rolls back the
        // batch, and an element whose key is already stored replaces that row.
        DBUtil.performBlocking(database, false, true, connection -> {
            marketProductInsertAdapter.insert(connection, marketProducts);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void insertMarkets(Set<Market> markets) {
        // Takes a Set, so each distinct Market is written once; the batch otherwise runs like the
        // other inserts.
        DBUtil.performBlocking(database, false, true, connection -> {
            marketInsertAdapter.insert(connection, markets);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void insertProducts(Set<Product> products) {
        // Products are written the same way, one INSERT OR REPLACE per set element within a single
        // transaction.
        DBUtil.performBlocking(database, false, true, connection -> {
            productInsertAdapter.insert(connection, products);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void insertLocalizations(List<ProductLocalized> productsLocalized) {
        // Uses the localized product adapter, which binds getLocalizedId as the row id.
        DBUtil.performBlocking(database, false, true, connection -> {
            productLocalizedInsertAdapter.insert(connection, productsLocalized);
            return Unit.INSTANCE;
        });
    }
    //endregion

    //region Count

    @Override
    public int getCount() {
        // Counts rows in market_product, the market-to-product links, not markets or products.
        return DBUtil.performBlocking(database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("select count(*) from market_product");
            try {
                // count(*) returns one row, read from column 0 and narrowed from long to int; the
                // 0 branch only covers a step() that finds no row.
                return statement.step() ? (int) statement.getLong(0) : 0;
            } finally {
                statement.close();
            }
        });
    }

    // endregion


    public static final class Companion
    {
        public Companion() {
        }

        /**
         * Takes an unused marker and delegates to the no-argument constructor; the static
         * Companion field is created through this constructor with null.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Empty because every column here is read and bound as a long, a double or a text value,
         * so no type converter is required.
         */
        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }
    }

}
