/*
 * Saves one localized partner type name per row of partner_type_localized with INSERT OR REPLACE.
 * It binds the id, language, name and owning type id in the column order of the query.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.PartnerTypeLocalized;

import org.jetbrains.annotations.NotNull;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class PartnerTypeLocalizedInsertAdapter extends EntityInsertAdapter<PartnerTypeLocalized> {
  @Override
  @NotNull
  public String createQuery() {
    return "INSERT OR REPLACE INTO `partner_type_localized` (`partner_type_localized_id`,`partner_type_localized_language`,`partner_type_localized_name`,`partner_type_id`) VALUES (?,?,?,?)";
  }

  @Override
  public void bind(@NotNull final SQLiteStatement statement,
      @NotNull final PartnerTypeLocalized entity) {
    // Positions 1 to 4 must match the column list in createQuery; reordering only one side would
    // store values in the wrong columns.
    statement.bindLong(1, entity.getId());
    statement.bindText(2, entity.getLanguage());
    statement.bindText(3, entity.getName());
    statement.bindLong(4, entity.getPartnerTypeId());
  }
}
