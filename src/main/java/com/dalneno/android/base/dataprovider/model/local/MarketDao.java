package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.Market;
import com.dalneno.android.base.dataprovider.model.MarketProduct;
import com.dalneno.android.base.dataprovider.model.Product;
import com.dalneno.android.base.dataprovider.model.ProductLocalized;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.CollectionsKt;
import unnamed.DBUtil;
import unnamed.DefaultConstructorMarker;
import unnamed.EntityInsertAdapter;
import unnamed.KClass;
import unnamed.MarketProductRepository;
import unnamed.RoomDatabase;
import unnamed.SQLiteStatement;
import unnamed.SQLiteStatementUtil;
import unnamed.StringUtil;
import unnamed.Unit;

/**
 * Room-backed store for markets, products, their per-language texts and the market_product links
 * between them. Bulk saving of links is inherited from MarketProductRepository and only wrapped
 * here.
 */
public final class MarketDao extends MarketProductRepository
{
    public static final Companion Companion = new Companion(null);

    public final RoomDatabase database;
    public final EntityInsertAdapter<MarketProduct> marketProductInsertAdapter;
    public final EntityInsertAdapter<Market> marketInsertAdapter;
    public final EntityInsertAdapter<Product> productInsertAdapter;
    public final EntityInsertAdapter<ProductLocalized> productLocalizedInsertAdapter;

