package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.MapPoiLocalized;

import unnamed.h21;
import unnamed.i14;

/**
 * Matches on map_poi_localized_id alone, so deleting one language row leaves the POI's other rows
 * in place.
 */
public final class MapPoiLocalizedDeletionAdapter extends h21<MapPoiLocalized> {
  @Override
  public String b() {
    return "DELETE FROM `map_poi_localized` WHERE `map_poi_localized_id` = ?";
  }

  @Override
  public void a(final i14 statement, final MapPoiLocalized entity) {
    statement.d(1, entity.getId());
  }
}
