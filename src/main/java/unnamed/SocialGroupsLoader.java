/*
 * Fills the BaseLoader hooks for the chat groups list. loadRemote asks the admin server for the
 * configured event's groups changed since the last sync time kept under groups_time. saveLocal
 * inserts what arrives, and loadLocal reads the stored groups back. An empty list counts as no
 * data.
 */
package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.SocialGroup;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/**
 * Loads the social wall's chat groups from the admin server for the current event and stores
 * them; loadLocal reads them back from the database.
 */
public final class SocialGroupsLoader extends BaseLoader<List<SocialGroup>> {
    public SocialGroupsLoader(Context context) {
        super(context);
    }

    @Override
    public String getTimeKey() {
        return "groups_time";
    }

    @Override
    public Single<List<SocialGroup>> loadLocal() {
        // toSingle with an empty list turns an empty result into an empty list, so loadLocal does
        // not fail when nothing is stored.
        return AppContainer.INSTANCE.getDatabase().socialMessageDao().querySocialGroups().toSingle(new ArrayList<>());
    }

    @Override
    public Single<List<SocialGroup>> loadRemote() {
        return MediaHelper.INSTANCE.createRetrofit(AppSettings.INSTANCE.getAdminUrl()).create(ServerApi.class).getSocialGroups(AppSettings.INSTANCE.getEventIdentifier(), getLastSync());
    }

    @Override
    public boolean hasData(List<SocialGroup> data) {
        return !data.isEmpty();
    }

    @Override
    public void saveLocal(List<SocialGroup> data) {
        // Groups are inserted without clearing the stored ones first.
        AppContainer.INSTANCE.getDatabase().socialMessageDao().insertSocialGroups(data);
    }
}
