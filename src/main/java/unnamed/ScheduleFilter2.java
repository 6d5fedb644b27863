/*
 * Filters a fixed list of schedules by a text query, keeping a schedule when its artist or its
 * stage matches and, optionally, when its category is enabled. filter stores the minimum favourite
 * level in minFavouriteLevel and then runs matches on each schedule, so matches reads whatever
 * level the last filter call set. Artist matching checks favourite level and playability before
 * searching the artist's localized texts. Stage matching by name is allowed only when neither of
 * those checks is active.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.Artist;
import com.dalneno.android.base.dataprovider.model.ArtistFavourite;
import com.dalneno.android.base.dataprovider.model.ArtistLocalized;
import com.dalneno.android.base.dataprovider.model.Schedule;
import com.dalneno.android.base.dataprovider.model.Stage;

import java.util.ArrayList;
import java.util.List;

public abstract class ScheduleFilter2 extends BaseFilter<Schedule> {

    public final boolean filterByCategory;

    public final int categorySetId;

    public final Boolean playableFilter;

    public final List<Schedule> schedules;

    /**
     * Read by hasFavouriteLevel and matchesStage; it starts at 0 until filter or
     * setMinFavouriteLevel changes it.
     */
    public int minFavouriteLevel;

    public ScheduleFilter2(Context context, List<Schedule> schedules, boolean filterByCategory, int categorySetId, Boolean playableFilter) {
        super(context, schedules);
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(schedules, "schedules");
        this.schedules = schedules;
        this.filterByCategory = filterByCategory;
        this.categorySetId = categorySetId;
        this.playableFilter = playableFilter;
    }

    public final boolean hasFavouriteLevel(Artist artist) {
        ArtistFavourite sharedFavourite;
        int favouriteLevel;
        // Uses the shared favourite when the artist is set to display it, otherwise the artist's
        // own.
        if (artist.isDisplaySharedFavourite()) {
            sharedFavourite = artist.getSharedFavourite();
        } else {
            sharedFavourite = artist.getFavourite();
        }
        if (sharedFavourite != null) {
            favouriteLevel = sharedFavourite.getFavouriteLevel();
        } else {
            // No favourite counts as level 0, so with a minimum of 0 every artist passes and with
            // 1 an artist without a favourite fails.
            favouriteLevel = 0;
        }
        if (favouriteLevel >= this.minFavouriteLevel) {
            return true;
        }
        return false;
    }

    public final boolean matchesPlayable(Artist artist) {
        Boolean bool = this.playableFilter;
        // A null filter accepts every artist; otherwise isPlayable must equal it.
        if (bool == null) {
            return true;
        }
        if (Intrinsics.areEqual(artist.isPlayable(), bool)) {
            return true;
        }
        return false;
    }

    public final boolean matchesCategory(Schedule schedule, String str, String str2) {
        // A schedule without a category, or an enabled list equal to the defaults, always passes.
        // Otherwise enabled "3,7" with category 7 splits into "3" and "7", which contains "7";
        // tokens are compared exactly, without trimming spaces.
        if (schedule.getCategoryId() != null && !Intrinsics.areEqual(str, str2)) {
            // the enabled categories come as a comma-separated list of ids
            return StringsKt.split(str, new String[]{","}, false, 0).contains(String.valueOf(schedule.getCategoryId()));
        }
        return true;
    }

    public final boolean matchesStage(Stage stage, String str) {
        // Stage names count only when there is no favourite minimum and no playable filter, so
        // while either is active only the artist can match.
        if (this.minFavouriteLevel <= 0 && this.playableFilter == null && AppUiHelper.INSTANCE.containsIgnoreAccents(AppUiHelper.INSTANCE.findStageLocalized(getContext(), stage.getLocalized()).getName(), str)) {
            return true;
        }
        return false;
    }

    public final boolean matchesArtist(Artist artist, String str) {
        AppUiHelper appUiHelper = AppUiHelper.INSTANCE;
        ArtistLocalized findArtistLocalized = appUiHelper.findArtistLocalized(getContext(), artist.getLocalized());
        // Favourite and playable checks must both pass; after that the query only needs to appear
        // in one of name, content, genre or country.
        return hasFavouriteLevel(artist) && matchesPlayable(artist)
                && (appUiHelper.containsIgnoreAccents(findArtistLocalized.getName(), str)
                || appUiHelper.containsIgnoreAccents(findArtistLocalized.getContent(), str)
                || appUiHelper.containsIgnoreAccents(findArtistLocalized.getGenre(), str)
                || appUiHelper.containsIgnoreAccents(findArtistLocalized.getCountry(), str));
    }

    public final List<Schedule> filter(String str, int i) {
        Intrinsics.checkNotNull(str, "query");
        ArrayList<Schedule> result = new ArrayList<>();
        // Stored before the loop so every matches call in this pass sees the new level; it stays
        // set after return.
        setMinFavouriteLevel(i);
        // Keeps the original order and returns a new list, leaving schedules unchanged.
        for (Schedule schedule : this.schedules) {
            if (matches(schedule, str)) {
                result.add(schedule);
            }
        }
        return result;
    }

    @Override
    public boolean matches(Schedule schedule, String str) {
        boolean matched;
        Intrinsics.checkNotNull(schedule, "item");
        Intrinsics.checkNotNull(str, "filter");
        Artist artist = schedule.getArtist();
        Stage stage = schedule.getStage();
        // At least one of artist or stage is required.
        if (artist != null || stage != null) {
            if (artist != null) {
                matched = matchesArtist(artist, str);
            } else {
                matched = false;
            }
            if (stage != null) {
                // Either side matching is enough, e.g. an artist that fails but a stage whose name
                // contains the query still matches.
                if (matchesStage(stage, str) || matched) {
                    matched = true;
                }
            }
            if (this.filterByCategory) {
                AppPrefs appPrefs = AppPrefs.INSTANCE;
                // With category filtering on, a schedule must both match the text and pass the
                // category check; the enabled and default categories are fetched again for each
                // schedule.
                if ((!matchesCategory(schedule, appPrefs.getEnabledCategories(getContext(), this.categorySetId, this.playableFilter), appPrefs.getDefaultCategories(this.categorySetId, this.playableFilter))) || !matched) {
                    return false;
                }
                return true;
            }
            return matched;
        }
        // A schedule with neither an artist nor a stage is rejected with an exception instead of a
        // false result.
        throw new IllegalStateException("Schedule does not have either artist or stage");
    }

    public final void setMinFavouriteLevel(int i) {
        this.minFavouriteLevel = i;
    }
}
