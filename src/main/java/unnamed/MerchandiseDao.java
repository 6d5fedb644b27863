/*
 * Stores and reads the merchandise catalogue: categories, their products, and the texts of both
 * per language. The abstract methods are single-table writes, deletes, counts and lookups by a set
 * of ids and a language. insertCategories combines the writes so that a whole category tree from
 * the server lands in these tables, with each child row stamped with its parent's id.
 * MerchandiseLoader calls the deletes and then insertCategories to replace the catalogue, and
 * calls the lookups to rebuild the tree.
 */
package unnamed;

import com.dalneno.android.base.dataprovider.model.MerchandiseCategory;
import com.dalneno.android.base.dataprovider.model.MerchandiseCategoryLocalized;
import com.dalneno.android.base.dataprovider.model.MerchandiseProduct;
import com.dalneno.android.base.dataprovider.model.MerchandiseProductLocalized;
import java.util.List;
import java.util.Set;

public abstract class MerchandiseDao {
    public abstract void insertCategoriesLocalized(List<MerchandiseCategoryLocalized> merchandiseCategoriesLocalized);

    public abstract void insertCategory(MerchandiseCategory merchandiseCategory);

    public abstract void insertProducts(List<MerchandiseProduct> merchandiseProducts);

    public abstract void insertProductsLocalized(List<MerchandiseProductLocalized> merchandiseProductsLocalized);

    public abstract void deleteAllCategories();

    public abstract void deleteAllCategoriesLocalized();

    public abstract void deleteAllProducts();

    public abstract void deleteAllProductsLocalized();

    public abstract int getCategoryCount();

    public abstract int getProductCount();

    public abstract List<MerchandiseCategory> getAllCategories();

    /**
     * Lookups take whole id sets, so one call fetches the children of many parents at once.
     */
    public abstract List<MerchandiseProduct> getProductsByCategoryIds(Set<Long> merchandiseCategoryIds);

    public abstract List<MerchandiseCategoryLocalized> getCategoriesLocalized(Set<Long> merchandiseCategoryIds, String language);

    public abstract List<MerchandiseProductLocalized> getProductsLocalized(Set<Long> merchandiseProductIds, String language);

    /** Stores each category with its texts, its products and their texts. */
    public void insertCategories(List<MerchandiseCategory> merchandiseCategories) {
        // The ids come from the category and product objects themselves, not from the inserts, so
        // they must already be set before the call. For category 5 with products 11 and 12, the
        // category's texts get category id 5, both products get category id 5, and each product's
        // texts get 11 or 12.
        for (MerchandiseCategory category : merchandiseCategories) {
            insertCategory(category);
            for (MerchandiseCategoryLocalized localized : category.getLocalized()) {
                localized.setMerchandiseCategoryId(category.getId());
            }
            insertCategoriesLocalized(category.getLocalized());
            for (MerchandiseProduct product : category.getProducts()) {
                product.setMerchandiseCategoryId(category.getId());
                for (MerchandiseProductLocalized localized : product.getLocalized()) {
                    localized.setMerchandiseProductId(product.getId());
                }
            }
            // The category row is written before its texts and products, and the products before
            // their texts, so each child is stored after the row it points to.
            insertProducts(category.getProducts());
            for (MerchandiseProduct product : category.getProducts()) {
                insertProductsLocalized(product.getLocalized());
            }
        }
    }
}
