package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.MarketProduct;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import java.util.List;

import io.reactivex.Single;

/**
 * Loads the market products (each links a market and a product): stored ones from the database
 * with the products' texts in the given language, and the server's list (GET marketProducts with
 * the time of the last stored result), which replaces the stored one.
 */
public final class MarketLoader extends BaseLoader<List<MarketProduct>> {
    public final String language;

    public MarketLoader(Context context, String language) {
        super(context);
        this.language = language;
    }

    @Override
    public Single<List<MarketProduct>> loadLocal() {
        return AppContainer.INSTANCE.getDatabase().marketDao().loadMarketProductsAsync(language);
    }

    @Override
    public Single<List<MarketProduct>> loadRemote() {
        AppSettings settings = AppSettings.INSTANCE;
        return MediaHelper.INSTANCE.createRetrofit(settings.getAdminUrl()).create(ServerApi.class)
                .getMarketProducts(settings.getEventIdentifier(), getLastSync());
    }

    @Override
    public boolean hasData(List<MarketProduct> data) {
        return !data.isEmpty();
    }

    @Override
    public void saveLocal(List<MarketProduct> data) {
        MarketProductRepository dao = AppContainer.INSTANCE.getDatabase().marketDao();
        dao.deleteAllMarketProducts();
        dao.deleteAllProductsLocalized();
        dao.deleteAllProducts();
        dao.deleteAllMarkets();
        dao.saveMarketProducts(data);
    }

    @Override
    public String getTimeKey() {
        return "market_time";
    }
}
