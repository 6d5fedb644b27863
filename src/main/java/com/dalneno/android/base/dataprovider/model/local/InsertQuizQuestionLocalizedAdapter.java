/*
 * Writes a question's text in one language to quiz_question_localized, linked to the question by
 * quiz_question_id. Rows that clash on a unique key are replaced.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.QuizQuestionLocalized;

import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

public final class InsertQuizQuestionLocalizedAdapter extends EntityInsertAdapter<QuizQuestionLocalized> {
   @Override
   public String createQuery() {
      return "INSERT OR REPLACE INTO `quiz_question_localized` (`quiz_question_localized_id`,`quiz_question_localized_content`,`quiz_question_localized_language`,`quiz_question_id`) VALUES (?,?,?,?)";
   }

   @Override
   public void bind(SQLiteStatement statement, QuizQuestionLocalized entity) {
      Intrinsics.checkNotNullParameter(statement, "statement");
      Intrinsics.checkNotNullParameter(entity, "entity");
      // The row key comes from getLocalizedId. The parent question id goes last, at position 4,
      // matching the column list.
      statement.bindLong(1, entity.getLocalizedId());
      statement.bindText(2, entity.getContent());
      statement.bindText(3, entity.getLanguage());
      statement.bindLong(4, entity.getQuizQuestionId());
   }
}
