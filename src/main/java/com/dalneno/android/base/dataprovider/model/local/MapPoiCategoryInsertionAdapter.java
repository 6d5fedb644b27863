package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.MapPoiCategory;

import unnamed.i14;
import unnamed.i21;

/**
 * Same replace-on-conflict rule. Position 1 is the category id and position 2 the map it belongs
 * to.
 */
public final class MapPoiCategoryInsertionAdapter extends i21<MapPoiCategory> {
  @Override
  public String b() {
    return "INSERT OR REPLACE INTO `map_poi_category` (`map_poi_category_id`,`map_id`) VALUES (?,?)";
  }

  @Override
  public void a(final i14 statement, final MapPoiCategory entity) {
    statement.d(1, entity.getId());
    statement.d(2, entity.getMapId());
  }
}
