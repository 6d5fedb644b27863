/*
 * Gson deserializer that turns a reserved-time-slots reply into a ReservedTimeSlotsResponse. An
 * array is read as a list of Long ids and wrapped in ReservedTimeSlotsSuccessResponse. Anything
 * else is read into ApiStatus and wrapped in ReservationsErrorResponse. Both helpers swallow
 * exceptions and return null, and deserialize turns that null into an error response, so it never
 * returns null.
 */
package com.dalneno.android.shuttlebus.model.reservation;

import androidx.annotation.Keep;

import java.lang.reflect.Type;
import java.util.List;

import unnamed.ApiStatus;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import unnamed.ReservationsErrorResponse;
import unnamed.ReservedTimeSlotsResponse;
import unnamed.ReservedTimeSlotsSuccessResponse;

@Keep
public final class GetReservedTimeSlotsDeserializer implements JsonDeserializer<ReservedTimeSlotsResponse> {

    /**
     * Returns null instead of throwing when the JSON does not fit ApiStatus, so deserialize can put
     * in its own error.
     */
    private ReservedTimeSlotsResponse getErrorResponse(JsonElement json, JsonDeserializationContext context) {
        try {
            ApiStatus apiError = (ApiStatus) context.deserialize(json, ApiStatus.class);
            ReservationsErrorResponse errorResponse = new ReservationsErrorResponse(apiError);
            return errorResponse;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Reads the array through ReservedTimeSlotsTypeToken so Gson knows the element type. Any
     * exception, such as one from a non-numeric element, yields null instead of propagating.
     */
    private ReservedTimeSlotsResponse getSuccessResponse(JsonElement json, JsonDeserializationContext context) {
        try {
            List<Long> list = (List<Long>) context.deserialize(json, new ReservedTimeSlotsTypeToken().getType());
            ReservedTimeSlotsResponse successResponse = new ReservedTimeSlotsSuccessResponse(list);
            return successResponse;
        } catch (Exception ignored) {
            return null;
        }
    }

    @Override
    public ReservedTimeSlotsResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        // An array holds the reserved time slot ids; anything else is read as an API error.
        ReservedTimeSlotsResponse response = json.isJsonArray()
                ? getSuccessResponse(json, context)
                : getErrorResponse(json, context);

        if (response == null) {
            // The raw JSON text goes into the message. For example, for the input true, the
            // ApiStatus read fails and the message becomes Cannot deserialize JSON: true.
            ApiStatus apiError = new ApiStatus(false, "Cannot deserialize JSON: " + json);
            response = new ReservationsErrorResponse(apiError);
        }

        return response;
    }
}
