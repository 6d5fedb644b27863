package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.MarketProduct;

import unnamed.EntityInsertAdapter;
import unnamed.Intrinsics;
import unnamed.SQLiteStatement;

/**
 * Stores one market-to-product link per row. A link that clashes on a primary or unique key
 * replaces the stored one.
 */
public final class MarketProductInsertAdapter extends EntityInsertAdapter<MarketProduct> {
    @Override
    public String b() {
        return "INSERT OR REPLACE INTO `market_product` (`market_product_id`,`market_id`,`product_id`) VALUES (?,?,?)";
    }

    @Override
    public void a(SQLiteStatement statement, MarketProduct entity) {
        Intrinsics.e(statement, "statement");
        Intrinsics.e(entity, "entity");
        statement.d(1, entity.getId());
        statement.d(2, entity.getMarketId());
        statement.d(3, entity.getProductId());
    }
}
