/*
 * Exercises the Shuttle bus tab on Robolectric: guest login, the guest summary, the guest list and
 * booking time slots. Every login follows the same path. The tab is opened from the drawer, the
 * login fragment gets the result a QR scan would return, with a guest code under "qr_code_value",
 * and the test waits for the summary. openTimeSlots builds on that by pressing the summary's time
 * slots button and building the started activity. waitFor polls the main looper and draws the
 * window until a condition holds. Logged-in guests are kept in AppPrefs, so tests that log in
 * again clear them first.
 */
package com.dalneno.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.view.activity.MainActivity;
import com.dalneno.android.shuttlebus.view.summary.SummaryFragment;
import com.dalneno.android.shuttlebus.view.timeslot.TimeSlotsActivity;

import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPrefs;
import unnamed.GuestListFragment;
import unnamed.LoginFragment;

/** The Shuttle bus tab: the guest login, the guest's summary, and booking time slots on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShuttleBusScreenTest {
    /**
     * A guest code the served data knows; logging in with it gives back that guest's name and
     * existing reservation.
     */
    private static final String CODE = "3f2b8c1e-6d4a-4b7e-9c1a-2e5f7a9b0c11";
    /**
     * A second guest code the served data knows. It is used to add a second guest and to take a
     * seat after the first guest's booking.
     */
    private static final String PETR = "7c4e2a90-1b3d-4f6a-8e2c-5d9b0a1f3e72";

    @Rule
    public final StubServerRule server = new StubServerRule("stubs/data");

    @Test
    public void theTabOpensFromTheDrawerWithTheGuestLogin() throws Exception {
        MainActivity main = openShuttleBusTab();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LoginFragment);
    }

    @Test
    public void aGuestCodeLogsInAndShowsTheGuest() throws Exception {
        MainActivity main = logIn();
        // The login asks the server for the guest by the scanned code, passed as the uuid query
        // parameter.
        assertTrue(server.server().getRequests().contains("GET /api/v2/ba2026/getGuest?uuid=" + CODE));
        assertEquals("Jana Nováková", ((TextView) main.findViewById(R.id.guestNameTextView)).getText().toString());
        assertEquals("Friday 18:00 to the festival (Line B)",
                ((TextView) main.findViewById(R.id.reservationsSummaryTextView)).getText().toString());
    }

    @Test
    public void aGuestCodeTheServerDoesNotKnowIsRefused() throws Exception {
        MainActivity main = openShuttleBusTab();
        LoginFragment login = (LoginFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Remembers the dialog showing before the scan, so the wait below ends only when a
        // different dialog object has appeared.
        Dialog before = ShadowDialog.getLatestDialog();
        // This code is one the served data does not hold, so the login is expected to show the
        // error dialog and stay on the login fragment.
        login.onActivityResult(42337, Activity.RESULT_OK, new Intent().putExtra("qr_code_value", "0b1c2d3e-4f50-4617-8293-a4b5c6d7e8f9"));
        waitFor(main, () -> ShadowDialog.getLatestDialog() != before);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(main.getString(R.string.error_incorrect_guest_uuid), message.getText().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LoginFragment);
    }

    @Test
    public void aSecondGuestLoggedInFromTheSummaryGivesTheGuestListAndRemovingOneGivesTheOthersSummary() throws Exception {
        MainActivity main = logIn();
        // Adding a guest from the summary goes back to the login fragment, and the second code is
        // then fed to it as a scan.
        main.findViewById(R.id.addGuestButton).performClick();
        waitFor(main, () -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LoginFragment);
        LoginFragment login = (LoginFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        login.onActivityResult(42337, Activity.RESULT_OK, new Intent().putExtra("qr_code_value", PETR));
        // Waits for the summary's name view to hold the second guest, so the test goes on only
        // once that guest's summary shows.
        waitFor(main, () -> main.findViewById(R.id.guestNameTextView) != null
                && "Petr Svoboda".contentEquals(((TextView) main.findViewById(R.id.guestNameTextView)).getText()));

        // The tab now lists both guests; the first one's summary removes that guest.
        MainActivity again = SocialScreenTest.openModule("shuttlebus", GuestListFragment.class);
        // With two stored guests, a new main screen opens the tab on the guest list, which
        // openModule waits for. Each row of the list is itself a text view with the guest's name.
        RecyclerView list = again.findViewById(R.id.guestList);
        waitFor(again, () -> list.getChildCount() == 2);
        assertEquals("Jana Nováková", ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        // Clicking the first guest opens that guest's summary; removing that guest leaves only the
        // second one, whose summary then shows.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(again, () -> again.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SummaryFragment);
        again.findViewById(R.id.removeGuestButton).performClick();
        waitFor(again, () -> again.findViewById(R.id.guestNameTextView) != null
                && "Petr Svoboda".contentEquals(((TextView) again.findViewById(R.id.guestNameTextView)).getText()));
        // The removal also reaches the stored guests, which drop from two to one.
        assertEquals(1, AppPrefs.INSTANCE.getShuttleBusGuests(again).size());
    }

    @Test
    public void aSlotBookedOnTheTimeSlotsScreenShowsAsReservedWhenTheGuestLogsInAgainAndTakesASeatForTheNext() throws Exception {
        // The first guest's reservation comes with the served data: the pager holds 2 pages, and
        // the slot list found holds 3 slots, the second being the reserved one.
        TimeSlotsActivity activity = openTimeSlots(CODE);
        assertEquals(2, activity.binding.viewPager.getAdapter().getItemCount());
        RecyclerView list = activity.findViewById(R.id.timeSlotList);
        assertEquals(3, list.getAdapter().getItemCount());
        CheckBox first = (CheckBox) list.findViewHolderForAdapterPosition(0).itemView;
        CheckBox reserved = (CheckBox) list.findViewHolderForAdapterPosition(1).itemView;
        assertTrue("the guest's reserved slot is checked", reserved.isChecked());
        // The free seat count ends the row's text, formatted from time_slot_available with 12
        // here.
        assertTrue(first.getText().toString().endsWith(activity.getString(R.string.time_slot_available, 12)));

        // Checks the first slot and confirms through the fab's dialog, which books it next to the
        // reservation already held.
        first.performClick();
        activity.binding.fab.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server accepts the booking, which it keeps: the screen closes, and a new login (a phone
        // without the guest) gets both slots as the guest's reserved ones.
        waitFor(activity, activity::isFinishing);
        // openShuttleBusTab waits for the tab to open on the login fragment, so the stored guest
        // is removed before each later login; the same holds at the third login.
        AppPrefs.INSTANCE.clearGuests(activity);
        // The next guest finds one seat fewer in the slot booked.
        CheckBox next = (CheckBox) ((RecyclerView) openTimeSlots(PETR).findViewById(R.id.timeSlotList)).findViewHolderForAdapterPosition(0).itemView;
        // The booking took a seat from the first slot, so the second guest sees 11 where 12 were
        // free before. The row's text is the failure message if it differs.
        assertTrue(next.getText().toString(), next.getText().toString().endsWith(activity.getString(R.string.time_slot_available, 11)));
        AppPrefs.INSTANCE.clearGuests(activity);
        RecyclerView again = openTimeSlots(CODE).findViewById(R.id.timeSlotList);
        // Logged in again, the first guest's stored reservations hold both slot ids, 11 and 12, in
        // that order, and the first two rows show checked.
        assertEquals(Arrays.asList(11L, 12L), AppPrefs.INSTANCE.getShuttleBusGuests(activity).get(0).getReservedTimeSlotIds());
        assertTrue(((CheckBox) again.findViewHolderForAdapterPosition(0).itemView).isChecked());
        assertTrue(((CheckBox) again.findViewHolderForAdapterPosition(1).itemView).isChecked());
    }

    @Test
    public void theTimeSlotsScreenOfAnEventWithoutSlotsOpensEmpty() throws Exception {
        // Overwrites the served data file for the time slots request with an empty JSON array
        // before any login, so that request returns no entries.
        Files.writeString(server.data().resolve("api/v2/ba2026/getTimeSlots.json"), "[]");
        MainActivity main = logIn();
        main.findViewById(R.id.timeSlotsButton).performClick();
        TimeSlotsActivity activity = Robolectric.buildActivity(TimeSlotsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(activity, () -> activity.binding.viewPager.getAdapter() != null);
        // With no entries the pager still gets an adapter, only with no pages, which is what the
        // wait above depends on.
        assertEquals(0, activity.binding.viewPager.getAdapter().getItemCount());
    }

    /** Opens the tab and logs the guest in with the guest's code; returns once the guest's summary shows. */
    private static MainActivity logIn() throws Exception {
        return logIn(CODE);
    }

    private static MainActivity logIn(String code) throws Exception {
        MainActivity main = openShuttleBusTab();
        LoginFragment login = (LoginFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // What the QR scanner hands back to the login.
        login.onActivityResult(42337, Activity.RESULT_OK, new Intent().putExtra("qr_code_value", code));
        // Waiting for the summary means an unknown code would time out here, which is why the
        // refused-code test feeds the login itself.
        waitFor(main, () -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SummaryFragment);
        return main;
    }

    /** Logs the guest in and opens the summary's time slots, once they have loaded. */
    private static TimeSlotsActivity openTimeSlots(String code) throws Exception {
        MainActivity main = logIn(code);
        main.findViewById(R.id.timeSlotsButton).performClick();
        // Under Robolectric the button's click only records the started intent, so the activity is
        // built from that intent here.
        TimeSlotsActivity activity = Robolectric.buildActivity(TimeSlotsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Waits until the pager has an adapter and the slot list has laid out rows, so callers can
        // read view holders at once.
        waitFor(activity, () -> activity.binding.viewPager.getAdapter() != null && activity.findViewById(R.id.timeSlotList) != null
                && ((RecyclerView) activity.findViewById(R.id.timeSlotList)).getChildCount() > 0);
        return activity;
    }

    /** Starts the app's main screen and clicks the Shuttle bus item of the drawer. */
    private static MainActivity openShuttleBusTab() throws Exception {
        return SocialScreenTest.openModule("shuttlebus", LoginFragment.class);
    }

    /**
     * Checks the condition before each round and throws an AssertionError after 200 failed rounds.
     * Each round is 20 ms of real sleep plus 50 ms on the looper clock, so the limit is about 4 s
     * real and 10 s on the looper.
     */
    private static void waitFor(Activity activity, Callable<Boolean> condition) throws Exception {
        Canvas canvas = new Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 200; i++) {
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Draws the whole window into an off-screen bitmap each round, so the views get frames
            // as they would on a device.
            activity.getWindow().getDecorView().draw(canvas);
        }
        throw new AssertionError("Timed out waiting");
    }
}
