/*
 * Rewrites every column of the quiz row whose quiz_id equals the entity's id. Room runs it through
 * handle for a single quiz.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.Quiz;

import androidx.room.EntityDeleteOrUpdateAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

public final class UpdateQuizAdapter extends EntityDeleteOrUpdateAdapter<Quiz> {
   @Override
   public String createQuery() {
      return "UPDATE OR ABORT `quiz` SET `quiz_id` = ?,`quiz_image_url` = ?,`quiz_thumb_url` = ?,`quiz_is_completed` = ? WHERE `quiz_id` = ?";
   }

   @Override
   public void bind(SQLiteStatement statement, Quiz entity) {
      Intrinsics.checkNotNullParameter(statement, "statement");
      Intrinsics.checkNotNullParameter(entity, "entity");
      statement.bindLong(1, entity.getId());
      statement.bindText(2, entity.getImageUrl());
      statement.bindText(3, entity.getThumbUrl());
      statement.bindLong(4, (long)(entity.isCompleted() ? 1 : 0));
      // The id is bound twice: position 1 sets quiz_id to its current value and position 5 selects
      // the row, so the key never changes. If no row matches, nothing is updated.
      statement.bindLong(5, entity.getId());
   }
}
