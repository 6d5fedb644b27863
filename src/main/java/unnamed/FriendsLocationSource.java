package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ChallengeDto;
import com.dalneno.android.base.dataprovider.model.ChallengeUserDto;
import com.dalneno.android.base.dataprovider.model.MapPoi;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import java.util.List;

import io.reactivex.Single;

/**
 * Friends' locations: the points that the users who shared their location with this user last
 * sent (POST friendsLocation with a signed challenge), stored with their users; the stored ones
 * locally.
 */
public final class FriendsLocationSource extends ChallengeLoader<List<MapPoi>> {

    public FriendsLocationSource(Context context) {
        super(context);
    }

    @Override
    public Single<List<MapPoi>> loadRemote(ChallengeDto challenge) {
        AppSettings settings = AppSettings.INSTANCE;
        return MediaHelper.INSTANCE.createRetrofit(settings.getAdminUrl()).create(ServerApi.class)
                .getFriendsLocation(settings.getEventIdentifier(), ChallengeUserDto.Companion.create(getContext(), challenge));
    }

    @Override
    public Single<List<MapPoi>> loadLocal() {
        return AppContainer.INSTANCE.getDatabase().mapDao().loadPoisWithUsersAsync(AppContainer.INSTANCE.getDatabase().userDao());
    }

    @Override
    public boolean hasData(List<MapPoi> data) {
        return !data.isEmpty();
    }

    @Override
    public void saveLocal(List<MapPoi> data) {
        AppContainer.INSTANCE.getDatabase().mapDao().insertFriendMapPois(data, AppContainer.INSTANCE.getDatabase().userDao());
    }
}
