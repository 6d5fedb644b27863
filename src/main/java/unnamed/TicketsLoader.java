/*
 * Fills the BaseLoader hooks for tickets. loadLocal reads all stored tickets, fetches their
 * localized rows for language in one query and attaches each row to its ticket. loadRemote asks
 * the admin server for tickets changed since the time kept under tickets_time. saveLocal wipes the
 * localized rows and tickets and inserts the new list inside one transaction.
 */
package unnamed;

import android.content.Context;

import com.dalneno.android.base.dataprovider.model.Ticket;
import com.dalneno.android.base.dataprovider.model.TicketLocalized;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Single;

/**
 * Loads the tickets: stored ones from the database with their texts in the given language, and
 * the server's whole list when it has changed since the last sync (GET tickets), which replaces
 * the stored one.
 */
public final class TicketsLoader extends BaseLoader<List<Ticket>> {
    public final String language;

    public TicketsLoader(Context context, String language) {
        super(context);
        this.language = language;
    }

    @Override
    public Single<List<Ticket>> loadLocal() {
        // fromCallable runs the database reads only on subscription, on whichever scheduler the
        // Single is subscribed on.
        return Single.fromCallable(() -> {
            BaseTicketDao dao = AppContainer.INSTANCE.getDatabase().ticketDao();
            List<Ticket> tickets = dao.findAllTickets();
            // A set keeps each ticket id once for the localized query.
            Set<Long> ids = new HashSet<>();
            for (Ticket ticket : tickets) {
                ids.add(ticket.getId());
            }
            List<TicketLocalized> localized = dao.findLocalizedByTicketIds(ids, language);
            for (Ticket ticket : tickets) {
                // Every ticket is checked against every localized row, so 20 tickets and 20 rows
                // take 400 comparisons.
                for (TicketLocalized item : localized) {
                    if (item.getTicketId() == ticket.getId()) {
                        // Rows are appended to the list that getLocalized returns. A ticket with
                        // no row in the language keeps that list unchanged.
                        ticket.getLocalized().add(item);
                    }
                }
            }
            return tickets;
        });
    }

    @Override
    public Single<List<Ticket>> loadRemote() {
        AppSettings settings = AppSettings.INSTANCE;
        return MediaHelper.INSTANCE.createRetrofit(settings.getAdminUrl()).create(ServerApi.class)
                .getTickets(settings.getEventIdentifier(), getLastSync());
    }

    @Override
    public boolean hasData(List<Ticket> data) {
        // An empty list reports no data to the base loader.
        return !data.isEmpty();
    }

    @Override
    public void saveLocal(List<Ticket> data) {
        BaseTicketDao dao = AppContainer.INSTANCE.getDatabase().ticketDao();
        // Clearing and inserting run as one transaction, so a failure part way keeps the old rows.
        AppContainer.INSTANCE.getDatabase().runInTransaction(() -> {
            // Localized rows are cleared before the tickets they belong to, and this method
            // inserts no localized rows.
            dao.clearLocalized();
            dao.clearTickets();
            dao.insertTickets(data);
        });
    }

    @Override
    public String getTimeKey() {
        return "tickets_time";
    }
}
