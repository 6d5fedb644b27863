/*
 * Binds a Ticket's id, image URL and thumbnail URL to positions 1 to 3 of an INSERT OR REPLACE
 * into ticket, so a row that conflicts on a key is replaced rather than raising an error.
 */
package com.dalneno.android.base.dataprovider.model.local;

import com.dalneno.android.base.dataprovider.model.Ticket;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class TicketInsertionAdapter extends EntityInsertAdapter<Ticket> {
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `ticket` (`ticket_id`,`ticket_image_url`,`ticket_thumb_url`) VALUES (?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, Ticket entity) {
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getImageUrl());
        statement.bindText(3, entity.getThumbUrl());
    }
}
