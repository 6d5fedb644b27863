/*
 * Reads and writes user rows in a Room database for unnamed.UserDao. Lookups by one identity, by a
 * set of ids or by a set of identities run read-only and outside a transaction, and the set
 * lookups build an IN list sized to the set at call time. Inserts and updates run writable inside
 * a transaction and go through two adapters held as fields: one runs INSERT OR REPLACE and returns
 * row ids, the other runs UPDATE OR ABORT keyed on user_id. Each static *Blocking helper works on
 * the connection that performBlocking supplies and closes any statement it prepares.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import androidx.room.util.DBUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import kotlin.reflect.KClass;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import kotlin.Unit;

public final class UserDao extends unnamed.UserDao {
    public static final Companion Companion = new Companion(null);
    public final RoomDatabase db;
    public final EntityInsertAdapter<User> userInsertAdapter;
    /**
     * Both adapters are created once in the constructor and reused for every write; this class
     * discards whatever handle and handleMultiple return.
     */
    public final EntityDeleteOrUpdateAdapter<User> userUpdateAdapter;

    public UserDao(RoomDatabase __db) {
        super();
        db = __db;
        userInsertAdapter = new UserInsertionAdapter();
        userUpdateAdapter = new UserUpdateAdapter();
    }

    /**
     * Binds the identity to the single placeholder, resolves all nine columns by name, then steps
     * once. The first matching row becomes a User and any further rows are ignored; no match
     * returns null.
     */
    public static final User findByIdentityBlocking(String sql, String identity, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        User user;
        try {
            statement.bindText(1, identity);
            // Column positions are looked up before stepping, so a query missing any of these
            // columns fails here even when no row matches.
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_id");
            int identityColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_identity");
            int publicKeyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_public_key");
            int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_name");
            int emailColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_email");
            int imageUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_image_url");
            int publicColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_is_public");
            int blacklistedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_is_blacklisted");
            int blockedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_is_blocked");
            if (statement.step()) {
                long id = statement.getLong(idColumn);
                String userIdentity = statement.getText(identityColumn);
                String publicKey = statement.getText(publicKeyColumn);
                String name = statement.getText(nameColumn);
                String email = statement.getText(emailColumn);
                String imageUrl = statement.getText(imageUrlColumn);
                // Flags are stored as integers and any nonzero value reads as true, so 1 and 2
                // both give true and only 0 gives false.
                boolean isPublic = (int) statement.getLong(publicColumn) != 0;
                boolean isBlacklisted = (int) statement.getLong(blacklistedColumn) != 0;
                boolean isBlocked = (int) statement.getLong(blockedColumn) != 0;
                user = new User(id, userIdentity, publicKey, name, email, imageUrl, isPublic, isBlacklisted, isBlocked);
            } else {
                user = null;
            }
        } finally {
            statement.close();
        }
        return user;
    }

    /**
     * Binds each id to placeholders 1 to n in the set's iteration order, which must match the n
     * placeholders the caller built. Every returned row becomes one User, in whatever order the
     * query yields them.
     */
    public static final List findByIdsBlocking(String sql, Set userIds, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        List list;
        try {
            Iterator iterator = userIds.iterator();
            int index = 1;
            while (iterator.hasNext()) {
                statement.bindLong(index, ((Number) iterator.next()).longValue());
                index++;
            }
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_id");
            int identityColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_identity");
            int publicKeyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_public_key");
            int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_name");
            int emailColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_email");
            int imageUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_image_url");
            int publicColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_is_public");
            int blacklistedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_is_blacklisted");
            int blockedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_is_blocked");
            list = new ArrayList<>();
            while (statement.step()) {
                long id = statement.getLong(idColumn);
                String userIdentity = statement.getText(identityColumn);
                String publicKey = statement.getText(publicKeyColumn);
                String name = statement.getText(nameColumn);
                String email = statement.getText(emailColumn);
                String imageUrl = statement.getText(imageUrlColumn);
                boolean isPublic = (int) statement.getLong(publicColumn) != 0;
                boolean isBlacklisted = (int) statement.getLong(blacklistedColumn) != 0;
                boolean isBlocked = (int) statement.getLong(blockedColumn) != 0;
                list.add(new User(id, userIdentity, publicKey, name, email, imageUrl, isPublic, isBlacklisted, isBlocked));
            }
        } finally {
            statement.close();
        }
        return list;
    }

    /**
     * Identities are bound as text to positions 1 to n. Rows come back in the query's order, not
     * the set's, since the SQL has no ORDER BY.
     */
    public static final List findByIdentitiesBlocking(String sql, Set identities, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        List list;
        try {
            Iterator iterator = identities.iterator();
            int index = 1;
            while (iterator.hasNext()) {
                statement.bindText(index, (String) iterator.next());
                index++;
            }
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_id");
            int identityColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_identity");
            int publicKeyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_public_key");
            int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_name");
            int emailColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_email");
            int imageUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_image_url");
            int publicColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_is_public");
            int blacklistedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_is_blacklisted");
            int blockedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_is_blocked");
            list = new ArrayList<>();
            while (statement.step()) {
                long id = statement.getLong(idColumn);
                String userIdentity = statement.getText(identityColumn);
                String publicKey = statement.getText(publicKeyColumn);
                String name = statement.getText(nameColumn);
                String email = statement.getText(emailColumn);
                String imageUrl = statement.getText(imageUrlColumn);
                boolean isPublic = (int) statement.getLong(publicColumn) != 0;
                boolean isBlacklisted = (int) statement.getLong(blacklistedColumn) != 0;
                boolean isBlocked = (int) statement.getLong(blockedColumn) != 0;
                list.add(new User(id, userIdentity, publicKey, name, email, imageUrl, isPublic, isBlacklisted, isBlocked));
            }
        } finally {
            statement.close();
        }
        return list;
    }

    /**
     * Returns the row ids from insertAndReturnIdsList, one per user in list order, so a caller can
     * learn the ids the database assigned.
     */
    public static final List insertAllBlocking(UserDao dao, List list, SQLiteConnection _connection) {
        return dao.userInsertAdapter.insertAndReturnIdsList(_connection, list);
    }

    /**
     * Applies the update adapter to one user; a user whose id matches no row changes nothing and
     * raises no error.
     */
    public static final Unit updateBlocking(UserDao dao, User user, SQLiteConnection _connection) {
        dao.userUpdateAdapter.handle(_connection, user);
        return Unit.INSTANCE;
    }

    /**
     * Runs the same update for each user in the list on one connection.
     */
    public static final Unit updateAllBlocking(UserDao dao, List list, SQLiteConnection _connection) {
        dao.userUpdateAdapter.handleMultiple(_connection, list);
        return Unit.INSTANCE;
    }

    @Override
    public User findByIdentity(String identity) {
        // At most one user comes back; with no matching identity the result is null rather than an
        // exception.
        return DBUtil.performBlocking(db, true, false, connection -> findByIdentityBlocking("select * from user where user.user_identity = ?", identity, connection));
    }

    @Override
    public List<User> findByIds(Set<Long> userIds) {
        StringBuilder builder = new StringBuilder();
        // The IN list is built per call because its size follows the set: ids {3, 8} give in(?,?),
        // with the two ids bound at 1 and 2.
        builder.append("select * from user where user.user_id in(");
        StringUtil.appendPlaceholders(builder, userIds.size());
        String sql = builder.append(")").toString();
        return DBUtil.performBlocking(db, true, false, connection -> findByIdsBlocking(sql, userIds, connection));
    }

    @Override
    public List<User> findByIdentities(Set<String> identities) {
        StringBuilder builder = new StringBuilder();
        // Built the same way as in findByIds, with one text placeholder per identity.
        builder.append("select * from user where user.user_identity in(");
        StringUtil.appendPlaceholders(builder, identities.size());
        String sql = builder.append(")").toString();
        return DBUtil.performBlocking(db, true, false, connection -> findByIdentitiesBlocking(sql, identities, connection));
    }

    @Override
    public List<Long> insertAll(List<User> users) {
        UserDao dao = this;
        // Writable and transactional, so either every user in the list is inserted or, on failure,
        // none are.
        return DBUtil.performBlocking(db, false, true, connection -> insertAllBlocking(dao, users, connection));
    }

    @Override
    public void update(User user) {
        UserDao dao = this;
        // UPDATE OR ABORT runs inside a transaction, so a constraint violation during the update
        // throws and the transaction is rolled back.
        DBUtil.performBlocking(db, false, true, connection -> updateBlocking(dao, user, connection));
    }

    @Override
    public void updateAll(List<User> users) {
        UserDao dao = this;
        // All users are updated in one transaction, so a failure on any of them undoes the earlier
        // ones.
        DBUtil.performBlocking(db, false, true, connection -> updateAllBlocking(dao, users, connection));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Empty, because the user columns need no type converters.
         */
        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }

        public Companion() {}
    }
}
