package unnamed;

import com.dalneno.android.base.dataprovider.model.WeatherDay;
import com.dalneno.android.base.dataprovider.model.WeatherDayLocalized;
import com.dalneno.android.base.dataprovider.model.WeatherHour;
import com.dalneno.android.base.dataprovider.model.WeatherHourLocalized;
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
}
