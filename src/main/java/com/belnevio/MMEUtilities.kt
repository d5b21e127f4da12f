package com.belnevio

import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.storage.ColorBoxes
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Helpers of the public API: device state checks, time stamps and the server keys file.
 */
object MMEUtilities {
    private const val DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    private fun dateFormat(): SimpleDateFormat =
        SimpleDateFormat(DATE_TIME_PATTERN, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /** The time stamp format of payloads, in UTC. */
    @JvmStatic
    fun getFormattedDateTime(timeMillis: Long): String = dateFormat().format(Date(timeMillis))

    /** The epoch milliseconds of a time stamp written by [getFormattedDateTime]. */
    @JvmStatic
    fun getEpochFromDateTime(dateTime: String): Long = dateFormat().parse(dateTime)?.time ?: 0L

    @JvmStatic
    fun isPermissionEnabled(context: Context, permission: String): Boolean =
        context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun isGPSEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        return locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
    }

    @JvmStatic
    fun isWifiEnabled(context: Context): Boolean {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        return wifiManager?.isWifiEnabled == true
    }

    /** The device token last given to the SDK (updateDeviceToken), or null. */
    @JvmStatic
    fun getPushToken(context: Context): String? =
        MMECore.getInstance().storage.getBytes(ColorBoxes.COLORBOX_GREY, "ia_device_token")
            ?.toString(Charsets.UTF_8)

    /** The host app's version name, or null when the package cannot be read. */
    @JvmStatic
    fun getAppVersion(context: Context): String? =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

    /** Reads the server keys message that the app ships as an asset. */
    @JvmStatic
    fun readServerKeysMessage(context: Context, assetName: String): ByteArray =
        context.assets.open(assetName).use { it.readBytes() }
}
