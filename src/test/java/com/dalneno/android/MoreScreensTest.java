/*
 * Tests that open drawer tabs against the data served from `stubs/data` and compare what they show
 * with that data. The tickets tab must list 2 tickets and open a ticket's detail. An edited config
 * makes the drawer's tickets item open a browser. The quizzes tab runs a quiz from detail to
 * question to result, then polls the database until the answer is stored. The partners tab lists 5
 * rows headed by a kind. Robolectric only records started activities, so each step builds the next
 * screen from the recorded intent.
 */
package com.dalneno.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.dataprovider.model.Quiz;
import com.dalneno.android.base.dataprovider.model.QuizAnswer;
import com.dalneno.android.base.view.activity.MainActivity;
import com.dalneno.android.quizzes.view.activity.QuizDetailActivity;
import com.dalneno.android.quizzes.view.activity.QuizQuestionActivity;
import com.dalneno.android.quizzes.view.activity.QuizResultActivity;
import com.dalneno.android.tickets.activity.TicketDetailActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppContainer;
import unnamed.PartnersFragment;
import unnamed.QuizzesFragment;
import unnamed.TicketsFragment;

/** The Tickets, Quizzes and Partners tabs, opened from the drawer: each shows what the server holds. */
@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest {
    /**
     * Each test gets a new rule, so the config edit in one test does not carry into the next.
     */
    @Rule
    public final StubServerRule server = new StubServerRule("stubs/data");

    @Test
    public void ticketsTabListsTheServersTicketsAndAClickOpensTheTicket() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // `openTab` switches `main` to the named tab and returns its list once filled.
        RecyclerView list = InfoScreenTest.openTab(main, "tickets");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof TicketsFragment);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView price = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.additionalTextView);
        // The first ticket's price shows with its currency in the additional text view.
        assertEquals("120 EUR", price.getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        TicketDetailActivity detail = Robolectric.buildActivity(TicketDetailActivity.class, next).setup().get();
        assertEquals("Four-day pass", ((TextView) detail.findViewById(R.id.title_view)).getText().toString());
    }

    @Test
    public void theEventsTicketsUrlOpensInTheBrowserFromTheDrawer() throws Exception {
        // `server.data()` is the directory being served. Editing it before `MainActivity` starts
        // means the app loads the edited config.
        Path config = server.data().resolve("api/v3/ba2026/config.json");
        // The replace only matches an empty `tickets_url` written exactly this way. Otherwise the
        // file stays unchanged and the browser assertions fail.
        Files.writeString(config, Files.readString(config).replace("\"tickets_url\": \"\"", "\"tickets_url\": \"https://tickets.example/buy\""));
        MainActivity main = SocialScreenTest.clickDrawerItem("tickets");
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://tickets.example/buy", browser.getDataString());
    }

    @Test
    public void quizzesTabListsTheServersQuizAndAnsweringItShowsTheResultAndStoresTheAnswer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = InfoScreenTest.openTab(main, "quizzes");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof QuizzesFragment);
        assertEquals(1, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        QuizDetailActivity detail = Robolectric.buildActivity(QuizDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("How well do you know the river?", ((TextView) detail.findViewById(R.id.title_view)).getText().toString());

        // On the quiz detail, the `share_button` id is what starts the question screen.
        detail.findViewById(R.id.share_button).performClick();
        ActivityController<QuizQuestionActivity> questionScreen = Robolectric.buildActivity(QuizQuestionActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        QuizQuestionActivity question = questionScreen.get();
        // The phone locked and unlocked on the question: the answers still show once each.
        questionScreen.pause().resume();
        RadioGroup answers = question.findViewById(R.id.answer_radio_group);
        assertEquals(2, answers.getChildCount());
        assertEquals("The Danube", ((RadioButton) answers.getChildAt(0)).getText().toString());
        answers.getChildAt(0).performClick();
        question.findViewById(R.id.continue_button).performClick();

        QuizResultActivity result = Robolectric.buildActivity(QuizResultActivity.class, shadowOf(question).getNextStartedActivity()).setup().get();
        assertEquals("River expert", ((TextView) result.findViewById(R.id.title_view)).getText().toString());

        // The loop polls for up to 100 rounds of 20 ms, about 2 seconds. Each round idles the main
        // looper so posted work runs, then reads the quizzes on the io scheduler.
        boolean stored = false;
        for (int i = 0; i < 100 && !stored; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            List<Quiz> quizzes = AppContainer.INSTANCE.getDatabase().quizDao().getQuizzes("EN").subscribeOn(Schedulers.io()).blockingGet();
            for (Quiz quiz : quizzes) {
                for (QuizAnswer answer : quiz.getQuestions().get(0).getAnswers()) {
                    // `|=` keeps `stored` true once any quiz holds answer 1001, answered, on its
                    // first question and is marked completed.
                    stored |= answer.getId() == 1001 && answer.isAnswered() && quiz.isCompleted();
                }
            }
        }
        assertTrue(stored);
    }

    @Test
    public void partnersTabListsTheServersPartnersUnderTheirKinds() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = InfoScreenTest.openTab(main, "partners");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PartnersFragment);
        // The 5 rows include the kind headings, and the first row's view is itself the "Main
        // partners" heading `TextView`.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Main partners", ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());
    }
}
