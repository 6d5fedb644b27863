/*
 * Orders Schedule entries by the artist name chosen for the activity from each artist's localized
 * entries, with diacritics stripped before comparing. ScheduleListAdapter sorts its items with it
 * before splitting them under letter headers.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import android.app.Activity;

import com.dalneno.android.base.dataprovider.model.Artist;
import com.dalneno.android.base.dataprovider.model.ArtistLocalized;
import com.dalneno.android.base.dataprovider.model.Schedule;

import java.util.Comparator;
import java.util.List;

public final class ArtistNameComparator<T> implements Comparator {
    public final Activity activity;

    public ArtistNameComparator(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final int compare(Object t1, Object t2) {
        Schedule schedule1 = (Schedule) t1;
        Artist artist1 = schedule1.getArtist();
        List<ArtistLocalized> localized1;
        // A missing artist or localized list becomes an empty list, so findArtistLocalized is
        // always given a list rather than null.
        if (artist1 == null || (localized1 = artist1.getLocalized()) == null) {
            localized1 = CollectionsKt.emptyList();
        }
        String name1 = AppUiHelper.INSTANCE.stripDiacritics(
                AppUiHelper.INSTANCE.findArtistLocalized(
                        activity,
                        localized1
                ).getName()
        );
        Schedule schedule2 = (Schedule) t2;
        Artist artist2 = schedule2.getArtist();
        List<ArtistLocalized> localized2;
        if (artist2 == null || (localized2 = artist2.getLocalized()) == null) {
            localized2 = CollectionsKt.emptyList();
        }
        String name2 = AppUiHelper.INSTANCE.stripDiacritics(
                AppUiHelper.INSTANCE.findArtistLocalized(
                        activity,
                        localized2
                ).getName()
        );
        // Kotlin's compareValues puts a null name before any non-null one and otherwise uses
        // String.compareTo, which orders by UTF-16 code unit: "Zed" (Z is 90) sorts before "abc"
        // (a is 97).
        return ComparisonsKt.compareValues(name1, name2);
    }
}
