/*
 * Stores a QuizResult in quiz_result with its image and thumb URLs, its min correct answers count
 * and its quiz id. Any row it conflicts with is replaced.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.QuizResult;

import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

public final class InsertQuizResultAdapter extends EntityInsertAdapter<QuizResult> {
   @Override
   public String createQuery() {
      return "INSERT OR REPLACE INTO `quiz_result` (`quiz_result_id`,`quiz_result_image_url`,`quiz_result_thumb_url`,`quiz_result_min_correct_answers`,`quiz_id`) VALUES (?,?,?,?,?)";
   }

   @Override
   public void bind(SQLiteStatement statement, QuizResult entity) {
      Intrinsics.checkNotNullParameter(statement, "statement");
      Intrinsics.checkNotNullParameter(entity, "entity");
      // Positions 1 to 5 follow the column list. The count at position 4 is stored as an integer,
      // and the DAO narrows it back to int when reading.
      statement.bindLong(1, entity.getResultId());
      statement.bindText(2, entity.getImageUrl());
      statement.bindText(3, entity.getThumbUrl());
      statement.bindLong(4, entity.getMinCorrectAnswers());
      statement.bindLong(5, entity.getQuizId());
   }
}
