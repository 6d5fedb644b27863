package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.MapPoiLocalized;

import unnamed.i14;
import unnamed.i21;

/**
 * Five columns and five placeholders, in the same order; a conflicting row is replaced.
 */
public final class MapPoiLocalizedInsertionAdapter extends i21<MapPoiLocalized> {
  @Override
  public String b() {
    return "INSERT OR REPLACE INTO `map_poi_localized` (`map_poi_localized_id`,`map_poi_localized_language`,`map_poi_localized_title`,`map_poi_localized_description`,`map_poi_id`) VALUES (?,?,?,?,?)";
  }

  @Override
  public void a(final i14 statement, final MapPoiLocalized entity) {
    statement.d(1, entity.getId());
    statement.Q(2, entity.getLanguage());
    statement.Q(3, entity.getTitle());
    statement.Q(4, entity.getDescription());
    statement.d(5, entity.getMapPoiId());
  }
}
