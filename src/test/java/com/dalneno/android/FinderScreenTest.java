/*
 * Robolectric tests of Finder, opened by starting MainActivity with the extra module set to
 * finder. The user's places and friends are read back from the place search's adapter, whose rows
 * are section headers followed by places. Database work runs through offMainThread, and GPS
 * positions come through the location manager's shadow. The last two tests set the clock inside
 * the festival window with FestivalClock, then check what reaches the server through its request
 * list and the JSON files it writes.
 */
package com.dalneno.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.dalneno.android.base.dataprovider.model.LocationDto;
import com.dalneno.android.base.dataprovider.model.MapPoi;
import com.dalneno.android.base.dataprovider.model.User;
import com.dalneno.android.base.dataprovider.model.UserDto;
import com.dalneno.android.base.dataprovider.model.UserLocationDto;
import com.dalneno.android.base.dataprovider.model.UserQrCode;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;
import com.dalneno.android.base.view.activity.MainActivity;
import com.dalneno.android.finder.service.UserLocationService;
import com.thebluealliance.spectrum.SpectrumDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AppContainer;
import unnamed.AppPrefs;
import unnamed.AppSettings;
import unnamed.LocationSharingFragment;
import unnamed.MediaHelper;
import unnamed.PoiSectionAdapter;
import unnamed.UserSessionManager;

/** The Finder module: the user's saved places, location sharing, and saving a place. */
@RunWith(RobolectricTestRunner.class)
public class FinderScreenTest {
    /**
     * Runs the HTTP server from stubs/data. Tests check its request list and the userLocation.json
     * file it writes on receiving a location.
     */
    @Rule
    public final StubServerRule server = new StubServerRule("stubs/data");

    private LocationSharingFragment openFinder() {
        // The module extra picks Finder as the module MainActivity opens.
        Intent start = new Intent(Intent.ACTION_MAIN).putExtra("module", "finder");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        // Idling runs the pending fragment transaction, so the container holds Finder when it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return (LocationSharingFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Runs database work off the main thread, as the app's screens do. */
    private static <T> T offMainThread(Callable<T> work) throws Exception {
        // A new single thread is created for each call. get blocks until the work ends and throws
        // ExecutionException if it failed, and shutdown in finally lets the thread end in either
        // case.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(work).get();
        } finally {
            executor.shutdown();
        }
    }

