/*
 * Rewrites all columns of the quiz_answer row with the entity's id. OR ABORT stops the statement
 * on a constraint conflict.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.QuizAnswer;

import androidx.room.EntityDeleteOrUpdateAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

public final class UpdateQuizAnswerAdapter extends EntityDeleteOrUpdateAdapter<QuizAnswer> {
   @Override
   public String createQuery() {
      return "UPDATE OR ABORT `quiz_answer` SET `quiz_answer_id` = ?,`quiz_answer_is_correct` = ?,`quiz_answer_order` = ?,`quiz_answer_is_answered` = ?,`quiz_question_id` = ? WHERE `quiz_answer_id` = ?";
   }

   @Override
   public void bind(SQLiteStatement statement, QuizAnswer entity) {
      Intrinsics.checkNotNullParameter(statement, "statement");
      Intrinsics.checkNotNullParameter(entity, "entity");
      statement.bindLong(1, entity.getId());
      statement.bindLong(2, (long)(entity.isCorrect() ? 1 : 0));
      statement.bindLong(3, entity.getOrder());
      statement.bindLong(4, (long)(entity.isAnswered() ? 1 : 0));
      statement.bindLong(5, entity.getQuizQuestionId());
      // Position 6 repeats the id for the WHERE clause, so with id 42 the row matched is 42 and
      // its key is set to 42 again. Positions 2 and 4 store the flags as 1 or 0.
      statement.bindLong(6, entity.getId());
   }
}
