/*
 * Gson type token describing a list of TimeSlotGroup for the time slots reply.
 */
package com.dalneno.android.shuttlebus.model.timeslot;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class TimeSlotsTypeToken extends TypeToken<List<? extends TimeSlotGroup>> {
}
