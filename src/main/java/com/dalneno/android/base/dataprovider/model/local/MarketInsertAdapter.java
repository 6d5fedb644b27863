/*
 * Supplies the INSERT OR REPLACE statement for market and binds one Market to its nine
 * placeholders, turning the optional coordinates and map id into SQL NULL when they are absent.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.Market;

import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

public final class MarketInsertAdapter extends EntityInsertAdapter<Market> {
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `market` (`market_id`,`market_name`,`market_latitude`,`market_longitude`,`market_image_url`,`market_thumb_url`,`market_web_url`,`market_facebook_url`,`map_id`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, Market entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getName());
        // Latitude and longitude are boxed Doubles. A null is bound as NULL instead of being
        // unboxed, which would throw, and getMarketsByIds reads that NULL back as null.
        Double latitude = entity.getLatitude();
        if (latitude == null) {
            statement.bindNull(3);
        } else {
            // The value goes to slot 3, matching market_latitude's place in the column list.
            statement.bindDouble(3, latitude.doubleValue());
        }
        Double longitude = entity.getLongitude();
        if (longitude == null) {
            statement.bindNull(4);
        } else {
            statement.bindDouble(4, longitude.doubleValue());
        }
        statement.bindText(5, entity.getImageUrl());
        statement.bindText(6, entity.getThumbUrl());
        statement.bindText(7, entity.getWebUrl());
        statement.bindText(8, entity.getFacebookUrl());
        // The map id follows the same rule in the last slot, 9.
        Long mapId = entity.getMapId();
        if (mapId == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, mapId.longValue());
        }
    }
}
