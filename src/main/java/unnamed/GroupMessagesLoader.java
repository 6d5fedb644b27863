/*
 * Loads the messages of one group. The remote fetch sends the event id, the group id and the base
 * loader's last sync value. The local read loads the group's messages together with their users,
 * saving writes received messages along with their users, and an empty list counts as no data.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.dalneno.android.base.dataprovider.model.SocialMessage;
import com.dalneno.android.base.dataprovider.model.local.ModuleDatabase;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import java.util.List;

import io.reactivex.Single;

public final class GroupMessagesLoader extends BaseLoader<List<SocialMessage>> {
    public final long groupId;

    public GroupMessagesLoader(Context context, long groupId) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.groupId = groupId;
    }



    public boolean hasData(List<SocialMessage> list) {
        Intrinsics.checkNotNullParameter(list, "data");
        return !list.isEmpty();
    }

    public void saveLocal(List<SocialMessage> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        ModuleDatabase database = AppContainer.INSTANCE.getDatabase();
        // Passes the user DAO so that users attached to the messages are saved alongside them.
        database.socialMessageDao().saveSocialMessagesWithUsers(data, database.userDao());
    }

    @Override
    public Single<List<SocialMessage>> loadLocal() {
        ModuleDatabase database = AppContainer.INSTANCE.getDatabase();
        // Also passes the user DAO so that loaded messages come back with their users attached.
        return database.socialMessageDao().loadGroupMessages(this.groupId, database.userDao());
    }

    @Override
    public Single<List<SocialMessage>> loadRemote() {
        AppSettings eventConfig = AppSettings.INSTANCE;
        // Builds a new Retrofit client on the admin URL for each call; getLastSync comes from the
        // base loader.
        return MediaHelper.INSTANCE.createRetrofit(eventConfig.getAdminUrl()).create(ServerApi.class).getGroupMessages(eventConfig.getEventIdentifier(), this.groupId, getLastSync());
    }
}
