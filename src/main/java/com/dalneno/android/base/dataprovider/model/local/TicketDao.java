/*
 * Runs the ticket and localized-ticket SQL for a Room database on top of unnamed.BaseTicketDao.
 * Each public override builds or picks its SQL and hands a lambda to DBUtil.performBlocking, which
 * supplies a connection. Reads run read-only without a transaction, and writes run writable inside
 * one. The lambdas call static *Blocking helpers that prepare, bind, step and close a statement,
 * or that pass the connection to one of the two insert adapters held as fields. insertTickets is
 * the exception: its work runs in the inherited method reached through superInsertTickets.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.Ticket;
import com.dalneno.android.base.dataprovider.model.TicketLocalized;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.BaseTicketDao;
import kotlin.collections.CollectionsKt;
import androidx.room.util.DBUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.room.EntityInsertAdapter;
import kotlin.reflect.KClass;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import kotlin.Unit;

public final class TicketDao extends BaseTicketDao {
    public static final Companion Companion = new Companion(null);
    public final RoomDatabase db;
    /**
     * Both adapters are built once in the constructor and reused by every insert call on this DAO;
     * they carry the INSERT OR REPLACE statements and bind each entity's fields.
     */
    public final EntityInsertAdapter<Ticket> ticketInsertAdapter;
    public final EntityInsertAdapter<TicketLocalized> ticketLocalizedInsertAdapter;

    public TicketDao(RoomDatabase __db) {
        super();
        db = __db;
        ticketInsertAdapter = new TicketInsertionAdapter();
        ticketLocalizedInsertAdapter = new TicketLocalizedInsertionAdapter();
    }

    /**
     * Binds each id from ticketIds to placeholders 1 to n in iteration order, then the language at
     * idCount + 1, so idCount must equal the set's size: for ids {7, 9} the language goes to index
     * 3. Column positions are looked up by name before stepping, and getColumnIndexOrThrow fails
     * if the query lacks any of them. Every result row becomes one TicketLocalized, and no match
     * yields an empty list.
     */
    public static final List findLocalizedBlocking(String sql, Set ticketIds, int idCount, String language, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        List list;
        try {
            Iterator iterator = ticketIds.iterator();
            int index = 1;
            while (iterator.hasNext()) {
                statement.bindLong(index, ((Number) iterator.next()).longValue());
                index++;
            }
            // the language placeholder comes right after the id placeholders
            statement.bindText(idCount + 1, language);
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ticket_localized_id");
            int languageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ticket_localized_language");
            int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ticket_localized_name");
            int descriptionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ticket_localized_description");
            int urlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ticket_localized_url");
            int priceColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ticket_localized_price");
            int ticketIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ticket_id");
            list = new ArrayList<>();
            while (statement.step()) {
                long id = statement.getLong(idColumn);
                String rowLanguage = statement.getText(languageColumn);
                String name = statement.getText(nameColumn);
                String description = statement.getText(descriptionColumn);
                String url = statement.getText(urlColumn);
                String price = statement.getText(priceColumn);
                long ticketId = statement.getLong(ticketIdColumn);
                list.add(new TicketLocalized(id, rowLanguage, name, description, url, price, ticketId));
            }
        } finally {
            statement.close();
        }
        return list;
    }

    /**
     * Maps each row of the given SQL to a Ticket from its id, image URL and thumbnail URL, keeping
     * the row order the query returns; an empty table gives an empty list.
     */
    public static final List findAllTicketsBlocking(String sql, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        List list;
        try {
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ticket_id");
            int imageUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ticket_image_url");
            int thumbUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ticket_thumb_url");
            list = new ArrayList<>();
            while (statement.step()) {
                long id = statement.getLong(idColumn);
                String imageUrl = statement.getText(imageUrlColumn);
                String thumbUrl = statement.getText(thumbUrlColumn);
                list.add(new Ticket(id, imageUrl, thumbUrl));
            }
        } finally {
            // Closing in finally releases the statement even when a column lookup throws.
            statement.close();
        }
        return list;
    }

    public static final Unit insertTicketBlocking(TicketDao dao, Ticket ticket, SQLiteConnection _connection) {
        dao.ticketInsertAdapter.insert(_connection, ticket);
        return Unit.INSTANCE;
    }

    public static final Unit insertLocalizedBlocking(TicketDao dao, List list, SQLiteConnection _connection) {
        dao.ticketLocalizedInsertAdapter.insert(_connection, list);
        return Unit.INSTANCE;
    }

    /**
     * The connection goes unused: the list is passed to superInsertTickets, because a static
     * method cannot call super.insertTickets itself.
     */
    public static final Unit insertTicketsBlocking(TicketDao dao, List list, SQLiteConnection connection) {
        dao.superInsertTickets(list);
        return Unit.INSTANCE;
    }

    /**
     * A single step runs a statement that returns no rows, such as this DELETE, to completion.
     */
    public static final Unit clearTicketsBlocking(String sql, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }

    public static final Unit clearLocalizedBlocking(String sql, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }

    public static final int countTicketsBlocking(String sql, SQLiteConnection _connection) {
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            // Reads the first column of the first row as the count and narrows the long to int; if
            // the statement yields no row the count is 0.
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    @Override
    public void clearTickets() {
        // Passing false then true makes the call writable and wraps it in a transaction. The
        // statement has no WHERE clause and names only the ticket table, so it empties that table;
        // localized rows have their own clearLocalized.
        DBUtil.performBlocking(db, false, true, connection -> clearTicketsBlocking("delete from ticket", connection));
    }

    @Override
    public void clearLocalized() {
        DBUtil.performBlocking(db, false, true, connection -> clearLocalizedBlocking("delete from ticket_localized", connection));
    }

    @Override
    public int countTickets() {
        return ((Number) DBUtil.performBlocking(db, true, false, connection -> countTicketsBlocking("select count(*) from ticket", connection))).intValue();
    }

    @Override
    public List<TicketLocalized> findLocalizedByTicketIds(Set<Long> ticketIds, String language) {
        StringBuilder builder = new StringBuilder();
        // The IN list is built at call time because its length depends on the set: three ids give
        // in(?,?,?) followed by the language placeholder, making four parameters in total.
        builder.append("select * from ticket_localized where ticket_localized.ticket_id in(");
        // The same size is passed on as idCount so the helper binds the language right after the
        // last id.
        int size = ticketIds.size();
        StringUtil.appendPlaceholders(builder, size);
        String sql = builder.append(") and ticket_localized.ticket_localized_language = ").append("?").toString();
        return DBUtil.performBlocking(db, true, false, connection -> findLocalizedBlocking(sql, ticketIds, size, language, connection));
    }

    @Override
    public List<Ticket> findAllTickets() {
        // Sorting by ticket_id returns tickets in ascending id order whatever order the rows are
        // stored in.
        return DBUtil.performBlocking(db, true, false, connection -> findAllTicketsBlocking("select * from ticket order by ticket_id asc", connection));
    }

    @Override
    public void insertTicket(Ticket ticket) {
        TicketDao dao = this;
        // Writable and transactional; the adapter's INSERT OR REPLACE overwrites a row that
        // conflicts on a key instead of failing.
        DBUtil.performBlocking(db, false, true, connection -> insertTicketBlocking(dao, ticket, connection));
    }

    @Override
    public void insertLocalized(List<TicketLocalized> ticketLocalizedList) {
        TicketDao dao = this;
        // The whole list is inserted inside one transaction, so a failure part way leaves none of
        // it written.
        DBUtil.performBlocking(db, false, true, connection -> insertLocalizedBlocking(dao, ticketLocalizedList, connection));
    }

    @Override
    public void insertTickets(List<Ticket> tickets) {
        TicketDao dao = this;
        DBUtil.performBlocking(db, false, true, connection -> insertTicketsBlocking(dao, tickets, connection));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns an empty list, because no entity here needs a type converter.
         */
        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }

        public Companion() {}
    }

    // runs the inherited implementation inside the transaction opened by insertTickets
    private void superInsertTickets(List tickets) {
        super.insertTickets(tickets);
    }
}
