/*
 * Inserts StageLocalized rows into stage_localized, keyed by stage_localized_id, and replaces any
 * row with the same id.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.StageLocalized;

import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

public final class StageLocalizedInserter extends EntityInsertAdapter<StageLocalized> {
   @Override
   public String createQuery() {
      return "INSERT OR REPLACE INTO `stage_localized` (`stage_localized_id`,`stage_localized_language`,`stage_localized_name`,`stage_id`) VALUES (?,?,?,?)";
   }

   @Override
   public void bind(SQLiteStatement statement, StageLocalized entity) {
      Intrinsics.checkNotNullParameter(statement, "statement");
      Intrinsics.checkNotNullParameter(entity, "entity");
      // The order matches the columns in createQuery. stage_id in position 4 links each name to
      // its stage.
      statement.bindLong(1, entity.getId());
      statement.bindText(2, entity.getLanguage());
      statement.bindText(3, entity.getName());
      statement.bindLong(4, entity.getStageId());
   }
}
