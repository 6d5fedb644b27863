/*
 * Supplies the INSERT OR REPLACE statement for market_product and binds a link row's own id,
 * market id and product id, in that order, to its three placeholders.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.MarketProduct;

import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

public final class MarketProductInsertAdapter extends EntityInsertAdapter<MarketProduct> {
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `market_product` (`market_product_id`,`market_id`,`product_id`) VALUES (?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, MarketProduct entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // All three values are plain longs, so nothing here is bound as NULL.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getMarketId());
        statement.bindLong(3, entity.getProductId());
    }
}
