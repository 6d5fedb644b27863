package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.MapLocalized;

import unnamed.i14;
import unnamed.i21;

/**
 * A localization that conflicts on a key replaces the existing row. Positions 1 to 4 follow the
 * column list.
 */
public final class MapLocalizedInsertionAdapter extends i21<MapLocalized> {
  @Override
  public String b() {
    return "INSERT OR REPLACE INTO `map_localized` (`map_localized_id`,`map_localized_language`,`map_localized_title`,`map_id`) VALUES (?,?,?,?)";
  }

  @Override
  public void a(final i14 statement, final MapLocalized entity) {
    statement.d(1, entity.getId());
    statement.Q(2, entity.getLanguage());
    statement.Q(3, entity.getTitle());
    statement.d(4, entity.getMapId());
  }
}
