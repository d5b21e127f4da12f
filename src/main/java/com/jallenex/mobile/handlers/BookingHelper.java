/*
 * Static helpers for booking screens: building a deeplink parameter map, checking that a stored
 * value is usable, labelling passengers from a saved index map, and finding or removing errors in
 * a list by code.
 */
package com.jallenex.mobile.handlers;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.jallenex.mobile.dataModel.olci.common.PassengerIndexModel;
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel;
import com.jallenex.mobile.utils.SharedPreferenceHelper;
import com.jallenex.mobile.utils.AppUtils;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BookingHelper {

    public static String DEFAULT_CABIN_CLASS = "Y";

    public static Map<String, Object> createOcciDeeplinkParams(String occiDeeplink) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("occiDeeplink", occiDeeplink);
        return params;
    }

    /**
     * True only when the value is non-empty and has no masked characters; the key argument does
     * not affect the result.
     */
    public static boolean isValidInput(String key, String existingVal) {
        if ((!AppUtils.isEmptyText(existingVal)) && (!app.booking3.AppUtils.containsMaskedChars(existingVal)))
            return true;
        return false;
    }

    //get correct passenger label with the one from model
    public static String getPassengerLabel(Context context, String passengerId, int index) {
        // Read from shared preferences on every call; a missing map, entry or index falls back to
        // a positional label.
        Map<String, PassengerIndexModel> mPassengerIndexMap =
                SharedPreferenceHelper.getPassengerIndexMap(context);
        String passengerIndex;
        if (mPassengerIndexMap != null && mPassengerIndexMap.get(passengerId) != null) {
            passengerIndex = mPassengerIndexMap.get(passengerId).getPassengerIndex();
            if (passengerIndex != null) {
                return passengerIndex;
            }
        }

        // The positional fallback is one-based, so index 0 gives "P1" and index 2 gives "P3".
        return String.format(Locale.getDefault(), "%s%d", "P", (index + 1));
    }

    public static void removeErrorByCode(List<RetrofitErrorModel.ErrorModel> list, String code) {
        // Only the first error with a matching code is removed; later duplicates stay in the list.
        RetrofitErrorModel.ErrorModel err = findErrorByCode(list, code);
        if (err != null)
            list.remove(err);
    }

    public static RetrofitErrorModel.ErrorModel findErrorByCode(List<RetrofitErrorModel.ErrorModel> list, String code) {
        for (RetrofitErrorModel.ErrorModel e : list) {
            // Calling equals on code means a null code throws, while an error whose code is null
            // simply does not match.
            if (code.equals(e.getCode())) {
                return e;
            }
        }
        return null;
    }
}
