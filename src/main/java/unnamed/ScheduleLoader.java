/*
 * Loads schedules for one language and reports them to a single listener. The premium setting
 * decides between loading schedules directly and loading artists that are turned into placeholder
 * schedules. Both paths run an AsyncRequest with a data loader and a wrapping callback that
 * forwards errors unchanged. The companion's deduplicate merges schedules that share an artist
 * name.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.Artist;
import com.dalneno.android.base.dataprovider.model.Schedule;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ScheduleLoader {
    public final Context context;
    public final String language;
    /**
     * This is the only outbound listener. Both internal callbacks forward to it, so the caller
     * receives a List<Schedule> whichever path ran.
     */
    public final ResultCallback3<List<Schedule>> listener;
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        /**
         * Keeps one schedule per artist name. Every schedule of a repeated artist gets copies of
         * that artist's other schedules as secondary schedules.
         */
        public final List<Schedule> deduplicate(List<Schedule> schedules, boolean removeOriginals) {
            String artistName;
            String artistName2;
            Intrinsics.checkNotNullParameter(schedules, "schedules");

            // artistsSeen records the names met so far, and artistsToMerge collects the names met
            // more than once.
            Set<String> artistsToMerge = new HashSet<String>();
            Set<String> artistsSeen = new HashSet<String>();
            ArrayList<Schedule> deduplicated = new ArrayList<>(schedules.size());
            for (Schedule schedule : schedules) {
                // Each input schedule's secondary list is reset first, so secondaries from an
                // earlier call do not pile up.
                schedule.setSecondarySchedules(new ArrayList(0));
                Artist artist = schedule.getArtist();
                // A missing artist or a missing name is treated as one shared name in this pass.
                if (artist == null || (artistName = artist.getName()) == null) {
                    artistName = "";
                }
                String result = artistName;
                // Only the first schedule for each name enters the deduplicated list. For input
                // A1, B, A2, the list holds A1 and B, and A becomes a name to merge.
                if (artistsSeen.contains(result)) {
                    artistsToMerge.add(result);
                } else {
                    artistsSeen.add(result);
                    deduplicated.add(schedule);
                }
            }
            // For every schedule of a repeated artist, the merge pass scans the whole input again,
            // so its cost grows with the square of the input size.
            if (!artistsToMerge.isEmpty()) {
                for (Schedule schedule2 : schedules) {
                    Artist artist2 = schedule2.getArtist();
                    if (artist2 == null || (artistName2 = artist2.getName()) == null) {
                        artistName2 = "";
                    }
                    String result2 = artistName2;
                    if (artistsToMerge.contains(result2)) {
                        List<Schedule> sameArtist = new ArrayList<>();
                        for (Schedule schedule3 : schedules) {
                            Artist artist3 = schedule3.getArtist();
                            // Schedules are told apart by id, so A1 collects A2 and A2 collects
                            // A1, but neither lists itself.
                            if (Intrinsics.areEqual(result2, artist3 != null ? artist3.getName() : null) && schedule2.getId() != schedule3.getId()) {
                                sameArtist.add(schedule3);
                            }
                        }
                        List<Schedule> copies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sameArtist, 10));
                        for (Schedule item : sameArtist) {
                            // Secondaries are copies, not the matched objects. Their own secondary
                            // lists are emptied just below, so nesting stays one level deep.
                            copies.add(Schedule.copyWithDefaults$default(item, 0L, 0L, 0L, 0L, 0L, null, null, null, null, null, null, false, false, 8191, null));
                        }
                        for (Schedule copy : copies) {
                            copy.setSecondarySchedules(new ArrayList(0));
                        }
                        // Appends to the list created at the start of this call, which is why the
                        // reset loop at the top must run before this pass.
                        schedule2.getSecondarySchedules().addAll(copies);
                    }
                }
            }
            // With removeOriginals true, input A1, B, A2 returns [A1 holding a copy of A2, B].
            // With false, the full input is returned, with A1 and A2 each holding a copy of the
            // other.
            return removeOriginals ? deduplicated : schedules;
        }
    }

    /**
     * Static bridge the anonymous artist callback uses to reach toSchedules.
     */
    public static final List convertArtists$ScheduleLoader(ScheduleLoader scheduleLoader, List list) {
        return scheduleLoader.toSchedules(list);
    }

    /**
     * Static bridge the anonymous callbacks use to reach the outbound listener.
     */
    public static final ResultCallback3 getListener$ScheduleLoader(ScheduleLoader scheduleLoader) {
        return scheduleLoader.listener;
    }

    public ScheduleLoader(Context context, String language, ResultCallback3<? super List<Schedule>> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.language = language;
        this.listener = (ResultCallback3<List<Schedule>>) listener;
    }

    /**
     * Wraps each artist in a placeholder Schedule that holds the artist and its id, with
     * Long.MAX_VALUE in the second and third long fields. An empty artist list gives an empty
     * result.
     */
    public final List<Schedule> toSchedules(List<Artist> artists) {
        ArrayList<Schedule> schedules = new ArrayList<>();
        for (Artist artist : artists) {
            schedules.add(
                    new Schedule(0L, Long.MAX_VALUE, Long.MAX_VALUE, 0L, artist.getId(), 0L, null, null, artist, null, null, false, false, 7680, null));
        }
        return schedules;
    }

    /**
     * The premium flag is read on each call, so a change takes effect at the next load.
     */
    public final void load() {
        if (AppSettings.INSTANCE.isPremium()) {
            loadSchedules();
        } else {
            loadArtists();
        }
    }

    public final void loadArtists() {
        // Each call starts a new request, and nothing here stops overlapping loads if load runs
        // again before the previous request reports.
        new AsyncRequest<>(this.context, artistLoader(), artistListener()).execute();
    }

    public final ResultCallback3<List<Artist>> artistListener() {
        return (ResultCallback3<List<Artist>>) new ResultCallback3<List<Artist>>() {

            @Override
            public void onError(Throwable error, boolean cacheShown) {
                ScheduleLoader.getListener$ScheduleLoader(ScheduleLoader.this).onError(error, cacheShown);
            }

            @Override
            public void onSuccess(List<Artist> data, boolean cacheShown) {
                Intrinsics.checkNotNullParameter(data, "data");
                // Artists are converted with toSchedules before forwarding, and cacheShown is
                // passed through unchanged.
                ScheduleLoader.getListener$ScheduleLoader(ScheduleLoader.this).onSuccess(convertArtists$ScheduleLoader(ScheduleLoader.this, data), cacheShown);
            }
        };
    }

    public final DataLoader<List<Artist>> artistLoader() {
        // A new artist loader is bound to this loader's context and language for each request.
        return (DataLoader<List<Artist>>) new ArtistsLoader(this.context, this.language);
    }

    public final void loadSchedules() {
        new AsyncRequest<>(this.context, scheduleLoader(), scheduleListener()).execute();
    }

    public final ResultCallback3<List<Schedule>> scheduleListener() {
        return (ResultCallback3<List<Schedule>>) new ResultCallback3<List<Schedule>>() {

            @Override
            public void onError(Throwable error, boolean cacheShown) {
                ScheduleLoader.getListener$ScheduleLoader(ScheduleLoader.this).onError(error, cacheShown);
            }

            @Override
            public void onSuccess(List<Schedule> data, boolean cacheShown) {
                Intrinsics.checkNotNullParameter(data, "data");
                // This path does not call deduplicate: the list reaches the listener exactly as
                // the loader produced it.
                ScheduleLoader.getListener$ScheduleLoader(ScheduleLoader.this).onSuccess(data, cacheShown);
            }
        };
    }

    public final DataLoader<List<Schedule>> scheduleLoader() {
        // A new schedule loader is bound to this loader's context and language for each request.
        return (DataLoader<List<Schedule>>) new ScheduleLoader2(this.context, this.language);
    }
}
