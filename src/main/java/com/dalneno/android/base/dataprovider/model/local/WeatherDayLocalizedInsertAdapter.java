/*
 * Supplies the SQL and binding for writing WeatherDayLocalized rows into weather_day_localized,
 * one row per summary and language. The base adapter prepares the statement and calls bind for
 * each entity. INSERT OR REPLACE overwrites any row that clashes on a unique or primary key
 * instead of failing.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.WeatherDayLocalized;

import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

public final class WeatherDayLocalizedInsertAdapter extends EntityInsertAdapter<WeatherDayLocalized> {
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `weather_day_localized` (`weather_day_localized_id`,`weather_day_localized_language`,`weather_day_localized_summary`,`weather_day_id`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, WeatherDayLocalized entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        statement.bindLong(1, (long) (entity.getId()));
        // Language and summary are bound as text at positions 2 and 3, between the two integer
        // ids, matching the column list above.
        statement.bindText(2, entity.getLanguage());
        statement.bindText(3, entity.getSummary());
        statement.bindLong(4, (long) (entity.getWeatherDayId()));
    }
}
