package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.MapPoi;

import unnamed.h21;
import unnamed.i14;

/**
 * Matches on map_poi_id alone, so the other fields of the passed POI play no part in the delete.
 */
public final class MapPoiDeletionAdapter extends h21<MapPoi> {
  @Override
  public String b() {
    return "DELETE FROM `map_poi` WHERE `map_poi_id` = ?";
  }

  @Override
  public void a(final i14 statement, final MapPoi entity) {
    statement.d(1, entity.getId());
  }
}
