/*
 * Stores and loads market products together with their markets, products and product
 * localizations. Subclasses supply the queries and inserts through the abstract methods. Loading
 * fetches all market products, collects distinct market and product ids, fetches those rows and
 * attaches them in memory. It attaches localizations of one language to the products before the
 * products are linked. Saving walks the other way: it collects the attached markets, products and
 * localizations, copies their ids onto the market products, and inserts parents first.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import com.dalneno.android.base.dataprovider.model.Market;
import com.dalneno.android.base.dataprovider.model.MarketProduct;
import com.dalneno.android.base.dataprovider.model.Product;
import com.dalneno.android.base.dataprovider.model.ProductLocalized;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class MarketProductRepository {
    public abstract void deleteAllMarketProducts();

    public abstract void deleteAllMarkets();

    public abstract void deleteAllProducts();

    public abstract void deleteAllProductsLocalized();

    public abstract List<MarketProduct> getAllMarketProducts();

    public abstract int getCount();

    public abstract List<ProductLocalized> getLocalizationsByIds(Set<Long> ids, String language);

    public abstract List<Market> getMarketsByIds(Set<Long> ids);

    public abstract List<Product> getProductsByIds(Set<Long> ids);

    public abstract void insertLocalizations(List<ProductLocalized> localizations);

    public abstract void insertMarketProducts(List<MarketProduct> marketProducts);

    public abstract void insertMarkets(Set<Market> markets);

    public abstract void insertProducts(Set<Product> products);

    /**
     * Loads all market products and links their markets and products when the result is consumed.
     */
    public final Single<List<MarketProduct>> loadMarketProductsAsync(final String language) {
        Intrinsics.checkNotNullParameter(language, "language");

        Logger2.INSTANCE.info("Selecting market products from database");

        final MarketProductRepository repository = this;
        // The log line runs at call time, but the queries inside fromCallable run only when the
        // Single is subscribed, on the subscriber's thread.
        Single result = Single.fromCallable(() -> loadMarketProducts(repository, language));
        return result;
    }

    public void saveMarketProducts(List<MarketProduct> marketProducts) {
        Intrinsics.checkNotNullParameter(marketProducts, "marketProducts");

        Logger2.INSTANCE.info("Inserting market products to database");

        // Besides collecting, these two calls copy each attached market's and product's id onto
        // its market product, so insertMarketProducts writes ids that match the inserted rows.
        final Set<Market> markets = this.collectMarkets(marketProducts);
        final Set<Product> products = this.collectProducts(marketProducts);
        final List<ProductLocalized> localizations = this.collectLocalizations(products);

        // Markets and products go in before the localizations and market products that carry their
        // ids.
        this.insertMarkets(markets);
        this.insertProducts(products);
        this.insertLocalizations(localizations);
        this.insertMarketProducts(marketProducts);
    }

    public static final List loadMarketProducts(MarketProductRepository repository, String language) {
        // Returns the same list, with markets, products and product localizations attached by
        // loadAndLinkProducts.
        List<MarketProduct> marketProducts = repository.getAllMarketProducts();
        repository.loadAndLinkProducts(marketProducts, language);
        return marketProducts;
    }

    public final void loadAndLinkProducts(List<MarketProduct> marketProducts, String language) {
        // Ids go into sets, so each market or product is fetched once however many market products
        // share it.
        Set<Long> marketIds = this.collectMarketIds(marketProducts);
        this.linkMarkets(marketProducts, marketIds);

        final Set<Long> productIds = this.collectProductIds(marketProducts);
        this.linkProducts(marketProducts, productIds, language);
    }

    /**
     * Nested scan: each market product takes the first market with an equal id; without a match
     * its market is left unchanged.
     */
    public final void linkMarkets(List<MarketProduct> marketProducts, Set<Long> marketIds) {
        List<Market> markets = this.getMarketsByIds(marketIds);

        for (MarketProduct marketProduct : marketProducts) {
            for (Market market : markets) {
                if (marketProduct.getMarketId() == market.getId()) {
                    marketProduct.setMarket(market);
                    break;
                }
            }
        }
    }

    public final void linkProducts(List<MarketProduct> marketProducts, Set<Long> productIds, String language) {
        final List<Product> products = this.getProductsByIds(productIds);
        // Localizations are attached before linking, so every product set on a market product
        // already carries them.
        this.linkProductLocalizations(products, productIds, language);

        for (MarketProduct marketProduct : marketProducts) {
            for (Product product : products) {
                if (marketProduct.getProductId() == product.getId()) {
                    marketProduct.setProduct(product);
                    break;
                }
            }
        }
    }

    public final void linkProductLocalizations(List<Product> products, Set<Long> productIds, String language) {
        List<ProductLocalized> productLocalizations = this.getLocalizationsByIds(productIds, language);

        // Because of the break, a product gets at most one localization per call, the first with
        // its id; the rest of the returned list is skipped for it.
        for (Product product : products) {
            for (ProductLocalized localized : productLocalizations) {
                if (product.getId() == localized.getProductId()) {
                    product.getLocalized().add(localized);
                    break;
                }
            }
        }
    }

    public final Set<Long> collectMarketIds(List<MarketProduct> marketProducts) {
        Set<Long> marketIds = new HashSet<>();
        for (MarketProduct marketProduct : marketProducts) {
            marketIds.add(marketProduct.getMarketId());
        }
        return marketIds;
    }

    public final Set<Long> collectProductIds(List<MarketProduct> marketProducts) {
        Set<Long> productIds = new HashSet<>();
        for (MarketProduct marketProduct : marketProducts) {
            productIds.add(marketProduct.getProductId());
        }
        return productIds;
    }

    /**
     * Market products without an attached market are skipped and keep their stored id; duplicate
     * markets collapse as Market's equals and hashCode decide.
     */
    public final Set<Market> collectMarkets(List<MarketProduct> marketProducts) {
        Set<Market> markets = new HashSet<>();
        for (MarketProduct marketProduct : marketProducts) {
            Market market = marketProduct.getMarket();
            if (market != null) {
                markets.add(market);
                marketProduct.setMarketId(market.getId());
            }
        }
        return markets;
    }

    /**
     * Same rules as collectMarkets, applied to the attached Product objects.
     */
    public final Set<Product> collectProducts(List<MarketProduct> marketProducts) {
        Set<Product> products = new HashSet<>();
        for (MarketProduct marketProduct : marketProducts) {
            Product product = marketProduct.getProduct();
            if (product != null) {
                products.add(product);
                marketProduct.setProductId(product.getId());
            }
        }
        return products;
    }

    /**
     * Each distinct product in the set contributes its localized list once, even if several market
     * products share it.
     */
    public final List<ProductLocalized> collectLocalizations(Set<Product> products) {
        final List<ProductLocalized> localizations = new ArrayList<>();
        for (Product product : products) {
            localizations.addAll(product.getLocalized());
        }
        return localizations;
    }
}
