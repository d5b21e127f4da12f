package app.error2;

import android.util.Log;

import java.util.Optional;

import app.log2.LoggerKt;
import com.jallenex.mobile.utils.TimezoneHelper;

public class AirportTimeZones {

    private static final String TAG = "h";

    public static String getTimeZoneByAirportCode(final String code) {
        // Reads the mapping that TimezoneHelper loads at start. Falls back to "Asia/Hong_Kong" when
        // it is not loaded yet or the code is unknown; a null code only reaches Map.get when it is.
        final String timezone = Optional.ofNullable(TimezoneHelper.getTimezoneMapping())
                .map(timeMap -> timeMap.get(code)).orElse("Asia/Hong_Kong");

        if (Log.isLoggable(TAG, Log.DEBUG)) {
            LoggerKt.logDebug(TAG, "getTimeZoneByAirportCode: airportCode: " + code);
            LoggerKt.logDebug(TAG, "getTimeZoneByAirportCode: timezone: " + timezone);
        }

        return timezone;
    }

}
