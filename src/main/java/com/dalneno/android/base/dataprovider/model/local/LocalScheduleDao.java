/*
 * Reads and writes schedules, stages, schedule categories and their per-language rows in a Room
 * database. Each public method picks or builds a SQL string and passes a static helper lambda to
 * DBUtil.performBlocking on the shared database. Reads pass read-only true and in-transaction
 * false. Inserts, updates, table clears and saveSchedulesForArtists pass read-only false and
 * in-transaction true. Inserts and the schedule update go through adapter objects created once in
 * the constructor; the separate inserter and updater classes hold their SQL and column binding.
 * Query helpers prepare a statement, bind arguments, map each result row to a model object, and
 * close the statement in a finally block.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.Schedule;
import com.dalneno.android.base.dataprovider.model.ScheduleCategory;
import com.dalneno.android.base.dataprovider.model.ScheduleCategoryLocalized;
import com.dalneno.android.base.dataprovider.model.Stage;
import com.dalneno.android.base.dataprovider.model.StageLocalized;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import com.dalneno.android.base.dataprovider.model.local.ArtistDao;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.sqlite.SQLiteConnection;
import kotlin.collections.CollectionsKt;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import unnamed.ScheduleDao;
import androidx.room.util.StringUtil;
import androidx.room.util.DBUtil;
import kotlin.Unit;

/**
 * Overrides ScheduleDao's data methods. Each override runs its own SQL, except
 * saveSchedulesForArtists, which keeps the inherited logic and only wraps it in a write
 * transaction.
 */
public final class LocalScheduleDao extends ScheduleDao {
    /**
     * Holds getRequiredConverters, shared by all instances and created eagerly when the class is
     * loaded.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * The database every call runs against. The constructor rejects null, and every public method
     * hands it to DBUtil.performBlocking.
     */
    public final RoomDatabase __db;
    /**
     * Insert adapters, one per entity table, built once in the constructor and reused by every
     * insert call. Each uses INSERT OR REPLACE, so a row whose primary key already exists is
     * overwritten rather than raising a conflict.
     */
    public final EntityInsertAdapter<Stage> insertAdapterOfStage;
    public final EntityInsertAdapter<StageLocalized> insertAdapterOfStageLocalized;
    public final EntityInsertAdapter<Schedule> insertAdapterOfSchedule;
    public final EntityInsertAdapter<ScheduleCategory> insertAdapterOfScheduleCategory;
    public final EntityInsertAdapter<ScheduleCategoryLocalized> insertAdapterOfScheduleCategoryLocalized;
    /**
     * Updates schedule rows matched by schedule_id; only updateSchedules uses it.
     */
    public final EntityDeleteOrUpdateAdapter<Schedule> updateAdapterOfSchedule;

    /**
     * Builds the six adapters here so each later call reuses them instead of creating new ones.
     */
    public LocalScheduleDao(RoomDatabase __db) {
        Intrinsics.checkNotNullParameter(__db, "__db");
        this.__db = __db;
        insertAdapterOfStage = new StageInserter();
        insertAdapterOfStageLocalized = new StageLocalizedInserter();
        insertAdapterOfSchedule = new ScheduleInserter();
        insertAdapterOfScheduleCategory = new ScheduleCategoryInserter();
        insertAdapterOfScheduleCategoryLocalized = new ScheduleCategoryLocalizedInserter();
        updateAdapterOfSchedule = new ScheduleUpdater();
    }

