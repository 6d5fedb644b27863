/*
 * Stores forecast days, their hours and their per-language texts, and reads them back as one
 * nested tree. insertDays walks each day: it writes the day, then the day's localized rows stamped
 * with the day id, then the hours stamped with the day id, then each hour's localized rows stamped
 * with the hour id. selectWeatherAsync runs four flat queries and rebuilds the same nesting in
 * memory by matching those ids. The abstract query and insert methods are implemented by a
 * subclass, and both paths depend on them.
 */
package unnamed;

import com.dalneno.android.base.dataprovider.model.WeatherDay;
import com.dalneno.android.base.dataprovider.model.WeatherDayLocalized;
import com.dalneno.android.base.dataprovider.model.WeatherHour;
import com.dalneno.android.base.dataprovider.model.WeatherHourLocalized;
import io.reactivex.Single;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class WeatherDao {
    public abstract void deleteDays();

    public abstract void deleteDaysLocalized();

    public abstract void deleteHours();

    public abstract void deleteHoursLocalized();

    public abstract int countDays();

    public abstract List<WeatherDay> getDays();

    public abstract List<WeatherDayLocalized> getDaysLocalized(Set<Long> weatherDayIds, String language);

    public abstract List<WeatherHour> getHours(Set<Long> weatherDayIds);

    public abstract List<WeatherHourLocalized> getHoursLocalized(Set<Long> weatherHourIds, String language);

    public abstract void insertDay(WeatherDay weatherDay);

    public abstract void insertDaysLocalized(List<WeatherDayLocalized> weatherDaysLocalized);

    public abstract void insertHours(List<WeatherHour> weatherHours);

    public abstract void insertHoursLocalized(List<WeatherHourLocalized> weatherHoursLocalized);

    /**
     * Parent ids are copied into the children just before the children are written. The day id is
     * read after insertDay, but each hour's id is read before insertHours, so the WeatherHour
     * objects must already carry their ids when this runs.
     */
    public void insertDays(List<WeatherDay> weatherDays) {
        for (WeatherDay day : weatherDays) {
            insertDay(day);
            for (WeatherDayLocalized localized : day.getLocalized()) {
                localized.setWeatherDayId(day.getId());
            }
            insertDaysLocalized(day.getLocalized());
            for (WeatherHour hour : day.getHours()) {
                hour.setWeatherDayId(day.getId());
                for (WeatherHourLocalized localized : hour.getLocalized()) {
                    localized.setWeatherHourId(hour.getId());
                }
            }
            insertHours(day.getHours());
            for (WeatherHour hour : day.getHours()) {
                insertHoursLocalized(hour.getLocalized());
            }
        }
    }

    /**
     * The stored weather days with their hours and their texts in the given language.
     */
    public final Single<List<WeatherDay>> selectWeatherAsync(String language) {
        // fromCallable defers every query until subscription and runs them on whatever thread the
        // subscriber schedules. An exception from any query reaches the subscriber as the Single's
        // error.
        return Single.fromCallable(() -> {
            List<WeatherDay> days = getDays();
            // The set drops duplicate ids. With no stored days the set is empty, and every later
            // query receives an empty set.
            Set<Long> dayIds = new HashSet<>();
            for (WeatherDay day : days) {
                dayIds.add(day.getId());
            }
            // Only rows in the requested language come back, so a day with no text in that
            // language ends up with nothing added to its localized list.
            List<WeatherDayLocalized> daysLocalized = getDaysLocalized(dayIds, language);
            List<WeatherHour> hours = getHours(dayIds);
            Set<Long> hourIds = new HashSet<>();
            for (WeatherHour hour : hours) {
                hourIds.add(hour.getId());
            }
            List<WeatherHourLocalized> hoursLocalized = getHoursLocalized(hourIds, language);
            // Linking is a nested scan over every pair. For example, 2 days of 24 hours each give
            // 48 hours, and each of them is compared against every localized hour row.
            for (WeatherHour hour : hours) {
                for (WeatherHourLocalized localized : hoursLocalized) {
                    if (localized.getWeatherHourId() == hour.getId()) {
                        // Matches are appended to the list the object already holds, not put in
                        // place of it.
                        hour.getLocalized().add(localized);
                    }
                }
            }
            for (WeatherDay day : days) {
                for (WeatherDayLocalized localized : daysLocalized) {
                    if (localized.getWeatherDayId() == day.getId()) {
                        day.getLocalized().add(localized);
                    }
                }
                // The hours were already fetched by this day-id set, so each hour joins the one
                // day whose id it carries.
                for (WeatherHour hour : hours) {
                    if (hour.getWeatherDayId() == day.getId()) {
                        day.getHours().add(hour);
                    }
                }
            }
            return days;
        });
    }
}
