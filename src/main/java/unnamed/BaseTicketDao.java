/*
 * Leaves the queries to subclasses and adds one write that stores each ticket, followed by its
 * localized texts, in list order.
 */
package unnamed;

import com.dalneno.android.base.dataprovider.model.Ticket;
import com.dalneno.android.base.dataprovider.model.TicketLocalized;
import java.util.List;
import java.util.Set;

public abstract class BaseTicketDao {
    public abstract void clearTickets();

    public abstract void clearLocalized();

    public abstract int countTickets();

    public abstract List<TicketLocalized> findLocalizedByTicketIds(Set<Long> ticketIds, String language);

    public abstract List<Ticket> findAllTickets();

    public abstract void insertTicket(Ticket ticket);

    public abstract void insertLocalized(List<TicketLocalized> ticketLocalizedList);

    public void insertTickets(List<Ticket> tickets) {
        for (Ticket ticket : tickets) {
            insertTicket(ticket);
            for (TicketLocalized localized : ticket.getLocalized()) {
                // Each localized row gets its ticket's id before the insert, which links the rows
                // to that ticket. The objects in the ticket's list are changed in place.
                localized.setTicketId(ticket.getId());
            }
            insertLocalized(ticket.getLocalized());
        }
    }
}
