/*
 * Turns a guest lookup reply into a BaseHolder for Gson. A JSON object whose text contains "error"
 * is parsed as ApiStatus and wrapped in GetGuestErrorResponse, and any other object is parsed as
 * Guest and wrapped in GetGuestSuccessResponse. Non-object input, or a parse that throws, falls
 * back to an error response with a failure status and the raw JSON text. deserialize therefore
 * never returns null.
 */
package com.dalneno.android.shuttlebus.model.guest;

import androidx.annotation.Keep;

import java.lang.reflect.Type;

import unnamed.ApiStatus;
import unnamed.GetGuestErrorResponse;
import unnamed.BaseHolder;
import unnamed.GetGuestSuccessResponse;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import kotlin.text.StringsKt;

@Keep
public final class GetGuestResponseDeserializer implements JsonDeserializer<BaseHolder> {
    @Override
    public BaseHolder deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");

        // Stays null when json.isJsonObject() is false or the chosen parse throws.
        BaseHolder result = null;

        if (json.isJsonObject()) {
            final String jsonObject = json.toString();
            Intrinsics.checkNotNullExpressionValue(jsonObject, "toString(...)");
            // Any JSON text mentioning "error" is read as an error response.
            if (StringsKt.contains(jsonObject, "error", false)) {
                result = getErrorResponse(json, context);
            } else {
                result = getSuccessResponse(json, context);
            }
        }

        if (result == null) {
            // ApiStatus(false, ...) marks a failure, and the message embeds the whole JSON text;
            // for example, the array [1] gives "Cannot deserialize JSON: [1]".
            result = new GetGuestErrorResponse(new ApiStatus(false, "Cannot deserialize JSON: " + json));
        }

        return result;
    }

    private BaseHolder getErrorResponse(JsonElement jsonElement, JsonDeserializationContext context) {
        try {
            // Any exception is caught and turned into null, including a failed cast or the null
            // check on a null result, so deserialize uses its fallback.
            final Object response = context.deserialize(jsonElement, ApiStatus.class);
            Intrinsics.checkNotNullExpressionValue(response, "deserialize(...)");
            return new GetGuestErrorResponse((ApiStatus) response);
        } catch (Exception e) {
            return null;
        }
    }

    private BaseHolder getSuccessResponse(JsonElement jsonElement, JsonDeserializationContext context) {
        try {
            // Same null-on-failure rule as getErrorResponse, so mismatched field types end in the
            // fallback error response too.
            final Object response = context.deserialize(jsonElement, Guest.class);
            Intrinsics.checkNotNullExpressionValue(response, "deserialize(...)");
            return new GetGuestSuccessResponse((Guest) response);
        } catch (Exception e) {
            return null;
        }
    }
}
