/*
 * Maps airport codes to time zone IDs read from a JSON asset. loadTimezoneMapping must run first
 * to fill the static map. Until then, and for any code not in the map, getTimeZoneByAirportCode
 * returns "Asia/Hong_Kong".
 */
package com.jallenex.mobile.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Map;
import java.util.Optional;

import app.booking3.AppUtils;

public class TimezoneHelper {
    private static final String TAG = "h2";

    private static Map<String,String> mTimezoneMapping;

    public static String getTimeZoneByAirportCode(String airportCode) {
        Logger.t(TAG).d("getTimeZoneByAirportCode: airportCode: " + airportCode);
        // A null map and a missing key both leave the Optional empty, so the default is used in
        // either case.
        String timezone = Optional.ofNullable(mTimezoneMapping).map(it -> it.get(airportCode)).orElse("Asia/Hong_Kong");
        Logger.t(TAG).d("getTimeZoneByAirportCode: timezone: " + timezone);
        return timezone;
    }

    public static void loadTimezoneMapping(Context context) {
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().getAssets().open("timezone.json");
            Reader reader = new InputStreamReader(inputStream);
            Gson gson = new Gson();
            // The asset must be a single JSON object of string keys to string values. On an
            // IOException the previous map, which may be null, stays in place.
            mTimezoneMapping = gson.fromJson(reader, new TypeToken<Map<String, String>>(){}.getType());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            AppUtils.closeQuietly(inputStream);
        }
    }
}
