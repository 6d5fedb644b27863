/*
 * Deletes a map_poi_localized row by map_poi_localized_id only; the language, title, description
 * and POI id of the passed entity are never bound.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.MapPoiLocalized;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class MapPoiLocalizedDeletionAdapter extends EntityDeleteOrUpdateAdapter<MapPoiLocalized> {
  @Override
  public String createQuery() {
    return "DELETE FROM `map_poi_localized` WHERE `map_poi_localized_id` = ?";
  }

  @Override
  public void bind(final SQLiteStatement statement, final MapPoiLocalized entity) {
    statement.bindLong(1, entity.getId());
  }
}
