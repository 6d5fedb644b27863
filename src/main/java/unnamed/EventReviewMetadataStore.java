package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import com.dalneno.android.base.dataprovider.model.EventReviewMetadata;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import java.util.List;

/**
 * Loads review metadata for one language: cached rows from Z().k(language), remote ones through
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
    public ak2<List<EventReviewMetadata>> loadCached() {
        return AppContainer.INSTANCE.g().Z().k(this.language);
    }

    @Override
    public ak2<List<EventReviewMetadata>> fetchRemote() {
        MediaHelper mediaHelper = MediaHelper.INSTANCE;
        EventConfig config = AppSettings.INSTANCE;
        return MediaHelper.r(mediaHelper, config.q(), 0L, 2, null).create(ServerApi.class).getReviewMetadata(config.v(), A());
    }

    @Override
    public String B() {
        return "event_review_metadata_time";
    }

    @Override
    public void I(List<EventReviewMetadata> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        AppContainer container = AppContainer.INSTANCE;
        final EventReviewMetadataDao dao = container.g().Z();
        // The clear-and-insert sequence is handed to R as one block, not run call by call.
        container.g().R(() -> EventReviewMetadataStore.replaceMetadata(dao, data));
    }

    @Override
    public boolean E(List<EventReviewMetadata> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Returns true only for non-empty data.
        return !data.isEmpty();
    }

    /**
     * d, f and e run before q(data), so clearing never removes the rows just inserted.
     */
    public static final void replaceMetadata(EventReviewMetadataDao dao, List<EventReviewMetadata> data) {
        dao.d();
        dao.f();
        dao.e();
        dao.q(data);
    }
}
