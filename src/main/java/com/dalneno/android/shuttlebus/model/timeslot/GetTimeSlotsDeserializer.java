/*
 * Gson deserializer for the time slots reply, built the same way as the reserved-slots one. A JSON
 * array becomes a TimeSlotsSuccessResponse holding TimeSlotGroup objects. Anything else is read as
 * ApiStatus inside a TimeSlotsErrorResponse. A helper that fails returns null, and deserialize
 * replaces that null with an error carrying the raw JSON.
 */
package com.dalneno.android.shuttlebus.model.timeslot;

import androidx.annotation.Keep;

import java.lang.reflect.Type;
import java.util.List;

import unnamed.ApiStatus;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import unnamed.TimeSlotsErrorResponse;
import unnamed.TimeSlotsResponse;
import unnamed.TimeSlotsSuccessResponse;

@Keep
public final class GetTimeSlotsDeserializer implements JsonDeserializer<TimeSlotsResponse> {

    /**
     * Returns null instead of throwing when the JSON does not fit ApiStatus, so deserialize can put
     * in its own error.
     */
    private TimeSlotsResponse getErrorResponse(JsonElement json, JsonDeserializationContext context) {
        try {
            ApiStatus apiError = (ApiStatus) context.deserialize(json, ApiStatus.class);
            TimeSlotsResponse errorResponse = new TimeSlotsErrorResponse(apiError);
            return errorResponse;
        } catch (Exception ignored) {
            return null;
        }
    }

    private TimeSlotsResponse getSuccessResponse(JsonElement json, JsonDeserializationContext context) {
        try {
            // TimeSlotsTypeToken supplies the TimeSlotGroup element type, so Gson builds each
            // group and its nested time slots from the @SerializedName keys. Any failure along the
            // way yields null.
            List<TimeSlotGroup> list = (List<TimeSlotGroup>) context.deserialize(json, new TimeSlotsTypeToken().getType());
            TimeSlotsResponse successResponse = new TimeSlotsSuccessResponse(list);
            return successResponse;
        } catch (Exception ignored) {
            return null;
        }
    }

    @Override
    public TimeSlotsResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        // An array holds the time slot groups; anything else is read as an API error.
        TimeSlotsResponse response = json.isJsonArray()
                ? getSuccessResponse(json, context)
                : getErrorResponse(json, context);

        if (response == null) {
            // Also reached when the array itself failed to parse, so a failed success path is
            // reported as an error and not as an empty list.
            ApiStatus apiError = new ApiStatus(false, "Cannot deserialize JSON: " + json);
            response = new TimeSlotsErrorResponse(apiError);
        }

        return response;
    }
}
