/*
 * Sync task for weather days in one language: loadLocal reads the stored days, loadRemote requests
 * weather for the configured event id and getLastSync(), and saveLocal clears the stored days and
 * hours along with their localized rows, then inserts the fetched list in one database
 * transaction.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.dalneno.android.base.dataprovider.model.WeatherDay;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import java.util.List;

import io.reactivex.Single;

public final class WeatherSyncTask extends BaseLoader<List<WeatherDay>> {

    public final String language;

  public WeatherSyncTask(final Context context,
      final String language) {
    super(context);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(language, "language");
      this.language = language;
  }

    @Override
    public Single<List<WeatherDay>> loadLocal() {
        return AppContainer.INSTANCE.getDatabase().weatherDao().selectWeatherAsync(language);
    }

    @Override
    public Single<List<WeatherDay>> loadRemote() {
        return MediaHelper.INSTANCE.createRetrofit(AppSettings.INSTANCE.getAdminUrl()).create(ServerApi.class).getWeather(AppSettings.INSTANCE.getEventIdentifier(), this.getLastSync());
    }

    @Override
    public String getTimeKey() {
        // Kept distinct from the maps task's "maps_time".
        return "weather_time";
    }

    public boolean hasData (List<WeatherDay> data)
    {
        Intrinsics.checkNotNullParameter(data, "data");
        // An empty list counts as having no data.
        return !data.isEmpty();
    }

    public void saveLocal (List<WeatherDay> data)
    {
        Intrinsics.checkNotNullParameter(data, "data");
        final AppContainer container = AppContainer.INSTANCE;
        final WeatherDao repository = container.getDatabase().weatherDao();
        Runnable r = () -> saveWeatherData(repository, data);
        container.getDatabase().runInTransaction(r);
    }

    /**
     * Localized day rows are deleted before days and localized hour rows before hours; the fetched
     * days are inserted only after every delete.
     */
    public static final void saveWeatherData(WeatherDao repository, List data) {
        repository.deleteDaysLocalized();
        repository.deleteDays();
        repository.deleteHoursLocalized();
        repository.deleteHours();
        repository.insertDays(data);
    }
}
