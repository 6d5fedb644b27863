/*
 * Stores and reads weather forecasts in a Room database across four tables: days, hours, and
 * per-language summary rows for each. Every method passes a lambda to DBUtil.performBlocking.
 * Deletes and inserts run writable inside a transaction, while reads run read-only without one.
 * Reads prepare a SELECT, find column positions by name, then step through the rows building model
 * objects. Hours and day summaries are filtered by sets of day ids, and hour summaries by hour
 * ids. Writes go through one insert adapter per table, created in the constructor and reused on
 * every call.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.WeatherDay;
import com.dalneno.android.base.dataprovider.model.WeatherDayLocalized;
import com.dalneno.android.base.dataprovider.model.WeatherHour;
import com.dalneno.android.base.dataprovider.model.WeatherHourLocalized;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.room.util.DBUtil;
import kotlin.Unit;
import unnamed.WeatherDao;

public final class WeatherDaoImpl extends WeatherDao {
    /**
     * Single shared instance; it reports which type converters this DAO needs.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Connection source for every query and write in this class; it is passed to each
     * performBlocking call.
     */
    public final RoomDatabase database;
    /**
     * One adapter per table, held for the DAO's lifetime, so each insert call only binds values
     * and does not rebuild the adapter.
     */
    public final EntityInsertAdapter<WeatherDay> dayInsertAdapter;
    public final EntityInsertAdapter<WeatherDayLocalized> dayLocalizedInsertAdapter;
    public final EntityInsertAdapter<WeatherHour> hourInsertAdapter;
    public final EntityInsertAdapter<WeatherHourLocalized> hourLocalizedInsertAdapter;

    public WeatherDaoImpl(RoomDatabase __db) {
        // Fails at once on a null database, before any field is assigned.
        Intrinsics.checkNotNullParameter(__db, "__db");
        database = __db;
        dayInsertAdapter = new WeatherDayInsertAdapter();
        dayLocalizedInsertAdapter = new WeatherDayLocalizedInsertAdapter();
        hourInsertAdapter = new WeatherHourInsertAdapter();
        hourLocalizedInsertAdapter = new WeatherHourLocalizedInsertAdapter();
    }

    @Override
    public void deleteDays() {
        // The arguments are read-only = false and in-transaction = true, so the delete runs as a
        // single write transaction whose lambda receives the connection.
        DBUtil.performBlocking(database, false, true, _connection -> {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            // There is no WHERE clause, so every row in the table is removed.
            SQLiteStatement _stmt = _connection.prepare("delete from weather_day");
            try {
                _stmt.step();
            } finally {
                _stmt.close();
            }
            // The lambda must return a value, so the void operation returns Unit.
            return Unit.INSTANCE;
        });
    }

    @Override
    public void deleteDaysLocalized() {
        // Same pattern as deleteDays, applied to the day summary table.
        DBUtil.performBlocking(database, false, true, _connection -> {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement _stmt = _connection.prepare("delete from weather_day_localized");
            try {
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void deleteHours() {
        // Same pattern as deleteDays, applied to the hour table.
        DBUtil.performBlocking(database, false, true, _connection -> {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement _stmt = _connection.prepare("delete from weather_hour");
            try {
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void deleteHoursLocalized() {
        // Same pattern as deleteDays, applied to the hour summary table.
        DBUtil.performBlocking(database, false, true, _connection -> {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement _stmt = _connection.prepare("delete from weather_hour_localized");
            try {
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public int countDays() {
        // Read-only and outside a transaction, unlike the writes above.
        return DBUtil.performBlocking(database, true, false, _connection -> {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement _stmt = _connection.prepare("select count(*) from weather_day");
            try {
                // count(*) yields one row, so step normally returns true; the 0 default covers the
                // case where it returns false.
                int _result_1 = 0;
                if (_stmt.step()) {
                    // The 64-bit count is narrowed to int, so the value wraps only past
                    // Integer.MAX_VALUE rows.
                    _result_1 = (int) _stmt.getLong(0);
                }
                return _result_1;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public List<WeatherDay> getDays() {
        return DBUtil.performBlocking(database, true, false, _connection -> {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            // Ordering by the stored date value gives a list sorted from the earliest day to the
            // latest.
            SQLiteStatement _stmt = _connection.prepare("select * from weather_day order by weather_day_date asc");
            try {
                // Column positions are resolved once, before the loop. A column missing from the
                // result makes this throw, so renaming a column in the schema fails here rather
                // than silently reading the wrong data.
                int _columnIndexOfweatherDayId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weather_day_id");
                int _columnIndexOfweatherDayDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weather_day_date");
                int _columnIndexOfweatherDayIconType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weather_day_icon_type");
                int _columnIndexOfweatherDayMinTemperature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weather_day_min_temperature");
                int _columnIndexOfweatherDayMaxTemperature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weather_day_max_temperature");
                int _columnIndexOfweatherDayAppMinTemperature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weather_day_app_min_temperature");
                int _columnIndexOfweatherDayAppMaxTemperature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weather_day_app_max_temperature");
                final List<WeatherDay> _result = new ArrayList<WeatherDay>();
                while (_stmt.step()) {
                    final WeatherDay _item;
                    final long _tmpId;
                    _tmpId = _stmt.getLong(_columnIndexOfweatherDayId);
                    final long _tmpDate;
                    _tmpDate = _stmt.getLong(_columnIndexOfweatherDayDate);
                    final int _tmpIconType;
                    // SQLite integers come back as long. Icon type and the temperatures are cast
                    // to int, which wraps any stored value outside the int range.
                    _tmpIconType = (int) (_stmt.getLong(_columnIndexOfweatherDayIconType));
                    final int _tmpMinTemperature;
                    _tmpMinTemperature = (int) (_stmt.getLong(_columnIndexOfweatherDayMinTemperature));
                    final int _tmpMaxTemperature;
                    _tmpMaxTemperature = (int) (_stmt.getLong(_columnIndexOfweatherDayMaxTemperature));
                    final int _tmpApparentMinTemperature;
                    _tmpApparentMinTemperature = (int) (_stmt.getLong(_columnIndexOfweatherDayAppMinTemperature));
                    final int _tmpApparentMaxTemperature;
                    _tmpApparentMaxTemperature = (int) (_stmt.getLong(_columnIndexOfweatherDayAppMaxTemperature));
                    // Arguments follow WeatherDay's constructor order, so the two min/max pairs
                    // must not be swapped.
                    _item = new WeatherDay(_tmpId, _tmpDate, _tmpIconType, _tmpMinTemperature, _tmpMaxTemperature, _tmpApparentMinTemperature, _tmpApparentMaxTemperature);
                    _result.add(_item);
                }
                // An empty table gives an empty list, not null.
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public List<WeatherDayLocalized> getDaysLocalized(Set<Long> weatherDayIds, String language) {
        Intrinsics.checkNotNullParameter(weatherDayIds, "weatherDayIds");
        Intrinsics.checkNotNullParameter(language, "language");
        final StringBuilder _stringBuilder = new StringBuilder();
        // The SQL is built outside the lambda because the number of placeholders depends on the
        // size of the id set.
        _stringBuilder.append("select * from weather_day_localized where weather_day_localized.weather_day_id in(");
        final int _inputSize = weatherDayIds.size();
        // Appends one comma-separated "?" per id. For ids {4, 9}, the query ends up as
        // "...weather_day_id in(?,?) and ...language = ?".
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        final String _query = _stringBuilder.append(") and weather_day_localized.weather_day_localized_language = ").append("?").toString();

        return DBUtil.performBlocking(database, true, false, _connection -> {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            final SQLiteStatement _stmt = _connection.prepare(_query);
            try {
                int _argIndex = 1;
                // Ids are bound to positions 1..n in the set's iteration order. The IN test does
                // not depend on that order.
                for (long _item : weatherDayIds) {
                    _stmt.bindLong(_argIndex, _item);
                    _argIndex++;
                }
                // The language goes in the slot right after the ids. With 2 ids it is bound to
                // position 3.
                _argIndex = 1 + _inputSize;
                _stmt.bindText(_argIndex, language);
                final int _columnIndexOfweatherDayLocalizedId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weather_day_localized_id");
                final int _columnIndexOfweatherDayLocalizedLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weather_day_localized_language");
                final int _columnIndexOfweatherDayLocalizedSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weather_day_localized_summary");
                final int _columnIndexOfweatherDayId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weather_day_id");
                final List<WeatherDayLocalized> _result = new ArrayList<WeatherDayLocalized>();
                // The query has no ORDER BY, so the rows come back in whatever order SQLite
                // returns them.
                while (_stmt.step()) {
                    final WeatherDayLocalized _item_1;
                    final long _tmpId;
                    _tmpId = _stmt.getLong(_columnIndexOfweatherDayLocalizedId);
                    final String _tmpLanguage;
                    _tmpLanguage = _stmt.getText(_columnIndexOfweatherDayLocalizedLanguage);
                    final String _tmpSummary;
                    _tmpSummary = _stmt.getText(_columnIndexOfweatherDayLocalizedSummary);
                    final long _tmpWeatherDayId;
                    _tmpWeatherDayId = _stmt.getLong(_columnIndexOfweatherDayId);
                    _item_1 = new WeatherDayLocalized(_tmpId, _tmpLanguage, _tmpSummary, _tmpWeatherDayId);
                    _result.add(_item_1);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public List<WeatherHour> getHours(Set<Long> weatherDayIds) {
        Intrinsics.checkNotNullParameter(weatherDayIds, "weatherDayIds");
        final StringBuilder _stringBuilder = new StringBuilder();
        // Fetches hours belonging to any of the given days in one query, using the same
        // placeholder scheme as getDaysLocalized.
        _stringBuilder.append("select * from weather_hour where weather_hour.weather_day_id in(");
        final int _inputSize = weatherDayIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // The hours of all the given days come back as one list sorted by time, not grouped by
        // day.
        final String _query = _stringBuilder.append(") order by weather_hour_time asc").toString();
        return DBUtil.performBlocking(database, true, false, _connection -> {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            final SQLiteStatement _stmt = _connection.prepare(_query);
            try {
                int _argIndex = 1;
                // Binding positions start at 1 and follow the set's iteration order, one per
                // placeholder appended above.
                for (long _item : weatherDayIds) {
                    _stmt.bindLong(_argIndex, _item);
                    _argIndex++;
                }
                final int _columnIndexOfweatherHourId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weather_hour_id");
                final int _columnIndexOfweatherHourTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weather_hour_time");
                final int _columnIndexOfweatherHourIconType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weather_hour_icon_type");
                final int _columnIndexOfweatherHourTemperature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weather_hour_temperature");
                final int _columnIndexOfweatherHourApparentTemperature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weather_hour_app_temperature");
                final int _columnIndexOfweatherDayId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weather_day_id");
                final List<WeatherHour> _result = new ArrayList<WeatherHour>();
                while (_stmt.step()) {
                    final WeatherHour _item_1;
                    final long _tmpId;
                    _tmpId = _stmt.getLong(_columnIndexOfweatherHourId);
                    final long _tmpTime;
                    _tmpTime = _stmt.getLong(_columnIndexOfweatherHourTime);
                    final int _tmpIconType;
                    _tmpIconType = (int) (_stmt.getLong(_columnIndexOfweatherHourIconType));
                    final int _tmpTemperature;
                    _tmpTemperature = (int) (_stmt.getLong(_columnIndexOfweatherHourTemperature));
                    final int _tmpApparentTemperature;
                    _tmpApparentTemperature = (int) (_stmt.getLong(_columnIndexOfweatherHourApparentTemperature));
                    final long _tmpWeatherDayId;
                    _tmpWeatherDayId = _stmt.getLong(_columnIndexOfweatherDayId);
                    // Each hour keeps its parent day id, so callers can split the flat list back
                    // out by day.
                    _item_1 = new WeatherHour(_tmpId, _tmpTime, _tmpIconType, _tmpTemperature, _tmpApparentTemperature, _tmpWeatherDayId);
                    _result.add(_item_1);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public List<WeatherHourLocalized> getHoursLocalized(Set<Long> weatherHourIds, String language) {
        Intrinsics.checkNotNullParameter(weatherHourIds, "weatherHourIds");
        Intrinsics.checkNotNullParameter(language, "language");
        final StringBuilder _stringBuilder = new StringBuilder();
        // Filters on hour ids rather than day ids, so the caller must already hold the hour rows
        // it wants summaries for.
        _stringBuilder.append("select * from weather_hour_localized where weather_hour_localized.weather_hour_id in(");
        final int _inputSize = weatherHourIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        final String _query = _stringBuilder.append(") and weather_hour_localized.weather_hour_localized_language = ").append("?").toString();
        return DBUtil.performBlocking(database, true, false, _connection -> {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            final SQLiteStatement _stmt = _connection.prepare(_query);
            try {
                int _argIndex = 1;
                for (long _item : weatherHourIds) {
                    _stmt.bindLong(_argIndex, _item);
                    _argIndex++;
                }
                // As in getDaysLocalized, the language follows the n id placeholders at position n
                // + 1.
                _argIndex = 1 + _inputSize;
                _stmt.bindText(_argIndex, language);
                final int _columnIndexOfweatherHourLocalizedId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weather_hour_localized_id");
                final int _columnIndexOfweatherHourLocalizedLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weather_hour_localized_language");
                final int _columnIndexOfweatherHourLocalizedSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weather_hour_localized_summary");
                final int _columnIndexOfweatherHourId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weather_hour_id");
                final List<WeatherHourLocalized> _result = new ArrayList<WeatherHourLocalized>();
                while (_stmt.step()) {
                    final WeatherHourLocalized _item_1;
                    final long _tmpId;
                    _tmpId = _stmt.getLong(_columnIndexOfweatherHourLocalizedId);
                    final String _tmpLanguage;
                    _tmpLanguage = _stmt.getText(_columnIndexOfweatherHourLocalizedLanguage);
                    final String _tmpSummary;
                    _tmpSummary = _stmt.getText(_columnIndexOfweatherHourLocalizedSummary);
                    final long _tmpWeatherHourId;
                    _tmpWeatherHourId = _stmt.getLong(_columnIndexOfweatherHourId);
                    _item_1 = new WeatherHourLocalized(_tmpId, _tmpLanguage, _tmpSummary, _tmpWeatherHourId);
                    _result.add(_item_1);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public void insertDay(WeatherDay weatherDay) {
        // Checked before any database work, so a null argument never opens a transaction.
        Intrinsics.checkNotNullParameter(weatherDay, "weatherDay");
        DBUtil.performBlocking(database, false, true, _connection -> {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            // The adapter prepares its INSERT OR REPLACE, binds this day's fields and executes it
            // on the transaction's connection.
            dayInsertAdapter.insert(_connection, weatherDay);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void insertDaysLocalized(List<WeatherDayLocalized> weatherDaysLocalized) {
        Intrinsics.checkNotNullParameter(weatherDaysLocalized, "weatherDaysLocalized");
        DBUtil.performBlocking(database, false, true, _connection -> {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            // The list overload inserts each element in turn. All of them share one transaction,
            // so an exception rolls back the whole batch.
            dayLocalizedInsertAdapter.insert(_connection, weatherDaysLocalized);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void insertDays(List<WeatherDay> weatherDays) {
        Intrinsics.checkNotNullParameter(weatherDays, "weatherDays");
        // Runs the base class implementation inside a write transaction.
        DBUtil.performBlocking(database, false, true, _connection -> {
            Intrinsics.checkNotNullParameter(_connection, "<unused var>");
            // An exception thrown by the base method leaves the transaction, so none of its writes
            // are kept.
            super.insertDays(weatherDays);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void insertHours(List<WeatherHour> weatherHours) {
        Intrinsics.checkNotNullParameter(weatherHours, "weatherHours");
        DBUtil.performBlocking(database, false, true, _connection -> {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            // Inserts every hour in the list within one write transaction, replacing rows that
            // clash on a key.
            hourInsertAdapter.insert(_connection, weatherHours);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void insertHoursLocalized(List<WeatherHourLocalized> weatherHoursLocalized) {
        Intrinsics.checkNotNullParameter(weatherHoursLocalized, "weatherHoursLocalized");
        DBUtil.performBlocking(database, false, true, _connection -> {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            // Inserts every hour summary in the list within one write transaction, replacing rows
            // that clash on a key.
            hourLocalizedInsertAdapter.insert(_connection, weatherHoursLocalized);
            return Unit.INSTANCE;
        });
    }

    public static final class Companion {
        /**
         * The marker parameter is ignored; this constructor just delegates to the no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final List<KClass<?>> getRequiredConverters() {
            // An empty list: none of these tables need a custom type converter.
            return CollectionsKt.emptyList();
        }

        public Companion() {}
    }
}
