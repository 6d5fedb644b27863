/*
 * Inflates the quiz layout and exposes its scroll view, image, question text, radio group, check
 * box container and continue button. The constructor maps each child with unchecked findViewById
 * calls, so any absent id leaves that field null instead of failing here.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dalneno.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding of layout/quiz.xml, the quiz question screen: the toolbar above a scrolling image,
 * question and its answers (radio buttons or check boxes), with a continue button.
 */
public final class QuizBinding {
    public final CoordinatorLayout root;
    public final ScrollView scrollView;
    public final ImageView itemImageView;
    public final TextView questionText;
    public final RadioGroup answerRadioGroup;
    public final LinearLayout checkBoxContainer;
    public final FloatingActionButton continueButton;

    private QuizBinding(CoordinatorLayout root) {
        this.root = root;
        // The ids mix snake_case (scroll_view, question_text and the others) with the camelCase
        // itemImageView, as the layout names them.
        this.scrollView = root.findViewById(R.id.scroll_view);
        this.itemImageView = root.findViewById(R.id.itemImageView);
        this.questionText = root.findViewById(R.id.question_text);
        this.answerRadioGroup = root.findViewById(R.id.answer_radio_group);
        this.checkBoxContainer = root.findViewById(R.id.check_box_container);
        this.continueButton = root.findViewById(R.id.continue_button);
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static QuizBinding inflate(LayoutInflater inflater) {
        // The cast requires a CoordinatorLayout root element; any other type fails here with a
        // ClassCastException.
        return new QuizBinding((CoordinatorLayout) inflater.inflate(R.layout.quiz, null, false));
    }
}
