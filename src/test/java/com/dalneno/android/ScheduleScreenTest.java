package com.dalneno.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.dataprovider.model.ArtistFavourite;
import com.dalneno.android.base.dataprovider.model.ArtistFavouriteDto;
import com.dalneno.android.base.dataprovider.model.Schedule;
import com.dalneno.android.base.dataprovider.model.User;
import com.dalneno.android.base.dataprovider.model.UserDto;
import com.dalneno.android.base.dataprovider.model.UserQrCode;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;
import com.dalneno.android.base.qr.view.activity.QrScanActivity;
import com.dalneno.android.base.view.activity.MainActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppContainer;
import unnamed.AppSettings;
import unnamed.MediaHelper;
import unnamed.ScheduleListFragment;
import unnamed.ScheduleTimeAdapter;
import unnamed.UserSessionManager;

/** The Schedule tab, opened from the drawer: the first festival day lists that day's
 * schedules from the server (ids 11 and 12, in time order; 12 in the second category). My
 * schedule and Supporting acts show the same pager, limited to favourite artists and to artists
 * without tracks. In a premium event: the categories dialog, and a friend's schedule by QR code.
 * During the festival: the artists' names on a first start, and a running set's buttons. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleScreenTest {
    @Rule
    public final StubServerRule server = new StubServerRule("stubs/data");

    /** The screens that a test starts. */
    private final List<FragmentActivity> screens = new ArrayList<>();

    @Before
    public void recordScreens() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) {
                screens.add((FragmentActivity) activity);
            }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    /**
     * The next test starts without the premium event, as a new start does, and without this test's
     * screens: their day pages would go on following its schedule events (the bus is the app's one).
     */
    @After
    public void closeScreens() {
        AppSettings.currentEvent = null;
        for (FragmentActivity screen : screens) {
            FragmentManager fragments = screen.getSupportFragmentManager();
            for (Fragment fragment : fragments.getFragments()) {
                fragments.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            }
        }
    }

    @Test
    public void scheduleTabListsTheServersScheduleOfTheFirstDay() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = InfoScreenTest.openTab(main, "schedule");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ScheduleListFragment);
        assertEquals(2, list.getAdapter().getItemCount());
        List<Schedule> rows = ((ScheduleTimeAdapter) list.getAdapter()).getVisibleSchedules();
        assertEquals(11L, rows.get(0).getId());
        assertEquals(12L, rows.get(1).getId());
        TextView time = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.descriptionTextView);
        assertFalse(time.getText().toString().isEmpty());
    }

    private static List<Long> firstDayIds(MainActivity main, String tab) throws Exception {
        InfoScreenTest.openTab(main, tab);
        SocialScreenTest.waitFor(() -> !visibleIds(main).isEmpty());
        return visibleIds(main);
    }

    /** The sets that the shown day page lists (none while the page is not there yet). */
    private static List<Long> visibleIds(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        List<Long> ids = new ArrayList<>();
        if (list != null && list.getAdapter() instanceof ScheduleTimeAdapter) {
            for (Schedule row : ((ScheduleTimeAdapter) list.getAdapter()).getVisibleSchedules()) {
                ids.add(row.getId());
            }
        }
        return ids;
    }

    @Test
    public void myScheduleListsTheSetsOfTheArtistsMadeFavourites() throws Exception {
        MainActivity main = ArtistScreenTest.startAgain();
        RecyclerView artists = ArtistScreenTest.artistsTab(main);
        // Brass Harbour's star: the artist becomes a favourite (level 1).
        artists.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.favouriteImageButton).performClick();
        SocialScreenTest.waitFor(() -> ArtistScreenTest.sentFavourites(server).size() > 0);
        assertEquals(Arrays.asList(12L), firstDayIds(Robolectric.buildActivity(MainActivity.class).setup().get(), "myschedule"));
    }

    /** The sample event made a premium one (with a schedule); the app learns it from the server's config. */
    private MainActivity startPremium() throws Exception {
        Path config = server.data().resolve("api/v3/ba2026/config.json");
        String data = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
        Files.write(config, data.replace("\"contains_schedule\": false", "\"contains_schedule\": true").getBytes(StandardCharsets.UTF_8));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SocialScreenTest.waitFor(() -> AppSettings.INSTANCE.isPremium()
                && PreferenceManager.getDefaultSharedPreferences(main).getLong("artist_time", 0) > 0);
        return main;
    }

    @Test
    public void aPremiumEventsArtistsTabNamesTheArtists() throws Exception {
        RecyclerView list = ArtistScreenTest.artistsTab(startPremium());
        assertEquals("Aurora Lines", ArtistScreenTest.text(list, 1, R.id.titleTextView));
        assertEquals("Brass Harbour", ArtistScreenTest.text(list, 3, R.id.titleTextView));
    }

    @Test
    public void untickingACategoryHidesItsSets() throws Exception {
        startPremium();
        MainActivity main = SocialScreenTest.openModule("schedule", ScheduleListFragment.class);
        SocialScreenTest.waitFor(() -> visibleIds(main).equals(Arrays.asList(11L, 12L)));
        categoryBox(main, "Late programme").setChecked(false);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SocialScreenTest.waitFor(() -> visibleIds(main).equals(Arrays.asList(11L)));

        // A second load: the server has nothing new, and the stored categories keep their names.
        Files.write(server.data().resolve("api/v3/ba2026/schedule.json"),
                "{\"schedules\": [], \"stages\": [], \"schedule_categories\": []}".getBytes(StandardCharsets.UTF_8));
        MainActivity again = SocialScreenTest.openModule("schedule", ScheduleListFragment.class);
        SocialScreenTest.waitFor(() -> visibleIds(again).equals(Arrays.asList(11L)));
        assertFalse(categoryBox(again, "Late programme").isChecked());
    }

    /** Opens the schedule's categories dialog and returns the checkbox with that label. */
    private static CheckBox categoryBox(MainActivity main, String label) {
        main.findViewById(R.id.categoriesButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout boxes = ShadowDialog.getLatestDialog().findViewById(R.id.checkBoxLayout);
        for (int i = 0; i < boxes.getChildCount(); i++) {
            if (((CheckBox) boxes.getChildAt(i)).getText().toString().equals(label)) {
                return (CheckBox) boxes.getChildAt(i);
            }
        }
        throw new AssertionError("No category named " + label);
    }

    @Test
    public void aFriendsScheduleImportedByQrShowsTheFriendsSets() throws Exception {
        // The friend's phone sends its favourite (Brass Harbour) and shows a QR code with a challenge of the server's.
        User friend = new User(1, "friend-identity", "friend-key", "Dana", "dana@example.com", "", false, false, false);
        ServerApi api = MediaHelper.INSTANCE.createRetrofit(AppSettings.INSTANCE.getAdminUrl()).create(ServerApi.class);
        api.sendArtistFavourites("ba2026", new ArtistFavouriteDto(new ArrayList<>(Arrays.asList(new ArtistFavourite(2, 1, 2, 1))), friend, null)).blockingGet();
        String challenge = api.getChallenge("ba2026", new UserDto(friend)).blockingGet().getValue();
        String qrCode = MediaHelper.INSTANCE.createGson().toJson(new UserQrCode("friend-identity", "friend-key", "Dana", "", challenge));

        startPremium();
        MainActivity main = SocialScreenTest.openModule("schedule", ScheduleListFragment.class);
        main.findViewById(R.id.qrCodeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The QR code needs the user's name first; then the user's own QR code shows, with the scan button.
        Dialog profile = ShadowDialog.getLatestDialog();
        ((TextView) profile.findViewById(R.id.userNameEditText)).setText("Me");
        ((TextView) profile.findViewById(R.id.userEmailEditText)).setText("me@example.com");
        ((AlertDialog) profile).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult scanner = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(QrScanActivity.class.getName(), scanner.intent.getComponent().getClassName());
        // The scanner's result for the friend's QR code (QrScanScreenTest takes a code through the scanner itself).
        shadowOf(main).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("qr_code_value", qrCode));

        long me = UserSessionManager.INSTANCE.getUser(main).getId();
        // The app imports the friend's favourites, and the shared schedules dialog lists the friend.
        SocialScreenTest.waitFor(() -> AppContainer.getDatabase().artistDao().countFavouritesExcludingUser(me).subscribeOn(Schedulers.io()).blockingGet() > 0);
        main.findViewById(R.id.sharedSchedulesButton).performClick();
        RadioGroup users = ShadowDialog.getLatestDialog().findViewById(R.id.radioGroup);
        SocialScreenTest.waitFor(() -> users.getChildCount() == 2);
        assertEquals("Dana", ((RadioButton) users.getChildAt(1)).getText().toString());

        // The friend's schedule, with the favourites filter on, shows the friend's favourite's set.
        ((RadioButton) users.getChildAt(1)).setChecked(true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        main.findViewById(R.id.favouriteButton).performClick();
        SocialScreenTest.waitFor(() -> visibleIds(main).equals(Arrays.asList(12L)));

        // A second friend, whose favourite is Ambient Fields: switching from Dana to Eli shows Eli's set alone.
        User eli = new User(2, "eli-identity", "eli-key", "Eli", "", "", false, false, false);
        api.sendArtistFavourites("ba2026", new ArtistFavouriteDto(new ArrayList<>(Arrays.asList(new ArtistFavourite(3, 1, 1, 2))), eli, null)).blockingGet();
        String eliCode = MediaHelper.INSTANCE.createGson().toJson(new UserQrCode("eli-identity", "eli-key", "Eli", "",
                api.getChallenge("ba2026", new UserDto(eli)).blockingGet().getValue()));
        main.findViewById(R.id.qrCodeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("qr_code_value", eliCode));
        SocialScreenTest.waitFor(() -> AppContainer.getDatabase().artistDao().countFavouritesExcludingUser(me).subscribeOn(Schedulers.io()).blockingGet() > 1);
        main.findViewById(R.id.sharedSchedulesButton).performClick();
        RadioGroup friends = ShadowDialog.getLatestDialog().findViewById(R.id.radioGroup);
        SocialScreenTest.waitFor(() -> friends.getChildCount() == 3);
        assertEquals("Eli", ((RadioButton) friends.getChildAt(2)).getText().toString());
        ((RadioButton) friends.getChildAt(2)).setChecked(true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SocialScreenTest.waitFor(() -> visibleIds(main).equals(Arrays.asList(11L)));
    }

    /** A first start during the festival, when the event is premium: the schedule's answer names the artists. */
    @Test
    @Config(instrumentedPackages = {"com.dalneno", "unnamed"})
    public void aFirstStartDuringTheFestivalNamesTheArtists() throws Exception {
        FestivalClock.minutesIn(60);
        RecyclerView artists = ArtistScreenTest.artistsTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals("Aurora Lines", ArtistScreenTest.text(artists, 1, R.id.titleTextView));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Arrays.asList(11L, 12L), firstDayIds(main, "schedule"));
        assertEquals("Aurora Lines", ArtistScreenTest.text(laidOut(main), 0, R.id.titleTextView));
    }

    /** Ten minutes into the first set, its row's main button expands it to its photo and video buttons. */
    @Test
    @Config(instrumentedPackages = {"com.dalneno", "unnamed"})
    public void aRunningSetsRowExpandsToItsPhotoAndVideoButtons() throws Exception {
        FestivalClock.minutesIn(10 * 60 + 10);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Arrays.asList(11L, 12L), firstDayIds(main, "schedule"));
        laidOut(main).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainImageButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View row = laidOut(main).findViewHolderForAdapterPosition(0).itemView;
        assertTrue(row.findViewById(R.id.photoImageButton).isShown());
        assertTrue(row.findViewById(R.id.videoImageButton).isShown());
    }

    /** The shown day page's list, laid out. */
    private static RecyclerView laidOut(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 360, 2000);
        return list;
    }

    @Test
    public void supportingListsOnlyTheSetsOfArtistsWithoutTracks() throws Exception {
        // Aurora Lines has no tracks, in the artists' answer and the schedule's.
        for (String answer : new String[] {"artists.json", "schedule.json"}) {
            Path artists = server.data().resolve("api/v3/ba2026/" + answer);
            String data = new String(Files.readAllBytes(artists), StandardCharsets.UTF_8);
            Files.write(artists, data.replaceFirst("\"is_playable\": true", "\"is_playable\": false").getBytes(StandardCharsets.UTF_8));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Arrays.asList(11L), firstDayIds(main, "supporting"));
    }
}
