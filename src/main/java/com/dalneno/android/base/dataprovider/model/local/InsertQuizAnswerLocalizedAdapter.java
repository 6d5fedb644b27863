/*
 * Writes one language's text for an answer to quiz_answer_localized and ties it to the answer by
 * quiz_answer_id. Any row with a clashing unique key is replaced.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.QuizAnswerLocalized;

import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

public final class InsertQuizAnswerLocalizedAdapter extends EntityInsertAdapter<QuizAnswerLocalized> {
   @Override
   public String createQuery() {
      return "INSERT OR REPLACE INTO `quiz_answer_localized` (`quiz_answer_localized_id`,`quiz_answer_localized_content`,`quiz_answer_localized_language`,`quiz_answer_id`) VALUES (?,?,?,?)";
   }

   @Override
   public void bind(SQLiteStatement statement, QuizAnswerLocalized entity) {
      Intrinsics.checkNotNullParameter(statement, "statement");
      Intrinsics.checkNotNullParameter(entity, "entity");
      // Positions 1 to 4 follow the column list: the row id, the content, the language, then the
      // parent answer id.
      statement.bindLong(1, entity.getId());
      statement.bindText(2, entity.getContent());
      statement.bindText(3, entity.getLanguage());
      statement.bindLong(4, entity.getQuizAnswerId());
   }
}
