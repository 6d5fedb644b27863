/*
 * Loads and stores the merchandise catalogue for one language. loadLocal reads the flat tables
 * through MerchandiseDao and reassembles each category with its texts and products, and each
 * product with its texts. loadRemote fetches the tree from the server, and saveLocal replaces the
 * stored catalogue with it. The language is fixed at construction, so only texts in that language
 * are attached.
 */
package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.MerchandiseCategory;
import com.dalneno.android.base.dataprovider.model.MerchandiseCategoryLocalized;
import com.dalneno.android.base.dataprovider.model.MerchandiseProduct;
import com.dalneno.android.base.dataprovider.model.MerchandiseProductLocalized;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Single;

/**
 * Loads the merchandise categories: stored ones from the database with their products and the
 * texts in the given language, and the server's list (GET merchandise with the time of the last
 * stored result), which replaces the stored one.
 */
public final class MerchandiseLoader extends BaseLoader<List<MerchandiseCategory>> {
    public final String language;

    public MerchandiseLoader(Context context, String language) {
        super(context);
        this.language = language;
    }

    @Override
    public Single<List<MerchandiseCategory>> loadLocal() {
        // The database work runs when the Single is subscribed, on the subscriber's scheduler, not
        // when loadLocal is called.
        return Single.fromCallable(() -> {
            MerchandiseDao dao = AppContainer.INSTANCE.getDatabase().merchandiseDao();
            List<MerchandiseCategory> categories = dao.getAllCategories();
            // Ids are gathered into sets so that each child table is read once for all parents
            // instead of once per category.
            Set<Long> categoryIds = new HashSet<>();
            for (MerchandiseCategory category : categories) {
                categoryIds.add(category.getId());
            }
            List<MerchandiseCategoryLocalized> categoryTexts = dao.getCategoriesLocalized(categoryIds, language);
            List<MerchandiseProduct> products = dao.getProductsByCategoryIds(categoryIds);
            Set<Long> productIds = new HashSet<>();
            for (MerchandiseProduct product : products) {
                productIds.add(product.getId());
            }
            List<MerchandiseProductLocalized> productTexts = dao.getProductsLocalized(productIds, language);
            // Children are matched to parents by comparing ids in nested loops. For categories 1
            // and 2 and products 10 (category 1) and 11 (category 2), product 10 is added only to
            // category 1's list. A product or category with no text in this language gets no text
            // added.
            for (MerchandiseProduct product : products) {
                for (MerchandiseProductLocalized text : productTexts) {
                    if (text.getMerchandiseProductId() == product.getId()) {
                        product.getLocalized().add(text);
                    }
                }
            }
            for (MerchandiseCategory category : categories) {
                for (MerchandiseCategoryLocalized text : categoryTexts) {
                    if (text.getMerchandiseCategoryId() == category.getId()) {
                        category.getLocalized().add(text);
                    }
                }
                for (MerchandiseProduct product : products) {
                    if (product.getMerchandiseCategoryId() == category.getId()) {
                        category.getProducts().add(product);
                    }
                }
            }
            return categories;
        });
    }

    @Override
    public Single<List<MerchandiseCategory>> loadRemote() {
        AppSettings settings = AppSettings.INSTANCE;
        return MediaHelper.INSTANCE.createRetrofit(settings.getAdminUrl()).create(ServerApi.class)
                .getMerchandise(settings.getEventIdentifier(), getLastSync());
    }

    @Override
    public boolean hasData(List<MerchandiseCategory> data) {
        return !data.isEmpty();
    }

    @Override
    public void saveLocal(List<MerchandiseCategory> data) {
        MerchandiseDao dao = AppContainer.INSTANCE.getDatabase().merchandiseDao();
        // Texts and products are removed before the categories they belong to, and the new tree is
        // written only after all four tables are emptied, so nothing from the earlier catalogue
        // remains.
        dao.deleteAllProductsLocalized();
        dao.deleteAllProducts();
        dao.deleteAllCategoriesLocalized();
        dao.deleteAllCategories();
        dao.insertCategories(data);
    }

    @Override
    public String getTimeKey() {
        return "merchandise_time";
    }
}
