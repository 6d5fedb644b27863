/*
 * Writes one category title in one language, binding id, language, title and category id to slots
 * 1 to 4; an existing map_poi_category_localized_id is replaced.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.MapPoiCategoryLocalized;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;

public final class MapPoiCategoryLocalizedInsertionAdapter extends EntityInsertAdapter<MapPoiCategoryLocalized> {
  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `map_poi_category_localized` (`map_poi_category_localized_id`,`map_poi_category_localized_language`,`map_poi_category_localized_title`,`map_poi_category_id`) VALUES (?,?,?,?)";
  }

  @Override
  public void bind(final SQLiteStatement statement, final MapPoiCategoryLocalized entity) {
    statement.bindLong(1, entity.getId());
    statement.bindText(2, entity.getLanguage());
    statement.bindText(3, entity.getTitle());
    // Links the title to its category; queryAllCategories joins categories to titles on this
    // column.
    statement.bindLong(4, entity.getMapPoiCategoryId());
  }
}
