/*
 * Saves a Partner as one row of the partner table, binding its six fields in the column order of
 * the INSERT. Because the statement uses OR REPLACE, a row that clashes on a key overwrites the
 * stored one instead of failing.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.Partner;

import org.jetbrains.annotations.NotNull;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class PartnerInsertAdapter extends EntityInsertAdapter<Partner> {
  @Override
  @NotNull
  public String createQuery() {
    return "INSERT OR REPLACE INTO `partner` (`partner_id`,`partner_name`,`partner_url`,`partner_image_url`,`partner_thumb_url`,`partner_type_id`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public void bind(@NotNull final SQLiteStatement statement, @NotNull final Partner entity) {
    // Bind positions 1 to 6 must follow the column list in createQuery.
    statement.bindLong(1, entity.getId());
    statement.bindText(2, entity.getName());
    statement.bindText(3, entity.getUrl());
    statement.bindText(4, entity.getImageUrl());
    statement.bindText(5, entity.getThumbUrl());
    statement.bindLong(6, entity.getPartnerTypeId());
  }
}
