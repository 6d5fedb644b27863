/*
 * Syncs the current event's social images through BaseLoader's hooks. Remote data comes from the
 * admin server's API, using the event identifier and the value of getLastSync(). Local data is
 * saved to and read from the module database together with the users that sent the images. The
 * time key names the stored sync time.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.dalneno.android.base.dataprovider.model.SocialImage;
import com.dalneno.android.base.dataprovider.model.local.ModuleDatabase;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import java.util.List;

import io.reactivex.Single;

public final class SocialImageSync extends BaseLoader<List<SocialImage>> {
    public SocialImageSync(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // unnamed.BaseLoader
    public String getTimeKey() {
        // Key under which BaseLoader keeps this loader's sync time.
        return "images_time";
    }

    @Override // unnamed.BaseLoader
    public void saveLocal(List<SocialImage> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        ModuleDatabase database = AppContainer.INSTANCE.getDatabase();
        // Images are stored with their senders through the user DAO.
        database.socialImageDao().saveSocialImagesWithUsers(data, database.userDao());
    }

    @Override // unnamed.BaseLoader
    public Single<List<SocialImage>> loadLocal() {
        ModuleDatabase database = AppContainer.INSTANCE.getDatabase();
        // The database read is deferred until the Single is subscribed, because fromCallable runs
        // the lambda only then.
        return Single.fromCallable(() -> database.socialImageDao().loadSocialImagesWithUsers(database.userDao()));
    }

    @Override // unnamed.BaseLoader
    public Single<List<SocialImage>> loadRemote() {
        // A Retrofit client for the admin URL is created on every call rather than cached.
        return MediaHelper.INSTANCE.createRetrofit(AppSettings.INSTANCE.getAdminUrl()).create(ServerApi.class).getSocialImages(AppSettings.INSTANCE.getEventIdentifier(), getLastSync());
    }

    @Override // unnamed.BaseLoader
    public boolean hasData(List<SocialImage> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // An empty list counts as having no data.
        return !data.isEmpty();
    }
}
