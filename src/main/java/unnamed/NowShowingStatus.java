/*
 * Builds a festival status text and hands it to a NowListener. refreshStatus reads the clock
 * against the festival bounds in AppSettings. Before the start it sends a days-and-hours
 * countdown, at most once an hour. From the start until end plus cache duration it starts an async
 * schedule load at most once a minute; ScheduleCallback comes back through dispatchSchedules into
 * filterOngoing. The schedules running at that moment become a sorted stage-name key, and text is
 * sent only when that key differs from the one stored. All state that persists between calls
 * (throttle timestamps and the last key) lives in AppPrefs, not in this singleton.
 */
package unnamed;

import com.dalneno.android.R;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.Artist;
import com.dalneno.android.base.dataprovider.model.ArtistLocalized;
import com.dalneno.android.base.dataprovider.model.Schedule;
import com.dalneno.android.base.dataprovider.model.Stage;
import com.dalneno.android.base.dataprovider.model.StageLocalized;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class NowShowingStatus {
    public static final NowShowingStatus INSTANCE = new NowShowingStatus();
    /**
     * Throttle windows: an hour between countdown texts and a minute between schedule loads.
     */
    public static final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1L);
    public static final long ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1L);

    public interface NowListener {
        void onStatusText(String str);
    }

    /**
     * Whole days go first, then the hours left over after removing them. If daysBetween returns 2
     * and hoursBetween returns 53, the hour part is 53 - 2 * 24 = 5.
     */
    public final String formatRemaining(Context context, long currentTime) {
        TimeFormats timeFormats = TimeFormats.INSTANCE;
        AppSettings appSettings = AppSettings.INSTANCE;
        int iDaysBetween = timeFormats.daysBetween(currentTime, appSettings.getFestivalStart());
        int iHoursBetween = timeFormats.hoursBetween(currentTime, appSettings.getFestivalStart()) - (iDaysBetween * 24);
        // The count both picks the plural form and fills the format argument.
        String quantityString = context.getResources().getQuantityString(R.plurals.arg_day, iDaysBetween, Integer.valueOf(iDaysBetween));
        Intrinsics.checkNotNullExpressionValue(quantityString, "getQuantityString(...)");
        String quantityString2 = context.getResources().getQuantityString(R.plurals.arg_hour, iHoursBetween, Integer.valueOf(iHoursBetween));
        Intrinsics.checkNotNullExpressionValue(quantityString2, "getQuantityString(...)");
        String string = context.getString(R.string.now_festival_in_compose_format, quantityString, quantityString2);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Makes one short artist-and-stage item per schedule, joins the items with ", " and wraps the
     * result in the multiple-items format; showSummary uses it for more than two schedules.
     */
    public final String buildCompactSummary(Context context, List<Schedule> schedules) {
        StringBuilder sb = new StringBuilder();
        // The list is only presized: the collection size for a Collection, otherwise 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(schedules, 10));
        for (Schedule schedule : schedules) {
            AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
            Stage stage = schedule.getStage();
            List<StageLocalized> stageLocalizations;
            // A missing stage or a null localized list falls back to an empty list before the
            // lookup.
            if (stage == null || (stageLocalizations = stage.getLocalized()) == null) {
                stageLocalizations = CollectionsKt.emptyList();
            }
            StageLocalized stageLocalizedFindStageLocalized = appUiHelper.findStageLocalized(context, stageLocalizations);
            Artist artist = schedule.getArtist();
            List<ArtistLocalized> artistLocalizations;
            if (artist == null || (artistLocalizations = artist.getLocalized()) == null) {
                artistLocalizations = CollectionsKt.emptyList();
            }
            arrayList.add(context.getString(R.string.now_festival_in_item_compact, appUiHelper.findArtistLocalized(context, artistLocalizations).getName(), stageLocalizedFindStageLocalized.getName()));
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            sb.append((String) it.next());
            sb.append(", ");
        }
        // drop the trailing ", "
        if (sb.length() != 0) {
            sb.delete(sb.length() - 2, sb.length());
        }
        // For an empty list the wrapper format still gets filled, with an empty string.
        String string = context.getString(R.string.now_festival_in_multiple_compact_format, sb.toString());
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Puts one full item per line with no wrapper text; showSummary uses it for one or two
     * schedules.
     */
    public final String buildLineSummary(Context context, List<Schedule> schedules) {
        StringBuilder sb = new StringBuilder();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(schedules, 10));
        for (Schedule schedule : schedules) {
            AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
            Stage stage = schedule.getStage();
            List<StageLocalized> stageLocalizations;
            if (stage == null || (stageLocalizations = stage.getLocalized()) == null) {
                stageLocalizations = CollectionsKt.emptyList();
            }
            StageLocalized stageLocalizedFindStageLocalized = appUiHelper.findStageLocalized(context, stageLocalizations);
            Artist artist = schedule.getArtist();
            List<ArtistLocalized> artistLocalizations;
            if (artist == null || (artistLocalizations = artist.getLocalized()) == null) {
                artistLocalizations = CollectionsKt.emptyList();
            }
            arrayList.add(context.getString(R.string.now_festival_in_item, appUiHelper.findArtistLocalized(context, artistLocalizations).getName(), stageLocalizedFindStageLocalized.getName()));
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            sb.append((String) it.next());
            sb.append("\n");
        }
        if (sb.length() != 0) {
            // Only the final newline is removed; an empty list yields "".
            sb.deleteCharAt(sb.length() - 1);
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    /**
     * Gives the change key used by storeIfChanged: stage names sorted by StageNameComparator and
     * joined by ",", so load order does not matter. Stages "B" then "A" give "A,B".
     */
    public final String buildNamesSummary(Context context, List<Schedule> schedules) {
        Iterable<Schedule> sortedSchedules = CollectionsKt.sortedWith(schedules, new StageNameComparator(context));
        StringBuilder sb = new StringBuilder();
        for (Schedule schedule : sortedSchedules) {
            AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
            Stage stage = schedule.getStage();
            List<StageLocalized> stageLocalizations;
            if (stage == null || (stageLocalizations = stage.getLocalized()) == null) {
                stageLocalizations = CollectionsKt.emptyList();
            }
            sb.append(appUiHelper.findStageLocalized(context, stageLocalizations).getName());
            sb.append(",");
        }
        if (sb.length() != 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    public final void notifyBeforeEvent(Context context, NowListener nowListener, long currentTime) {
        AppPrefs appPrefs = AppPrefs.INSTANCE;
        // The timestamp is saved before the text is built, so the next countdown waits a full
        // hour.
        if (currentTime - appPrefs.getLastTimeShownBeforeStatus(context) > ONE_HOUR_MILLIS) {
            Logger2.INSTANCE.log("Showing now status before event");
            appPrefs.setLastTimeShownBeforeStatus(context, currentTime);
            nowListener.onStatusText(formatRemaining(context, currentTime));
        }
    }

    public final void notifyDuringEvent(Context context, NowListener nowListener, long currentTime) {
        AppPrefs appPrefs = AppPrefs.INSTANCE;
        // The stamp is written before the async load starts, and onError in ScheduleCallback only
        // logs, so a failed load is not retried until a minute has passed.
        if (currentTime - appPrefs.getLastTimeCalledDuringStatus(context) > ONE_MINUTE_MILLIS) {
            Logger2.INSTANCE.log("Getting schedules for showing status during event");
            appPrefs.setLastTimeCalledDuringStatus(context, currentTime);
            ScheduleLoader2 scheduleLoader2 = new ScheduleLoader2(context, AppUiHelper.INSTANCE.getLanguageCode(context));
            // The callback keeps the time of the request, so filtering checks schedules against
            // that moment, not the moment the data arrives.
            final ScheduleCallback scheduleCallback = new ScheduleCallback(context, nowListener, currentTime);
            new AsyncRequest(context, scheduleLoader2, scheduleCallback).execute();
        }
    }

    // keeps the schedules whose time span contains currentTime and whose artist, if any, is playable
    public final void filterOngoing(Context context, NowListener nowListener, List<Schedule> schedules, long currentTime) {
        ArrayList arrayList = new ArrayList();
        Iterator it = schedules.iterator();
        while (it.hasNext()) {
            Schedule schedule = (Schedule) it.next();
            Artist artist = schedule.getArtist();
            boolean isOngoing = true;
            // Both bounds are inclusive: with dateFrom 1000 and dateTo 2000, a time of 2000 is
            // still ongoing. A schedule with no artist is not dropped for that reason.
            if ((artist != null ? !artist.isPlayable() : false) || schedule.getDateFrom() > currentTime || schedule.getDateTo() < currentTime) {
                isOngoing = false;
            }
            if (isOngoing) {
                arrayList.add(schedule);
            }
        }
        // The listener gets a call only when the key changed; an empty list returns false and
        // leaves the stored key as it was.
        if (storeIfChanged(context, arrayList)) {
            showSummary(context, nowListener, arrayList);
        }
    }

    public final boolean storeIfChanged(Context context, List<Schedule> schedules) {
        if (schedules.isEmpty()) {
            return false;
        }
        String strBuildNamesSummary = buildNamesSummary(context, schedules);
        AppPrefs appPrefs = AppPrefs.INSTANCE;
        // The key holds stage names only, so a new artist on the same set of stages does not count
        // as a change.
        boolean changed = Intrinsics.areEqual(strBuildNamesSummary, appPrefs.getLastShownArtists(context)) ^ true;
        if (changed) {
            appPrefs.setLastShownArtists(context, strBuildNamesSummary);
        }
        return changed;
    }

    public final void showSummary(Context context, NowListener nowListener, List<Schedule> schedules) {
        Logger2.INSTANCE.log("Showing now status during event");
        // Three or more schedules use the comma-joined compact text; one or two get one line each.
        if (schedules.size() > 2) {
            nowListener.onStatusText(buildCompactSummary(context, schedules));
        } else {
            nowListener.onStatusText(buildLineSummary(context, schedules));
        }
    }

    /**
     * Static entry point that ScheduleCallback calls with the time it captured.
     */
    public static final void dispatchSchedules(NowShowingStatus status, Context context, NowListener nowListener, List<Schedule> schedules, long time) {
        status.filterOngoing(context, nowListener, schedules, time);
    }

    public final void refreshStatus(Context context, NowListener nowListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(nowListener, "nowListener");
        long currentTimeMillis = System.currentTimeMillis();
        AppSettings appSettings = AppSettings.INSTANCE;
        // Past end plus cache duration nothing is sent; between the end and that limit the
        // during-event path still runs.
        if (currentTimeMillis > appSettings.getFestivalEnd() + appSettings.getCacheDuration()) {
            return;
        }
        if (currentTimeMillis < appSettings.getFestivalStart()) {
            notifyBeforeEvent(context, nowListener, currentTimeMillis);
        } else {
            notifyDuringEvent(context, nowListener, currentTimeMillis);
        }
    }
}