    /**
     * One insert adapter per table, built once and reused by every insert call on this instance.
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
        return DBUtil.c(database, true, false, connection -> {
            // Rows come back in ascending link id order.
            SQLiteStatement statement = connection.T0("select * from market_product order by market_product_id asc");
            try {
                int idIndex = SQLiteStatementUtil.c(statement, "market_product_id");
                int marketIdIndex = SQLiteStatementUtil.c(statement, "market_id");
                int productIdIndex = SQLiteStatementUtil.c(statement, "product_id");
                List<MarketProduct> result = new ArrayList<>();
                while (statement.P0()) {
                    long id = statement.getLong(idIndex);
                    long marketId = statement.getLong(marketIdIndex);
                    long productId = statement.getLong(productIdIndex);
                    result.add(new MarketProduct(id, marketId, productId));
                }
                return result;
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public List<Market> getMarketsByIds(Set<Long> marketIds) {
        StringBuilder builder = new StringBuilder();
        builder.append("select * from market where market.market_id in(");
        // The number of ids fixes the SQL text before any argument is bound, so marketIds must not
        // change until the query has run.
        StringUtil.a(builder, marketIds.size());
        String sql = builder.append(")").toString();
        return DBUtil.c(database, true, false, connection -> {
            SQLiteStatement statement = connection.T0(sql);
            try {
                // SQL parameters count from 1. With ids {2, 7} the loop binds slots 1 and 2 and
                // nothing else, since this query has no further argument.
                int argIndex = 1;
                for (long marketId : marketIds) {
                    statement.d(argIndex, marketId);
                    argIndex++;
                }
                int idIndex = SQLiteStatementUtil.c(statement, "market_id");
                int nameIndex = SQLiteStatementUtil.c(statement, "market_name");
                int latitudeIndex = SQLiteStatementUtil.c(statement, "market_latitude");
                int longitudeIndex = SQLiteStatementUtil.c(statement, "market_longitude");
                int imageUrlIndex = SQLiteStatementUtil.c(statement, "market_image_url");
                int thumbUrlIndex = SQLiteStatementUtil.c(statement, "market_thumb_url");
                int webUrlIndex = SQLiteStatementUtil.c(statement, "market_web_url");
                int facebookUrlIndex = SQLiteStatementUtil.c(statement, "market_facebook_url");
                int mapIdIndex = SQLiteStatementUtil.c(statement, "map_id");
                List<Market> result = new ArrayList<>();
                while (statement.P0()) {
                    long id = statement.getLong(idIndex);
                    String name = statement.n0(nameIndex);
                    // Latitude, longitude and mapId may be NULL, so each is checked first. A
                    // primitive read could not carry the missing value into the Double or Long.
                    Double latitude = statement.isNull(latitudeIndex) ? null : Double.valueOf(statement.getDouble(latitudeIndex));
                    Double longitude = statement.isNull(longitudeIndex) ? null : Double.valueOf(statement.getDouble(longitudeIndex));
                    String imageUrl = statement.n0(imageUrlIndex);
                    String thumbUrl = statement.n0(thumbUrlIndex);
                    String webUrl = statement.n0(webUrlIndex);
                    String facebookUrl = statement.n0(facebookUrlIndex);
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

    /**
     * Same shape as getMarketsByIds, but for product rows. The dates are read as plain longs, with
     * no NULL check.
     */
    @Override
    public List<Product> getProductsByIds(Set<Long> productIds) {
        StringBuilder builder = new StringBuilder();
        builder.append("select * from product where product.product_id in(");
        // As above, productIds must stay unchanged between building the SQL text and binding the
        // ids.
        StringUtil.a(builder, productIds.size());
        String sql = builder.append(")").toString();
        return DBUtil.c(database, true, false, connection -> {
            SQLiteStatement statement = connection.T0(sql);
            try {
                int argIndex = 1;
                for (long productId : productIds) {
                    statement.d(argIndex, productId);
                    argIndex++;
                }
                int idIndex = SQLiteStatementUtil.c(statement, "product_id");
                int imageUrlIndex = SQLiteStatementUtil.c(statement, "product_image_url");
                int thumbUrlIndex = SQLiteStatementUtil.c(statement, "product_thumb_url");
                int dateFromIndex = SQLiteStatementUtil.c(statement, "product_date_from");
                int dateToIndex = SQLiteStatementUtil.c(statement, "product_date_to");
                List<Product> result = new ArrayList<>();
                while (statement.P0()) {
                    long id = statement.getLong(idIndex);
                    String imageUrl = statement.n0(imageUrlIndex);
                    String thumbUrl = statement.n0(thumbUrlIndex);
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

    @Override
    public List<ProductLocalized> getLocalizationsByIds(Set<Long> productIds, String language) {
        StringBuilder builder = new StringBuilder();
        builder.append("select * from product_localized where product_localized.product_id in(");
        int size = productIds.size();
        StringUtil.a(builder, size);
        String sql = builder.append(") and product_localized.product_localized_language = ").append("?").toString();
        return DBUtil.c(database, true, false, connection -> {
            SQLiteStatement statement = connection.T0(sql);
            try {
                // The ids fill the first placeholders, the language follows them
                int argIndex = 1;
                for (long productId : productIds) {
                    statement.d(argIndex, productId);
                    argIndex++;
                }
                // The language goes after all ids. With 3 product ids it is bound at 4; with none
                // it is bound at 1.
                statement.Q(size + 1, language);
                // These names must match ProductLocalizedInsertAdapter. Unlike the live stream
                // texts, this table lists title and description before language.
                int idIndex = SQLiteStatementUtil.c(statement, "product_localized_id");
                int titleIndex = SQLiteStatementUtil.c(statement, "product_localized_title");
                int descriptionIndex = SQLiteStatementUtil.c(statement, "product_localized_description");
                int languageIndex = SQLiteStatementUtil.c(statement, "product_localized_language");
                int productIdIndex = SQLiteStatementUtil.c(statement, "product_id");
                // The query has no order by, so row order is left to SQLite.
                List<ProductLocalized> result = new ArrayList<>();
                while (statement.P0()) {
                    long id = statement.getLong(idIndex);
                    String title = statement.n0(titleIndex);
                    String description = statement.n0(descriptionIndex);
                    String rowLanguage = statement.n0(languageIndex);
                    long productId = statement.getLong(productIdIndex);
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
        DBUtil.c(database, false, true, connection -> {
            super.saveMarketProducts(marketProducts);
            return Unit.a;
        });
    }

    @Override
    public void deleteAllMarketProducts() {
        DBUtil.c(database, false, true, connection -> {
            // Only the link table is cleared here. Markets, products and their texts each have
            // their own delete below.
            SQLiteStatement statement = connection.T0("delete from market_product");
            try {
                statement.P0();
            } finally {
                statement.close();
            }
            return Unit.a;
        });
    }

    @Override
    public void deleteAllMarkets() {
        DBUtil.c(database, false, true, connection -> {
            SQLiteStatement statement = connection.T0("delete from market");
            try {
                statement.P0();
            } finally {
                statement.close();
            }
            return Unit.a;
        });
    }

    @Override
    public void deleteAllProducts() {
        DBUtil.c(database, false, true, connection -> {
            SQLiteStatement statement = connection.T0("delete from product");
            try {
                statement.P0();
            } finally {
                statement.close();
            }
            return Unit.a;
        });
    }

    @Override
    public void deleteAllProductsLocalized() {
        DBUtil.c(database, false, true, connection -> {
            SQLiteStatement statement = connection.T0("delete from product_localized");
            try {
                statement.P0();
            } finally {
                statement.close();
            }
            return Unit.a;
        });
    }
    //endregion

    //region Inserts
    @Override
    public void insertMarketProducts(List<MarketProduct> marketProducts) {
        DBUtil.c(database, false, true, connection -> {
            marketProductInsertAdapter.c(connection, marketProducts);
            return Unit.a;
        });
    }

    /**
     * The markets arrive as a Set, so markets that are equal by equals reach the adapter at most
     * once.
     */
    @Override
    public void insertMarkets(Set<Market> markets) {
        DBUtil.c(database, false, true, connection -> {
            marketInsertAdapter.c(connection, markets);
            return Unit.a;
        });
    }

    @Override
    public void insertProducts(Set<Product> products) {
        DBUtil.c(database, false, true, connection -> {
            productInsertAdapter.c(connection, products);
            return Unit.a;
        });
    }

    @Override
    public void insertLocalizations(List<ProductLocalized> productsLocalized) {
        DBUtil.c(database, false, true, connection -> {
            productLocalizedInsertAdapter.c(connection, productsLocalized);
            return Unit.a;
        });
    }
    //endregion

    //region Count

    @Override
    public int getCount() {
        // Counts market_product links, not markets or products. Returns 0 when the statement
        // yields no row, and counts above Integer.MAX_VALUE would wrap in the cast.
        return DBUtil.c(database, true, false, connection -> {
            SQLiteStatement statement = connection.T0("select count(*) from market_product");
            try {
                return statement.P0() ? (int) statement.getLong(0) : 0;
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
         * The marker argument is unused. This overload only delegates to the no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final List<KClass<?>> getRequiredMigrations() {
            return CollectionsKt.k();
        }
    }

}
