/*
 * Writes a quiz's title and content in one language to quiz_localized, linked back to the quiz by
 * quiz_id. A conflicting row is replaced rather than rejected.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.QuizLocalized;

import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

public final class InsertQuizLocalizedAdapter extends EntityInsertAdapter<QuizLocalized> {
   @Override
   public String createQuery() {
      return "INSERT OR REPLACE INTO `quiz_localized` (`quiz_localized_id`,`quiz_localized_title`,`quiz_localized_content`,`quiz_localized_language`,`quiz_id`) VALUES (?,?,?,?,?)";
   }

   @Override
   public void bind(SQLiteStatement statement, QuizLocalized entity) {
      Intrinsics.checkNotNullParameter(statement, "statement");
      Intrinsics.checkNotNullParameter(entity, "entity");
      // The binding order must match the column list. Title and content are both text, so swapping
      // them here would still succeed but would store them in each other's columns.
      statement.bindLong(1, entity.getId());
      statement.bindText(2, entity.getTitle());
      statement.bindText(3, entity.getContent());
      statement.bindText(4, entity.getLanguage());
      statement.bindLong(5, entity.getQuizId());
   }
}
