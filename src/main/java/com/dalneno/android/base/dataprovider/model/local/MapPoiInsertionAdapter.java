package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.MapPoi;

import unnamed.i14;
import unnamed.i21;

/**
 * nullif(?, 0) stores an id of 0 as NULL, so 0 means no id yet rather than a real key. Any other
 * id replaces a conflicting row.
 */
public final class MapPoiInsertionAdapter extends i21<MapPoi> {
  @Override
  public String b() {
    return "INSERT OR REPLACE INTO `map_poi` (`map_poi_id`,`map_poi_latitude`,`map_poi_longitude`,`map_poi_image_url`,`map_poi_thumb_url`,`map_poi_icon_url`,`map_poi_color`,`map_poi_place_name`,`map_poi_category_id`,`user_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void a(final i14 statement, final MapPoi entity) {
    statement.d(1, entity.getId());
    statement.c(2, entity.getLatitude());
    statement.c(3, entity.getLongitude());
    statement.Q(4, entity.getImageUrl());
    statement.Q(5, entity.getThumbUrl());
    statement.Q(6, entity.getIconUrl());
    statement.d(7, entity.getColor());
    // Place name, category id and user id bind NULL when absent. The queries in MapDaoImpl read
    // them back as null.
    if (entity.getPlaceName() == null) {
      statement.j(8);
    } else {
      statement.Q(8, entity.getPlaceName());
    }
    if (entity.getMapPoiCategoryId() == null) {
      statement.j(9);
    } else {
      statement.d(9, entity.getMapPoiCategoryId());
    }
    if (entity.getUserId() == null) {
      statement.j(10);
    } else {
      statement.d(10, entity.getUserId());
    }
  }
}
