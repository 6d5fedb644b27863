/*
 * Shows one Quiz passed in the intent under the key "quiz" and lets the user start it. onCreate
 * finishes when the parcel is missing; otherwise it stores the quiz, turns the share button into a
 * start button and records the localized title as an analytics user property. onResume sets the
 * start icon and binds the title, HTML content and image. The button launches QuizQuestionActivity
 * with the quiz and a start position taken from the highest answered question order. startQuiz and
 * bindQuiz read the quiz field that onCreate fills.
 */
package com.dalneno.android.quizzes.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.dalneno.android.base.dataprovider.model.Quiz;
import com.dalneno.android.base.dataprovider.model.QuizAnswer;
import com.dalneno.android.base.dataprovider.model.QuizQuestion;

import unnamed.AppUiHelper;
import unnamed.Analytics;
import unnamed.BaseActivity;
import unnamed.BaseWebFragment;
import unnamed.Logger2;
import unnamed.MediaHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QuizDetailActivity extends BaseWebFragment {
   /**
    * Shared factory; callers use QuizDetailActivity.factory.createIntent(context, quiz).
    */
   public static final QuizDetailIntentFactory factory = new QuizDetailIntentFactory(null);
   public             Quiz                     quiz;

   @Override
   public WebView getWebView() {
      return this.getBinding().webView;
   }

   public ScrollView getScrollView() {
      return this.getBinding().scrollView;
   }

   public ImageView getItemImageView() {
      return this.getBinding().itemImageView;
   }

   // highest order among questions that already have an answered answer
   public final int getHighestCorrectQuestion() {
      // Starting at 0 means a quiz with no answered answer yields 0. Every answer is checked, not
      // only correct ones, so answered answers in questions of order 1 and 3 give 3.
      int n = 0;
      for (QuizQuestion question : this.quiz.getQuestions()) {
         for (QuizAnswer answer : question.getAnswers()) {
            if (answer.isAnswered()) {
               n = Math.max(question.getOrder(), n);
            }
         }
      }

      return n;
   }

   private final void setStartIcon() {
      this.getBinding().shareButton.setImageResource(2131231064);
   }

   public static final void onStartClick(QuizDetailActivity activity, View view) {
      activity.startQuiz();
   }

   public final void bindQuiz() {
      this.getBinding().titleView.setText((AppUiHelper.INSTANCE.findQuizLocalized(this, this.quiz.getLocalized())).getTitle());
      MediaHelper.INSTANCE.loadHtmlIntoWebView(
         this,
         this.getBinding().webView,
         (AppUiHelper.INSTANCE.findQuizLocalized(this, this.quiz.getLocalized())).getTitle(),
         (AppUiHelper.INSTANCE.findQuizLocalized(this, this.quiz.getLocalized())).getContent()
      );
      MediaHelper.INSTANCE.loadImage(
         this,
         null,
         this.quiz.getImageUrl(),
         this.getBinding().itemImageView
      );
   }

   /**
    * Example of the start position: with 4 questions and a highest answered order of 5, min(5, 3)
    * gives 3. With no questions, min(0, -1) is -1, and max lifts it to 0.
    */
   public final void startQuiz() {
      Analytics.INSTANCE.logEvent("start_quiz");
      Logger2.INSTANCE.log(
         "Starting quiz with title: "
            + (AppUiHelper.INSTANCE.findQuizLocalized(this, this.quiz.getLocalized())).getTitle());
      // The question screen receives the quiz together with the highest answered order, kept
      // within the question list.
      this.launchIntent(QuizQuestionActivity.Companion.createIntent(this, this.quiz,
            Math.max(0, Math.min(this.getHighestCorrectQuestion(), this.quiz.getQuestions().size() - 1))));
   }

   @Override
   public void onCreate(final Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      final Intent intent = getIntent();
      // the typed overload of getParcelableExtra exists from API 33 on
      final Quiz quiz = (Quiz)(Build.VERSION.SDK_INT >= 33 ? intent.getParcelableExtra("quiz", Quiz.class)
            : intent.getParcelableExtra("quiz"));
      // Without the parcel the screen closes before the field and the click listener are set.
      if (quiz == null) {
         this.finish();
         return;
      }

      this.quiz = quiz;
      // The share button is reused as the start button, and setStartIcon in onResume gives it the
      // matching icon.
      this.getBinding().shareButton.setOnClickListener(view -> onStartClick(this, view));
      Analytics.INSTANCE.setUserProperty("quiz", AppUiHelper.INSTANCE.findQuizLocalized(this, quiz.getLocalized()).getTitle());
   }

   @Override
   public void onResume() {
      super.onResume();
      final Intent intent = getIntent();
      final Quiz quiz = (Quiz)(Build.VERSION.SDK_INT >= 33 ? intent.getParcelableExtra("quiz", Quiz.class)
            : intent.getParcelableExtra("quiz"));
      // Binding needs the same extra that onCreate stored, so bindQuiz reads a filled quiz field.
      if (quiz != null) {
         this.setStartIcon();
         this.bindQuiz();
      }
   }

   public static final class QuizDetailIntentFactory {
      public QuizDetailIntentFactory(final DefaultConstructorMarker marker) {
         this();
      }

      public final Intent createIntent(final Context context, final Quiz quiz) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(quiz, "quiz");

         // The key "quiz" must match what onCreate and onResume read; the same flag is added in
         // QuizResultActivity's factory.
         final Intent intent = new Intent(context, QuizDetailActivity.class).putExtra("quiz", quiz).addFlags(1073741824);

         return intent;
      }

      public QuizDetailIntentFactory() {
      }
   }
}
