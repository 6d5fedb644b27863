/*
 * Checks the Live stream tab for a user whose RFID id is stored before every test. The tab's list
 * must come from a POST to the server's liveStreams path, and a row opens a detail page whose web
 * view loads that stream's URL. Another test starts at a wristband login instead, presents a card
 * with four id bytes and waits for the list fragment and its two rows. Drawer navigation and
 * polling use helpers from InfoScreenTest, SocialScreenTest and CashlessScreenTest.
 */
package com.dalneno.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.view.activity.MainActivity;
import com.dalneno.android.livestream.view.activity.LiveStreamDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPrefs;
import unnamed.LiveStreamListFragment;

/** The Live stream tab of a user signed in with an RFID card: the server's streams and a stream's page. */
@RunWith(RobolectricTestRunner.class)
public class LiveStreamScreenTest {
    @Rule
    public final StubServerRule server = new StubServerRule("stubs/data");

    @Before
    public void signIn() {
        // Runs before every test in this class, the wristband test included, and stores the id in
        // the app's preferences before any activity is built.
        AppPrefs.INSTANCE.setRfidId(RuntimeEnvironment.getApplication(), "041A2B3C");
    }

    @Test
    public void liveStreamTabListsTheServersStreams() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = InfoScreenTest.openTab(main, "livestream");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LiveStreamListFragment);
        // The rule's server records each request as method plus path, so this proves the tab
        // posted to liveStreams.
        assertTrue(server.server().getRequests().contains("POST /api/v2/ba2026/liveStreams"));
        assertEquals(2, list.getAdapter().getItemCount());
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.titleTextView);
        assertEquals("Main stage", title.getText().toString());
    }

    @Test
    public void withoutAWristbandTheTabLogsInAndThenListsTheStreams() throws Exception {
        // The helper yields a MainActivity at the wristband login for the livestream module; the
        // card presented next carries the id bytes 04 1A 2B 3C.
        MainActivity main = CashlessScreenTest.openWristbandLogin("livestream");
        CashlessScreenTest.holdWristband(main, CashlessScreenTest.wristband(new byte[] {0x04, 0x1A, 0x2B, 0x3C}));
        // The fragment swap after login and the adapter reaching two items are awaited separately,
        // because the list can exist before its data does.
        SocialScreenTest.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LiveStreamListFragment);
        SocialScreenTest.waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.recyclerView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });
    }

    @Test
    public void aStreamOpensItsPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = InfoScreenTest.openTab(main, "livestream");
        // Row 1, the second stream, whose page URL the last assertion names; row 0 is "Main
        // stage".
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveStreamDetailActivity.class.getName(), next.getComponent().getClassName());
        LiveStreamDetailActivity detail = Robolectric.buildActivity(LiveStreamDetailActivity.class, next).setup().get();
        // The shadow reports the last URL the web view was told to load, reached through the
        // activity's binding.
        assertEquals("https://examplefest.example/live/river-stage", shadowOf(detail.binding.webView).getLastLoadedUrl());
    }
}
