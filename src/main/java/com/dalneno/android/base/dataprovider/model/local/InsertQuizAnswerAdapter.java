/*
 * Writes a QuizAnswer as a row of quiz_answer and links it to its question through
 * quiz_question_id. A row that collides on a unique key is replaced rather than rejected.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.QuizAnswer;

import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

public final class InsertQuizAnswerAdapter extends EntityInsertAdapter<QuizAnswer> {
   @Override
   public String createQuery() {
      return "INSERT OR REPLACE INTO `quiz_answer` (`quiz_answer_id`,`quiz_answer_is_correct`,`quiz_answer_order`,`quiz_answer_is_answered`,`quiz_question_id`) VALUES (?,?,?,?,?)";
   }

   @Override
   public void bind(SQLiteStatement statement, QuizAnswer entity) {
      Intrinsics.checkNotNullParameter(statement, "statement");
      Intrinsics.checkNotNullParameter(entity, "entity");
      // Bind positions start at 1 and must follow the column order in createQuery. Both flags, at
      // positions 2 and 4, are stored as 1 or 0.
      statement.bindLong(1, entity.getId());
      statement.bindLong(2, (long)(entity.isCorrect() ? 1 : 0));
      statement.bindLong(3, entity.getOrder());
      statement.bindLong(4, (long)(entity.isAnswered() ? 1 : 0));
      statement.bindLong(5, entity.getQuizQuestionId());
   }
}
