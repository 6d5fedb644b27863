/*
 * Sync task for maps in one language: loadLocal reads the stored maps, loadRemote requests maps
 * from the server for the configured event id and getLastSync(), and saveLocal replaces the stored
 * map data with a fetched list. Saving first zeroes every fetched POI id, then reads the stored
 * POIs and their user localizations, and finally runs all deletes and the insert as one database
 * transaction.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.dalneno.android.base.dataprovider.model.Map;
import com.dalneno.android.base.dataprovider.model.MapPoi;
import com.dalneno.android.base.dataprovider.model.MapPoiCategory;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Single;

/**
 * Loads the [Map]s and their contained [MapPoi]s from the local database and the server
 * and stores fetched maps locally.
 */
public final class MapsSyncTask extends BaseLoader<List<Map>> {

    /**
     * Selects the stored maps in loadLocal; the remote request does not use it.
     */
    public final String language;

  public MapsSyncTask(final Context context,
      final String language) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(language, "language");
      this.language = language;
  }

    @Override
    public Single<List<Map>> loadLocal() {
        return AppContainer.INSTANCE.getDatabase().mapDao().selectMapsAsync(language);
    }

    @Override
    public Single<List<Map>> loadRemote() {
        return MediaHelper.INSTANCE.createRetrofit(AppSettings.INSTANCE.getAdminUrl()).create(ServerApi.class).getMaps(AppSettings.INSTANCE.getEventIdentifier(), this.getLastSync());
    }

    @Override
    public String getTimeKey() {
        // Kept distinct from the weather task's "weather_time".
        return "maps_time";
    }

    public boolean hasData (List<Map> data)
    {
        Intrinsics.checkNotNullParameter(data, "data");
        // An empty list counts as having no data.
        return !data.isEmpty();
    }

    public void saveLocal (List<Map> data)
    {
        Intrinsics.checkNotNullParameter(data, "data");

        for (Map map : data) {
            for (MapPoiCategory category : map.getCategories()) {
                for (MapPoi poi : category.getPois()) {
                    poi.setId(0L);
                }
            }
        }

        final AppContainer container = AppContainer.INSTANCE;
        final MapRepository repository = container.getDatabase().mapDao();
        // Existing POIs and their localizations are queried before the transaction starts, so the
        // callback deletes exactly the rows read here.
        final List poisForSync = repository.queryAllPoisWithCategories();
        final List poiLocalizations = repository.queryPoiUserLocalizations(this.collectPoiIds(poisForSync));
        container.getDatabase().runInTransaction(() -> saveMapData(repository, poiLocalizations, poisForSync, data));
    }

    /**
     * A set drops duplicate ids; an empty list gives an empty set.
     */
    public final Set<Long> collectPoiIds(List<MapPoi> pois)
    {
        Set poiIds = new HashSet();

        for (MapPoi m : pois) {
            poiIds.add(m.getId());
        }
        return poiIds;
    }

    /**
     * Deletes the user localizations and POIs read earlier, then clears every POI, category, cache
     * entry and localization, and inserts the fetched maps only after all of that clearing.
     */
    public static final void saveMapData(MapRepository repository, List poiLocalizations, List poisForSync, List data) {
        repository.deletePoiLocalizations(poiLocalizations);
        repository.deletePois(poisForSync);
        repository.deleteAllPois();
        repository.deleteAllCategories();
        repository.clearCache();
        repository.deleteAllLocalizations();
        repository.insertMaps(data);
    }
}
