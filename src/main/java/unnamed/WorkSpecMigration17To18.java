/*
 * Room migration from schema 17 to 18 that adds two NOT NULL columns to WorkSpec.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

public final class WorkSpecMigration17To18 extends Migration {

    public WorkSpecMigration17To18() {
        super(17, 18);
    }

    @Override
    public void migrate(SQLiteConnection connection) {
        // NOT NULL columns need a default for existing rows; this one defaults to Long.MAX_VALUE,
        // and the generation column below defaults to 0.
        SQLite.execSQL(connection, "ALTER TABLE `WorkSpec` ADD COLUMN `next_schedule_time_override` INTEGER NOT NULL DEFAULT 9223372036854775807");
        SQLite.execSQL(connection, "ALTER TABLE `WorkSpec` ADD COLUMN `next_schedule_time_override_generation` INTEGER NOT NULL DEFAULT 0");
    }
}
