/*
 * Supplies the SQL and binding for writing WeatherHourLocalized rows into weather_hour_localized,
 * each linked to an hour through weather_hour_id. The base adapter prepares the statement and
 * calls bind per entity. INSERT OR REPLACE overwrites any row that clashes on a unique or primary
 * key.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.WeatherHourLocalized;

import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

public final class WeatherHourLocalizedInsertAdapter extends EntityInsertAdapter<WeatherHourLocalized> {
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `weather_hour_localized` (`weather_hour_localized_id`,`weather_hour_localized_language`,`weather_hour_localized_summary`,`weather_hour_id`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, WeatherHourLocalized entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        statement.bindLong(1, (long) (entity.getId()));
        // Text values go at positions 2 and 3, and the parent hour id is bound last, at position
        // 4, matching the column list.
        statement.bindText(2, entity.getLanguage());
        statement.bindText(3, entity.getSummary());
        statement.bindLong(4, (long) (entity.getWeatherHourId()));
    }
}