    /**
     * Transaction body for saveSchedulesForArtists. It ignores the connection and calls the
     * inherited implementation through super$saveSchedulesForArtists, since a static lambda body
     * cannot reach super directly. Returning Unit gives performBlocking the value its block must
     * produce.
     */
    public static final Unit saveSchedulesForArtists$lambda(LocalScheduleDao dao, List schedules, ArtistDao artistDao, SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "<unused var>");
        dao.super$saveSchedulesForArtists(schedules, artistDao);
        return Unit.INSTANCE;
    }

    /**
     * Inserts one stage through the shared adapter, using the connection of the surrounding write
     * transaction.
     */
    public static final Unit insertStage$lambda(LocalScheduleDao dao, Stage stage, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        dao.insertAdapterOfStage.insert(_connection, stage);
        return Unit.INSTANCE;
    }

    /**
     * Inserts each localized stage in list order; an empty list inserts nothing.
     */
    public static final Unit insertStagesLocalized$lambda(LocalScheduleDao dao, List stagesLocalized, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        dao.insertAdapterOfStageLocalized.insert(_connection, stagesLocalized);
        return Unit.INSTANCE;
    }

    /**
     * Runs the UPDATE once per schedule. handleMultiple returns a count of changed rows, and this
     * helper does not pass that count on.
     */
    public static final Unit updateSchedules$lambda(LocalScheduleDao dao, List schedules, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        dao.updateAdapterOfSchedule.handleMultiple(_connection, schedules);
        return Unit.INSTANCE;
    }

    /**
     * Runs the caller's unparameterised DELETE. One step executes it, and the finally block closes
     * the statement even if the step throws. The four clear helpers below follow the same pattern,
     * each for its own table.
     */
    public static final Unit clearScheduleCategories$lambda(String sql, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }

    public static final Unit clearScheduleCategoriesLocalized$lambda(String sql, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }

    public static final Unit clearSchedules$lambda(String sql, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }

    public static final Unit clearStages$lambda(String sql, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }

    public static final Unit clearStagesLocalized$lambda(String sql, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }

    /**
     * Maps every row of the favourites join to a Schedule, with userId bound at index 1. Columns
     * are found by name, so the extra artist and artist_favourite columns from select * are
     * ignored. artist_id occurs in several joined tables, but the join conditions make those
     * values equal, so whichever one is found gives the same number.
     */
    public static final List getFavouriteSchedules$lambda(String sql, long userId, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement statement = _connection.prepare(sql);
        List list;
        try {
            statement.bindLong(1, userId);
            // Each column index is looked up once, before the loop. A missing column throws here
            // rather than letting the loop read a wrong position.
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "schedule_id");
            int dateFromColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "schedule_date_from");
            int dateToColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "schedule_date_to");
            int stageIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stage_id");
            int artistIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "artist_id");
            int categoryIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "schedule_category_id");
            int reminderJobIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reminder_job_id");
            list = new ArrayList<>();
            // step returns false after the last row, so an empty result yields an empty list,
            // never null.
            while (statement.step()) {
                long id = statement.getLong(idColumn);
                long dateFrom = statement.getLong(dateFromColumn);
                long dateTo = statement.getLong(dateToColumn);
                long stageId = statement.getLong(stageIdColumn);
                long artistId = statement.getLong(artistIdColumn);
                // schedule_category_id and reminder_job_id may be NULL. Checking isNull keeps them
                // as null instead of reading a NULL category as 0.
                boolean categoryIdIsNull = statement.isNull(categoryIdColumn);
                String reminderJobId = null;
                Long categoryId = categoryIdIsNull ? null : Long.valueOf(statement.getLong(categoryIdColumn));
                if (!statement.isNull(reminderJobIdColumn)) {
                    reminderJobId = statement.getText(reminderJobIdColumn);
                }
                list.add(new Schedule(id, dateFrom, dateTo, stageId, artistId, categoryId, reminderJobId));
            }
        } finally {
            statement.close();
        }
        return list;
    }

    /**
     * Binds the ids to placeholders 1 to n in the set's iteration order. The caller built sql with
     * exactly n placeholders from the same set's size, so the two counts agree.
     */
    public static final List getScheduleCategoriesByIds$lambda(String sql, Set scheduleCategoryIds, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement statement = _connection.prepare(sql);
        List list;
        try {
            Iterator iterator = scheduleCategoryIds.iterator();
            int argIndex = 1;
            while (iterator.hasNext()) {
                statement.bindLong(argIndex, ((Number) iterator.next()).longValue());
                argIndex++;
            }
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "schedule_category_id");
            int colorColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "schedule_category_color");
            list = new ArrayList<>();
            while (statement.step()) {
                long id = statement.getLong(idColumn);
                // Color is read as long and cast to int. Only the low 32 bits are kept, which
                // gives back the int value that ScheduleCategoryInserter bound.
                int color = (int) statement.getLong(colorColumn);
                list.add(new ScheduleCategory(id, color));
            }
        } finally {
            statement.close();
        }
        return list;
    }

    /**
     * Binds the ids like the category lookup, then puts the language in the last slot. size must
     * equal the set size used to build sql. Example: ids {3, 8} fill placeholders 1 and 2, and the
     * language goes to 3.
     */
    public static final List getScheduleCategoriesLocalizedByIds$lambda(String sql, Set scheduleCategoryIds, int size, String language, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement statement = _connection.prepare(sql);
        List list;
        try {
            Iterator iterator = scheduleCategoryIds.iterator();
            int argIndex = 1;
            while (iterator.hasNext()) {
                statement.bindLong(argIndex, ((Number) iterator.next()).longValue());
                argIndex++;
            }
            // the language placeholder follows the id placeholders
            statement.bindText(size + 1, language);
            // The language read back per row equals the requested one, because the WHERE clause
            // filters on it.
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "schedule_category_localized_id");
            int languageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "schedule_category_localized_language");
            int titleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "schedule_category_localized_title");
            int categoryIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "schedule_category_id");
            list = new ArrayList<>();
            while (statement.step()) {
                long id = statement.getLong(idColumn);
                String rowLanguage = statement.getText(languageColumn);
                String title = statement.getText(titleColumn);
                long categoryId = statement.getLong(categoryIdColumn);
                list.add(new ScheduleCategoryLocalized(id, rowLanguage, title, categoryId));
            }
        } finally {
            statement.close();
        }
        return list;
    }

    /**
     * Returns the first column of the first row, narrowed to int. count(*) yields one row, and the
     * 0 fallback covers a statement that returns none.
     */
    public static final int countSchedules$lambda(String sql, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    /**
     * Same row mapping as getFavouriteSchedules$lambda but with no parameters. The order comes
     * from the SQL's ascending schedule_date_from; rows with equal start times carry no further
     * ordering rule.
     */
    public static final List getSchedulesOrdered$lambda(String sql, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement statement = _connection.prepare(sql);
        List list;
        try {
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "schedule_id");
            int dateFromColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "schedule_date_from");
            int dateToColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "schedule_date_to");
            int stageIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stage_id");
            int artistIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "artist_id");
            int categoryIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "schedule_category_id");
            int reminderJobIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reminder_job_id");
            list = new ArrayList<>();
            while (statement.step()) {
                long id = statement.getLong(idColumn);
                long dateFrom = statement.getLong(dateFromColumn);
                long dateTo = statement.getLong(dateToColumn);
                long stageId = statement.getLong(stageIdColumn);
                long artistId = statement.getLong(artistIdColumn);
                boolean categoryIdIsNull = statement.isNull(categoryIdColumn);
                String reminderJobId = null;
                Long categoryId = categoryIdIsNull ? null : Long.valueOf(statement.getLong(categoryIdColumn));
                if (!statement.isNull(reminderJobIdColumn)) {
                    reminderJobId = statement.getText(reminderJobIdColumn);
                }
                list.add(new Schedule(id, dateFrom, dateTo, stageId, artistId, categoryId, reminderJobId));
            }
        } finally {
            statement.close();
        }
        return list;
    }

    /**
     * Binds the artist id at index 1 and maps rows the same way as the other schedule queries,
     * nullable columns included.
     */
    public static final List getSchedulesByArtist$lambda(String sql, long artistIdArg, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement statement = _connection.prepare(sql);
        List list;
        try {
            statement.bindLong(1, artistIdArg);
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "schedule_id");
            int dateFromColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "schedule_date_from");
            int dateToColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "schedule_date_to");
            int stageIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stage_id");
            int artistIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "artist_id");
            int categoryIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "schedule_category_id");
            int reminderJobIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reminder_job_id");
            list = new ArrayList<>();
            while (statement.step()) {
                long id = statement.getLong(idColumn);
                long dateFrom = statement.getLong(dateFromColumn);
                long dateTo = statement.getLong(dateToColumn);
                long stageId = statement.getLong(stageIdColumn);
                long artistId = statement.getLong(artistIdColumn);
                boolean categoryIdIsNull = statement.isNull(categoryIdColumn);
                String reminderJobId = null;
                Long categoryId = categoryIdIsNull ? null : Long.valueOf(statement.getLong(categoryIdColumn));
                if (!statement.isNull(reminderJobIdColumn)) {
                    reminderJobId = statement.getText(reminderJobIdColumn);
                }
                list.add(new Schedule(id, dateFrom, dateTo, stageId, artistId, categoryId, reminderJobId));
            }
        } finally {
            statement.close();
        }
        return list;
    }

    /**
     * Stage version of the localized lookup: the ids fill placeholders 1 to size, and the language
     * fills size + 1. Example: stageIds {5, 9, 12} bind the ids at 1, 2 and 3 and the language at
     * 4.
     */
    public static final List getStagesLocalizedByIds$lambda(String sql, Set stageIds, int size, String language, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement statement = _connection.prepare(sql);
        List list;
        try {
            Iterator iterator = stageIds.iterator();
            int argIndex = 1;
            while (iterator.hasNext()) {
                statement.bindLong(argIndex, ((Number) iterator.next()).longValue());
                argIndex++;
            }
            // the language placeholder follows the id placeholders
            statement.bindText(size + 1, language);
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stage_localized_id");
            int languageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stage_localized_language");
            int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stage_localized_name");
            int stageIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stage_id");
            list = new ArrayList<>();
            while (statement.step()) {
                long id = statement.getLong(idColumn);
                String rowLanguage = statement.getText(languageColumn);
                String name = statement.getText(nameColumn);
                long stageId = statement.getLong(stageIdColumn);
                list.add(new StageLocalized(id, rowLanguage, name, stageId));
            }
        } finally {
            statement.close();
        }
        return list;
    }

    /**
     * Binds the ids like the other lookups. Image and thumb URLs are read as text, and latitude
     * and longitude as doubles, matching how StageInserter binds them.
     */
    public static final List getStagesByIds$lambda(String sql, Set stageIds, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement statement = _connection.prepare(sql);
        List list;
        try {
            Iterator iterator = stageIds.iterator();
            int argIndex = 1;
            while (iterator.hasNext()) {
                statement.bindLong(argIndex, ((Number) iterator.next()).longValue());
                argIndex++;
            }
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stage_id");
            int imageUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stage_image_url");
            int thumbUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stage_thumb_url");
            int latitudeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stage_latitude");
            int longitudeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stage_longitude");
            list = new ArrayList<>();
            while (statement.step()) {
                long id = statement.getLong(idColumn);
                String imageUrl = statement.getText(imageUrlColumn);
                String thumbUrl = statement.getText(thumbUrlColumn);
                double latitude = statement.getDouble(latitudeColumn);
                double longitude = statement.getDouble(longitudeColumn);
                list.add(new Stage(id, imageUrl, thumbUrl, latitude, longitude));
            }
        } finally {
            statement.close();
        }
        return list;
    }

    /**
     * Insert bodies run on the transaction's connection. Each returns Unit because
     * performBlocking's block must return a value.
     */
    public static final Unit insertScheduleCategoriesLocalized$lambda(LocalScheduleDao dao, List scheduleCategoriesLocalized, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        dao.insertAdapterOfScheduleCategoryLocalized.insert(_connection, scheduleCategoriesLocalized);
        return Unit.INSTANCE;
    }

    /**
     * A category whose id already exists is replaced in place.
     */
    public static final Unit insertScheduleCategory$lambda(LocalScheduleDao dao, ScheduleCategory category, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        dao.insertAdapterOfScheduleCategory.insert(_connection, category);
        return Unit.INSTANCE;
    }

    /**
     * INSERT OR REPLACE keeps one row per schedule_id. If a list holds the same id twice, the row
     * ends up with the values that come later in the list.
     */
    public static final Unit insertSchedules$lambda(LocalScheduleDao dao, List schedules, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        dao.insertAdapterOfSchedule.insert(_connection, schedules);
        return Unit.INSTANCE;
    }

    /**
     * Builds sql as an in(...) list of placeholders plus one language placeholder. Example: three
     * ids give in(?,?,?) and stage_localized.stage_localized_language = ?, so four placeholders in
     * all. size is captured once and passed to the lambda, so binding uses the same count as the
     * SQL text.
     */
    @Override
    public List<StageLocalized> getStagesLocalizedByIds(Set<Long> stageIds, String language) {
        Intrinsics.checkNotNullParameter(stageIds, "stageIds");
        Intrinsics.checkNotNullParameter(language, "language");
        StringBuilder builder = new StringBuilder();
        builder.append("select * from stage_localized where stage_localized.stage_id in(");
        int size = stageIds.size();
        StringUtil.appendPlaceholders(builder, size);
        String sql = builder.append(") and stage_localized.stage_localized_language = ").append("?").toString();
        Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
        // Passing true, false runs the query on a read-only connection without opening a
        // transaction.
        return DBUtil.performBlocking(__db, true, false, connection -> getStagesLocalizedByIds$lambda(sql, stageIds, size, language, connection));
    }

    /**
     * Same placeholder building without a language clause: n ids give n placeholders, bound by the
     * lambda in the set's order.
     */
    @Override
    public List<Stage> getStagesByIds(Set<Long> stageIds) {
        Intrinsics.checkNotNullParameter(stageIds, "stageIds");
        StringBuilder builder = new StringBuilder();
        builder.append("select * from stage where stage.stage_id in(");
        StringUtil.appendPlaceholders(builder, stageIds.size());
        String sql = builder.append(")").toString();
        Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
        return DBUtil.performBlocking(__db, true, false, connection -> getStagesByIds$lambda(sql, stageIds, connection));
    }

    /**
     * Writes pass read-only false and in-transaction true, so an exception while inserting a list
     * rolls back every row from that call.
     */
    @Override
    public void insertScheduleCategoriesLocalized(List<ScheduleCategoryLocalized> scheduleCategoriesLocalized) {
        Intrinsics.checkNotNullParameter(scheduleCategoriesLocalized, "scheduleCategoriesLocalized");
        // The lambda captures dao and passes it to the static helper, which reaches the adapter
        // through it.
        LocalScheduleDao dao = this;
        DBUtil.performBlocking(__db, false, true, connection -> insertScheduleCategoriesLocalized$lambda(dao, scheduleCategoriesLocalized, connection));
    }

    @Override
    public void insertScheduleCategory(ScheduleCategory scheduleCategory) {
        Intrinsics.checkNotNullParameter(scheduleCategory, "scheduleCategory");
        LocalScheduleDao dao = this;
        DBUtil.performBlocking(__db, false, true, connection -> insertScheduleCategory$lambda(dao, scheduleCategory, connection));
    }

    /**
     * The whole list is written inside one transaction.
     */
    @Override
    public void insertSchedules(List<Schedule> schedules) {
        Intrinsics.checkNotNullParameter(schedules, "schedules");
        LocalScheduleDao dao = this;
        DBUtil.performBlocking(__db, false, true, connection -> insertSchedules$lambda(dao, schedules, connection));
    }

    /**
     * Runs the inherited saveSchedulesForArtists inside one write transaction on this DAO's
     * database. ScheduleDao defines what that logic does with schedules and artistDao.
     */
    @Override
    public void saveSchedulesForArtists(List<Schedule> schedules, ArtistDao artistDao) {
        Intrinsics.checkNotNullParameter(schedules, "schedules");
        Intrinsics.checkNotNullParameter(artistDao, "artistDao");
        LocalScheduleDao dao = this;
        DBUtil.performBlocking(__db, false, true, connection -> saveSchedulesForArtists$lambda(dao, schedules, artistDao, connection));
    }

    /**
     * A stage whose stage_id already exists is replaced.
     */
    @Override
    public void insertStage(Stage stage) {
        Intrinsics.checkNotNullParameter(stage, "stage");
        LocalScheduleDao dao = this;
        DBUtil.performBlocking(__db, false, true, connection -> insertStage$lambda(dao, stage, connection));
    }

    @Override
    public void insertStagesLocalized(List<StageLocalized> stagesLocalized) {
        Intrinsics.checkNotNullParameter(stagesLocalized, "stagesLocalized");
        LocalScheduleDao dao = this;
        DBUtil.performBlocking(__db, false, true, connection -> insertStagesLocalized$lambda(dao, stagesLocalized, connection));
    }

    /**
     * Each schedule is matched by its schedule_id. Under UPDATE OR ABORT, a constraint violation
     * fails the statement, and the exception rolls back the whole list's transaction.
     */
    @Override
    public void updateSchedules(List<Schedule> schedules) {
        Intrinsics.checkNotNullParameter(schedules, "schedules");
        LocalScheduleDao dao = this;
        DBUtil.performBlocking(__db, false, true, connection -> updateSchedules$lambda(dao, schedules, connection));
    }

    /**
     * Deletes every row of schedule_category. It issues no delete on schedule_category_localized;
     * clearScheduleCategoriesLocalized handles that table.
     */
    @Override
    public void clearScheduleCategories() {
        DBUtil.performBlocking(__db, false, true, connection -> clearScheduleCategories$lambda("delete from schedule_category", connection));
    }

    @Override
    public void clearScheduleCategoriesLocalized() {
        DBUtil.performBlocking(__db, false, true, connection -> clearScheduleCategoriesLocalized$lambda("delete from schedule_category_localized", connection));
    }

    /**
     * Empties the schedule table only.
     */
    @Override
    public void clearSchedules() {
        DBUtil.performBlocking(__db, false, true, connection -> clearSchedules$lambda("delete from schedule", connection));
    }

    /**
     * Empties stage; stage_localized is cleared by the separate clearStagesLocalized call.
     */
    @Override
    public void clearStages() {
        DBUtil.performBlocking(__db, false, true, connection -> clearStages$lambda("delete from stage", connection));
    }

    @Override
    public void clearStagesLocalized() {
        DBUtil.performBlocking(__db, false, true, connection -> clearStagesLocalized$lambda("delete from stage_localized", connection));
    }

    /**
     * Returns schedules whose artist has an artist_favourite row for userId with
     * artist_favourite_level = 2, joined through artist. Schedules with no such row are left out.
     */
    @Override
    public List<Schedule> getFavouriteSchedules(long userId) {
        return DBUtil.performBlocking(__db, true, false,
                connection -> getFavouriteSchedules$lambda("select * from schedule inner join artist on schedule.artist_id = artist.artist_id inner join artist_favourite on artist.artist_id = artist_favourite.artist_id where artist_favourite.artist_favourite_level = 2 and artist_favourite.user_id = ?",
                userId, connection));
    }

    /**
     * n ids give in(...) with n placeholders. The lambda binds them in the set's order.
     */
    @Override
    public List<ScheduleCategory> getScheduleCategoriesByIds(Set<Long> scheduleCategoryIds) {
        Intrinsics.checkNotNullParameter(scheduleCategoryIds, "scheduleCategoryIds");
        StringBuilder builder = new StringBuilder();
        builder.append("select * from schedule_category where schedule_category.schedule_category_id in(");
        StringUtil.appendPlaceholders(builder, scheduleCategoryIds.size());
        String sql = builder.append(")").toString();
        Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
        return DBUtil.performBlocking(__db, true, false, connection -> getScheduleCategoriesByIds$lambda(sql, scheduleCategoryIds, connection));
    }

    /**
     * Same shape as getStagesLocalizedByIds, applied to categories: the id placeholders come
     * first, then one language placeholder.
     */
    @Override
    public List<ScheduleCategoryLocalized> getScheduleCategoriesLocalizedByIds(Set<Long> scheduleCategoryIds, String language) {
        Intrinsics.checkNotNullParameter(scheduleCategoryIds, "scheduleCategoryIds");
        Intrinsics.checkNotNullParameter(language, "language");
        StringBuilder builder = new StringBuilder();
        builder.append("select * from schedule_category_localized where schedule_category_localized.schedule_category_id in(");
        int size = scheduleCategoryIds.size();
        StringUtil.appendPlaceholders(builder, size);
        String sql = builder.append(") and schedule_category_localized.schedule_category_localized_language = ")
                .append("?").toString();
        Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
        return DBUtil.performBlocking(__db, true, false, connection -> getScheduleCategoriesLocalizedByIds$lambda(sql, scheduleCategoryIds, size, language, connection));
    }

    /**
     * performBlocking returns the lambda's boxed int, which is unwrapped here through Number.
     */
    @Override
    public int countSchedules() {
        return ((Number) DBUtil.performBlocking(__db, true, false, connection -> countSchedules$lambda("select count(*) from schedule", connection))).intValue();
    }

    /**
     * No parameters to bind; the lambda maps every schedule row.
     */
    @Override
    public List<Schedule> getSchedulesOrdered() {
        return DBUtil.performBlocking(__db, true, false, connection -> getSchedulesOrdered$lambda("select * from schedule order by schedule_date_from asc", connection));
    }

    /**
     * artistId is bound at index 1 by the lambda.
     */
    @Override
    public List<Schedule> getSchedulesByArtist(long artistId) {
        return DBUtil.performBlocking(__db, true, false, connection -> getSchedulesByArtist$lambda("select * from schedule where schedule.artist_id = ?", artistId, connection));
    }

    /**
     * getRequiredConverters returns an empty list, meaning this DAO needs no type converters.
     */
    public static final class Companion {
        /**
         * The marker parameter only sets this constructor apart; it delegates to the no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }

        public Companion() {}
    }

    // Gives the transaction lambda access to the superclass implementation
    private void super$saveSchedulesForArtists(List schedules, ArtistDao artistDao) {
        // Called only from saveSchedulesForArtists$lambda.
        super.saveSchedulesForArtists(schedules, artistDao);
    }
}
