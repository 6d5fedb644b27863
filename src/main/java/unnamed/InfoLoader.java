/*
 * Implements BaseLoader's local and remote steps for the info list. loadLocal rebuilds each stored
 * item with only its texts in the loader's language. loadRemote passes the last sync time to the
 * server request, and saveLocal hands a result to replaceInfoList, which replaces everything
 * stored.
 */
package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.Info;
import com.dalneno.android.base.dataprovider.model.InfoLocalized;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Single;

/**
 * Loads the info items: stored ones from the database with their texts in the given language,
 * and the server's list (GET info with the time of the last stored result), which replaces the
 * stored one.
 */
public final class InfoLoader extends BaseLoader<List<Info>> {
    public final String language;

    public InfoLoader(Context context, String language) {
        super(context);
        this.language = language;
    }

    @Override
    public Single<List<Info>> loadLocal() {
        // The database work runs when the Single is subscribed, not when loadLocal is called.
        return Single.fromCallable(() -> {
            InfoDaoBase dao = AppContainer.INSTANCE.getDatabase().infoDao();
            List<Info> infos = dao.queryInfos();
            Set<Long> ids = new HashSet<>();
            for (Info info : infos) {
                ids.add(info.getInfoId());
            }
            // One query fetches the texts of all items in the language, and they are then shared
            // out by infoId. For example, items 1 and 2 with a text for item 1 only give item 1
            // that text and item 2 an empty list.
            List<InfoLocalized> localized = dao.queryInfoLocalized(ids, language);
            List<Info> result = new ArrayList<>();
            for (Info info : infos) {
                List<InfoLocalized> texts = new ArrayList<>();
                for (InfoLocalized item : localized) {
                    if (item.getInfoId() == info.getInfoId()) {
                        texts.add(item);
                    }
                }
                // The new Info objects keep the stored image and thumb URLs but carry only the
                // matched texts.
                result.add(new Info(info.getInfoId(), info.getImageUrl(), info.getThumbUrl(), texts));
            }
            return result;
        });
    }

    @Override
    public Single<List<Info>> loadRemote() {
        AppSettings settings = AppSettings.INSTANCE;
        return MediaHelper.INSTANCE.createRetrofit(settings.getAdminUrl()).create(ServerApi.class)
                .getInfo(settings.getEventIdentifier(), getLastSync());
    }

    @Override
    public boolean hasData(List<Info> data) {
        // An empty list counts as no data.
        return !data.isEmpty();
    }

    @Override
    public void saveLocal(List<Info> data) {
        AppContainer.INSTANCE.getDatabase().infoDao().replaceInfoList(data);
    }

    @Override
    public String getTimeKey() {
        // The key that names this loader's sync time, apart from the keys of other loaders.
        return "info_time";
    }
}
