/*
 * RecyclerView adapter that lists quizzes as cards with a title, excerpt, thumbnail and retake
 * button, colored by completion state. The quizzes field is the list on display. The nested
 * QuizFilter matches titles while ignoring accents and swaps that field for its results, so holder
 * positions index whatever list was last published. Tapping a card opens the detail screen for a
 * quiz not yet completed. The retake button resets the quiz and its answers, saves them in the
 * background, then opens the detail screen.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.dataprovider.model.Quiz;
import com.dalneno.android.base.dataprovider.model.QuizAnswer;
import com.dalneno.android.base.dataprovider.model.QuizQuestion;
import com.dalneno.android.quizzes.view.activity.QuizDetailActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.core.content.ContextCompat;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class QuizListAdapter extends ImageAdapterBase<QuizListAdapter.QuizViewHolder> implements Filterable {
    public final BaseActivity activity;
    public final Fragment fragment;
    /**
     * Starts as the list passed in and is replaced by each filter result, so every read by
     * position goes through this field at the moment of the call.
     */
    public List<Quiz> quizzes;
    public final QuizFilter quizFilter;

    public QuizListAdapter(BaseActivity activity, Fragment fragment, List<Quiz> quizzes) {
        super(activity, fragment);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(quizzes, "quizzes");
        this.activity = activity;
        this.fragment = fragment;
        this.quizzes = quizzes;
        // The filter is built from the list as given here, before any filtering has replaced the
        // quizzes field.
        this.quizFilter = new QuizFilter(activity, this.quizzes);
    }

    @Override
    public List<ImageView> getIconViews(QuizViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Only the thumbnail is reported to the base adapter as an icon view.
        return CollectionsKt.listOf(viewHolder.getQuizImageView());
    }

    @Override
    public void onBindViewHolder(QuizViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Quiz quiz = this.quizzes.get(position);
        // Title and content both come from AppUiHelper.findQuizLocalized for the activity. The
        // content passes through HTML entity decoding before it is shown.
        holder.getTitleTextView().setText(AppUiHelper.INSTANCE.findQuizLocalized(this.activity, quiz.getLocalized()).getTitle());
        holder.getExcerptTextView().setText(MediaHelper.INSTANCE.decodeHtmlEntities(AppUiHelper.INSTANCE.findQuizLocalized(this.activity, quiz.getLocalized()).getContent()));
        MediaHelper mediaHelper = MediaHelper.INSTANCE;
        BaseActivity activity = this.activity;
        Fragment fragment = this.fragment;
        String thumbUrl = quiz.getThumbUrl();
        ImageView imageView = holder.getQuizImageView();
        mediaHelper.loadImage(activity, fragment, thumbUrl, imageView);
        int value;
        // One of two color resources is picked by completion state and applied to both the title
        // and the excerpt.
        if (quiz.isCompleted()) {
            value = 2131099759;
        } else {
            value = 2131099688;
        }

        holder.getTitleTextView().setTextColor(ContextCompat.getColor(this.activity, value));
        holder.getExcerptTextView().setTextColor(ContextCompat.getColor(this.activity, value));
        // 0 (View.VISIBLE) shows the retake button for completed quizzes and 8 (View.GONE) hides
        // it otherwise, so retake can only be reached after completion.
        if (quiz.isCompleted()) {
            value = 0;
        } else {
            value = 8;
        }

        holder.getRetakeButton().setVisibility(value);
        holder.getRetakeButton().setImageResource(2131231073);
    }

    @Override
    public QuizViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The binding is inflated without the parent ViewGroup, which is only null-checked.
        ItemLiveStreamBinding binding = ItemLiveStreamBinding.inflate(LayoutInflater.from(this.activity));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        CardView root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        CardView itemLayout = binding.itemLayout;
        Intrinsics.checkNotNullExpressionValue(itemLayout, "itemLayout");
        ImageView itemImageView = binding.itemImageView;
        Intrinsics.checkNotNullExpressionValue(itemImageView, "itemImageView");
        TextView titleTextView = binding.titleTextView;
        Intrinsics.checkNotNullExpressionValue(titleTextView, "titleTextView");
        TextView descriptionTextView = binding.descriptionTextView;
        Intrinsics.checkNotNullExpressionValue(descriptionTextView, "descriptionTextView");
        ImageButton itemImageButton = binding.itemImageButton;
        Intrinsics.checkNotNullExpressionValue(itemImageButton, "itemImageButton");
        // The card view is handed in as the clickable quiz layout; it is accepted as a FrameLayout
        // because CardView extends FrameLayout.
        return new QuizViewHolder(root, itemLayout, itemImageView, titleTextView, descriptionTextView, itemImageButton);
    }

    @Override
    public Filter getFilter() {
        return this.quizFilter;
    }

    @Override
    public int getItemCount() {
        return this.quizzes.size();
    }

    public final class QuizFilter extends BaseFilter<Quiz> {
        public QuizFilter(Context context, List<Quiz> quizzes) {
            super(context, quizzes);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(quizzes, "quizzes");
        }

        @Override
        public List<Quiz> prepareItems(List<Quiz> items) {
            Intrinsics.checkNotNullParameter(items, "items");
            return items;
        }

        @Override
        @SuppressLint("NotifyDataSetChanged")
        public void publishResults(CharSequence constraint, Filter.FilterResults results) {
            Intrinsics.checkNotNullParameter(constraint, "constraint");
            Intrinsics.checkNotNullParameter(results, "results");
            QuizListAdapter adapter = QuizListAdapter.this;
            // A null or non-list result becomes an empty list, so after publishing the quizzes
            // field is never null.
            Object values = results.values;
            List list = null;
            if (values instanceof List) {
                list = (List)values;
            }

            if (list == null) {
                list = new ArrayList();
            }

            adapter.quizzes = list;
            // The whole list is refreshed because the filtered list may differ from the old one at
            // any position.
            QuizListAdapter.this.notifyDataSetChanged();
        }

        @Override
        public boolean matches(Quiz item, String filter) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(filter, "filter");
            AppUiHelper helper = AppUiHelper.INSTANCE;
            // Only the localized title is matched, with accents ignored; the content text is not
            // searched.
            return helper.containsIgnoreAccents(helper.findQuizLocalized(this.getContext(), item.getLocalized()).getTitle(), filter);
        }
    }

    public final class QuizViewHolder extends RecyclerView.ViewHolder {
        public final TextView excerptTextView;
        public final ImageView quizImageView;
        public final ImageButton retakeButton;
        public final TextView titleTextView;

        public QuizViewHolder(View rootView, FrameLayout quizLayout, ImageView quizImageView, TextView titleTextView, TextView excerptTextView, ImageButton retakeButton) {
            super(rootView);
            Intrinsics.checkNotNullParameter(rootView, "rootView");
            Intrinsics.checkNotNullParameter(quizLayout, "quizLayout");
            Intrinsics.checkNotNullParameter(quizImageView, "quizImageView");
            Intrinsics.checkNotNullParameter(titleTextView, "titleTextView");
            Intrinsics.checkNotNullParameter(excerptTextView, "excerptTextView");
            Intrinsics.checkNotNullParameter(retakeButton, "retakeButton");
            this.quizImageView = quizImageView;
            this.titleTextView = titleTextView;
            this.excerptTextView = excerptTextView;
            this.retakeButton = retakeButton;
            // Both click listeners are wired once per holder and look up the quiz from the current
            // adapter position at click time.
            quizLayout.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    openQuizDetail();
                }
            });
            retakeButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    retakeQuiz();
                }
            });
            // Both views start visible, and onBindViewHolder then sets the retake button's
            // visibility for each quiz.
            excerptTextView.setVisibility(0);
            retakeButton.setVisibility(0);
        }

        public final ImageView getQuizImageView() {
            return this.quizImageView;
        }

        public final TextView getTitleTextView() {
            return this.titleTextView;
        }

        public final TextView getExcerptTextView() {
            return this.excerptTextView;
        }

        public final ImageButton getRetakeButton() {
            return this.retakeButton;
        }

        public final void openQuizDetail() {
            AppUiHelper helper = AppUiHelper.INSTANCE;
            // The quiz is looked up in the current quizzes list at click time. When getOrNull
            // yields null, the click does nothing.
            Quiz quiz = (Quiz)helper.getOrNull(QuizListAdapter.this.quizzes, this.getAdapterPosition());
            if (quiz != null) {
                // Completed quizzes do not open. retakeQuiz clears the completed flag first so
                // that this same path then opens them.
                if (!quiz.isCompleted()) {
                    Logger2.INSTANCE.info("Opening quiz detail: " + helper.findQuizLocalized(QuizListAdapter.this.activity, quiz.getLocalized()).getTitle());
                    Intent intent = QuizDetailActivity.factory.createIntent(QuizListAdapter.this.activity, quiz);
                    QuizListAdapter.this.activity.launchIntent(intent);
                }
            }

        }

        public final void retakeQuiz() {
            Quiz quiz = (Quiz)AppUiHelper.INSTANCE.getOrNull(QuizListAdapter.this.quizzes, this.getAdapterPosition());
            if (quiz != null) {
                // The in-memory quiz and every answer are reset before saving, so the
                // openQuizDetail call below passes its completion check.
                quiz.setCompleted(false);
                List<QuizAnswer> answers = new ArrayList<>();
                Iterator<QuizQuestion> questionIterator = quiz.getQuestions().iterator();

                while (questionIterator.hasNext()) {
                    Iterator<QuizAnswer> answerIterator = questionIterator.next().getAnswers().iterator();

                    while (answerIterator.hasNext()) {
                        QuizAnswer answer = answerIterator.next();
                        answer.setAnswered(false);
                        answers.add(answer);
                    }
                }

                // The save runs asynchronously and openQuizDetail does not wait for it, so the
                // detail screen may open before the database write finishes.
                this.updateRetakeAnswers(quiz, answers);
                this.openQuizDetail();
            }

        }

        @SuppressLint({"CheckResult"})
        public final void updateRetakeAnswers(final Quiz quiz, final List<QuizAnswer> quizAnswers) {
            // saveRetake runs on the io scheduler, and the completion or error callback is
            // delivered on the Android main thread.
            Completable job = Completable.fromAction(() -> saveRetake(quiz, quizAnswers)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            Action onComplete = () -> logRetakeSuccess();
            Function1<Throwable, Unit> onError = error -> logRetakeError(error);
            // Success and failure are only logged. The Kotlin error function is adapted to
            // RxJava's error callback through invokeErrorHandler.
            job.subscribe(onComplete, value -> invokeErrorHandler(onError, value));
        }

        public static final void logRetakeSuccess() {
            Logger2.INSTANCE.info("Quiz retake updated successfully");
        }

        public static final Unit logRetakeError(Throwable it) {
            Logger2.INSTANCE.error(it, "Cannot update retake quiz");
            return Unit.INSTANCE;
        }

        public static final void invokeErrorHandler(Function1 handler, Object value) {
            handler.invoke(value);
        }

        public final void saveRetake(Quiz quiz, List<QuizAnswer> quizAnswers) {
            AppContainer container = AppContainer.INSTANCE;
            // The repository is the database's quiz DAO, fetched from AppContainer at call time on
            // the io thread.
            QuizRepository repository = container.getDatabase().quizDao();
            // Updating the quiz and saving answers share one transaction, so both apply or neither
            // does.
            container.getDatabase().runInTransaction(() -> {
                repository.updateQuiz(quiz);
                repository.updateQuizAnswers(quizAnswers);
            });
        }
    }
}
