/*
 * Maps a Quiz to one row of the quiz table for Room's insert path. createQuery supplies the INSERT
 * OR REPLACE text and bind fills its four placeholders from the entity.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.Quiz;

import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

public final class InsertQuizAdapter extends EntityInsertAdapter<Quiz> {
   @Override
   public String createQuery() {
      return "INSERT OR REPLACE INTO `quiz` (`quiz_id`,`quiz_image_url`,`quiz_thumb_url`,`quiz_is_completed`) VALUES (?,?,?,?)";
   }

   @Override
   public void bind(SQLiteStatement statement, Quiz entity) {
      Intrinsics.checkNotNullParameter(statement, "statement");
      Intrinsics.checkNotNullParameter(entity, "entity");
      statement.bindLong(1, entity.getId());
      statement.bindText(2, entity.getImageUrl());
      statement.bindText(3, entity.getThumbUrl());
      // SQLite has no boolean type, so completion is stored as 1 or 0. The DAO's reader treats any
      // nonzero value as true.
      statement.bindLong(4, (long)(entity.isCompleted() ? 1 : 0));
   }
}
