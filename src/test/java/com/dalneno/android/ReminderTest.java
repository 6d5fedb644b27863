package com.dalneno.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.ListPreference;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;

import com.dalneno.android.base.artist.activity.ArtistDetailActivity;
import com.dalneno.android.base.dataprovider.model.Schedule;
import com.dalneno.android.base.settings.view.activity.SettingsActivity;
import com.dalneno.android.base.view.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;

import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.DiscoverFragment;
import unnamed.ScheduleArtistAdapter;
import unnamed.SettingsFragment;

/**
 * Reminders of a favourite artist's set, in the reminder type chosen in Settings, during the
 * festival (the event is premium then). Aurora Lines plays set 11, 10 hours into the festival;
 * its page's favourite makes it a favourite (level 1), and again, level 2.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.dalneno", "unnamed"})
public class ReminderTest {
    @Rule
    public final StubServerRule server = new StubServerRule("stubs/data");

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void anOnlineReminderSubscribesToTheArtistsTopicWithTheMinutesBefore() throws Exception {
        favouriteAuroraLines("online");
        SocialScreenTest.waitFor(() -> app.getSharedPreferences("com.google.android.gms.appid", 0)
                .getString("topic_operation_queue", "").contains("S!AuroraLines-15"));
    }

    @Test
    public void anOfflineReminderIsPostedAQuarterBeforeTheSet() throws Exception {
        // WorkManager as androidx.startup starts it on a device, in the app's default process (which
        // Robolectric leaves unnamed), on Robolectric's clock, which the app reads and the test moves.
        WorkManager.initialize(app, new Configuration.Builder().setDefaultProcessName(app.getPackageName())
                .setClock(ShadowSystem::currentTimeMillis).build());
        favouriteAuroraLines("offline");
        WorkManager work = WorkManager.getInstance(app);
        SocialScreenTest.waitFor(() -> work.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().size() == 1);
        // The set starts 9 hours on; its reminder is due at a quarter to, and then posted.
        WorkInfo reminder = work.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().get(0);
        assertEquals(TimeUnit.MINUTES.toMillis(8 * 60 + 45), reminder.getInitialDelayMillis(), 1000);
        FestivalClock.minutesIn(9 * 60 + 45);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        SocialScreenTest.waitFor(() -> shadowOf(notifications).size() == 1);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Aurora Lines plays at 10:00 on River Stage", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals("Offline", MessagesScreenTest.channelOf(notification).getName());
    }

    /** Chooses the reminder type in Settings, then makes Aurora Lines a level 2 favourite on its page. */
    private void favouriteAuroraLines(String reminderType) throws Exception {
        // Before the festival Discover's line-up is the artists, which the app stores; during it,
        // their sets, which bring their artists, an hour in.
        discoverSets(Robolectric.buildActivity(MainActivity.class).setup().get());
        FestivalClock.minutesIn(60);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsFragment preferences = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.container);
        ListPreference type = preferences.findPreference("reminder_type");
        if (type.callChangeListener(reminderType)) {
            type.setValue(reminderType);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = discoverSets(main);
        List<Schedule> sets = ((ScheduleArtistAdapter) grid.getAdapter()).getSchedules();
        int position = 1;
        while (sets.get(position - 1).getArtist().getId() != 1) {
            position++;
        }
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        ArtistDetailActivity detail = Robolectric.buildActivity(ArtistDetailActivity.class, next).setup().get();
        shadowOf(detail).clickMenuItem(R.id.menu_favourite);
        shadowOf(detail).clickMenuItem(R.id.menu_favourite);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Discover's grid once it shows the line-up's 3 artists. */
    private static RecyclerView discoverSets(MainActivity main) throws Exception {
        RecyclerView grid = (RecyclerView) ((DiscoverFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).getView();
        SocialScreenTest.waitFor(() -> ((ScheduleArtistAdapter) grid.getAdapter()).getSchedules().size() == 3
                && ((ScheduleArtistAdapter) grid.getAdapter()).getSchedules().stream().allMatch(set -> set.getArtist() != null));
        grid.measure(0, 0);
        grid.layout(0, 0, 360, 2000);
        return grid;
    }
}
