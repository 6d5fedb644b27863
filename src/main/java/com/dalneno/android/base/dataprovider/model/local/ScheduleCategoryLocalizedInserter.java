/*
 * Writes one schedule_category_localized row per entity and replaces any row with the same id.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.ScheduleCategoryLocalized;

import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

public final class ScheduleCategoryLocalizedInserter extends EntityInsertAdapter<ScheduleCategoryLocalized> {
   @Override
   public String createQuery() {
      return "INSERT OR REPLACE INTO `schedule_category_localized` (`schedule_category_localized_id`,`schedule_category_localized_language`,`schedule_category_localized_title`,`schedule_category_id`) VALUES (?,?,?,?)";
   }

   @Override
   public void bind(SQLiteStatement statement, ScheduleCategoryLocalized entity) {
      Intrinsics.checkNotNullParameter(statement, "statement");
      Intrinsics.checkNotNullParameter(entity, "entity");
      // Parameters 1 to 4 follow the column order in createQuery. Reordering either side would put
      // values into the wrong columns.
      statement.bindLong(1, entity.getId());
      statement.bindText(2, entity.getLanguage());
      statement.bindText(3, entity.getTitle());
      statement.bindLong(4, entity.getScheduleCategoryId());
   }
}
