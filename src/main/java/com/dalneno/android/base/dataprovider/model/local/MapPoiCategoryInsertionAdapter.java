/*
 * Writes a MapPoiCategory as just its id and owning map id, replacing any row with the same
 * map_poi_category_id; queryCategories later selects these rows by that map id.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.MapPoiCategory;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;

public final class MapPoiCategoryInsertionAdapter extends EntityInsertAdapter<MapPoiCategory> {
  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `map_poi_category` (`map_poi_category_id`,`map_id`) VALUES (?,?)";
  }

  @Override
  public void bind(final SQLiteStatement statement, final MapPoiCategory entity) {
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getMapId());
  }
}
