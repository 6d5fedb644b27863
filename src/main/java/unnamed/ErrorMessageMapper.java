package unnamed;

import android.content.Context;

public final class ErrorMessageMapper {
    public static final ErrorMessageMapper INSTANCE = new ErrorMessageMapper();

    public final String getErrorMessage(Context context, String error) {
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(error, "error");
        switch (error) {
            case "NO_RIGHTS_EDIT": {
                String string = context.getString(R.string.error_no_rights_edit);
                NullChecks.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            }
            case "INCORRECT_RESERVATION_ID": {
                String string2 = context.getString(R.string.error_incorrect_reservation_id);
                NullChecks.checkNotNullExpressionValue(string2, "getString(...)");
                return string2;
            }
            case "INCORRECT_UUID": {
                String string3 = context.getString(R.string.error_incorrect_uuid);
                NullChecks.checkNotNullExpressionValue(string3, "getString(...)");
                return string3;
            }
            case "TIME_SLOT_FULL": {
                String string4 = context.getString(R.string.error_time_slot_full);
                NullChecks.checkNotNullExpressionValue(string4, "getString(...)");
                return string4;
            }
            case "INCORRECT_GUEST_UUIDS": {
                String string5 = context.getString(R.string.error_incorrect_guest_uuids);
                NullChecks.checkNotNullExpressionValue(string5, "getString(...)");
                return string5;
            }
            case "NO_RIGHTS_DELETE": {
                String string6 = context.getString(R.string.error_no_rights_delete);
                NullChecks.checkNotNullExpressionValue(string6, "getString(...)");
                return string6;
            }
            case "INCORRECT_GUEST_UUID": {
                String string7 = context.getString(R.string.error_incorrect_guest_uuid);
                NullChecks.checkNotNullExpressionValue(string7, "getString(...)");
                return string7;
            }
            case "TIME_SLOT_MULTIPLE_TIMES": {
                String string8 = context.getString(R.string.error_time_slot_multiple_times);
                NullChecks.checkNotNullExpressionValue(string8, "getString(...)");
                return string8;
            }
            case "MANDATORY_UUID": {
                String string9 = context.getString(R.string.error_mandatory_uuid);
                NullChecks.checkNotNullExpressionValue(string9, "getString(...)");
                return string9;
            }
            case "TOO_LATE_ADD": {
                String string10 = context.getString(R.string.error_too_late_add);
                NullChecks.checkNotNullExpressionValue(string10, "getString(...)");
                return string10;
            }
            case "NO_RIGHTS_ADD": {
                String string11 = context.getString(R.string.error_no_rights_add);
                NullChecks.checkNotNullExpressionValue(string11, "getString(...)");
                return string11;
            }
            case "NO_RIGHTS_GET": {
                String string12 = context.getString(R.string.error_no_rights_get);
                NullChecks.checkNotNullExpressionValue(string12, "getString(...)");
                return string12;
            }
            case "ONE_TIME_DIRECTION": {
                String string13 = context.getString(R.string.error_one_time_direction);
                NullChecks.checkNotNullExpressionValue(string13, "getString(...)");
                return string13;
            }
            case "NOT_ALLOWED_ENTER": {
                String string14 = context.getString(R.string.error_not_allowed_to_enter);
                NullChecks.checkNotNullExpressionValue(string14, "getString(...)");
                return string14;
            }
            case "TOO_LATE_DELETE": {
                String string15 = context.getString(R.string.error_too_late_delete);
                NullChecks.checkNotNullExpressionValue(string15, "getString(...)");
                return string15;
            }
            case "CANNOT_DELETE_VERIFIED": {
                String string16 = context.getString(R.string.error_cannot_delete_verified);
                NullChecks.checkNotNullExpressionValue(string16, "getString(...)");
                return string16;
            }
            case "INCORRECT_TIME_SLOT_ID": {
                String string18 = context.getString(R.string.error_incorrect_timeslot_id);
                NullChecks.checkNotNullExpressionValue(string18, "getString(...)");
                return string18;
            }
            case "INCORRECT_TIME_SLOT_IDS": {
                String string19 = context.getString(R.string.error_incorrect_timeslot_ids);
                NullChecks.checkNotNullExpressionValue(string19, "getString(...)");
                return string19;
            }
            case "MANDATORY_TIME_SLOT_ID": {
                String string20 = context.getString(R.string.error_mandatory_timeslot_id);
                NullChecks.checkNotNullExpressionValue(string20, "getString(...)");
                return string20;
            }
            case "INVALID_JSON": {
                String string21 = context.getString(R.string.error_invalid_json);
                NullChecks.checkNotNullExpressionValue(string21, "getString(...)");
                return string21;
            }
            case "MANDATORY_RESERVATION_ID": {
                String string22 = context.getString(R.string.error_mandatory_reservation_id);
                NullChecks.checkNotNullExpressionValue(string22, "getString(...)");
                return string22;
            }
            default:
                break;
        }
        if (StringPrefixes.startsWith(error, "ALREADY_ENTERED", false, 2, null)) {
            String str = (String) StringSplits.split(error, new String[]{" - "}, false, 0, 6, null).get(1);
            String string23 = context.getString(R.string.error_already_entered, str);
            NullChecks.checkNotNull(string23);
            return string23;
        }
        if (MediaHelper.INSTANCE.isNetworkConnected(context)) {
            String string24 = context.getString(2131886629);
            NullChecks.checkNotNull(string24);
            return string24;
        }
        String string25 = context.getString(2131886461);
        NullChecks.checkNotNull(string25);
        return string25;
    }
}
