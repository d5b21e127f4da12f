/*
 * Builds one DisplayInfo per display for the DISPLAY_INFO datum. Each entry pairs that display's
 * real metrics, rotation and refresh rate with values shared by the whole device: one timestamp,
 * the system brightness and screen-off timeout settings, and the power manager's interactive and
 * power-save flags. The display list comes from DisplayManager, or from WindowManager's default
 * display if that lookup throws.
 */
package com.belnevio.sse.datacollection.core

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.PowerManager
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager

import androidx.core.content.getSystemService

import com.belnevio.MMEUtilities
import com.belnevio.sse.datacollection.providers.DataIdentifiers
import com.belnevio.sse.datacollection.providers.SingleDatumProvider
import com.belnevio.sse.datacollection.snapshots.models.DisplayInfo


class DisplayDataProvider(private val appContext: Context) :
    SingleDatumProvider<List<DisplayInfo>>(DataIdentifiers.DISPLAY_INFO) {
    override suspend fun provide(): List<DisplayInfo>? {
        val displays: List<Display> = try {
            // The !! turns a missing DisplayManager into an exception, so a null service and a
            // failing query both end up in the fallback below.
            val dm = appContext.getSystemService<DisplayManager>()!!
            dm.displays.toList()
        } catch (e: Exception) {
            // Fall back to the default display of the window manager
            val wm = appContext.getSystemService<WindowManager>()
            if (wm == null) {
                // With no WindowManager either, provide() fails with IllegalStateException instead
                // of returning an empty list.
                throw IllegalStateException("WindowManager unavailable")
                return null
            }
            listOf(wm.defaultDisplay)
        }

        val power = appContext.getSystemService<PowerManager>()
        val resolver = appContext.contentResolver
        // The timestamp is taken once before mapping, so every DisplayInfo from one call carries
        // the same logDate.
        val logDate = MMEUtilities.getFormattedDateTime(System.currentTimeMillis())
        return displays.map { display ->
            val metrics = DisplayMetrics()
            display.getRealMetrics(metrics)
            DisplayInfo(
                metrics,
                display.rotation,
                logDate = logDate,
                brightness = runCatching { Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS) }.getOrNull(),
                refreshRate = display.refreshRate,
                isScreenOn = power?.isInteractive,
                lowPowerMode = power?.isPowerSaveMode,
                screenTimeout = runCatching { Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT) }.getOrNull(),
            )
        }
    }
}
