/*
 * Gson type token describing a list of Long reserved time slot ids.
 */
package com.dalneno.android.shuttlebus.model.reservation;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class ReservedTimeSlotsTypeToken extends TypeToken<List<? extends Long>> {
}
