/*
 * Turns a batch of app events into an Android Bundle for on-device processing. buildEventBundle
 * always sets the event type and app id. For custom app events it also adds a JSON array from
 * buildCustomEventsArray, which asks isCustomEventsEnabled whether implicit events may be
 * included. Each method returns null or false instead of throwing once CrashShieldHandler flags
 * the object or a throwable is caught.
 */
package app.analytics4

import android.os.Bundle
import com.facebook.appevents.AppEvent
import com.facebook.appevents.eventdeactivation.EventDeactivationManager
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import org.json.JSONArray

object EventBundleBuilder {
    /**
     * The log tag is taken from RemoteServiceWrapper's class name, so messages from this object
     * appear under that tag.
     */
    private val TAG = RemoteServiceWrapper::class.java.simpleName


    @JvmStatic
    fun buildEventBundle(
        eventType: RemoteServiceWrapper.EventType,
        applicationId: String,
        appEvents: List<AppEvent>
    ): Bundle? {
        if (CrashShieldHandler.isObjectCrashing(EventBundleBuilder::class.java)) {
            return null
        }

        try {
            val bundle = Bundle()
            bundle.putString("event", eventType.toString())
            bundle.putString("app_id", applicationId)

            // Only CUSTOM_APP_EVENTS carries events; other types give a bundle with just the two
            // keys. An empty filtered array returns null rather than a bundle with no events, for
            // example when all three events in a batch fail the checksum or are filtered out as
            // implicit.
            if (RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS == eventType) {
                val customEventsArray = buildCustomEventsArray(appEvents, applicationId)
                if (customEventsArray == null || customEventsArray.length() == 0) {
                    return null
                }
                bundle.putString("custom_events", customEventsArray.toString())
            }
            return bundle
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, EventBundleBuilder::class.java)
            return null
        }
    }

    fun buildCustomEventsArray(appEvents: List<AppEvent>, applicationId: String): JSONArray? {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null
        }

        try {
            val appEventsArray = JSONArray()

            // The list is copied so that processEvents can change it without touching the caller's
            // list.
            val list = appEvents.toMutableList()
            EventDeactivationManager.processEvents(list)

            val isCustomEventsEnabled = isCustomEventsEnabled(applicationId)

            for (event in list) {
                if (event.isChecksumValid) {
                    // This reduces to skipping implicit events unless app settings allow implicit
                    // logging, while explicit events with a valid checksum always go in. For
                    // example, with implicit logging off, a batch of one explicit event, one
                    // implicit event and one event with a bad checksum gives a one-entry array.
                    if (event.isImplicit && (!event.isImplicit || !isCustomEventsEnabled)) {
                        continue
                    }
                    appEventsArray.put(event.jsonObject)
                } else {
                    Utility.logd(TAG, "Event with invalid checksum: $event")
                }
            }

            return appEventsArray
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, this)
            return null
        }
    }

    fun isCustomEventsEnabled(applicationId: String): Boolean {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false
        }

        try {
            // Missing settings count as disabled.
            val queryResponse: FetchedAppSettings? = FetchedAppSettingsManager.queryAppSettings(applicationId, false)
            queryResponse?.let {
                return it.supportsImplicitLogging()
            }
            return false
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, this)
            return false
        }
    }
}
