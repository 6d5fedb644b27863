package com.dalneno.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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

import com.dalneno.android.base.dataprovider.model.MapPoi;
import com.dalneno.android.base.view.activity.MainActivity;
import com.thebluealliance.spectrum.SpectrumDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AppContainer;
import unnamed.AppPrefs;
import unnamed.LocationSharingFragment;
import unnamed.PoiSectionAdapter;
import unnamed.UserSessionManager;

/** The Finder module: the user's saved places, location sharing, and saving a place. */
@RunWith(RobolectricTestRunner.class)
public class FinderScreenTest {
    @Rule
    public final StubServerRule server = new StubServerRule("stubs/data");

    private LocationSharingFragment openFinder() {
        Intent start = new Intent(Intent.ACTION_MAIN).putExtra("module", "finder");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (LocationSharingFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Room refuses the main thread. */
    private static <T> T offMainThread(Callable<T> work) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(work).get();
        } finally {
            executor.shutdown();
        }
    }

    /** Waits until the place search lists count rows (headers and places). */
    private static ListAdapter awaitPlaces(LocationSharingFragment finder, int count) throws InterruptedException {
        android.widget.AutoCompleteTextView search = finder.requireView().findViewById(R.id.poiInput);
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
        long me = UserSessionManager.INSTANCE.getUser(context).getId();
        offMainThread(() -> {
            AppContainer.getDatabase().mapDao().updatePoi(new MapPoi(0, 48.15, 17.11, "", "", "tent", 0, "Our tent", null, me));
            return null;
        });
        LocationSharingFragment finder = openFinder();

        // The QR button opens the user's QR code with the sharing switch, which shows the stored state.
        finder.requireView().findViewById(R.id.scanQrButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        CheckBox sharing = dialog.findViewById(R.id.isSharingEnabledCheckBox);
        assertFalse(sharing.isChecked());
        assertFalse(AppPrefs.INSTANCE.isSharingLocationEnabled(context));

        // Showing it posts the sharing state, on which the map reloads its places.
        ListAdapter places = awaitPlaces(finder, 2);
        assertEquals(2, places.getCount());
        assertEquals(context.getString(R.string.my_own_pois), ((PoiSectionAdapter.Section) places.getItem(0)).getTitle());
        assertEquals("Our tent", ((PoiSectionAdapter.Section) places.getItem(1)).getPoi().getPlaceName());
    }

    @Test
    public void savingAPlaceStoresItAtTheDevicesLocation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.1433);
        here.setLongitude(17.1099);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        LocationSharingFragment finder = openFinder();

        // The menu button's "save" item opens the save dialog.
        ((ViewGroup) finder.requireView().findViewById(R.id.fabMenu)).getChildAt(0).performClick();
        ShadowPopupMenu menu = shadowOf(ShadowPopupMenu.getLatestPopupMenu());
        menu.getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.location_save));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.nameEditText)).setText("Meeting point");
        // In colour mode the colour button opens Spectrum's colour dialog.
        ((ViewGroup) dialog.findViewById(R.id.iconSegmentGroup)).getChildAt(1).performClick();
        dialog.findViewById(R.id.colorImageButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(finder.getChildFragmentManager().findFragmentByTag("color_dialog") instanceof SpectrumDialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        ListAdapter places = awaitPlaces(finder, 2);
        assertEquals("Meeting point", ((PoiSectionAdapter.Section) places.getItem(1)).getPoi().getPlaceName());
        List<MapPoi> stored = offMainThread(() -> AppContainer.getDatabase().mapDao().queryPoisWithoutUser());
        assertEquals(1, stored.size());
        assertEquals(48.1433, stored.get(0).getLatitude(), 1e-6);
        assertEquals(17.1099, stored.get(0).getLongitude(), 1e-6);
        assertEquals("", stored.get(0).getIconUrl());
        assertEquals(ContextCompat.getColor(app, R.color.evening_primrose), stored.get(0).getColor());
        assertNotNull(stored.get(0).getUserId());
        assertFalse(dialog.isShowing());
    }
}
