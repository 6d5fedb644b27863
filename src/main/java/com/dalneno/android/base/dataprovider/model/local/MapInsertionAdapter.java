package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.Map;

import unnamed.i14;
import unnamed.i21;

/**
 * Writes map rows with INSERT OR REPLACE, so a row that conflicts on a key is removed and the new
 * one stored in its place.
 */
public final class MapInsertionAdapter extends i21<Map> {
  @Override
  public String b() {
    return "INSERT OR REPLACE INTO `map` (`map_id`,`map_image_url`,`map_thumb_url`,`map_latitude`,`map_longitude`,`map_is_interactive`,`map_is_overlay_enabled`,`map_image_anchor_x`,`map_image_anchor_y`,`map_image_bearing`,`map_image_width_meters`,`map_image_height_meters`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Bind positions are 1-based and follow the column list in b(): 12 columns and 12 placeholders.
   * Adding a column means changing both.
   */
  @Override
  public void a(final i14 statement, final Map entity) {
    statement.d(1, entity.getId());
    statement.Q(2, entity.getImageUrl());
    statement.Q(3, entity.getThumbUrl());
    statement.c(4, entity.getLatitude());
    statement.c(5, entity.getLongitude());
    // Stored as 1 or 0; queryMaps reads any non-zero value back as true.
    final int _tmp = entity.isInteractive() ? 1 : 0;
    statement.d(6, _tmp);
    final int _tmp_1 = entity.isOverlayEnabled() ? 1 : 0;
    statement.d(7, _tmp_1);
    statement.c(8, entity.getImageAnchorX());
    statement.c(9, entity.getImageAnchorY());
    statement.c(10, entity.getImageBearing());
    statement.c(11, entity.getImageWidthMeters());
    statement.c(12, entity.getImageHeightMeters());
  }
}
