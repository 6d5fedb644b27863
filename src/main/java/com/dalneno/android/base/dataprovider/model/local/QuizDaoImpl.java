/*
 * Implements the quiz repository on a Room database. Each public method prepares its SQL and
 * passes a lambda to DBUtil.performBlocking, and a static run helper then executes that SQL on the
 * connection performBlocking supplies. Writes go through the insert and update adapters held in
 * fields, or through a prepared delete. Reads bind ids, and sometimes a language, into a prepared
 * select and map each row to a model object. Questions and results point at quiz_id and answers at
 * quiz_question_id, and each localized table points at its parent's id and holds one language per
 * row.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.Quiz;
import com.dalneno.android.base.dataprovider.model.QuizAnswer;
import com.dalneno.android.base.dataprovider.model.QuizAnswerLocalized;
import com.dalneno.android.base.dataprovider.model.QuizLocalized;
import com.dalneno.android.base.dataprovider.model.QuizQuestion;
import com.dalneno.android.base.dataprovider.model.QuizQuestionLocalized;
import com.dalneno.android.base.dataprovider.model.QuizResult;
import com.dalneno.android.base.dataprovider.model.QuizResultLocalized;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.sqlite.SQLiteConnection;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.collections.CollectionsKt;
import unnamed.QuizRepository;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.room.util.DBUtil;
import kotlin.Unit;

public final class QuizDaoImpl extends QuizRepository {
   /**
    * Every public method borrows its connection from this database through performBlocking. It is
    * set once in the constructor.
    */
   public final RoomDatabase db;
   /**
    * There is one insert adapter per table, built once and reused on every call. Each uses INSERT
    * OR REPLACE, so inserting a row that collides on a unique key replaces the old row instead of
    * failing.
    */
   public final EntityInsertAdapter<Quiz> insertionAdapterOfQuiz;
   public final EntityInsertAdapter<QuizLocalized> insertionAdapterOfQuizLocalized;
   public final EntityInsertAdapter<QuizQuestion> insertionAdapterOfQuizQuestion;
   public final EntityInsertAdapter<QuizQuestionLocalized> insertionAdapterOfQuizQuestionLocalized;
   public final EntityInsertAdapter<QuizAnswer> insertionAdapterOfQuizAnswer;
   public final EntityInsertAdapter<QuizAnswerLocalized> insertionAdapterOfQuizAnswerLocalized;
   public final EntityInsertAdapter<QuizResult> insertionAdapterOfQuizResult;
   public final EntityInsertAdapter<QuizResultLocalized> insertionAdapterOfQuizResultLocalized;
   /**
    * The update adapters match rows by their id and stop the statement on a constraint conflict
    * (OR ABORT).
    */
   public final EntityDeleteOrUpdateAdapter<Quiz> updateAdapterOfQuiz;
   public final EntityDeleteOrUpdateAdapter<QuizAnswer> updateAdapterOfQuizAnswer;
   /**
    * The companion carries only the converter list. It is built through the
    * DefaultConstructorMarker overload, which just delegates to the no-argument constructor.
    */
   public static final Companion Companion = new Companion(null);

   /**
    * Fails fast on a null database. The adapters keep no connection, so each run helper hands them
    * the connection for that call.
    */
   public QuizDaoImpl(RoomDatabase db) {
      super();
      Intrinsics.checkNotNullParameter(db, "__db");
      this.db = db;
      this.insertionAdapterOfQuiz = new InsertQuizAdapter();
      this.insertionAdapterOfQuizLocalized = new InsertQuizLocalizedAdapter();
      this.insertionAdapterOfQuizQuestion = new InsertQuizQuestionAdapter();
      this.insertionAdapterOfQuizQuestionLocalized = new InsertQuizQuestionLocalizedAdapter();
      this.insertionAdapterOfQuizAnswer = new InsertQuizAnswerAdapter();
      this.insertionAdapterOfQuizAnswerLocalized = new InsertQuizAnswerLocalizedAdapter();
      this.insertionAdapterOfQuizResult = new InsertQuizResultAdapter();
      this.insertionAdapterOfQuizResultLocalized = new InsertQuizResultLocalizedAdapter();
      this.updateAdapterOfQuiz = new UpdateQuizAdapter();
      this.updateAdapterOfQuizAnswer = new UpdateQuizAnswerAdapter();
   }

   /**
    * Runs a statement that takes no parameters and returns no rows: a single step executes the
    * delete. The finally block closes the statement even when step throws. Returning Unit lets the
    * method serve as the lambda body performBlocking expects.
    */
   public static final Unit runClearQuizzes(String sql, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      SQLiteStatement statement = _connection.prepare(sql);
      try {
         statement.step();
      } finally {
         statement.close();
      }
      return Unit.INSTANCE;
   }

   /**
    * Uses the same prepare, step and close sequence as runClearQuizzes, here for the
    * quiz_localized delete.
    */
   public static final Unit runClearLocalizations(String sql, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      SQLiteStatement statement = _connection.prepare(sql);
      try {
         statement.step();
      } finally {
         statement.close();
      }
      return Unit.INSTANCE;
   }

   /**
    * Binds each question id to placeholders 1 to n in the set's iteration order, which is enough
    * because IN ignores order. The caller appended exactly one placeholder per element, so the
    * counts line up.
    */
   public static final List runQueryAnswers(String sql, Set quizQuestionIds, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      SQLiteStatement statement = _connection.prepare(sql);
      List result;
      try {
         Iterator iterator = quizQuestionIds.iterator();
         int index = 1;
         while (iterator.hasNext()) {
            // SQLite bind indices start at 1. Elements are cast to Number, so a set holding
            // anything else fails with ClassCastException.
            statement.bindLong(index, ((Number) iterator.next()).longValue());
            index++;
         }
         // Columns are looked up by name because the query is select *. If a column is renamed,
         // this throws before any row is read.
         int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_answer_id");
         int isCorrectColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_answer_is_correct");
         int orderColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_answer_order");
         int isAnsweredColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_answer_is_answered");
         int quizQuestionIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_question_id");
         result = new ArrayList<>();
         // step returns true for each row and false at the end, so a query that matches nothing
         // yields an empty list.
         while (statement.step()) {
            long id = statement.getLong(idColumn);
            // Booleans come back as integers: any nonzero value is true, mirroring the 1 or 0 the
            // adapters write.
            boolean isCorrect = (int) statement.getLong(isCorrectColumn) != 0;
            // The order is narrowed from long to int, so a stored value outside int range would
            // wrap.
            int order = (int) statement.getLong(orderColumn);
            boolean isAnswered = (int) statement.getLong(isAnsweredColumn) != 0;
            long quizQuestionId = statement.getLong(quizQuestionIdColumn);
            result.add(new QuizAnswer(id, isCorrect, order, isAnswered, quizQuestionId));
         }
      } finally {
         statement.close();
      }
      return result;
   }

   /**
    * inputSize is the set size taken when the SQL was built. With answer ids {7, 9}, the SQL ends
    * "in(?,?) and ... = ?", so the ids go to positions 1 and 2 and the language to position 3.
    */
   public static final List runQueryAnswerLocalizations(String sql, Set quizAnswerIds, int inputSize, String language, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      SQLiteStatement statement = _connection.prepare(sql);
      List result;
      try {
         Iterator iterator = quizAnswerIds.iterator();
         int index = 1;
         while (iterator.hasNext()) {
            statement.bindLong(index, ((Number) iterator.next()).longValue());
            index++;
         }
         // the language placeholder follows the id placeholders
         statement.bindText(inputSize + 1, language);
         int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_answer_localized_id");
         int contentColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_answer_localized_content");
         int languageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_answer_localized_language");
         int quizAnswerIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_answer_id");
         result = new ArrayList<>();
         while (statement.step()) {
            long id = statement.getLong(idColumn);
            String content = statement.getText(contentColumn);
            // The language is read back from the row, not copied from the argument.
            String rowLanguage = statement.getText(languageColumn);
            long quizAnswerId = statement.getLong(quizAnswerIdColumn);
            result.add(new QuizAnswerLocalized(id, content, rowLanguage, quizAnswerId));
         }
      } finally {
         statement.close();
      }
      return result;
   }

   /**
    * count(*) yields one row, read from column 0. The false branch, which returns 0, only guards
    * against an empty result. The long is narrowed to int.
    */
   public static final int runGetQuizCount(String sql, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      SQLiteStatement statement = _connection.prepare(sql);
      try {
         return statement.step() ? (int) statement.getLong(0) : 0;
      } finally {
         statement.close();
      }
   }

   /**
    * Same binding and mapping pattern as runQueryAnswers, here for quiz ids, producing
    * QuizQuestion objects whose order is narrowed to int.
    */
   public static final List runQueryQuestions(String sql, Set quizIds, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      SQLiteStatement statement = _connection.prepare(sql);
      List result;
      try {
         Iterator iterator = quizIds.iterator();
         int index = 1;
         while (iterator.hasNext()) {
            statement.bindLong(index, ((Number) iterator.next()).longValue());
            index++;
         }
         int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_question_id");
         int orderColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_question_order");
         int quizIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_id");
         result = new ArrayList<>();
         while (statement.step()) {
            long id = statement.getLong(idColumn);
            int order = (int) statement.getLong(orderColumn);
            long quizId = statement.getLong(quizIdColumn);
            result.add(new QuizQuestion(id, order, quizId));
         }
      } finally {
         statement.close();
      }
      return result;
   }

   /**
    * Question ids fill positions 1 to inputSize and the language fills the next slot. The caller
    * must pass the same count it used for the placeholders.
    */
   public static final List runQueryQuestionLocalizations(String sql, Set quizQuestionIds, int inputSize, String language, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      SQLiteStatement statement = _connection.prepare(sql);
      List result;
      try {
         Iterator iterator = quizQuestionIds.iterator();
         int index = 1;
         while (iterator.hasNext()) {
            statement.bindLong(index, ((Number) iterator.next()).longValue());
            index++;
         }
         // the language placeholder follows the id placeholders
         statement.bindText(inputSize + 1, language);
         int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_question_localized_id");
         int contentColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_question_localized_content");
         int languageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_question_localized_language");
         int quizQuestionIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_question_id");
         result = new ArrayList<>();
         while (statement.step()) {
            long id = statement.getLong(idColumn);
            String content = statement.getText(contentColumn);
            String rowLanguage = statement.getText(languageColumn);
            long quizQuestionId = statement.getLong(quizQuestionIdColumn);
            result.add(new QuizQuestionLocalized(id, content, rowLanguage, quizQuestionId));
         }
      } finally {
         statement.close();
      }
      return result;
   }

   /**
    * Binds quiz ids and maps each quiz_result row. The min correct answers count is narrowed from
    * long to int.
    */
   public static final List runQueryResults(String sql, Set quizIds, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      SQLiteStatement statement = _connection.prepare(sql);
      List result;
      try {
         Iterator iterator = quizIds.iterator();
         int index = 1;
         while (iterator.hasNext()) {
            statement.bindLong(index, ((Number) iterator.next()).longValue());
            index++;
         }
         int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_result_id");
         int imageUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_result_image_url");
         int thumbUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_result_thumb_url");
         int minCorrectAnswersColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_result_min_correct_answers");
         int quizIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_id");
         result = new ArrayList<>();
         while (statement.step()) {
            long id = statement.getLong(idColumn);
            String imageUrl = statement.getText(imageUrlColumn);
            String thumbUrl = statement.getText(thumbUrlColumn);
            int minCorrectAnswers = (int) statement.getLong(minCorrectAnswersColumn);
            long quizId = statement.getLong(quizIdColumn);
            result.add(new QuizResult(id, imageUrl, thumbUrl, minCorrectAnswers, quizId));
         }
      } finally {
         statement.close();
      }
      return result;
   }

   /**
    * Result ids fill the first inputSize slots and the language fills slot inputSize + 1. For
    * example, 2 ids put the language at position 3.
    */
   public static final List runQueryResultLocalizations(String sql, Set quizResultIds, int inputSize, String language, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      SQLiteStatement statement = _connection.prepare(sql);
      List result;
      try {
         Iterator iterator = quizResultIds.iterator();
         int index = 1;
         while (iterator.hasNext()) {
            statement.bindLong(index, ((Number) iterator.next()).longValue());
            index++;
         }
         // the language placeholder follows the id placeholders
         statement.bindText(inputSize + 1, language);
         int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_result_localized_id");
         int titleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_result_localized_title");
         int contentColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_result_localized_content");
         int languageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_result_localized_language");
         int quizResultIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_result_id");
         result = new ArrayList<>();
         while (statement.step()) {
            long id = statement.getLong(idColumn);
            String title = statement.getText(titleColumn);
            String content = statement.getText(contentColumn);
            String rowLanguage = statement.getText(languageColumn);
            long quizResultId = statement.getLong(quizResultIdColumn);
            result.add(new QuizResultLocalized(id, title, content, rowLanguage, quizResultId));
         }
      } finally {
         statement.close();
      }
      return result;
   }

   /**
    * There are no parameters to bind. The rows arrive already sorted by quiz_id, as the SQL built
    * in queryQuizzes requests.
    */
   public static final List runQueryQuizzes(String sql, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      SQLiteStatement statement = _connection.prepare(sql);
      List result;
      try {
         int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_id");
         int imageUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_image_url");
         int thumbUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_thumb_url");
         int isCompletedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_is_completed");
         result = new ArrayList<>();
         while (statement.step()) {
            long id = statement.getLong(idColumn);
            String imageUrl = statement.getText(imageUrlColumn);
            String thumbUrl = statement.getText(thumbUrlColumn);
            boolean isCompleted = (int) statement.getLong(isCompletedColumn) != 0;
            result.add(new Quiz(id, imageUrl, thumbUrl, isCompleted));
         }
      } finally {
         statement.close();
      }
      return result;
   }

   /**
    * Used by queryLocalizations. The id and language binding mirrors the other localized readers.
    */
   public static final List runQueryLocalizations(String sql, Set quizIds, int inputSize, String language, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      SQLiteStatement statement = _connection.prepare(sql);
      List result;
      try {
         Iterator iterator = quizIds.iterator();
         int index = 1;
         while (iterator.hasNext()) {
            statement.bindLong(index, ((Number) iterator.next()).longValue());
            index++;
         }
         // the language placeholder follows the id placeholders
         statement.bindText(inputSize + 1, language);
         int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_localized_id");
         int titleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_localized_title");
         int contentColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_localized_content");
         int languageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_localized_language");
         int quizIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quiz_id");
         result = new ArrayList<>();
         while (statement.step()) {
            long id = statement.getLong(idColumn);
            String title = statement.getText(titleColumn);
            String content = statement.getText(contentColumn);
            String rowLanguage = statement.getText(languageColumn);
            long quizId = statement.getLong(quizIdColumn);
            result.add(new QuizLocalized(id, title, content, rowLanguage, quizId));
         }
      } finally {
         statement.close();
      }
      return result;
   }

   /**
    * Delegates to the shared adapter, which prepares its INSERT OR REPLACE, binds the quiz and
    * steps it on this connection.
    */
   public static final Unit runInsertQuiz(QuizDaoImpl dao, Quiz quiz, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      dao.insertionAdapterOfQuiz.insert(_connection, quiz);
      return Unit.INSTANCE;
   }

   /**
    * The adapter runs its insert once per list element, all within the transaction the caller
    * opened, so an empty list writes nothing.
    */
   public static final Unit runInsertAnswers(QuizDaoImpl dao, List quizAnswers, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      dao.insertionAdapterOfQuizAnswer.insert(_connection, quizAnswers);
      return Unit.INSTANCE;
   }

   /**
    * Same delegation as runInsertAnswers, using the answer-localized adapter.
    */
   public static final Unit runInsertAnswerLocalizations(QuizDaoImpl dao, List quizAnswersLocalized, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      dao.insertionAdapterOfQuizAnswerLocalized.insert(_connection, quizAnswersLocalized);
      return Unit.INSTANCE;
   }

   /**
    * Inserts the questions one by one through the shared adapter, within the caller's transaction.
    */
   public static final Unit runInsertQuestions(QuizDaoImpl dao, List quizQuestions, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      dao.insertionAdapterOfQuizQuestion.insert(_connection, quizQuestions);
      return Unit.INSTANCE;
   }

   /**
    * Same delegation, using the question-localized adapter.
    */
   public static final Unit runInsertQuestionLocalizations(QuizDaoImpl dao, List quizQuestionsLocalized, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      dao.insertionAdapterOfQuizQuestionLocalized.insert(_connection, quizQuestionsLocalized);
      return Unit.INSTANCE;
   }

   /**
    * Same delegation, using the result adapter.
    */
   public static final Unit runInsertResults(QuizDaoImpl dao, List quizResults, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      dao.insertionAdapterOfQuizResult.insert(_connection, quizResults);
      return Unit.INSTANCE;
   }

   /**
    * Same delegation, using the result-localized adapter.
    */
   public static final Unit runInsertResultLocalizations(QuizDaoImpl dao, List quizResultsLocalized, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      dao.insertionAdapterOfQuizResultLocalized.insert(_connection, quizResultsLocalized);
      return Unit.INSTANCE;
   }

   /**
    * Same delegation, using the quiz-localized adapter.
    */
   public static final Unit runInsertLocalizations(QuizDaoImpl dao, List quizzesLocalized, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      dao.insertionAdapterOfQuizLocalized.insert(_connection, quizzesLocalized);
      return Unit.INSTANCE;
   }

   /**
    * Ignores the connection and calls the inherited insertQuizzes through superInsertQuizzes.
    * Whatever that inherited body does therefore runs while the transaction opened by
    * insertQuizzes is active. The parameter is still null-checked, under the name it is reported
    * with.
    */
   public static final Unit runInsertQuizzes(QuizDaoImpl dao, List quizzes, SQLiteConnection connection) {
      Intrinsics.checkNotNullParameter(connection, "<unused var>");
      dao.superInsertQuizzes(quizzes);
      return Unit.INSTANCE;
   }

   /**
    * handle binds the quiz's id both as a new value and in the WHERE clause, so it rewrites the
    * row with that id. If no row matches, the table is left unchanged.
    */
   public static final Unit runUpdateQuiz(QuizDaoImpl dao, Quiz quiz, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      dao.updateAdapterOfQuiz.handle(_connection, quiz);
      return Unit.INSTANCE;
   }

   /**
    * handleMultiple applies the same single-row update to each answer in list order, within one
    * transaction.
    */
   public static final Unit runUpdateQuizAnswers(QuizDaoImpl dao, List quizAnswers, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      dao.updateAdapterOfQuizAnswer.handleMultiple(_connection, quizAnswers);
      return Unit.INSTANCE;
   }

   /**
    * A single step runs the quiz_answer delete, and the finally block closes the statement even on
    * failure.
    */
   public static final Unit runClearAnswers(String sql, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      SQLiteStatement statement = _connection.prepare(sql);
      try {
         statement.step();
      } finally {
         statement.close();
      }
      return Unit.INSTANCE;
   }

   /**
    * Same delete sequence, here for quiz_answer_localized.
    */
   public static final Unit runClearAnswerLocalizations(String sql, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      SQLiteStatement statement = _connection.prepare(sql);
      try {
         statement.step();
      } finally {
         statement.close();
      }
      return Unit.INSTANCE;
   }

   /**
    * Same delete sequence, here for quiz_question.
    */
   public static final Unit runClearQuestions(String sql, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      SQLiteStatement statement = _connection.prepare(sql);
      try {
         statement.step();
      } finally {
         statement.close();
      }
      return Unit.INSTANCE;
   }

   /**
    * Same delete sequence, here for quiz_question_localized.
    */
   public static final Unit runClearQuestionLocalizations(String sql, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      SQLiteStatement statement = _connection.prepare(sql);
      try {
         statement.step();
      } finally {
         statement.close();
      }
      return Unit.INSTANCE;
   }

   /**
    * Same delete sequence, here for quiz_result.
    */
   public static final Unit runClearResults(String sql, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      SQLiteStatement statement = _connection.prepare(sql);
      try {
         statement.step();
      } finally {
         statement.close();
      }
      return Unit.INSTANCE;
   }

   /**
    * Same delete sequence, here for quiz_result_localized.
    */
   public static final Unit runClearResultLocalizations(String sql, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      SQLiteStatement statement = _connection.prepare(sql);
      try {
         statement.step();
      } finally {
         statement.close();
      }
      return Unit.INSTANCE;
   }

   /**
    * The flags false and true ask performBlocking for a writable connection inside a transaction.
    * The calling thread blocks until the insert finishes.
    */
   @Override
   public void insertQuiz(Quiz quiz) {
      Intrinsics.checkNotNullParameter(quiz, "quiz");
      DBUtil.performBlocking(db, false, true, connection -> runInsertQuiz(this, quiz, connection));
   }

   /**
    * The whole inherited insertQuizzes body runs inside this one blocking, transactional call.
    */
   @Override
   public void insertQuizzes(List<Quiz> quizzes) {
      Intrinsics.checkNotNullParameter(quizzes, "quizzes");
      DBUtil.performBlocking(db, false, true, connection -> runInsertQuizzes(this, quizzes, connection));
   }

   /**
    * One transaction covers the whole list of localized quiz rows.
    */
   @Override
   public void insertLocalizations(List<QuizLocalized> quizzesLocalized) {
      Intrinsics.checkNotNullParameter(quizzesLocalized, "quizzesLocalized");
      DBUtil.performBlocking(db, false, true, connection -> runInsertLocalizations(this, quizzesLocalized, connection));
   }

   /**
    * Inserts all questions in one blocking, transactional call.
    */
   @Override
   public void insertQuestions(List<QuizQuestion> quizQuestions) {
      Intrinsics.checkNotNullParameter(quizQuestions, "quizQuestions");
      DBUtil.performBlocking(db, false, true, connection -> runInsertQuestions(this, quizQuestions, connection));
   }

   /**
    * Inserts all localized question rows in one blocking, transactional call.
    */
   @Override
   public void insertQuestionLocalizations(List<QuizQuestionLocalized> quizQuestionsLocalized) {
      Intrinsics.checkNotNullParameter(quizQuestionsLocalized, "quizQuestionsLocalized");
      DBUtil.performBlocking(db, false, true, connection -> runInsertQuestionLocalizations(this, quizQuestionsLocalized, connection));
   }

   /**
    * Inserts all answers in one blocking, transactional call.
    */
   @Override
   public void insertAnswers(List<QuizAnswer> quizAnswers) {
      Intrinsics.checkNotNullParameter(quizAnswers, "quizAnswers");
      DBUtil.performBlocking(db, false, true, connection -> runInsertAnswers(this, quizAnswers, connection));
   }

   /**
    * Inserts all localized answer rows in one blocking, transactional call.
    */
   @Override
   public void insertAnswerLocalizations(List<QuizAnswerLocalized> quizAnswersLocalized) {
      Intrinsics.checkNotNullParameter(quizAnswersLocalized, "quizAnswersLocalized");
      DBUtil.performBlocking(db, false, true, connection -> runInsertAnswerLocalizations(this, quizAnswersLocalized, connection));
   }

   /**
    * Inserts all results in one blocking, transactional call.
    */
   @Override
   public void insertResults(List<QuizResult> quizResults) {
      Intrinsics.checkNotNullParameter(quizResults, "quizResults");
      DBUtil.performBlocking(db, false, true, connection -> runInsertResults(this, quizResults, connection));
   }

   /**
    * Inserts all localized result rows in one blocking, transactional call.
    */
   @Override
   public void insertResultLocalizations(List<QuizResultLocalized> quizResultsLocalized) {
      Intrinsics.checkNotNullParameter(quizResultsLocalized, "quizResultsLocalized");
      DBUtil.performBlocking(db, false, true, connection -> runInsertResultLocalizations(this, quizResultsLocalized, connection));
   }

   /**
    * Updates each answer by its id inside one transaction. A listed answer with no matching row
    * changes nothing.
    */
   @Override
   public void updateQuizAnswers(List<QuizAnswer> quizAnswers) {
      Intrinsics.checkNotNullParameter(quizAnswers, "quizAnswers");
      DBUtil.performBlocking(db, false, true, connection -> runUpdateQuizAnswers(this, quizAnswers, connection));
   }

   /**
    * The flags true and false ask for a read-only connection without a transaction. The SQL is
    * fixed, so no placeholders are built.
    */
   @Override
   public List<Quiz> queryQuizzes() {
      String _sql = "select * from quiz order by quiz_id asc";
      return DBUtil.performBlocking(db, true, false, connection -> runQueryQuizzes(_sql, connection));
   }

   @Override
   public List<QuizLocalized> queryLocalizations(Set<Long> quizIds, String language) {
      Intrinsics.checkNotNullParameter(quizIds, "quizIds");
      Intrinsics.checkNotNullParameter(language, "language");
      StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("select * from quiz_localized where quiz_localized.quiz_id in(");
      // The size is captured once and passed on so the helper knows where the language slot sits.
      // The set must not change size before the lambda runs.
      int _inputSize = quizIds.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      _stringBuilder.append(" and quiz_localized.quiz_localized_language = ");
      _stringBuilder.append("?");
      String _sql = _stringBuilder.toString();
      Intrinsics.checkNotNullExpressionValue(_sql, "toString(...)");
      return DBUtil.performBlocking(db, true, false, connection -> runQueryLocalizations(_sql, quizIds, _inputSize, language, connection));
   }

   @Override
   public List<QuizResult> queryResults(Set<Long> quizIds) {
      Intrinsics.checkNotNullParameter(quizIds, "quizIds");
      StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("select * from quiz_result where quiz_result.quiz_id in(");
      int _inputSize = quizIds.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      String _sql = _stringBuilder.toString();
      Intrinsics.checkNotNullExpressionValue(_sql, "toString(...)");
      return DBUtil.performBlocking(db, true, false, connection -> runQueryResults(_sql, quizIds, connection));
   }

   @Override
   public List<QuizResultLocalized> queryResultLocalizations(Set<Long> quizResultIds, String language) {
      Intrinsics.checkNotNullParameter(quizResultIds, "quizResultIds");
      Intrinsics.checkNotNullParameter(language, "language");
      StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("select * from quiz_result_localized where quiz_result_localized.quiz_result_id in(");
      int _inputSize = quizResultIds.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      _stringBuilder.append(" and quiz_result_localized.quiz_result_localized_language = ");
      _stringBuilder.append("?");
      String _sql = _stringBuilder.toString();
      Intrinsics.checkNotNullExpressionValue(_sql, "toString(...)");
      return DBUtil.performBlocking(db, true, false, connection -> runQueryResultLocalizations(_sql, quizResultIds, _inputSize, language, connection));
   }

   @Override
   public void updateQuiz(Quiz quiz) {
      Intrinsics.checkNotNullParameter(quiz, "quiz");
      DBUtil.performBlocking(db, false, true, connection -> runUpdateQuiz(this, quiz, connection));
   }

   @Override
   public void clearQuizzes() {
      String _sql = "delete from quiz";
      DBUtil.performBlocking(db, false, true, connection -> runClearQuizzes(_sql, connection));
   }

   @Override
   public void clearQuestions() {
      String _sql = "delete from quiz_question";
      DBUtil.performBlocking(db, false, true, connection -> runClearQuestions(_sql, connection));
   }

   @Override
   public void clearAnswers() {
      String _sql = "delete from quiz_answer";
      DBUtil.performBlocking(db, false, true, connection -> runClearAnswers(_sql, connection));
   }

   @Override
   public void clearAnswerLocalizations() {
      String _sql = "delete from quiz_answer_localized";
      DBUtil.performBlocking(db, false, true, connection -> runClearAnswerLocalizations(_sql, connection));
   }

   @Override
   public void clearResults() {
      String _sql = "delete from quiz_result";
      DBUtil.performBlocking(db, false, true, connection -> runClearResults(_sql, connection));
   }

   @Override
   public void clearQuestionLocalizations() {
      String _sql = "delete from quiz_question_localized";
      DBUtil.performBlocking(db, false, true, connection -> runClearQuestionLocalizations(_sql, connection));
   }

   @Override
   public void clearResultLocalizations() {
      String _sql = "delete from quiz_result_localized";
      DBUtil.performBlocking(db, false, true, connection -> runClearResultLocalizations(_sql, connection));
   }

   @Override
   public void clearLocalizations() {
      String _sql = "delete from quiz_localized";
      DBUtil.performBlocking(db, false, true, connection -> runClearLocalizations(_sql, connection));
   }

   @Override
   public List<QuizAnswer> queryAnswers(Set<Long> quizQuestionIds) {
      Intrinsics.checkNotNullParameter(quizQuestionIds, "quizQuestionIds");
      StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("select * from quiz_answer where quiz_answer.quiz_question_id in(");
      int _inputSize = quizQuestionIds.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      _stringBuilder.append(" order by quiz_answer.quiz_answer_order asc");
      String _sql = _stringBuilder.toString();
      Intrinsics.checkNotNullExpressionValue(_sql, "toString(...)");
      return DBUtil.performBlocking(db, true, false, connection -> runQueryAnswers(_sql, quizQuestionIds, connection));
   }

   @Override
   public List<QuizAnswerLocalized> queryAnswerLocalizations(Set<Long> quizAnswerIds, String language) {
      Intrinsics.checkNotNullParameter(quizAnswerIds, "quizAnswerIds");
      Intrinsics.checkNotNullParameter(language, "language");
      StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("select * from quiz_answer_localized where quiz_answer_localized.quiz_answer_id in(");
      int _inputSize = quizAnswerIds.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      _stringBuilder.append(" and quiz_answer_localized.quiz_answer_localized_language = ");
      _stringBuilder.append("?");
      String _sql = _stringBuilder.toString();
      Intrinsics.checkNotNullExpressionValue(_sql, "toString(...)");
      return DBUtil.performBlocking(db, true, false, connection -> runQueryAnswerLocalizations(_sql, quizAnswerIds, _inputSize, language, connection));
   }

   @Override
   public int getQuizCount() {
      String _sql = "select count(*) from quiz";
      return ((Number) DBUtil.performBlocking(db, true, false, connection -> runGetQuizCount(_sql, connection))).intValue();
   }

   @Override
   public List<QuizQuestion> queryQuestions(Set<Long> quizIds) {
      Intrinsics.checkNotNullParameter(quizIds, "quizIds");
      StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("select * from quiz_question where quiz_question.quiz_id in(");
      int _inputSize = quizIds.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      _stringBuilder.append(" order by quiz_question.quiz_question_order asc");
      String _sql = _stringBuilder.toString();
      Intrinsics.checkNotNullExpressionValue(_sql, "toString(...)");
      return DBUtil.performBlocking(db, true, false, connection -> runQueryQuestions(_sql, quizIds, connection));
   }

   @Override
   public List<QuizQuestionLocalized> queryQuestionLocalizations(Set<Long> quizQuestionIds, String language) {
      Intrinsics.checkNotNullParameter(quizQuestionIds, "quizQuestionIds");
      Intrinsics.checkNotNullParameter(language, "language");
      StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("select * from quiz_question_localized where quiz_question_localized.quiz_question_id in(");
      int _inputSize = quizQuestionIds.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      _stringBuilder.append(" and quiz_question_localized.quiz_question_localized_language = ");
      _stringBuilder.append("?");
      String _sql = _stringBuilder.toString();
      Intrinsics.checkNotNullExpressionValue(_sql, "toString(...)");
      return DBUtil.performBlocking(db, true, false, connection -> runQueryQuestionLocalizations(_sql, quizQuestionIds, _inputSize, language, connection));
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Returns an empty list because these tables need no type converters.
       */
      public final List<KClass<?>> getRequiredConverters() {
         return CollectionsKt.emptyList();
      }
   }

   // gives the transaction helper access to the inherited implementation
   private void superInsertQuizzes(List quizzes) {
      // Calling this.insertQuizzes here would re-enter the override, which would call
      // performBlocking and runInsertQuizzes again without end.
      super.insertQuizzes(quizzes);
   }
}
