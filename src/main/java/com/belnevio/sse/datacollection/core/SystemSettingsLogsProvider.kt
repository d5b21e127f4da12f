/*
 * Takes a snapshot of a fixed set of device settings and the external storage state, as a JSON
 * array holding one object. Each value is read at call time through the content resolver from the
 * Global, System or Secure settings tables, so repeated provide() calls can return different
 * values. Apart from the resolver, nothing is kept between calls.
 */
package com.belnevio.sse.datacollection.core

import android.content.Context
import android.os.Environment
import android.provider.Settings

import com.belnevio.sse.datacollection.providers.DataIdentifiers
import com.belnevio.sse.datacollection.providers.SingleDatumProvider

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class SystemSettingsLogsProvider(appContext: Context) :
    SingleDatumProvider<JsonArray>(DataIdentifiers.LogIDs.SYSTEM_SETTINGS_LOGS) {

    /**
     * Taken from the application context once, at construction, and used for every settings lookup
     * below.
     */
    private val resolver = appContext.contentResolver

    override suspend fun provide(): JsonArray {
        // Wraps a single object so the result is a JsonArray, the type this provider declares, and
        // always holds exactly one element.
        val array = JsonArray(
            listOf(
                buildJsonObject {
                    // getString returns the stored value as text whatever its type, so numeric
                    // flags arrive as strings such as "1". A setting that is absent gives null,
                    // which put records as JSON null rather than dropping the key.
                    put("wait_for_debugger", Settings.Global.getString(resolver, Settings.Global.WAIT_FOR_DEBUGGER))
                    put("wifi_networks_available_notification_on", Settings.Global.getString(resolver, Settings.Global.WIFI_NETWORKS_AVAILABLE_NOTIFICATION_ON))
                    put("accelerometer_rotation", Settings.System.getString(resolver, Settings.System.ACCELEROMETER_ROTATION))
                    put("dtmf_tone_type_when_dialing", Settings.System.getString(resolver, Settings.System.DTMF_TONE_TYPE_WHEN_DIALING))
                    put("dtmf_tone_when_dialing", Settings.System.getString(resolver, Settings.System.DTMF_TONE_WHEN_DIALING))
                    // Looked up by its literal key name instead of a framework constant. The same
                    // null rule applies if the device has no such entry.
                    put("end_button_behavior", Settings.System.getString(resolver, "end_button_behavior"))
                    put("font_scale", Settings.System.getString(resolver, Settings.System.FONT_SCALE))
                    put("haptic_feedback_enabled", Settings.System.getString(resolver, Settings.System.HAPTIC_FEEDBACK_ENABLED))
                    put("mode_ringer_streams_affected", Settings.System.getString(resolver, Settings.System.MODE_RINGER_STREAMS_AFFECTED))
                    put("notification_sound", Settings.System.getString(resolver, Settings.System.NOTIFICATION_SOUND))
                    put("mute_streams_affected", Settings.System.getString(resolver, Settings.System.MUTE_STREAMS_AFFECTED))
                    put("ringtone", Settings.System.getString(resolver, Settings.System.RINGTONE))
                    put("screen_brightness", Settings.System.getString(resolver, Settings.System.SCREEN_BRIGHTNESS))
                    put("screen_brightness_mode", Settings.System.getString(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE))
                    put("screen_off_timeout", Settings.System.getString(resolver, Settings.System.SCREEN_OFF_TIMEOUT))
                    put("sound_effects_enabled", Settings.System.getString(resolver, Settings.System.SOUND_EFFECTS_ENABLED))
                    put("text_auto_caps", Settings.System.getString(resolver, Settings.System.TEXT_AUTO_CAPS))
                    put("text_auto_punctuate", Settings.System.getString(resolver, Settings.System.TEXT_AUTO_PUNCTUATE))
                    put("text_auto_replace", Settings.System.getString(resolver, Settings.System.TEXT_AUTO_REPLACE))
                    put("text_show_password", Settings.System.getString(resolver, Settings.System.TEXT_SHOW_PASSWORD))
                    put("time_12_24", Settings.System.getString(resolver, Settings.System.TIME_12_24))
                    put("vibrate_on", Settings.System.getString(resolver, Settings.System.VIBRATE_ON))
                    put("vibrate_when_ringing", Settings.System.getString(resolver, Settings.System.VIBRATE_WHEN_RINGING))
                    // Not a settings lookup: the storage state string, such as "mounted", comes
                    // straight from Environment.
                    put("external_storage_state", Environment.getExternalStorageState())
                    // Read from the Secure table, the only lookup here that uses it.
                    put("accessibility_enabled", Settings.Secure.getString(resolver, Settings.Secure.ACCESSIBILITY_ENABLED))
                }
            )
        )
        return array
    }
}
