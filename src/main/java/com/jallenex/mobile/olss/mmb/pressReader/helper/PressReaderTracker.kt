package com.jallenex.mobile.olss.mmb.pressReader.helper

import android.content.Context
import app.analytics.TealiumTracker

/**
 * Records the launches of PressReader (the in-flight reading banner of the manage-booking hub):
 * the event's value is 1 when the reading service was available, 0 when it was not.
 */
class PressReaderTracker private constructor(private val context: Context) {

    companion object {
        private const val EVENT_ID = "APP::MMB::PRESSREADER"

        @JvmStatic
        fun create(context: Context): PressReaderTracker = PressReaderTracker(context.applicationContext ?: context)
    }

    fun trackLaunch(available: Int) {
        val data: HashMap<String, Any> = HashMap()
        data["event_id"] = EVENT_ID
        data["event_category"] = "USER-INTERACTIONS"
        data["event_action"] = EVENT_ID
        data["event_label"] = EVENT_ID
        data["event_value"] = available
        TealiumTracker.trackEvent("button_click", data, "")
    }
}
