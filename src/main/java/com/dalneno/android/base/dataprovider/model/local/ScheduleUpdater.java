/*
 * Overwrites a stored schedule row with an entity's values, finding the row by schedule_id.
 * handleMultiple calls bind once per entity.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.Schedule;

import androidx.room.EntityDeleteOrUpdateAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

public final class ScheduleUpdater extends EntityDeleteOrUpdateAdapter<Schedule> {
   @Override
   public String createQuery() {
      // OR ABORT: a constraint violation stops the statement and raises an error instead of
      // replacing or skipping the row.
      return "UPDATE OR ABORT `schedule` SET `schedule_id` = ?,`schedule_date_from` = ?,`schedule_date_to` = ?,`stage_id` = ?,`artist_id` = ?,`schedule_category_id` = ?,`reminder_job_id` = ? WHERE `schedule_id` = ?";
   }

   @Override
   public void bind(SQLiteStatement statement, Schedule entity) {
      Intrinsics.checkNotNullParameter(statement, "statement");
      Intrinsics.checkNotNullParameter(entity, "entity");
      statement.bindLong(1, entity.getId());
      statement.bindLong(2, entity.getDateFrom());
      statement.bindLong(3, entity.getDateTo());
      statement.bindLong(4, entity.getStageId());
      statement.bindLong(5, entity.getArtistId());
      Long categoryId = entity.getCategoryId();
      if (categoryId == null) {
         statement.bindNull(6);
      } else {
         statement.bindLong(6, categoryId);
      }

      String reminderJobId = entity.getReminderJobId();
      if (reminderJobId == null) {
         statement.bindNull(7);
      } else {
         statement.bindText(7, reminderJobId);
      }

      // Parameter 8 is the WHERE key. It repeats the id bound as parameter 1, so the row keeps its
      // key, and an id with no stored row changes nothing.
      statement.bindLong(8, entity.getId());
   }
}
