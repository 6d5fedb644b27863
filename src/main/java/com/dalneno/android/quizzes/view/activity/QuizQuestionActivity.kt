/*
 * Shows one question of a quiz, records the user's choices on the quiz's answer objects, and moves
 * on to the next question or to the results screen. The quiz and the question index arrive as
 * intent extras. onCreate validates them and wires the continue button, and onResume builds the
 * question UI once. Questions and answers are shown in ascending order of their order field, and
 * showQuestion and saveAnswers sort the same way so that they pick the same question. Continuing
 * writes the answers, and on the last question also the completed quiz, through the quiz DAO on
 * the RxJava io scheduler; the outcome is only logged.
 */
package com.dalneno.android.quizzes.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import com.dalneno.android.R
import com.dalneno.android.base.dataprovider.model.Quiz
import com.dalneno.android.base.dataprovider.model.QuizAnswer
import com.dalneno.android.base.dataprovider.model.QuizQuestion
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.widget.CompoundButtonCompat
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import unnamed.AppContainer
import unnamed.AppUiHelper
import unnamed.BaseWebFragment
import unnamed.ContentBinding
import unnamed.Logger2
import unnamed.MediaHelper
import unnamed.QuizBinding
import unnamed.ToolbarBinding

class QuizQuestionActivity : BaseWebFragment() {
    lateinit var quiz: Quiz
    /**
     * Zero-based index into the questions sorted by order, not into quiz.questions in stored
     * order.
     */
    var questionIndex = 0
    @get:JvmName("getQuizBinding")
    lateinit var binding: QuizBinding
    lateinit var toolbarBinding: ToolbarBinding

