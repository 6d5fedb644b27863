/*
 * Deletes a map_poi row matched on map_poi_id alone; only the entity's id is bound, so its other
 * fields never affect which row is removed.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.MapPoi;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class MapPoiDeletionAdapter extends EntityDeleteOrUpdateAdapter<MapPoi> {
  @Override
  public String createQuery() {
    return "DELETE FROM `map_poi` WHERE `map_poi_id` = ?";
  }

  @Override
  public void bind(final SQLiteStatement statement, final MapPoi entity) {
    statement.bindLong(1, entity.getId());
  }
}
