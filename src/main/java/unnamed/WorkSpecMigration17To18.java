package unnamed;

public final class WorkSpecMigration17To18 extends SchemaMigration {

    public WorkSpecMigration17To18() {
        super(17, 18);
    }

    @Override
    public void migrate(DriverConnection connection) {
        // Existing rows get Long.MAX_VALUE and 0. Adding NOT NULL columns requires these defaults.
        SqlHelper.execute(connection, "ALTER TABLE `WorkSpec` ADD COLUMN `next_schedule_time_override` INTEGER NOT NULL DEFAULT 9223372036854775807");
        SqlHelper.execute(connection, "ALTER TABLE `WorkSpec` ADD COLUMN `next_schedule_time_override_generation` INTEGER NOT NULL DEFAULT 0");
    }
}
