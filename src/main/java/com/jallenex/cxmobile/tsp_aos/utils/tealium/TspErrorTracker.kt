/*
 * Sends error reports to analytics as OTHER_CLICK events through TaggingManager, each with an
 * error code, a description and page keys. The two flights methods prefix the code with a CLIENT
 * or SYSTEM flights path and add RefundTealiumTracker's base page parameters. trackAppSystemError
 * instead uses a shorter SYSTEM app prefix and passes the map to
 * TealiumTracker.addDefaultPageKeys. Each method catches any Exception raised while building or
 * sending the event and logs it at debug level with its stack trace, so such an exception does not
 * reach the caller.
 */
package com.jallenex.cxmobile.tsp_aos.utils.tealium

import android.util.Log
import app.analytics.TaggingEvent
import app.analytics.TaggingManager
import com.orhanobut.logger.Logger

object TspErrorTracker {

    private const val TRACK_ERROR_TAGGING_FAILED_MSG = "failed to trackErrorTagging: "

    fun trackClientFlightsError(errorCode: String, errorDescription: String, pageName: String) {
        try {
            val errorTrackerMap = HashMap<String, Any>().apply {
                // For example, errorCode E42 is sent as ERROR::CLIENT::APP::FLIGHTS::E42.
                put("errors.error_code", "ERROR::CLIENT::APP::FLIGHTS::$errorCode")
                put("errors.error_description", errorDescription)
                putAll(RefundTealiumTracker.getBasePageParams())
            }
            TaggingManager.trackEvent(TaggingEvent.OTHER_CLICK, errorTrackerMap, pageName)
        } catch (e: Exception) {
            Logger.t("TspTealiumHelper").d(TRACK_ERROR_TAGGING_FAILED_MSG + Log.getStackTraceString(e))
        }
    }

    fun trackSystemFlightsError(errorCode: String, errorDescription: String, pageName: String) {
        try {
            val errorTrackerMap = HashMap<String, Any>().apply {
                // An empty error code leaves only the prefix
                put(
                    "errors.error_code",
                    errorCode.takeIf { it.isNotEmpty() }?.let { "ERROR::SYSTEM::APP::FLIGHTS::$it" }
                        ?: "ERROR::SYSTEM::APP::FLIGHTS::"
                )
                put("errors.error_description", errorDescription)
                putAll(RefundTealiumTracker.getBasePageParams())
            }
            TaggingManager.trackEvent(TaggingEvent.OTHER_CLICK, errorTrackerMap, pageName)
        } catch (e: Exception) {
            Logger.t("TspTealiumHelper").d(TRACK_ERROR_TAGGING_FAILED_MSG + Log.getStackTraceString(e))
        }
    }

    fun trackAppSystemError(errorCode: String, errorDescription: String, pageName: String = "") {
        try {
            val errorTrackerMap = HashMap<String, Any>().apply {
                // There is no FLIGHTS segment here, so E42 becomes ERROR::SYSTEM::APP::E42.
                put("errors.error_code", "ERROR::SYSTEM::APP::$errorCode")
                put("errors.error_description", errorDescription)
                TealiumTracker.addDefaultPageKeys(this)
            }
            TaggingManager.trackEvent(TaggingEvent.OTHER_CLICK, errorTrackerMap, pageName)
        } catch (e: Exception) {
            Logger.t("TspTealiumHelper").d(TRACK_ERROR_TAGGING_FAILED_MSG + Log.getStackTraceString(e))
        }
    }
}
