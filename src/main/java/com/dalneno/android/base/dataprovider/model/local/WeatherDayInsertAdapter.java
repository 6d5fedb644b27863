/*
 * Supplies the SQL and value binding that the DAO's day adapter uses to write WeatherDay rows into
 * weather_day. The EntityInsertAdapter base prepares createQuery's statement and calls bind once
 * per entity. INSERT OR REPLACE deletes any existing row that clashes on a unique or primary key
 * and writes the new one in its place, so repeated inserts overwrite instead of failing.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.WeatherDay;

import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

public final class WeatherDayInsertAdapter extends EntityInsertAdapter<WeatherDay> {
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `weather_day` (`weather_day_id`,`weather_day_date`,`weather_day_icon_type`,`weather_day_min_temperature`,`weather_day_max_temperature`,`weather_day_app_min_temperature`,`weather_day_app_max_temperature`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, WeatherDay entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // Positions are 1-based and must match the column order in createQuery. All seven values
        // are stored as SQLite integers through bindLong.
        statement.bindLong(1, (long) (entity.getId()));
        statement.bindLong(2, (long) (entity.getDate()));
        statement.bindLong(3, (long) (entity.getIconType()));
        statement.bindLong(4, (long) (entity.getMinTemperature()));
        statement.bindLong(5, (long) (entity.getMaxTemperature()));
        statement.bindLong(6, (long) (entity.getApparentMinTemperature()));
        statement.bindLong(7, (long) (entity.getApparentMaxTemperature()));
    }
}
