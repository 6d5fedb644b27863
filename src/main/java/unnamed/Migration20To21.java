/*
 * Moves the database schema from version 20 to 21 by adding a non-null blob column,
 * required_network_request, to WorkSpec.
 */
package unnamed;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.internal.Intrinsics;

public final class Migration20To21 extends Migration {

	@Override
	public void migrate(SQLiteConnection connection) {
		Intrinsics.checkNotNullParameter(connection, "connection");
		// SQLite only allows a NOT NULL column to be added to an existing table when a default is
		// given.
		SQLite.execSQL(connection, "ALTER TABLE `WorkSpec` ADD COLUMN `required_network_request` BLOB NOT NULL DEFAULT x''");
	}

	public Migration20To21() {
		super(20, 21);
	}
}
