/*
 * Writes one TicketLocalized per row into ticket_localized with INSERT OR REPLACE, so a
 * conflicting row is replaced instead of raising an error.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.TicketLocalized;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class TicketLocalizedInsertionAdapter extends EntityInsertAdapter<TicketLocalized> {
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `ticket_localized` (`ticket_localized_id`,`ticket_localized_language`,`ticket_localized_name`,`ticket_localized_description`,`ticket_localized_url`,`ticket_localized_price`,`ticket_id`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, TicketLocalized entity) {
        // Bind positions follow the column list in createQuery, with the id first and the owning
        // ticket_id last at 7; changing either list means changing the other.
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getLanguage());
        statement.bindText(3, entity.getName());
        statement.bindText(4, entity.getDescription());
        statement.bindText(5, entity.getUrl());
        statement.bindText(6, entity.getPrice());
        statement.bindLong(7, entity.getTicketId());
    }
}
