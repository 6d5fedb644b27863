/*
 * Supplies the SQL and binding for writing WeatherHour rows into weather_hour, each row linked to
 * its day through weather_day_id. The base adapter prepares the statement once per insert call and
 * runs bind for each entity. INSERT OR REPLACE overwrites any row that clashes on a unique or
 * primary key rather than failing the batch.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.WeatherHour;

import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

public final class WeatherHourInsertAdapter extends EntityInsertAdapter<WeatherHour> {
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `weather_hour` (`weather_hour_id`,`weather_hour_time`,`weather_hour_icon_type`,`weather_hour_temperature`,`weather_hour_app_temperature`,`weather_day_id`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, WeatherHour entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // The six positions follow the column order in createQuery, with the parent day id last.
        // Every value is bound as an integer.
        statement.bindLong(1, (long) (entity.getId()));
        statement.bindLong(2, (long) (entity.getTime()));
        statement.bindLong(3, (long) (entity.getIconType()));
        statement.bindLong(4, (long) (entity.getTemperature()));
        statement.bindLong(5, (long) (entity.getApparentTemperature()));
        statement.bindLong(6, (long) (entity.getWeatherDayId()));
    }
}
