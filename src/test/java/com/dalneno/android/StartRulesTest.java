/*
 * Tests how initDefaults treats the default shared preferences at start. When the stored
 * current_event differs from "ba2026", it switches to that event and clears the wristband id,
 * cashless URL and artist-review flag. With the same event it keeps them and a stored initial
 * module, but still clears the playing track. When no module is stored, it sets "discover". Each
 * test writes its keys with commit() before calling initDefaults, then reads the result back
 * through AppPrefs or the raw preferences.
 */
package com.dalneno.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;
import org.robolectric.RuntimeEnvironment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPrefs;

/** The rules that the application's start rests on. */
@RunWith(RobolectricTestRunner.class)
public class StartRulesTest {
    @Rule
    public final StubServerRule server = new StubServerRule("stubs/data");

    private final DalneNoApplication app = (DalneNoApplication) RuntimeEnvironment.getApplication();
    /**
     * Keys written here, such as current_event, are the ones the AppPrefs getters below are
     * expected to report.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    public void initDefaultsResetsEventStateWhenTheStoredEventDiffers() {
        // commit() writes synchronously, so initDefaults sees these values.
        prefs.edit().putString("current_event", "ba2025").putString("rfid_id", "tag-1")
                .putString("cashless_url", "https://pay.example").putBoolean("artist_review_shown", true).commit();

        app.initDefaults();

        assertEquals("ba2026", AppPrefs.INSTANCE.getCurrentEvent(app));
        // With null as the default, a passing check shows the key was set to "" and not removed.
        assertEquals("", prefs.getString("rfid_id", null));
        assertEquals("", AppPrefs.INSTANCE.getCashlessUrl(app));
        assertFalse(AppPrefs.INSTANCE.isArtistReviewShown(app));
    }

    @Test
    public void initDefaultsKeepsStateOfTheSameEventAndTheChosenModule() {
        prefs.edit().putString("current_event", "ba2026").putString("rfid_id", "tag-1")
                .putString("initial_module", "news").putString("playing_track", "{}").commit();

        app.initDefaults();

        assertEquals("tag-1", prefs.getString("rfid_id", null));
        assertEquals("news", AppPrefs.INSTANCE.getInitialModule(app));
        // The playing track is cleared even though the event stayed the same.
        assertEquals("", AppPrefs.INSTANCE.getPlayingTrackJson(app));
    }

    @Test
    public void initDefaultsSetsTheDefaultModuleOnlyWhenNoneIsStored() {
        // The event matches, so the only thing left to decide is the missing module.
        prefs.edit().remove("initial_module").putString("current_event", "ba2026").commit();

        app.initDefaults();

        assertTrue(AppPrefs.INSTANCE.hasInitialModule(app));
        assertEquals("discover", AppPrefs.INSTANCE.getInitialModule(app));
    }
}
