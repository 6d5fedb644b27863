/*
 * Inserts Schedule rows into schedule and replaces on an id conflict. It binds seven parameters in
 * the column order of createQuery.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.Schedule;

import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

public final class ScheduleInserter extends EntityInsertAdapter<Schedule> {
   @Override
   public String createQuery() {
      return "INSERT OR REPLACE INTO `schedule` (`schedule_id`,`schedule_date_from`,`schedule_date_to`,`stage_id`,`artist_id`,`schedule_category_id`,`reminder_job_id`) VALUES (?,?,?,?,?,?,?)";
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
      // When the category id or reminder job id is missing, it is bound as SQL NULL. The schedule
      // readers in LocalScheduleDao turn that NULL back into null.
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

   }
}