    @SuppressLint("CheckResult")
    fun saveQuiz() {
        // Marks the quiz completed and writes it off the main thread; nothing waits for the
        // result, and failures are only logged.
        val saveQuiz = Completable.fromAction(Action { saveQuizState() })
        saveQuiz
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ Logger2.info("Quiz updated successfully") }) {
                    error: Throwable -> Logger2.error(error, "Cannot update quiz")
                }
    }

    val scrollView: ScrollView
        get() = binding.scrollView

    override fun getWebView(): WebView? = null

    val imageView: ImageView
        get() = binding.itemImageView

    fun answerAndContinue() {
        Logger2.info("Answering to question: " + AppUiHelper.findQuizLocalized(this, quiz.localized).title)
        saveAnswersAsync()
        // With 5 questions, indices 0 to 3 open the next question and index 4 (size-1) opens the
        // results. Answers are saved first in both cases.
        val intent = if (questionIndex >= quiz.questions.size-1) {
            // last question, so open results page
            saveQuiz()
            QuizResultActivity.factory.createIntent(this, quiz)
        } else {
            // open next question
            QuizQuestionActivity.createIntent(this, quiz, questionIndex+1)
        }
        launchIntent(intent)
    }

    override fun createContentView(): View {
        binding = QuizBinding.inflate(layoutInflater)
        val contentView = binding.root
        toolbarBinding = ToolbarBinding.bind(contentView)
        val contentBinding = ContentBinding.bind(contentView)
        setContentBinding(contentBinding)
        return contentView
    }

    fun showAnswers(answers: List<QuizAnswer>) {
        // Sorting a copy leaves question.answers in its stored order. The copy still holds the
        // same answer objects, so isAnswered values set through the views reach the list that
        // saveAnswers writes.
        val answersSorted = ArrayList(answers)
        answersSorted.sortWith(QuizAnswerComparator<QuizAnswer>())
        // Chosen by the number of correct answers, not by how many the user may pick.
        if (hasSingleSelection(answersSorted)) {
            // only one answer can be selected: show radio group
            addRadioButtons(answersSorted)
        } else {
            // multiple answers can be selected: show checkboxes
            addCheckBoxes(answersSorted)
        }
    }

    fun addCheckBoxes(answers: List<QuizAnswer>) {
        for (answer in answers) {
            val checkbox = CheckBox(this)
            val answerLocalized = AppUiHelper.findQuizAnswerLocalized(this, answer.localized)
            val answerText = MediaHelper.decodeHtmlEntities(answerLocalized.content)
            checkbox.text = answerText
            // Each checkbox toggles isAnswered on its own answer, so any combination can be
            // marked.
            checkbox.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
                setAnswerChecked(answer, isChecked)
            }
            binding.checkBoxContainer.addView(checkbox)
        }
        binding.checkBoxContainer.visibility = View.VISIBLE
    }

    private fun setPlaceholderImage() {
        binding.continueButton.setImageResource(R.drawable.ic_continue)
    }

    fun addRadioButtons(answers: List<QuizAnswer>) {
        // state list to display unselect value
        val states = ColorStateList(
                arrayOf(
                        intArrayOf(-android.R.attr.state_checked),
                        intArrayOf(android.R.attr.state_checked)
                ),
                intArrayOf(
                        ContextCompat.getColor(this, R.color.text_primary),
                        ContextCompat.getColor(this, R.color.white)
                )
        )
        // The tint list gives unchecked buttons text_primary and checked buttons white; the
        // negated attribute matches the not-checked state.
        for (answer in answers) {
            val radioButton = AppCompatRadioButton(this)
            CompoundButtonCompat.setButtonTintList(radioButton, states)
            radioButton.setTextColor(ContextCompat.getColor(this, R.color.text_primary))
            radioButton.text = MediaHelper.decodeHtmlEntities(AppUiHelper.findQuizAnswerLocalized(
                    this,
                    answer.localized).content)
            binding.answerRadioGroup.addView(radioButton)
        }
        binding.answerRadioGroup.visibility = View.VISIBLE
        // On every change, each child's checked state is copied to answers[i]. This relies on the
        // group holding only these buttons, added in answer order, so that the checked button's
        // answer is the one left with isAnswered true.
        binding.answerRadioGroup.setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int ->
            // find chosen view and find coresponding answer
            for (i in 0 until binding.answerRadioGroup.childCount) {
                val radioButton = binding.answerRadioGroup.getChildAt(i) as RadioButton
                answers[i].isAnswered = radioButton.isChecked
            }
        }
    }

    fun showQuestion(questionIndex: Int) {
        // get current question to answer
        val questions = ArrayList(quiz.questions)
        questions.sortWith(QuizQuestionComparator<QuizQuestion>())
        // Sorting the copy with the same comparator as saveAnswers makes questionIndex refer to
        // the same question in both places.
        val question = questions[questionIndex]
        val questionText =
                AppUiHelper.findQuizQuestionLocalized(this, question.localizedTexts).content
        binding.questionText.text = MediaHelper.decodeHtmlEntities(questionText)
        val imageUrl = quiz.imageUrl
        // The image comes from the quiz, so every question of a quiz shows the same picture.
        MediaHelper.loadImage(this, null, imageUrl, binding.itemImageView)
        showAnswers(question.answers)
    }

    override fun getToolbarView(): View {
        return toolbarBinding.toolbar.root
    }

    override fun onResume() {
        super.onResume()
        // get current quiz and prepare UI
        val quiz = IntentCompat.getParcelableExtra(intent, "quiz", Quiz::class.java)
        val questionIndex = intent.getIntExtra(EXTRA_QUESTION_INDEX, -1)
        // onResume runs each time the screen returns to the foreground. Checking for existing
        // answer views stops the question and its answers from being added a second time.
        val answersShown = binding.answerRadioGroup.childCount > 0 || binding.checkBoxContainer.childCount > 0
        if (quiz != null && questionIndex >= 0 && !answersShown) {
            setPlaceholderImage()
            // showQuestion reads the quiz field assigned in onCreate; the local quiz here only
            // serves the null check.
            showQuestion(questionIndex)
        }
    }

    fun saveQuizState() {
        quiz.isCompleted = true
        AppContainer.getDatabase().quizDao().updateQuiz(quiz)
    }

    fun saveAnswers() {
        // Re-sorts by order so that questionIndex selects the question showQuestion displayed. Its
        // answers carry the isAnswered flags set by the views.
        val question = quiz.questions.sortedWith(QuizQuestionComparator<QuizQuestion>())[questionIndex]
        AppContainer.getDatabase().quizDao().updateQuizAnswers(question.answers)
    }

    @SuppressLint("CheckResult")
    fun saveAnswersAsync() {
        // Runs on the io scheduler without being awaited, so answerAndContinue launches the next
        // screen while the write may still be in progress.
        val updatePasscode = Completable.fromAction(Action { saveAnswers() })
        updatePasscode
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ Logger2.info("Quiz answers updated successfully") },
                        { error: Throwable -> Logger2.error(error, "Cannot update quiz answers") })
    }

    private fun setAnswerChecked(answer: QuizAnswer, isChecked: Boolean) {
        answer.isAnswered = isChecked
    }

    class QuizQuestionComparator<T> : Comparator<QuizQuestion> {
        override fun compare(question1: QuizQuestion, question2: QuizQuestion): Int {
            return compareValues(question1.order, question2.order)
        }
    }

    class QuizAnswerComparator<T> : Comparator<QuizAnswer> {
        override fun compare(answer1: QuizAnswer, answer2: QuizAnswer): Int {
            return compareValues(answer1.order, answer2.order)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // get passed quiz and prepare UI
        val quiz = IntentCompat.getParcelableExtra(intent, "quiz", Quiz::class.java)
        val questionIndex = intent.getIntExtra(EXTRA_QUESTION_INDEX, -1)
        // A missing quiz, or an index of -1 (the default when the extra is absent), closes the
        // screen. In that case the lateinit quiz is never assigned.
        if (quiz != null && questionIndex >= 0) {
            this.quiz = quiz
            this.questionIndex = questionIndex
            binding.continueButton.setOnClickListener { answerAndContinue() }
        } else {
            finish()
        }
    }

    /**
     * Identifies if there is only one *correct* answer among all
     */
    fun hasSingleSelection(answers: List<QuizAnswer>): Boolean {
        // For example, isCorrect values true, false, false give a count of 1, which selects radio
        // buttons; two correct answers or none give checkboxes.
        val correctAnswersCount = answers.stream().filter { it.isCorrect }.count()
        return correctAnswersCount == 1L
    }

    companion object {
        private const val EXTRA_QUESTION_INDEX = "question_index"

        fun createIntent(context: Context, quiz: Quiz, questionIndex: Int): Intent {
            val intent = Intent(context, QuizQuestionActivity::class.java)
            intent.putExtra("quiz", quiz)
            intent.putExtra(EXTRA_QUESTION_INDEX, questionIndex)
            // FLAG_ACTIVITY_NO_HISTORY keeps each question screen out of the back stack once the
            // user leaves it, so Back does not return to an answered question.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            return intent
        }
    }
}