    /** The device's GPS reports the given position. */
    private static void locateAt(Application app, double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // The shadow delivers this position to the manager's listeners, so code that asks for the
        // device's location afterwards gets it.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    /** Waits until the place search lists count rows (headers and places). */
    private static ListAdapter awaitPlaces(LocationSharingFragment finder, int count) throws InterruptedException {
        android.widget.AutoCompleteTextView search = finder.requireView().findViewById(R.id.poiInput);
        // Up to 100 rounds of a 50 ms sleep plus a main-looper idle. It returns whatever adapter
        // exists, which may be null or still short, so the callers' own assertions report a
        // timeout.
        for (int i = 0; i < 100 && (search.getAdapter() == null || search.getAdapter().getCount() < count); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return search.getAdapter();
    }

    @Test
    public void qrButtonShowsSharingStateAndThePlaceSearchListsTheSavedPlaces() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The app stores its user (a saved place's owner) at start-up, off the main thread.
        for (int i = 0; i < 100 && UserSessionManager.INSTANCE.getUser(context).getId() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The stored user's id, which becomes the owner of the place saved below.
        long me = UserSessionManager.INSTANCE.getUser(context).getId();
        offMainThread(() -> {
            // The place is saved before Finder opens, so it is already in the database when Finder
            // loads its places.
            AppContainer.getDatabase().mapDao().updatePoi(new MapPoi(0, 48.15, 17.11, "", "", "tent", 0, "Our tent", null, me));
            return null;
        });
        LocationSharingFragment finder = openFinder();

        // The QR button opens the user's QR code with the sharing switch, which shows the stored state.
        finder.requireView().findViewById(R.id.scanQrButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        CheckBox sharing = dialog.findViewById(R.id.isSharingEnabledCheckBox);
        // Sharing is off until the user turns it on, and the checkbox matches the stored flag.
        assertFalse(sharing.isChecked());
        assertFalse(AppPrefs.INSTANCE.isSharingLocationEnabled(context));

        // Showing it posts the sharing state, on which the map reloads its places.
        ListAdapter places = awaitPlaces(finder, 2);
        // Two rows: the section header for the user's own places, then the tent.
        assertEquals(2, places.getCount());
        assertEquals(context.getString(R.string.my_own_pois), ((PoiSectionAdapter.Section) places.getItem(0)).getTitle());
        assertEquals("Our tent", ((PoiSectionAdapter.Section) places.getItem(1)).getPoi().getPlaceName());
    }

    @Test
    public void savingAPlaceStoresItAtTheDevicesLocation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Permission and position are set before Finder opens, so saving a place can take the
        // device's location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locateAt(app, 48.1433, 17.1099);
        LocationSharingFragment finder = openFinder();

        // The menu button's "save" item opens the save dialog.
        ((ViewGroup) finder.requireView().findViewById(R.id.fabMenu)).getChildAt(0).performClick();
        // The popup's listener is called directly with the save item, as a tap on that item would.
        ShadowPopupMenu menu = shadowOf(ShadowPopupMenu.getLatestPopupMenu());
        menu.getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.location_save));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.nameEditText)).setText("Meeting point");
        // In colour mode the colour button opens Spectrum's colour dialog.
        ((ViewGroup) dialog.findViewById(R.id.iconSegmentGroup)).getChildAt(1).performClick();
        dialog.findViewById(R.id.colorImageButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Spectrum's dialog is a child fragment of Finder tagged color_dialog. No colour is picked
        // in it.
        assertTrue(finder.getChildFragmentManager().findFragmentByTag("color_dialog") instanceof SpectrumDialog);
        // The positive button saves the place. No position was entered, so the place gets the GPS
        // position.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Two rows: the header for the user's own places, then the new place.
        ListAdapter places = awaitPlaces(finder, 2);
        assertEquals("Meeting point", ((PoiSectionAdapter.Section) places.getItem(1)).getPoi().getPlaceName());
        // The DAO is read off the main thread, and exactly one place must be stored.
        List<MapPoi> stored = offMainThread(() -> AppContainer.getDatabase().mapDao().queryPoisWithoutUser());
        assertEquals(1, stored.size());
        assertEquals(48.1433, stored.get(0).getLatitude(), 1e-6);
        assertEquals(17.1099, stored.get(0).getLongitude(), 1e-6);
        // In colour mode the place stores an empty icon URL. With no colour picked, the stored
        // colour is evening_primrose.
        assertEquals("", stored.get(0).getIconUrl());
        assertEquals(ContextCompat.getColor(app, R.color.evening_primrose), stored.get(0).getColor());
        assertNotNull(stored.get(0).getUserId());
        // Saving also closes the save dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    @Config(instrumentedPackages = {"com.dalneno", "unnamed"})
    public void insideTheWindowTheLocationServiceSendsTheUsersLocation() throws Exception {
        // Sets the clock 60 minutes after the festival's start. minutesIn throws unless this
        // test's @Config lets the app's classes see the moved clock.
        FestivalClock.minutesIn(60);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Sharing is on, as Finder's QR dialog stores it; the request goes as the app's stored user.
        AppPrefs.INSTANCE.setSharingLocationEnabled(app, true);
        // The request goes out as the stored user, so the test waits for that user to get a real
        // id.
        SocialScreenTest.waitFor(() -> UserSessionManager.INSTANCE.getUser(app).getId() != 0);
        // The service as its launcher starts it below Android O (this SDK is above it).
        Robolectric.buildService(UserLocationService.class, new Intent().setClass(app, UserLocationService.class)).create().startCommand(0, 1);
        // The position is reported after the service has started, so the service's location
        // listener receives it.
        locateAt(app, 48.1433, 17.1099);

        Path sent = server.data().resolve("api/v2/ba2026/userLocation.json");
        // The server writes userLocation.json when a location arrives, so the file's existence
        // shows that the request was received.
        SocialScreenTest.waitFor(() -> Files.exists(sent));
        assertTrue(server.server().getRequests().contains("PUT /api/v2/ba2026/userLocation"));
        // The sent coordinates match the simulated GPS position.
        assertTrue(Files.readString(sent).contains("\"latitude\":48.1433,\"longitude\":17.1099"));
    }

    @Test
    @Config(instrumentedPackages = {"com.dalneno", "unnamed"})
    public void insideTheWindowScanningAFriendsQrCodeAddsTheFriendWhoseSentLocationFinderShows() throws Exception {
        FestivalClock.minutesIn(60);
        // The friend's phone shows its QR code with a challenge of the server's.
        User ana = new User(1, "ana-identity", "ana-key", "Ana", "", "", false, false, false);
        ServerApi api = MediaHelper.INSTANCE.createRetrofit(AppSettings.INSTANCE.getAdminUrl()).create(ServerApi.class);
        // The server issues a challenge for Ana, which goes into her QR code as her phone would
        // put it.
        String challenge = api.getChallenge("ba2026", new UserDto(ana)).blockingGet().getValue();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The device's own position. Ana's place starts here until she sends a location of her
        // own.
        locateAt(app, 48.1433, 17.1099);
        LocationSharingFragment finder = openFinder();

        // The QR button's dialog turns sharing on; its Scan button opens the scanner, which reads the friend's code.
        finder.requireView().findViewById(R.id.scanQrButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // enableButton turns sharing on, and the positive button then starts the scanner activity.
        dialog.findViewById(R.id.enableButton).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity main = (MainActivity) finder.requireActivity();
        // The QR payload is Ana's identity, key, name, picture and challenge as JSON, built with
        // the app's own Gson.
        String friend = MediaHelper.INSTANCE.createGson().toJson(new UserQrCode("ana-identity", "ana-key", "Ana", "ana.png", challenge));
        // Answers the scanner's intent with RESULT_OK and the code in the qr_code_value extra.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("qr_code_value", friend));

        // Two rows: the friends' header, then Ana.
        ListAdapter places = awaitPlaces(finder, 2);
        assertEquals(app.getString(R.string.a_friends_header), ((PoiSectionAdapter.Section) places.getItem(0)).getTitle());
        MapPoi poi = ((PoiSectionAdapter.Section) places.getItem(1)).getPoi();
        assertEquals("ana-identity", poi.getUser().getIdentity());
        // The friend is stored with the code's picture as picture, and no e-mail.
        assertEquals("ana.png", poi.getUser().getImageUrl());
        assertEquals("", poi.getUser().getEmail());
        // Ana's place starts at the device's latitude, 48.1433.
        assertEquals(48.1433, poi.getLatitude(), 1e-6);

        // The friend's phone and a stranger's send their locations; at the next poll Finder shows the friend's alone.
        api.sendUserLocation("ba2026", new UserLocationDto(new LocationDto(48.1462, 17.1077), ana, null)).blockingGet();
        // A user who was never added as a friend.
        User stranger = new User(2, "stranger-identity", "", "Stranger", "", "", false, false, false);
        api.sendUserLocation("ba2026", new UserLocationDto(new LocationDto(48.2, 17.2), stranger, null)).blockingGet();
        // Advancing the main looper by 30 seconds lets Finder's next poll run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        android.widget.AutoCompleteTextView search = finder.requireView().findViewById(R.id.poiInput);
        // Waits until row 1 shows Ana at her sent latitude, 48.1462, within 1e-6.
        SocialScreenTest.waitFor(() -> search.getAdapter().getCount() > 1
                && Math.abs(((PoiSectionAdapter.Section) search.getAdapter().getItem(1)).getPoi().getLatitude() - 48.1462) < 1e-6);
        // Still only two rows, so the stranger's location is not listed.
        assertEquals(2, search.getAdapter().getCount());
        assertEquals("ana-identity", ((PoiSectionAdapter.Section) search.getAdapter().getItem(1)).getPoi().getUser().getIdentity());
    }
}
