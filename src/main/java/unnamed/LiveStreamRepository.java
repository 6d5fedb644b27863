/*
 * Declares the database operations for live streams and their per-language texts. saveLiveStreams
 * builds a full replacement of the stored set from them.
 */
package unnamed;

import com.dalneno.android.base.dataprovider.model.LiveStream;
import com.dalneno.android.base.dataprovider.model.LiveStreamLocalized;
import java.util.List;
import java.util.Set;

public abstract class LiveStreamRepository {
    public abstract List<LiveStream> getAllLiveStreams();

    public abstract List<LiveStreamLocalized> getLocalizedByIds(Set<Long> liveStreamIds, String language);

    public abstract void deleteAllLiveStreams();

    public abstract void deleteAllLiveStreamsLocalized();

    public abstract void insertLiveStream(LiveStream liveStream);

    public abstract void insertLiveStreamsLocalized(List<LiveStreamLocalized> liveStreamLocalizedList);

    public abstract int getLiveStreamCount();

    /**
     * Texts are deleted before streams. Each stream is then inserted before its own texts. Every
     * text is stamped with its stream's id before insert, which is the id that
     * LiveStreamLoader.loadLocal later matches on. An empty list leaves both tables empty.
     */
    public void saveLiveStreams(List<LiveStream> liveStreams) {
        deleteAllLiveStreamsLocalized();
        deleteAllLiveStreams();
        for (LiveStream liveStream : liveStreams) {
            insertLiveStream(liveStream);
            for (LiveStreamLocalized localized : liveStream.getLocalized()) {
                localized.setLiveStreamId(liveStream.getId());
            }
            insertLiveStreamsLocalized(liveStream.getLocalized());
        }
    }
}
