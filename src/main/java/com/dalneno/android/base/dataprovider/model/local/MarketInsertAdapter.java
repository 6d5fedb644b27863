package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.Market;

import unnamed.EntityInsertAdapter;
import unnamed.Intrinsics;
import unnamed.SQLiteStatement;

public final class MarketInsertAdapter extends EntityInsertAdapter<Market> {
    @Override
    public String b() {
        return "INSERT OR REPLACE INTO `market` (`market_id`,`market_name`,`market_latitude`,`market_longitude`,`market_image_url`,`market_thumb_url`,`market_web_url`,`market_facebook_url`,`map_id`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Parameter numbers 1 to 9 follow the column list in b(). Edit both together.
     */
    @Override
    public void a(SQLiteStatement statement, Market entity) {
        Intrinsics.e(statement, "statement");
        Intrinsics.e(entity, "entity");
        statement.d(1, entity.getId());
        statement.Q(2, entity.getName());
        // Nullable fields take a separate branch because unboxing a null Double or Long would
        // throw NullPointerException. getMarketsByIds reads these three columns back with matching
        // NULL checks.
        Double latitude = entity.getLatitude();
        if (latitude == null) {
            statement.j(3);
        } else {
            statement.c(3, latitude.doubleValue());
        }
        Double longitude = entity.getLongitude();
        if (longitude == null) {
            statement.j(4);
        } else {
            statement.c(4, longitude.doubleValue());
        }
        statement.Q(5, entity.getImageUrl());
        statement.Q(6, entity.getThumbUrl());
        statement.Q(7, entity.getWebUrl());
        statement.Q(8, entity.getFacebookUrl());
        Long mapId = entity.getMapId();
        if (mapId == null) {
            statement.j(9);
        } else {
            statement.d(9, mapId.longValue());
        }
    }
}
