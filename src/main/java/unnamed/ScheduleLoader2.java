/*
 * Supplies BaseLoader with schedules. loadLocal reads the stored schedules in order and fills in
 * their details for the signed-in user and language. loadRemote asks the server for changes since
 * getLastSync, and join links each schedule to its stage, category and artist by id. saveLocal
 * splits the schedules back into distinct stages, categories and artists, stores each with its
 * localized texts, and stores the schedules last. The user id and language are read again on every
 * call.
 */
package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.Schedule;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import com.dalneno.android.base.dataprovider.model.ScheduleCategory;
import com.dalneno.android.base.dataprovider.model.ScheduleCategoryLocalized;
import com.dalneno.android.base.dataprovider.model.ScheduleDto;
import com.dalneno.android.base.dataprovider.model.Stage;
import com.dalneno.android.base.dataprovider.model.StageLocalized;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;

/**
 * Loads the schedules, each with its artist (and the user's favourite of it), stage and category:
 * stored ones from the database, and the server's schedule call with the time of the last sync,
 * whose stages, categories and artists are joined to the schedules and stored with them.
 */
public final class ScheduleLoader2 extends BaseLoader<List<Schedule>> {
    /**
     * Passed to each withDetails call here, so stored and fetched artists are completed for the
     * same language.
     */
    public final String language;

    public ScheduleLoader2(Context context, String language) {
        super(context);
        this.language = language;
    }

    @Override
    public Single<List<Schedule>> loadLocal() {
        // fromCallable defers the database reads until subscription, so they run on the
        // subscriber's scheduler.
        return Single.fromCallable(() -> {
            ScheduleDao dao = AppContainer.INSTANCE.getDatabase().scheduleDao();
            // getUser must return a user here, because its id is read without a null check.
            return dao.withDetails(dao.getSchedulesOrdered(), AppContainer.INSTANCE.getDatabase().artistDao(),
                    UserSessionManager.INSTANCE.getUser(getContext()).getId(), language);
        });
    }

    @Override
    public Single<List<Schedule>> loadRemote() {
        AppSettings settings = AppSettings.INSTANCE;
        // Retrofit is built again on every call from the current admin URL, and join maps the
        // single answer.
        return MediaHelper.INSTANCE.createRetrofit(settings.getAdminUrl()).create(ServerApi.class)
                .getSchedule(settings.getEventIdentifier(), getLastSync())
                .map(this::join);
    }

    /** The answer's schedules with their stage, category and artist (the answer's, else the stored one) set. */
    private List<Schedule> join(ScheduleDto dto) {
        // Indexed by id, so a duplicate id in the answer keeps the later entry.
        Map<Long, Stage> stages = new HashMap<>();
        for (Stage stage : dto.getStages()) {
            stages.put(stage.getId(), stage);
        }
        Map<Long, ScheduleCategory> categories = new HashMap<>();
        for (ScheduleCategory category : dto.getCategories()) {
            categories.put(category.getId(), category);
        }
        Map<Long, com.dalneno.android.base.dataprovider.model.Artist> artists = new HashMap<>();
        // With their texts and the user's favourites, as the stored schedules get them (My schedule filters by them).
        VideoStore artistDao = AppContainer.INSTANCE.getDatabase().artistDao();
        for (com.dalneno.android.base.dataprovider.model.Artist artist : artistDao.withDetails(artistDao.getAllArtists(),
                UserSessionManager.INSTANCE.getUser(getContext()).getId(), language)) {
            artists.put(artist.getId(), artist);
        }
        // The answer's artists come with their texts; one already stored keeps the user's favourite.
        for (com.dalneno.android.base.dataprovider.model.Artist artist : dto.getArtists()) {
            // put returns the artist it replaced. For example, stored artist 7 has favourite level
            // 2, and the answer's artist 7 replaces it in the map but copies that favourite.
            com.dalneno.android.base.dataprovider.model.Artist stored = artists.put(artist.getId(), artist);
            if (stored != null) {
                artist.setFavourite(stored.getFavourite());
            }
        }
        for (Schedule schedule : dto.getSchedules()) {
            // A stage id missing from the answer leaves the stage null, and saveLocal then stores
            // no stage for that schedule.
            schedule.setStage(stages.get(schedule.getStageId()));
            schedule.setCategory(schedule.getCategoryId() == null ? null : categories.get(schedule.getCategoryId()));
            // Gets the answer's artist, else the stored one, else null.
            schedule.setArtist(artists.get(schedule.getArtistId()));
        }
        // The answer's own list is returned, with its schedules changed in place.
        return dto.getSchedules();
    }

    @Override
    public boolean hasData(List<Schedule> data) {
        // An empty list from either source counts as no data.
        return !data.isEmpty();
    }

    @Override
    public void saveLocal(List<Schedule> data) {
        ScheduleDao dao = AppContainer.INSTANCE.getDatabase().scheduleDao();
        // These maps keep each entity once: three schedules on stage 4 give one insertStage.
        Map<Long, Stage> stages = new HashMap<>();
        Map<Long, ScheduleCategory> categories = new HashMap<>();
        Map<Long, com.dalneno.android.base.dataprovider.model.Artist> artists = new HashMap<>();
        for (Schedule schedule : data) {
            if (schedule.getArtist() != null) {
                artists.put(schedule.getArtistId(), schedule.getArtist());
            }
            if (schedule.getStage() != null) {
                stages.put(schedule.getStageId(), schedule.getStage());
            }
            if (schedule.getCategory() != null) {
                categories.put(schedule.getCategory().getId(), schedule.getCategory());
            }
        }
        for (Stage stage : stages.values()) {
            dao.insertStage(stage);
            // A null text list becomes an empty one, so the insert never gets null.
            List<StageLocalized> texts = stage.getLocalized() == null ? new ArrayList<>() : stage.getLocalized();
            for (StageLocalized text : texts) {
                // Each text is stamped with its stage's id before insert, tying the rows to it.
                text.setStageId(stage.getId());
            }
            dao.insertStagesLocalized(texts);
        }
        for (ScheduleCategory category : categories.values()) {
            dao.insertScheduleCategory(category);
            List<ScheduleCategoryLocalized> texts = category.getLocalized() == null ? new ArrayList<>() : category.getLocalized();
            for (ScheduleCategoryLocalized text : texts) {
                // Same stamping, so category texts point at their category.
                text.setScheduleCategoryId(category.getId());
            }
            dao.insertScheduleCategoriesLocalized(texts);
        }
        // The artists with their texts, as ArtistsLoader stores them, each with the user's favourite.
        VideoStore artistDao = AppContainer.INSTANCE.getDatabase().artistDao();
        List<com.dalneno.android.base.dataprovider.model.Artist> setArtists = new ArrayList<>(artists.values());
        artistDao.insertArtists(setArtists);
        // Completes the just-inserted artists for the current user; the returned list is not kept.
        artistDao.withDetails(setArtists, UserSessionManager.INSTANCE.getUser(getContext()).getId(), language);
        // Schedules go in after the stages, categories and artists they reference by id.
        dao.insertSchedules(data);
    }

    @Override
    public String getTimeKey() {
        return "schedule_time";
    }
}
