/*
 * Inserts Stage rows into stage and replaces on a stage_id conflict.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.Stage;

import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

public final class StageInserter extends EntityInsertAdapter<Stage> {
   @Override
   public String createQuery() {
      return "INSERT OR REPLACE INTO `stage` (`stage_id`,`stage_image_url`,`stage_thumb_url`,`stage_latitude`,`stage_longitude`) VALUES (?,?,?,?,?)";
   }

   @Override
   public void bind(SQLiteStatement statement, Stage entity) {
      Intrinsics.checkNotNullParameter(statement, "statement");
      Intrinsics.checkNotNullParameter(entity, "entity");
      statement.bindLong(1, entity.getId());
      statement.bindText(2, entity.getImageUrl());
      statement.bindText(3, entity.getThumbUrl());
      // Coordinates are bound as doubles; getStagesByIds reads them back with getDouble.
      statement.bindDouble(4, entity.getLatitude());
      statement.bindDouble(5, entity.getLongitude());
   }
}
