/*
 * Writes a MapLocalized as one map_localized row, binding id, language, title and map id to slots
 * 1 to 4 in that order; a row with the same map_localized_id is replaced.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.MapLocalized;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;

public final class MapLocalizedInsertionAdapter extends EntityInsertAdapter<MapLocalized> {
  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `map_localized` (`map_localized_id`,`map_localized_language`,`map_localized_title`,`map_id`) VALUES (?,?,?,?)";
  }

  @Override
  public void bind(final SQLiteStatement statement, final MapLocalized entity) {
    statement.bindLong(1, entity.getId());
    statement.bindText(2, entity.getLanguage());
    statement.bindText(3, entity.getTitle());
    statement.bindLong(4, entity.getMapId());
  }
}
