/*
 * Writes ScheduleCategory rows into schedule_category and replaces any row with the same id. Room
 * prepares the SQL from createQuery and calls bind once for each entity.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.ScheduleCategory;

import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

public final class ScheduleCategoryInserter extends EntityInsertAdapter<ScheduleCategory> {
   @Override
   public String createQuery() {
      return "INSERT OR REPLACE INTO `schedule_category` (`schedule_category_id`,`schedule_category_color`) VALUES (?,?)";
   }

   @Override
   public void bind(SQLiteStatement statement, ScheduleCategory entity) {
      Intrinsics.checkNotNullParameter(statement, "statement");
      Intrinsics.checkNotNullParameter(entity, "entity");
      statement.bindLong(1, entity.getId());
      // The int color is widened to long for binding; LocalScheduleDao casts it back to int when
      // reading.
      statement.bindLong(2, entity.getColor());
   }
}
