package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.News;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import java.util.List;

import io.reactivex.Single;

/**
 * Loads the news: stored ones from the database with their texts in the given language, and those
 * the server has added since the last sync (GET news with the time of the last stored result),
 * which are then stored with their texts.
 */
public final class NewsLoader extends BaseLoader<List<News>> {
    public final String language;

    public NewsLoader(Context context, String language) {
        super(context);
        this.language = language;
    }

    @Override
    public Single<List<News>> loadLocal() {
        return AppContainer.INSTANCE.getDatabase().newsDao().loadNewsByLanguage(language);
    }

    @Override
    public Single<List<News>> loadRemote() {
        AppSettings settings = AppSettings.INSTANCE;
        return MediaHelper.INSTANCE.createRetrofit(settings.getAdminUrl()).create(ServerApi.class)
                .getNews(settings.getEventIdentifier(), getLastSync());
    }

    @Override
    public boolean hasData(List<News> data) {
        return !data.isEmpty();
    }

    @Override
    public void saveLocal(List<News> data) {
        AppContainer.INSTANCE.getDatabase().newsDao().insertAllNews(data);
    }

    @Override
    public String getTimeKey() {
        return "news_time";
    }
}
