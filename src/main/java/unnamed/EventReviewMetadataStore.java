/*
 * Loads event review metadata for BaseLoader, which chooses between the local and remote paths
 * defined here. loadLocal reads all metadata rows and attaches each row's localized texts for this
 * store's language. loadRemote asks the admin server for the current event's metadata, passing
 * getLastSync(). saveLocal replaces all stored metadata and localized rows with the given list
 * inside one database transaction, and hasData decides whether a list counts as data.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import com.dalneno.android.base.dataprovider.model.EventReviewMetadata;
import com.dalneno.android.base.dataprovider.model.EventReviewMetadataLocalized;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Single;

/**
 * Loads review metadata for one language: cached rows from eventReviewDao(), remote ones through
 * ServerApi.getReviewMetadata.
 */
public final class EventReviewMetadataStore extends BaseLoader<List<EventReviewMetadata>> {

    public final String language;

    public EventReviewMetadataStore(Context context, String language) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(language, "language");
        this.language = language;
    }

    @Override
    public Single<List<EventReviewMetadata>> loadLocal() {
        final EventReviewDaoBase dao = AppContainer.getDatabase().eventReviewDao();
        // The DAO is fetched now, but the query runs only when the Single is subscribed.
        return Single.fromCallable(() -> EventReviewMetadataStore.queryMetadata(dao, this.language));
    }

    @Override
    public Single<List<EventReviewMetadata>> loadRemote() {
        AppSettings config = AppSettings.INSTANCE;
        return MediaHelper.INSTANCE.createRetrofit(config.getAdminUrl()).create(ServerApi.class).getReviewMetadata(config.getEventIdentifier(), getLastSync());
    }

    @Override
    public String getTimeKey() {
        // Key handed to the base loader; it is the same for every language.
        return "event_review_metadata_time";
    }

    @Override
    public void saveLocal(List<EventReviewMetadata> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        final EventReviewDaoBase dao = AppContainer.getDatabase().eventReviewDao();
        // The clear-and-insert sequence runs as one transaction, not call by call.
        AppContainer.getDatabase().runInTransaction(() -> EventReviewMetadataStore.replaceMetadata(dao, data));
    }

    @Override
    public boolean hasData(List<EventReviewMetadata> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // An empty list counts as no data.
        return !data.isEmpty();
    }

    /**
     * The deletes run before replaceEventReviewMetadataList(data), so clearing never removes the
     * rows just inserted. The user's own reviews (event_review) stay.
     */
    public static final void replaceMetadata(EventReviewDaoBase dao, List<EventReviewMetadata> data) {
        dao.deleteEventReviewMetadata();
        dao.deleteEventReviewMetadataLocalized();
        dao.replaceEventReviewMetadataList(data);
    }

    /** The stored metadata in order, each with its texts in the given language. */
    public static List<EventReviewMetadata> queryMetadata(EventReviewDaoBase dao, String language) {
        // Ids go into a set, so a duplicate id is queried once.
        List<EventReviewMetadata> list = dao.queryEventReviewMetadata();
        Set<Long> ids = new HashSet<>();
        for (EventReviewMetadata metadata : list) {
            ids.add(metadata.getMetadataId());
        }
        // Localized rows are matched by id in a nested loop, costing metadata rows times localized
        // rows; a localized row that matches no id is dropped, and metadata with no match keeps
        // its list as it was.
        for (EventReviewMetadataLocalized localized : dao.queryEventReviewMetadataLocalized(ids, language)) {
            for (EventReviewMetadata metadata : list) {
                if (metadata.getMetadataId() == localized.getEventReviewMetadataId()) {
                    // Appends to the list the queried object already holds, so the returned
                    // objects are mutated in place.
                    metadata.getLocalized().add(localized);
                }
            }
        }
        return list;
    }
}
