/*
 * Stores and rebuilds quiz graphs on top of per-table operations that a subclass supplies.
 * saveQuiz flattens one quiz into lists of questions, answers, results and their localizations,
 * stamping each child with its parent's id, then inserts parents before children. getQuizzes
 * lazily reads all quizzes and passes them to loadDetails, which queries each child table by the
 * collected parent ids and attaches the rows back to their parents by matching those ids.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import com.dalneno.android.base.dataprovider.model.Quiz;
import com.dalneno.android.base.dataprovider.model.QuizAnswer;
import com.dalneno.android.base.dataprovider.model.QuizAnswerLocalized;
import com.dalneno.android.base.dataprovider.model.QuizLocalized;
import com.dalneno.android.base.dataprovider.model.QuizQuestion;
import com.dalneno.android.base.dataprovider.model.QuizQuestionLocalized;
import com.dalneno.android.base.dataprovider.model.QuizResult;
import com.dalneno.android.base.dataprovider.model.QuizResultLocalized;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public abstract class QuizRepository {

	public abstract void clearAnswerLocalizations();

	public abstract void clearAnswers();

	public abstract void clearLocalizations();

	public abstract void clearQuestionLocalizations();

	public abstract void clearQuestions();

	public abstract void clearQuizzes();

	public abstract void clearResultLocalizations();

	public abstract void clearResults();

	public abstract void updateQuizAnswers(List<QuizAnswer> list);

	public abstract void updateQuiz(Quiz quiz);

	public abstract void insertAnswerLocalizations(List<QuizAnswerLocalized> list);

	public abstract void insertAnswers(List<QuizAnswer> list);

	public abstract void insertLocalizations(List<QuizLocalized> list);

	public abstract void insertQuestionLocalizations(List<QuizQuestionLocalized> list);

	public abstract void insertQuestions(List<QuizQuestion> list);

	public abstract void insertQuiz(Quiz quiz);

	public abstract void insertResultLocalizations(List<QuizResultLocalized> list);

	public abstract void insertResults(List<QuizResult> list);

	public abstract List<QuizAnswerLocalized> queryAnswerLocalizations(Set<Long> answerIds, String language);

	public abstract List<QuizAnswer> queryAnswers(Set<Long> questionIds);

	public abstract List<QuizLocalized> queryLocalizations(Set<Long> quizIds, String language);

	public abstract List<QuizQuestionLocalized> queryQuestionLocalizations(Set<Long> questionIds, String language);

	public abstract List<QuizQuestion> queryQuestions(Set<Long> quizIds);

	public abstract List<QuizResultLocalized> queryResultLocalizations(Set<Long> resultIds, String language);

	public abstract List<QuizResult> queryResults(Set<Long> quizId);

	public abstract int getQuizCount();

	public abstract List<Quiz> queryQuizzes();

	/**
	 * Questions and results are keyed by getQuestionId and getResultId, while answers are keyed by
	 * getId; the load methods match on the same getters. Example: a quiz with 2 questions of 3
	 * answers each yields 2 questions and 6 answers.
	 */
	public final void saveQuiz(final Quiz quiz) {
		// Quiz localizations are only stamped here; they are inserted straight from
		// quiz.getLocalized() rather than copied into a list.
		for (QuizLocalized quizLocalized : quiz.getLocalized()) {
			quizLocalized.setQuizId(quiz.getId());
		}
		// These accumulators gather rows across all questions and results, so each table gets a
		// single bulk insert.
		final ArrayList<QuizQuestion> questions = new ArrayList<>();
		ArrayList<QuizQuestionLocalized> questionLocalizations = new ArrayList<>();
		ArrayList<QuizAnswer> answers = new ArrayList<>();
		ArrayList<QuizAnswerLocalized> answerLocalizations = new ArrayList<>();
		ArrayList<QuizResult> results = new ArrayList<>();
		ArrayList<QuizResultLocalized> resultLocalizations = new ArrayList<>();
		for (QuizQuestion quizQuestion : quiz.getQuestions()) {
			quizQuestion.setQuizId(quiz.getId());
			questions.add(quizQuestion);
			Iterator<QuizQuestionLocalized> it = quizQuestion.getLocalizedTexts().iterator();
			while (it.hasNext()) {
				QuizQuestionLocalized localized = it.next();
				localized.setQuizQuestionId(quizQuestion.getQuestionId());
				questionLocalizations.add(localized);
			}
			Iterator<QuizAnswer> it2 = quizQuestion.getAnswers().iterator();
			while (it2.hasNext()) {
				QuizAnswer next = it2.next();
				next.setQuizQuestionId(quizQuestion.getQuestionId());
				answers.add(next);
				Iterator<QuizAnswerLocalized> it3 = next.getLocalized().iterator();
				while (it3.hasNext()) {
					QuizAnswerLocalized localized = it3.next();
					localized.setQuizAnswerId(next.getId());
					answerLocalizations.add(localized);
				}
			}
		}
		// Results hang off the quiz directly, not off its questions.
		for (QuizResult quizResult : quiz.getResults()) {
			quizResult.setQuizId(quiz.getId());
			results.add(quizResult);
			Iterator<QuizResultLocalized> it4 = quizResult.getLocalizedResults().iterator();
			while (it4.hasNext()) {
				QuizResultLocalized localized = it4.next();
				localized.setQuizResultId(quizResult.getResultId());
				resultLocalizations.add(localized);
			}
		}
		// Insert order runs from the quiz down to the deepest localizations, so each row's parent
		// is written before it.
		insertQuiz(quiz);
		insertLocalizations(quiz.getLocalized());
		insertQuestions(questions);
		insertQuestionLocalizations(questionLocalizations);
		insertAnswers(answers);
		insertAnswerLocalizations(answerLocalizations);
		insertResults(results);
		insertResultLocalizations(resultLocalizations);
	}

	// Loads localizations, questions and results of the given quizzes and attaches them
	public final void loadDetails(List<Quiz> quizzes, String language) {
		// The same id set serves all three queries, so the quiz list is walked only once for ids.
		Set<Long> quizIds = collectQuizIds(quizzes);
		queryLocalizations(quizzes, quizIds, language);
		queryQuestions(quizzes, quizIds, language);
		queryResults(quizzes, quizIds, language);
	}

	/**
	 * For each quiz only the first matching localization is attached, because of the break, and it
	 * is appended to whatever the quiz already holds. The search is a nested loop over quizzes
	 * times returned rows.
	 */
	public final void queryLocalizations(List<Quiz> quizzes, Set<Long> quizIds, String language) {
		List<QuizLocalized> localizations = queryLocalizations(quizIds, language);
		for (Quiz quiz : quizzes) {
			for (QuizLocalized localized : localizations) {
				if (quiz.getId() == localized.getQuizId()) {
					quiz.getLocalized().add(localized);
					break;
				}
			}
		}
	}

	/**
	 * Questions are filled with localizations and answers before being attached; there is no break
	 * here, so a quiz receives every question whose quiz id matches it.
	 */
	public final void queryQuestions(List<Quiz> quizzes, Set<Long> quizIds, String language) {
		List<QuizQuestion> questions = queryQuestions(quizIds);
		// These question ids feed both the question localization query and the answer query.
		Set<Long> questionIds = collectQuestionIds(questions);
		attachQuestionLocalizations(questions, questionIds, language);
		queryAnswers(questions, questionIds, language);
		for (Quiz quiz : quizzes) {
			for (QuizQuestion question : questions) {
				if (quiz.getId() == question.getQuizId()) {
					quiz.getQuestions().add(question);
				}
			}
		}
	}

	/**
	 * Attaches at most one localization per question, the first whose question id matches.
	 */
	public final void attachQuestionLocalizations(List<QuizQuestion> questions, Set<Long> questionIds, String language) {
		List<QuizQuestionLocalized> localizations = queryQuestionLocalizations(questionIds, language);
		for (QuizQuestion question : questions) {
			for (QuizQuestionLocalized localized : localizations) {
				if (question.getQuestionId() == localized.getQuizQuestionId()) {
					question.getLocalizedTexts().add(localized);
					break;
				}
			}
		}
	}

	/**
	 * Answer localizations are attached first, then every matching answer is added to its
	 * question.
	 */
	public final void queryAnswers(List<QuizQuestion> questions, Set<Long> questionIds, String language) {
		List<QuizAnswer> answers = queryAnswers(questionIds);
		attachAnswerLocalizations(answers, collectAnswerIds(answers), language);
		for (QuizQuestion question : questions) {
			for (QuizAnswer answer : answers) {
				if (question.getQuestionId() == answer.getQuizQuestionId()) {
					question.getAnswers().add(answer);
				}
			}
		}
	}

	/**
	 * Matches on the answer's getId, the same value saveQuiz wrote into each answer localization;
	 * at most one localization per answer.
	 */
	public final void attachAnswerLocalizations(List<QuizAnswer> answers, Set<Long> answerIds, String language) {
		List<QuizAnswerLocalized> localizations = queryAnswerLocalizations(answerIds, language);
		for (QuizAnswer answer : answers) {
			for (QuizAnswerLocalized localized : localizations) {
				if (answer.getId() == localized.getQuizAnswerId()) {
					answer.getLocalized().add(localized);
					break;
				}
			}
		}
	}

	/**
	 * Same pattern as questions: results get their localizations first, then every result is added
	 * to each quiz with the same id.
	 */
	public final void queryResults(List<Quiz> quizzes, Set<Long> quizIds, String language) {
		List<QuizResult> results = queryResults(quizIds);
		attachResultLocalizations(results, collectResultIds(results), language);
		for (Quiz quiz : quizzes) {
			for (QuizResult result : results) {
				if (quiz.getId() == result.getQuizId()) {
					quiz.getResults().add(result);
				}
			}
		}
	}

	/**
	 * Attaches at most one localization per result, the first whose result id matches.
	 */
	public final void attachResultLocalizations(List<QuizResult> results, Set<Long> resultIds, String language) {
		List<QuizResultLocalized> localizations = queryResultLocalizations(resultIds, language);
		for (QuizResult result : results) {
			for (QuizResultLocalized localized : localizations) {
				if (result.getResultId() == localized.getQuizResultId()) {
					result.getLocalizedResults().add(localized);
					break;
				}
			}
		}
	}

	/**
	 * Each collect method returns distinct ids in a HashSet; an empty list gives an empty set,
	 * which is still passed on to the abstract query.
	 */
	public final Set<Long> collectQuestionIds(List<QuizQuestion> questions) {
		HashSet<Long> hashSet = new HashSet<>();
		Iterator<QuizQuestion> it = questions.iterator();
		while (it.hasNext()) {
			hashSet.add(it.next().getQuestionId());
		}
		return hashSet;
	}

	/**
	 * Duplicate quizzes in the input collapse to one id, but each duplicate object is still filled
	 * by the attach loops.
	 */
	public final Set<Long> collectQuizIds(List<Quiz> quizzes) {
		HashSet<Long> hashSet = new HashSet<>();
		Iterator<Quiz> it = quizzes.iterator();
		while (it.hasNext()) {
			hashSet.add(it.next().getId());
		}
		return hashSet;
	}

	public final Set<Long> collectAnswerIds(List<QuizAnswer> answers) {
		HashSet<Long> hashSet = new HashSet<>();
		Iterator<QuizAnswer> it = answers.iterator();
		while (it.hasNext()) {
			hashSet.add(it.next().getId());
		}
		return hashSet;
	}

	public final Set<Long> collectResultIds(List<QuizResult> results) {
		HashSet<Long> hashSet = new HashSet<>();
		Iterator<QuizResult> it = results.iterator();
		while (it.hasNext()) {
			hashSet.add(it.next().getResultId());
		}
		return hashSet;
	}

	/**
	 * Saves the quizzes one by one through saveQuiz and logs once per call; an empty list only
	 * logs.
	 */
	public void insertQuizzes(List<Quiz> quizzes) {
		Intrinsics.checkNotNullParameter(quizzes, "quizzes");
		Logger2.INSTANCE.info("Inserting quizzes to database");
		Iterator<Quiz> it = quizzes.iterator();
		while (it.hasNext()) {
			saveQuiz(it.next());
		}
	}

	/**
	 * Each subscription reruns the whole read, so results are never cached between subscribers.
	 */
	public final Single<List<Quiz>> getQuizzes(final String language) {
		Intrinsics.checkNotNullParameter(language, "language");
		Logger2.INSTANCE.info("Selecting quizzes from database");
		// The database reads happen inside the callable passed to Single.f, not in this method body.
		Single<List<Quiz>> listFromCallable = Single.fromCallable(new Callable<List<Quiz>>() {
			@Override // java.util.concurrent.Callable
			public final List<Quiz> call() {
				return QuizRepository.getQuizzes$lambda$0(QuizRepository.this, language);
			}
		});
		Intrinsics.checkNotNullExpressionValue(listFromCallable, "fromCallable(...)");
		return listFromCallable;
	}

	/**
	 * Fills the returned quiz objects in place and returns that same list.
	 */
	public static final List getQuizzes$lambda$0(QuizRepository quizRepository, String str) {
		List<Quiz> listQueryQuizzes = quizRepository.queryQuizzes();
		quizRepository.loadDetails(listQueryQuizzes, str);
		return listQueryQuizzes;
	}
}
