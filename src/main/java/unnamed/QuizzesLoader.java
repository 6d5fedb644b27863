package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.Quiz;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import java.util.List;

import io.reactivex.Single;

/**
 * Loads the quizzes: stored ones (with their questions, answers and results) in the given
 * language, and those the server has changed since the last sync (GET quizzes), which are stored.
 */
public final class QuizzesLoader extends BaseLoader<List<Quiz>> {
    public final String language;

    public QuizzesLoader(Context context, String language) {
        super(context);
        this.language = language;
    }

    @Override
    public Single<List<Quiz>> loadLocal() {
        return AppContainer.INSTANCE.getDatabase().quizDao().getQuizzes(language);
    }

    @Override
    public Single<List<Quiz>> loadRemote() {
        AppSettings settings = AppSettings.INSTANCE;
        return MediaHelper.INSTANCE.createRetrofit(settings.getAdminUrl()).create(ServerApi.class)
                .getQuizzes(settings.getEventIdentifier(), getLastSync());
    }

    @Override
    public boolean hasData(List<Quiz> data) {
        return !data.isEmpty();
    }

    @Override
    public void saveLocal(List<Quiz> data) {
        QuizRepository dao = AppContainer.INSTANCE.getDatabase().quizDao();
        AppContainer.INSTANCE.getDatabase().runInTransaction(() -> dao.insertQuizzes(data));
    }

    @Override
    public String getTimeKey() {
        return "quizzes_time";
    }
}
