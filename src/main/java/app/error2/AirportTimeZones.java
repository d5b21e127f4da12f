package app.error2;

import android.util.Log;

import java.util.Map;
import java.util.Optional;

import app.log2.LoggerKt;

public class AirportTimeZones {

    private static final String TAG = "h";

    private static Map<String, String> mTimezoneMapping;

    public static String getTimeZoneByAirportCode(final String code) {
        // Falls back to "Asia/Hong_Kong" when the mapping is unset or the code is unknown; a null
        // code only reaches Map.get when the mapping exists.
        final String timezone = Optional.ofNullable(mTimezoneMapping)
                .map(timeMap -> timeMap.get(code)).orElse("Asia/Hong_Kong");

        if (Log.isLoggable(TAG, Log.DEBUG)) {
            LoggerKt.logDebug(TAG, "getTimeZoneByAirportCode: airportCode: " + code);
            LoggerKt.logDebug(TAG, "getTimeZoneByAirportCode: timezone: " + timezone);
        }

        return timezone;
    }

}
