/*
 * Writes a result's title and content in one language to quiz_result_localized, linked to the
 * result by quiz_result_id. INSERT OR REPLACE overwrites any row that collides on a unique key.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.QuizResultLocalized;

import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

public final class InsertQuizResultLocalizedAdapter extends EntityInsertAdapter<QuizResultLocalized> {
   @Override
   public String createQuery() {
      return "INSERT OR REPLACE INTO `quiz_result_localized` (`quiz_result_localized_id`,`quiz_result_localized_title`,`quiz_result_localized_content`,`quiz_result_localized_language`,`quiz_result_id`) VALUES (?,?,?,?,?)";
   }

   @Override
   public void bind(SQLiteStatement statement, QuizResultLocalized entity) {
      Intrinsics.checkNotNullParameter(statement, "statement");
      Intrinsics.checkNotNullParameter(entity, "entity");
      // The row key comes from getLocalizedId. Title and content are both text, so their order
      // here must match the column list or they are stored swapped.
      statement.bindLong(1, entity.getLocalizedId());
      statement.bindText(2, entity.getTitle());
      statement.bindText(3, entity.getContent());
      statement.bindText(4, entity.getLanguage());
      statement.bindLong(5, entity.getQuizResultId());
   }
}
