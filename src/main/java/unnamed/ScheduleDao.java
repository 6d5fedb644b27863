/*
 * Declares the schedule, stage and category queries and builds read and write paths on top of
 * them. selectAll and selectByArtist each wrap a query in Single.fromCallable and pass the rows to
 * withDetails. withDetails gathers ids, loads the stage and category rows in bulk and attaches
 * artist, stage and category to each schedule in memory. saveSchedulesForArtists stores the
 * artists embedded in the schedules before the schedules themselves.
 */
package unnamed;

import com.dalneno.android.base.dataprovider.model.Schedule;
import com.dalneno.android.base.dataprovider.model.ScheduleCategory;
import com.dalneno.android.base.dataprovider.model.ScheduleCategoryLocalized;
import com.dalneno.android.base.dataprovider.model.Stage;
import com.dalneno.android.base.dataprovider.model.StageLocalized;
import java.util.List;
import java.util.Set;
import java.util.ArrayList;
import com.dalneno.android.base.dataprovider.model.Artist;
import com.dalneno.android.base.dataprovider.model.local.ArtistDao;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import io.reactivex.Single;

public abstract class ScheduleDao {
    public abstract List<StageLocalized> getStagesLocalizedByIds(Set<Long> stageIds, String language);

    public abstract List<Stage> getStagesByIds(Set<Long> stageIds);

    public abstract void insertScheduleCategoriesLocalized(List<ScheduleCategoryLocalized> scheduleCategoriesLocalized);

    public abstract void insertScheduleCategory(ScheduleCategory scheduleCategory);

    public abstract void insertSchedules(List<Schedule> schedules);

    public abstract void insertStage(Stage stage);

    public abstract void insertStagesLocalized(List<StageLocalized> stagesLocalized);

    public abstract void updateSchedules(List<Schedule> schedules);

    public abstract void clearScheduleCategories();

    public abstract void clearScheduleCategoriesLocalized();

    public abstract void clearSchedules();

    public abstract void clearStages();

    public abstract void clearStagesLocalized();

    public abstract List<Schedule> getFavouriteSchedules(long userId);

    public abstract List<ScheduleCategory> getScheduleCategoriesByIds(Set<Long> scheduleCategoryIds);

    public abstract List<ScheduleCategoryLocalized> getScheduleCategoriesLocalizedByIds(Set<Long> scheduleCategoryIds, String language);

    public abstract int countSchedules();

    public abstract List<Schedule> getSchedulesOrdered();

    public abstract List<Schedule> getSchedulesByArtist(long artistId);

    /** Stores the artists the schedules carry, then the schedules. */
    public void saveSchedulesForArtists(List<Schedule> schedules, ArtistDao artistDao) {
        // Schedules without an artist are skipped. The list may end up empty and is still passed
        // to insertArtists.
        List<Artist> artists = new ArrayList<>();
        for (Schedule schedule : schedules) {
            if (schedule.getArtist() != null) {
                artists.add(schedule.getArtist());
            }
        }
        artistDao.insertArtists(artists);
        insertSchedules(schedules);
    }

    /** The user's favourite schedules, each with its artist (its texts and the user's favourite), stage (its texts) and category. */
    public Single<List<Schedule>> selectAll(VideoStore artistDao, long userId, String language) {
        // Nothing runs until the Single is subscribed. The query and every detail lookup then run
        // in one callable on the subscribing thread.
        return Single.fromCallable(() -> withDetails(getFavouriteSchedules(userId), artistDao, userId, language));
    }

    /** The artist's schedules, each with its artist (its texts and the user's favourite), stage (its texts) and category. */
    public Single<List<Schedule>> selectByArtist(VideoStore artistDao, long artistId, long userId, String language) {
        return Single.fromCallable(() -> withDetails(getSchedulesByArtist(artistId), artistDao, userId, language));
    }

    /**
     * Fills in artist, stage and category on each schedule of the given list and returns that same
     * list. Stage and category rows are fetched once for the whole batch. For example, three
     * schedules on stages 1, 1 and 2 lead to one stage query with the ids {1, 2}.
     */
    public List<Schedule> withDetails(List<Schedule> schedules, VideoStore artistDao, long userId, String language) {
        Set<Long> stageIds = new HashSet<>();
        // Category ids are optional, so nulls are kept out of this set.
        Set<Long> categoryIds = new HashSet<>();
        for (Schedule schedule : schedules) {
            stageIds.add(schedule.getStageId());
            if (schedule.getCategoryId() != null) {
                categoryIds.add(schedule.getCategoryId());
            }
        }
        Map<Long, Artist> artists = new HashMap<>();
        // Every artist is loaded with details, not only those the schedules point to, and keyed by
        // id.
        for (Artist artist : artistDao.withDetails(artistDao.getAllArtists(), userId, language)) {
            artists.put(artist.getId(), artist);
        }
        Map<Long, Stage> stages = new HashMap<>();
        for (Stage stage : getStagesByIds(stageIds)) {
            stages.put(stage.getId(), stage);
        }
        for (StageLocalized text : getStagesLocalizedByIds(stageIds, language)) {
            // Each text is appended to the localized list of the stage with its stage id, which
            // must already be in the map.
            stages.get(text.getStageId()).getLocalized().add(text);
        }
        Map<Long, ScheduleCategory> categories = new HashMap<>();
        for (ScheduleCategory category : getScheduleCategoriesByIds(categoryIds)) {
            categories.put(category.getId(), category);
        }
        for (ScheduleCategoryLocalized text : getScheduleCategoriesLocalizedByIds(categoryIds, language)) {
            // Category texts are appended the same way, keyed by their scheduleCategoryId.
            categories.get(text.getScheduleCategoryId()).getLocalized().add(text);
        }
        for (Schedule schedule : schedules) {
            // An artist id that is not in the map gives a null artist. The stage is set the same
            // way.
            schedule.setArtist(artists.get(schedule.getArtistId()));
            schedule.setStage(stages.get(schedule.getStageId()));
            // A schedule with no category id gets a null category, and so does one whose category
            // row was not found.
            schedule.setCategory(schedule.getCategoryId() == null ? null : categories.get(schedule.getCategoryId()));
        }
        return schedules;
    }
}
