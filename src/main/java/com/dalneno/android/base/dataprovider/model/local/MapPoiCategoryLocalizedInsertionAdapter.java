package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.MapPoiCategoryLocalized;

import unnamed.i14;
import unnamed.i21;

/**
 * Replaces on conflict like the others. Position 4 takes getMapId, but the value fills
 * map_poi_category_id, the category this title belongs to.
 */
public final class MapPoiCategoryLocalizedInsertionAdapter extends i21<MapPoiCategoryLocalized> {
  @Override
  public String b() {
    return "INSERT OR REPLACE INTO `map_poi_category_localized` (`map_poi_category_localized_id`,`map_poi_category_localized_language`,`map_poi_category_localized_title`,`map_poi_category_id`) VALUES (?,?,?,?)";
  }

  @Override
  public void a(final i14 statement, final MapPoiCategoryLocalized entity) {
    statement.d(1, entity.getId());
    statement.Q(2, entity.getLanguage());
    statement.Q(3, entity.getTitle());
    statement.d(4, entity.getMapId());
  }
}
