package app.error2;

import android.util.Log;

import app.log2.LoggerKt;
import com.jallenex.mobile.utils.TimezoneHelper;

public class AirportTimeZones {

    private static final String TAG = "h";

    public static String getTimeZoneByAirportCode(final String code) {
        // TimezoneHelper looks the code up in the mapping it loads at start, falling back to
        // "Asia/Hong_Kong" when that is not loaded yet or the code is unknown.
        final String timezone = TimezoneHelper.getTimeZoneByAirportCode(code);

        if (Log.isLoggable(TAG, Log.DEBUG)) {
            LoggerKt.logDebug(TAG, "getTimeZoneByAirportCode: airportCode: " + code);
            LoggerKt.logDebug(TAG, "getTimeZoneByAirportCode: timezone: " + timezone);
        }

        return timezone;
    }

}
