/*
 * Binds a MapPoi's ten fields for an INSERT OR REPLACE into map_poi, following createQuery's
 * column order.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.MapPoi;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;

public final class MapPoiInsertionAdapter extends EntityInsertAdapter<MapPoi> {
  @Override
  public String createQuery() {
    // nullif turns a bound id of 0 into NULL, so a new POI is never stored with key 0 and the
    // database assigns its key; any other id replaces the row with that id.
    return "INSERT OR REPLACE INTO `map_poi` (`map_poi_id`,`map_poi_latitude`,`map_poi_longitude`,`map_poi_image_url`,`map_poi_thumb_url`,`map_poi_icon_url`,`map_poi_color`,`map_poi_place_name`,`map_poi_category_id`,`user_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SQLiteStatement statement, final MapPoi entity) {
    statement.bindLong(1, entity.getId());
    statement.bindDouble(2, entity.getLatitude());
    statement.bindDouble(3, entity.getLongitude());
    statement.bindText(4, entity.getImageUrl());
    statement.bindText(5, entity.getThumbUrl());
    statement.bindText(6, entity.getIconUrl());
    statement.bindLong(7, entity.getColor());
    // Place name, category id and user id may be null and are then bound as SQL NULL; the DAO's
    // POI filters test exactly these columns for null.
    if (entity.getPlaceName() == null) {
      statement.bindNull(8);
    } else {
      statement.bindText(8, entity.getPlaceName());
    }
    if (entity.getMapPoiCategoryId() == null) {
      statement.bindNull(9);
    } else {
      statement.bindLong(9, entity.getMapPoiCategoryId());
    }
    if (entity.getUserId() == null) {
      statement.bindNull(10);
    } else {
      statement.bindLong(10, entity.getUserId());
    }
  }
}
