/*
 * Loads partner types for one language, either from the local database or from the server, and
 * stores fetched lists back into the database. hasData treats an empty list as having no data.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.dalneno.android.base.dataprovider.model.PartnerType;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import java.util.List;

import io.reactivex.Single;

public final class PartnersRepository extends BaseLoader<List<PartnerType>> {
    public final String language;

    public PartnersRepository(Context context, String language) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(language, "language");
        this.language = language;
    }


    public boolean hasData(List<PartnerType> list) {
        Intrinsics.checkNotNullParameter(list, "data");
        return !list.isEmpty();
    }

    @Override
    public String getTimeKey() {
        return "partners_time";
    }


    public void saveLocal(List<PartnerType> list) {
        Intrinsics.checkNotNullParameter(list, "data");
        AppContainer appContainer = AppContainer.INSTANCE;
        PartnerDaoBase partnerDao = appContainer.getDatabase().partnerDao();
        // The deletes and the insert run in one transaction, so readers never see the tables empty
        // between clearing and refilling.
        appContainer.getDatabase().runInTransaction(() -> {
            replacePartners(partnerDao, list);
        });
    }

    public static final void replacePartners(PartnerDaoBase partnerDao, List list) {
        // Clears the stored partner and localized partner-type rows before inserting, so saving
        // replaces all stored data rather than merging with it.
        partnerDao.deleteAllPartners();
        partnerDao.deleteAllPartnerTypeLocalized();
        partnerDao.deleteAllPartners();
        partnerDao.insertPartnerTypes(list);
    }

    @Override
    public Single<List<PartnerType>> loadLocal() {
        // Filters by the language given at construction.
        return AppContainer.INSTANCE.getDatabase().partnerDao().loadPartners(this.language);
    }

    @Override
    public Single<List<PartnerType>> loadRemote() {
        MediaHelper imageLoadRequests = MediaHelper.INSTANCE;
        AppSettings appSettings = AppSettings.INSTANCE;
        // The request carries the configured event identifier and the last sync value kept by the
        // base loader.
        return MediaHelper.INSTANCE.createRetrofit(appSettings.getAdminUrl()).create(ServerApi.class).getPartners(appSettings.getEventIdentifier(), this.getLastSync());
    }
}
