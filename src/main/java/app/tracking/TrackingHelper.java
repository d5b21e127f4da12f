/*
 * Holds tracking helpers: one method reports an error event to the Tealium tracker. There are also
 * two static lookup tables, one from tracking data types to builder method names and one from
 * cabin letters to cabin names, both filled once when the class is initialized.
 */
package app.tracking;

import android.util.Log;

import com.orhanobut.logger.Logger;

import app.analytics.TealiumTracker;

import java.util.HashMap;

public class TrackingHelper {
  public static final String TAG = "a";
  public static final HashMap<String, Object> CABIN_FULL_NAME = new HashMap<>();
  // tracking data type -> name of the method that builds its data
  private static final HashMap<String, Object> TRACKING_FUNCTIONS = new HashMap<>();
  private static String jsonPathSeparator = ".";

  /**
   * Any exception while building or sending the event is caught and logged with its stack trace,
   * so a tracking failure never reaches the caller. A null code or description is stored in the
   * map as null.
   */
  public static void trackErrorEvent(String errorCode, String errorDescription) {
    try {
      HashMap<String, Object> param = new HashMap<>();
      param.put("errors.error_code", errorCode);
      param.put("errors.error_description", errorDescription);
      TealiumTracker.INSTANCE.trackEvent("error", param, "");
    } catch (Exception e) {
      Logger.t(TAG).d("failed to trackNdcAncErrorEvent: " + Log.getStackTraceString(e));
    }
  }

  static {
    // Runs once at class initialization, after the field initializers above it, so both maps
    // already exist. Keys must match exactly, spaces included, as in "existing booking".
    TRACKING_FUNCTIONS.put("page", "createViewTrackingData");
    TRACKING_FUNCTIONS.put("search", "createSearchTrackingData");
    TRACKING_FUNCTIONS.put("itinerary", "createItineraryTrackingData");
    TRACKING_FUNCTIONS.put("transaction", "createTransactionTrackingData");
    TRACKING_FUNCTIONS.put("existing booking", "createBookingTrackingData");
    TRACKING_FUNCTIONS.put("offer", "createOfferTrackingData");
    TRACKING_FUNCTIONS.put("custom_data", "createCustomTrackingData");
    TRACKING_FUNCTIONS.put("cxLinkTags", "createLinkTagsTrackingData");
    TRACKING_FUNCTIONS.put("booking", "createNdcBookingTrackingData");
    TRACKING_FUNCTIONS.put("collection.products", "createProductTrackingData");

    CABIN_FULL_NAME.put("Y", "ECONOMY");
    CABIN_FULL_NAME.put("W", "PEY");
    CABIN_FULL_NAME.put("C", "BUSINESS");
    CABIN_FULL_NAME.put("F", "FIRST");
  }
}
