/*
 * Turns an error code string into a localized message for the user. Each known code maps to one
 * string resource. A code starting with ALREADY_ENTERED gets a formatted message carrying the text
 * after its separator. Anything else falls back to one of two fixed messages, chosen by whether
 * the device has a network connection.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.dalneno.android.R;

import kotlin.text.StringsKt;

public final class ErrorMessageMapper {
    /**
     * The mapper keeps no state, so the single shared instance serves every caller.
     */
    public static final ErrorMessageMapper INSTANCE = new ErrorMessageMapper();

    public final String getErrorMessage(Context context, String error) {
        // Both arguments are checked up front, and a null throws before any lookup.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(error, "error");
        // A string switch matches exactly and is case-sensitive, so "no_rights_edit" or a code
        // with extra spaces falls through to the checks below.
        switch (error) {
            case "NO_RIGHTS_EDIT": {
                String string = context.getString(R.string.error_no_rights_edit);
                // Each case checks the result of getString for null before returning it, so the
                // method never returns null.
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            }
            case "INCORRECT_RESERVATION_ID": {
                String string2 = context.getString(R.string.error_incorrect_reservation_id);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                return string2;
            }
            // INCORRECT_UUID, INCORRECT_GUEST_UUID and INCORRECT_GUEST_UUIDS are separate codes
            // with separate messages; singular and plural forms are not merged.
            case "INCORRECT_UUID": {
                String string3 = context.getString(R.string.error_incorrect_uuid);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                return string3;
            }
            case "TIME_SLOT_FULL": {
                String string4 = context.getString(R.string.error_time_slot_full);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                return string4;
            }
            case "INCORRECT_GUEST_UUIDS": {
                String string5 = context.getString(R.string.error_incorrect_guest_uuids);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                return string5;
            }
            case "NO_RIGHTS_DELETE": {
                String string6 = context.getString(R.string.error_no_rights_delete);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                return string6;
            }
            case "INCORRECT_GUEST_UUID": {
                String string7 = context.getString(R.string.error_incorrect_guest_uuid);
                Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                return string7;
            }
            case "TIME_SLOT_MULTIPLE_TIMES": {
                String string8 = context.getString(R.string.error_time_slot_multiple_times);
                Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                return string8;
            }
            case "MANDATORY_UUID": {
                String string9 = context.getString(R.string.error_mandatory_uuid);
                Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                return string9;
            }
            case "TOO_LATE_ADD": {
                String string10 = context.getString(R.string.error_too_late_add);
                Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                return string10;
            }
            case "NO_RIGHTS_ADD": {
                String string11 = context.getString(R.string.error_no_rights_add);
                Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
                return string11;
            }
            case "NO_RIGHTS_GET": {
                String string12 = context.getString(R.string.error_no_rights_get);
                Intrinsics.checkNotNullExpressionValue(string12, "getString(...)");
                return string12;
            }
            case "ONE_TIME_DIRECTION": {
                String string13 = context.getString(R.string.error_one_time_direction);
                Intrinsics.checkNotNullExpressionValue(string13, "getString(...)");
                return string13;
            }
            case "NOT_ALLOWED_ENTER": {
                String string14 = context.getString(R.string.error_not_allowed_to_enter);
                Intrinsics.checkNotNullExpressionValue(string14, "getString(...)");
                return string14;
            }
            case "TOO_LATE_DELETE": {
                String string15 = context.getString(R.string.error_too_late_delete);
                Intrinsics.checkNotNullExpressionValue(string15, "getString(...)");
                return string15;
            }
            case "CANNOT_DELETE_VERIFIED": {
                String string16 = context.getString(R.string.error_cannot_delete_verified);
                Intrinsics.checkNotNullExpressionValue(string16, "getString(...)");
                return string16;
            }
            // The time slot id codes follow the same pattern: the singular, plural and mandatory
            // forms each have their own string.
            case "INCORRECT_TIME_SLOT_ID": {
                String string18 = context.getString(R.string.error_incorrect_timeslot_id);
                Intrinsics.checkNotNullExpressionValue(string18, "getString(...)");
                return string18;
            }
            case "INCORRECT_TIME_SLOT_IDS": {
                String string19 = context.getString(R.string.error_incorrect_timeslot_ids);
                Intrinsics.checkNotNullExpressionValue(string19, "getString(...)");
                return string19;
            }
            case "MANDATORY_TIME_SLOT_ID": {
                String string20 = context.getString(R.string.error_mandatory_timeslot_id);
                Intrinsics.checkNotNullExpressionValue(string20, "getString(...)");
                return string20;
            }
            case "INVALID_JSON": {
                String string21 = context.getString(R.string.error_invalid_json);
                Intrinsics.checkNotNullExpressionValue(string21, "getString(...)");
                return string21;
            }
            case "MANDATORY_RESERVATION_ID": {
                String string22 = context.getString(R.string.error_mandatory_reservation_id);
                Intrinsics.checkNotNullExpressionValue(string22, "getString(...)");
                return string22;
            }
            // Codes not listed above, including any code with ALREADY_ENTERED in front, continue
            // below.
            default:
                break;
        }
        // The prefix test runs only after the exact cases, so no listed code can reach it. For
        // example, "ALREADY_ENTERED - 10:30" passes "10:30" as the format argument.
        if (StringsKt.startsWith(error, "ALREADY_ENTERED", false)) {
            // Only the piece right after the first separator is used, so in "ALREADY_ENTERED - A -
            // B" that piece is "A". The code must contain " - ", because the piece is read at
            // index 1.
            String str = (String) StringsKt.split(error, new String[]{" - "}, false, 0).get(1);
            String string23 = context.getString(R.string.error_already_entered, str);
            Intrinsics.checkNotNull(string23);
            return string23;
        }
        // Unknown codes get a message that depends only on connectivity at the time of the call,
        // not on the code text.
        if (MediaHelper.INSTANCE.isNetworkConnected(context)) {
            String string24 = context.getString(2131886629);
            Intrinsics.checkNotNull(string24);
            return string24;
        }
        // Reached when there is no connection, as judged by the helper above.
        String string25 = context.getString(2131886461);
        Intrinsics.checkNotNull(string25);
        return string25;
    }
}
