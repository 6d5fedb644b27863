/*
 * Ends a quiz by showing the result it earned. It reads the Quiz parcel under the key "quiz" and
 * finishes at once if it is missing; otherwise it stores the quiz and turns the share button into
 * a finish button. onResume counts the answers that are both correct and answered, picks the
 * result whose minimum threshold fits that count best, and binds its localized title, HTML content
 * and image. Pressing the button logs the finish and closes the screen.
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
import com.dalneno.android.base.dataprovider.model.QuizResult;

import java.util.Iterator;

import unnamed.AppUiHelper;
import unnamed.Analytics;
import unnamed.BaseWebFragment;
import unnamed.Logger2;
import unnamed.MediaHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QuizResultActivity extends BaseWebFragment {
   public static final QuizResultIntentFactory factory = new QuizResultIntentFactory(null);
   /**
    * Null until onCreate stores the parcel; bindResult, finishQuiz and countCorrectAnswers read
    * it.
    */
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

   private final void setFinishIcon() {
      this.getBinding().shareButton.setImageResource(2131231004);
   }

   public static final void onFinishClick(QuizResultActivity activity, View view) {
      activity.finishQuiz();
   }

   public final void bindResult() {
      // The result is looked up once and reused, and its localized entry comes from
      // AppUiHelper.findQuizResultLocalized for this context.
      final QuizResult matchingResult = this.findMatchingResult();
      this.getBinding().titleView.setText((AppUiHelper.INSTANCE.findQuizResultLocalized(this, matchingResult.getLocalizedResults())).getTitle());
      MediaHelper.INSTANCE.loadHtmlIntoWebView(
         this,
         this.getBinding().webView,
         (AppUiHelper.INSTANCE.findQuizResultLocalized(this, matchingResult.getLocalizedResults())).getTitle(),
         (AppUiHelper.INSTANCE.findQuizResultLocalized(this, matchingResult.getLocalizedResults())).getContent()
      );
      MediaHelper.INSTANCE.loadImage(
         this,
         null,
         matchingResult.getImageUrl(),
         this.getBinding().itemImageView
      );
   }

   public final void finishQuiz() {
      Analytics.INSTANCE.logEvent("finish_quiz");
      Logger2.INSTANCE.log(
         "Finishing quiz with title: "
            + (AppUiHelper.INSTANCE.findQuizLocalized(this, this.quiz.getLocalized())).getTitle());
      // Only this screen closes; the quiz object is not changed here.
      this.finish();
   }

   /**
    * Counts answers across every question that are both correct and answered, so a question with
    * two such answers adds 2, and a quiz with no questions gives 0.
    */
   public final int countCorrectAnswers() {
      Iterator<QuizQuestion> iterator = this.quiz.getQuestions().iterator();
      int n = 0;
      while (iterator.hasNext()) {
         Iterator<QuizAnswer> iterator2 = iterator.next().getAnswers().iterator();
         while (iterator2.hasNext()) {
            final QuizAnswer quizAnswer = iterator2.next();
            if (quizAnswer.isCorrect() && quizAnswer.isAnswered()) {
               ++n;
            }
         }
      }

      return n;
   }

   // picks the result with the highest threshold the score reaches; on equal thresholds the later one wins
   public final QuizResult findMatchingResult() {
      // Example with thresholds 0, 3 and 5 and 4 correct answers: index 0 passes (-1 <= 0 <= 4),
      // index 1 passes (0 <= 3 <= 4) and index 2 fails (5 > 4), so index 1 wins. If no threshold
      // is at most the count, bestIndex stays 0 and the first result is returned. An empty result
      // list makes the final get throw IndexOutOfBoundsException.
      final int countCorrectAnswers = this.countCorrectAnswers();
      final int size = this.quiz.getResults().size();
      // Starting at -1 lets a threshold of 0 match on the first comparison.
      int bestMinimum = -1;
      int bestIndex = 0;
      for (int i = 0; i < size; ++i) {
         final QuizResult result = (QuizResult)this.quiz.getResults().get(i);
         final int minCorrect = result.getMinCorrectAnswers();
         if (bestMinimum <= minCorrect && minCorrect <= countCorrectAnswers) {
            bestMinimum = result.getMinCorrectAnswers();
            bestIndex = i;
         }
      }

      return (QuizResult)this.quiz.getResults().get(bestIndex);
   }

   @Override
   public void onCreate(final Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      final Intent intent = getIntent();
      // the typed overload of getParcelableExtra exists from API 33 on
      final Quiz quiz = (Quiz)(Build.VERSION.SDK_INT >= 33 ? intent.getParcelableExtra("quiz", Quiz.class)
            : intent.getParcelableExtra("quiz"));
      // Without the parcel the screen closes before the click listener is set.
      if (quiz == null) {
         this.finish();
         return;
      }

      this.quiz = quiz;
      this.getBinding().shareButton.setOnClickListener(view -> onFinishClick(this, view));
   }

   @Override
   public void onResume() {
      super.onResume();
      final Intent intent = getIntent();
      final Quiz quiz = (Quiz)(Build.VERSION.SDK_INT >= 33 ? intent.getParcelableExtra("quiz", Quiz.class)
            : intent.getParcelableExtra("quiz"));
      // bindResult runs only when the extra is present, the same condition under which onCreate
      // stored the quiz field.
      if (quiz != null) {
         this.setFinishIcon();
         this.bindResult();
      }
   }

   public static final class QuizResultIntentFactory {
      public QuizResultIntentFactory(final DefaultConstructorMarker marker) {
         this();
      }

      public final Intent createIntent(final Context context, final Quiz quiz) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(quiz, "quiz");
         // The key "quiz" must match what onCreate and onResume read.
         final Intent intent = new Intent(context, QuizResultActivity.class).putExtra("quiz", quiz).addFlags(1073741824);

         return intent;
      }

      public QuizResultIntentFactory() {
      }
   }
}
