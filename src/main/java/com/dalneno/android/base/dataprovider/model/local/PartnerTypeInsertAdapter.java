/*
 * Writes a PartnerType's id as the only column of partner_type. Because the statement uses INSERT
 * OR REPLACE, saving an id that already exists replaces that row instead of raising an error.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.PartnerType;

import org.jetbrains.annotations.NotNull;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class PartnerTypeInsertAdapter extends EntityInsertAdapter<PartnerType> {
  @Override
  @NotNull
  public String createQuery() {
    return "INSERT OR REPLACE INTO `partner_type` (`partner_type_id`) VALUES (?)";
  }

  @Override
  public void bind(@NotNull final SQLiteStatement statement, @NotNull final PartnerType entity) {
    statement.bindLong(1, entity.getId());
  }
}
