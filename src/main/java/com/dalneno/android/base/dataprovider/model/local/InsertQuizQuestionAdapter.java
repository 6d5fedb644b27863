/*
 * Stores a QuizQuestion in quiz_question with its order and its owning quiz. INSERT OR REPLACE
 * overwrites a conflicting row.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.QuizQuestion;

import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

public final class InsertQuizQuestionAdapter extends EntityInsertAdapter<QuizQuestion> {
   @Override
   public String createQuery() {
      return "INSERT OR REPLACE INTO `quiz_question` (`quiz_question_id`,`quiz_question_order`,`quiz_id`) VALUES (?,?,?)";
   }

   @Override
   public void bind(SQLiteStatement statement, QuizQuestion entity) {
      Intrinsics.checkNotNullParameter(statement, "statement");
      Intrinsics.checkNotNullParameter(entity, "entity");
      // The question's key comes from getQuestionId and is bound first, matching quiz_question_id
      // in the column list.
      statement.bindLong(1, entity.getQuestionId());
      statement.bindLong(2, entity.getOrder());
      statement.bindLong(3, entity.getQuizId());
   }
}
