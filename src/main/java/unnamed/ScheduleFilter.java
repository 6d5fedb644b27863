package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.Schedule;

import java.util.List;

/**
 * The schedule day page's filter of a plain schedule list (the timeline): search, favourite level
 * (at least the page's own), playable and category filter.
 */
public final class ScheduleFilter extends ScheduleFilter2 {
    private final int displayOnlyFavouriteLevel;

    public ScheduleFilter(Context context, List<Schedule> schedules, int displayOnlyFavouriteLevel, Boolean displayPlayableArtists) {
        super(context, schedules, true, displayOnlyFavouriteLevel, displayPlayableArtists);
        this.displayOnlyFavouriteLevel = displayOnlyFavouriteLevel;
    }

    public List<Schedule> getFilteredResults(String query, int level) {
        return filter(query, Math.max(level, this.displayOnlyFavouriteLevel));
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
    }
}
