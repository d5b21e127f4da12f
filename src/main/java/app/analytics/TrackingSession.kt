/*
 * Holds session-wide values that TealiumTracker adds to payloads, and reads the visitor and
 * session ids from the Tealium instance configured in AppApiConfig.
 */
package app.analytics

import app.apiconfig.AppApiConfig
import com.tealium.core.Tealium

object TrackingSession {

    /**
     * Read once when the object is first used, whereas applicationName and applicationCode are
     * recomputed on every access.
     */
    val env: String = AppApiConfig.tealiumEnv

    /**
     * Maps AMLMOBILE to AMAPP and any other configured name, CXMOBILE included, to APP.
     */
    val applicationName: String
        get() {
            val applicationName = AppApiConfig.tealiumApplicationName
            return when (applicationName) {
                "CXMOBILE" -> {
                    "APP"
                }
                "AMLMOBILE" -> {
                    "AMAPP"
                }
                else -> {
                    "APP"
                }
            }
        }

    /**
     * Uses the same mapping as applicationName, so the two always return the same string.
     */
    val applicationCode: String
        get() {
            val applicationName = AppApiConfig.tealiumApplicationName
            return when (applicationName) {
                "CXMOBILE" -> {
                    "APP"
                }
                "AMLMOBILE" -> {
                    "AMAPP"
                }
                else -> {
                    "APP"
                }
            }
        }

    /**
     * These mutable values stay empty or false until assigned; TealiumTracker reads them on each
     * tracking call.
     */
    var maid: String = ""
    var version: String = ""
    var pushSubscriptionId : String = ""
    var isBookingAvailable : Boolean = false

    /** Tealium's visitor id, or null before the Tealium instance is created. */
    fun getVisitorId(): String? = Tealium[AppApiConfig.tealiumInstance]?.visitorId

    /** Tealium's current session id, or null before the Tealium instance is created. */
    fun getSessionId(): String? = Tealium[AppApiConfig.tealiumInstance]?.session?.id?.toString()
}
