/*
 * Fills in the remote, local, save and has-data steps of ChallengeLoader for the live stream list.
 * loadRemote asks the admin server with a challenge-signed user payload. loadLocal rebuilds the
 * list from the database and attaches the stored texts for one language. saveLocal hands the whole
 * list to the repository for replacement.
 */
package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.ChallengeDto;
import com.dalneno.android.base.dataprovider.model.ChallengeUserDto;
import com.dalneno.android.base.dataprovider.model.LiveStream;
import com.dalneno.android.base.dataprovider.model.LiveStreamLocalized;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Single;

/**
 * Loads the live streams: from the server for the logged-in user (POST liveStreams with a signed
 * challenge), which are then stored with their texts, and the stored ones with their texts in
 * the given language.
 */
public final class LiveStreamLoader extends ChallengeLoader<List<LiveStream>> {
    /**
     * Used only by loadLocal to pick which stored texts are attached; the remote request ignores
     * it.
     */
    public final String language;

    public LiveStreamLoader(Context context, String language) {
        super(context);
        this.language = language;
    }

    @Override
    public Single<List<LiveStream>> loadRemote(ChallengeDto challenge) {
        AppSettings settings = AppSettings.INSTANCE;
        // The event identifier chooses the event, and the signed user payload built from the
        // challenge goes in the request body.
        return MediaHelper.INSTANCE.createRetrofit(settings.getAdminUrl()).create(ServerApi.class)
                .getLiveStreams(settings.getEventIdentifier(), ChallengeUserDto.Companion.create(getContext(), challenge));
    }

    @Override
    public Single<List<LiveStream>> loadLocal() {
        // fromCallable defers the database reads until the Single is subscribed, not until
        // loadLocal is called.
        return Single.fromCallable(() -> {
            LiveStreamRepository dao = AppContainer.INSTANCE.getDatabase().liveStreamDao();
            List<LiveStream> liveStreams = dao.getAllLiveStreams();
            // Ids are gathered first so the texts for all streams come from one query instead of
            // one per stream.
            Set<Long> ids = new HashSet<>();
            for (LiveStream liveStream : liveStreams) {
                ids.add(liveStream.getId());
            }
            for (LiveStreamLocalized localized : dao.getLocalizedByIds(ids, language)) {
                for (LiveStream liveStream : liveStreams) {
                    // Each text is matched to its stream by id. Cost grows as texts times streams.
                    // A text whose stream is not in the list is dropped, and matches are appended
                    // to whatever the stream's localized list already holds.
                    if (liveStream.getId() == localized.getLiveStreamId()) {
                        liveStream.getLocalized().add(localized);
                    }
                }
            }
            return liveStreams;
        });
    }

    @Override
    public boolean hasData(List<LiveStream> data) {
        // An empty list counts as having no data.
        return !data.isEmpty();
    }

    @Override
    public void saveLocal(List<LiveStream> data) {
        AppContainer.INSTANCE.getDatabase().liveStreamDao().saveLiveStreams(data);
    }
}
