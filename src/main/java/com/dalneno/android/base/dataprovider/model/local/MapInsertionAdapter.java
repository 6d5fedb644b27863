/*
 * Turns a Map into the twelve values of an INSERT OR REPLACE into map, bound in the column order
 * of createQuery, so writing a map whose map_id already exists replaces that row.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.Map;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;

public final class MapInsertionAdapter extends EntityInsertAdapter<Map> {
  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `map` (`map_id`,`map_image_url`,`map_thumb_url`,`map_latitude`,`map_longitude`,`map_is_interactive`,`map_is_overlay_enabled`,`map_image_anchor_x`,`map_image_anchor_y`,`map_image_bearing`,`map_image_width_meters`,`map_image_height_meters`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SQLiteStatement statement, final Map entity) {
    // Slot numbers start at 1 and must stay aligned with the column list in createQuery.
    statement.bindLong(1, entity.getId());
    statement.bindText(2, entity.getImageUrl());
    statement.bindText(3, entity.getThumbUrl());
    statement.bindDouble(4, entity.getLatitude());
    statement.bindDouble(5, entity.getLongitude());
    // The two boolean flags are stored as 1 or 0; queryMaps in the DAO reads any nonzero value
    // back as true.
    final int _tmp = entity.isInteractive() ? 1 : 0;
    statement.bindLong(6, _tmp);
    final int _tmp_1 = entity.isOverlayEnabled() ? 1 : 0;
    statement.bindLong(7, _tmp_1);
    statement.bindDouble(8, entity.getImageAnchorX());
    statement.bindDouble(9, entity.getImageAnchorY());
    statement.bindDouble(10, entity.getImageBearing());
    statement.bindDouble(11, entity.getImageWidthMeters());
    statement.bindDouble(12, entity.getImageHeightMeters());
  }
}
