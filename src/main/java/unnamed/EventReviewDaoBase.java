/*
 * Abstract database access for event reviews and their review metadata, with each metadata entry's
 * localized texts kept in a table of their own. Subclasses supply the inserts, deletes and
 * queries, and replaceEventReviewMetadataList combines them to swap the whole metadata set at
 * once.
 */
package unnamed;

import com.dalneno.android.base.dataprovider.model.EventReview;
import com.dalneno.android.base.dataprovider.model.EventReviewMetadata;
import com.dalneno.android.base.dataprovider.model.EventReviewMetadataLocalized;
import io.reactivex.Maybe;
import java.util.List;
import java.util.Set;

public abstract class EventReviewDaoBase {
    public abstract void insertEventReviews(List<EventReview> eventReview);

    public abstract void deleteEventReviews();

    public abstract void insertEventReviewMetadata(EventReviewMetadata reviewMetadata);

    public abstract void deleteEventReviewMetadata();

    public abstract void insertEventReviewMetadataLocalized(List<EventReviewMetadataLocalized> reviewMetadataLocalizedList);

    public abstract void deleteEventReviewMetadataLocalized();

    public abstract Maybe<List<EventReview>> observeEventReviews();

    public abstract List<EventReviewMetadata> queryEventReviewMetadata();

    public abstract List<EventReviewMetadataLocalized> queryEventReviewMetadataLocalized(Set<Long> reviewMetadataIds, String language);

    /**
     * Empties both metadata tables, localized rows before their parents, then writes each entry
     * followed by its texts. An empty list leaves both tables empty.
     */
    public void replaceEventReviewMetadataList(List<EventReviewMetadata> reviewMetadataList) {
        deleteEventReviewMetadataLocalized();
        deleteEventReviewMetadata();
        for (EventReviewMetadata metadata : reviewMetadataList) {
            insertEventReviewMetadata(metadata);
            for (EventReviewMetadataLocalized localized : metadata.getLocalized()) {
                // Each text gets its parent's id before insertion, so the stored texts carry the
                // id of the entry just written.
                localized.setEventReviewMetadataId(metadata.getMetadataId());
            }
            insertEventReviewMetadataLocalized(metadata.getLocalized());
        }
    }
}
