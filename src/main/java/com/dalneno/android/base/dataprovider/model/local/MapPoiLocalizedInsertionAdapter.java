/*
 * Writes one POI title and description in one language, binding id, language, title, description
 * and POI id to slots 1 to 5; an existing map_poi_localized_id is replaced.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.MapPoiLocalized;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;

public final class MapPoiLocalizedInsertionAdapter extends EntityInsertAdapter<MapPoiLocalized> {
  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `map_poi_localized` (`map_poi_localized_id`,`map_poi_localized_language`,`map_poi_localized_title`,`map_poi_localized_description`,`map_poi_id`) VALUES (?,?,?,?,?)";
  }

  @Override
  public void bind(final SQLiteStatement statement, final MapPoiLocalized entity) {
    statement.bindLong(1, entity.getId());
    statement.bindText(2, entity.getLanguage());
    statement.bindText(3, entity.getTitle());
    statement.bindText(4, entity.getDescription());
    // map_poi_id links the row to its POI, and queryPoiLocalizations and queryPoiUserLocalizations
    // select rows by it.
    statement.bindLong(5, entity.getMapPoiId());
  }
}
