/*
 * Base for Room schema migrations from a start version to an end version. The connection-based
 * migrate forwards to the SupportSQLiteDatabase variant when the connection wraps such a database.
 * That variant throws NotImplementedError unless a subclass overrides it. Any other kind of
 * connection throws unless the connection variant itself is overridden.
 */
package unnamed;

import androidx.room.driver.SupportSQLiteConnection;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

public abstract class Migration {
    /**
     * Both versions are stored as given; the constructor does not compare them.
     */
    public final int endVersion;
    public final int startVersion;

    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion ;
    }

    /**
     * Execute migrations; subclasses override this, the default throws.
     *
     * @param db database connection instance
     */
    public void migrate(SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        throw new NotImplementedError("Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function.");
    }

    /**
     * Execute migrations
     *
     * @param connection database connection instance
     */
    public void migrate(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        if (connection instanceof SupportSQLiteConnection) {
            // Example: a SupportSQLiteConnection reaches migrate(db), so a subclass that overrides
            // only the database variant still works on this path.
            migrate(((SupportSQLiteConnection) connection).getDb());
            return;
        }
        throw new NotImplementedError("Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.");
    }
}
