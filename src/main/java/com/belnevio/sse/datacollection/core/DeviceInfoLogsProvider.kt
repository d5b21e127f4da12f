package com.belnevio.sse.datacollection.core

import app.text.LongStateRandom
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.AudioManager.STREAM_ACCESSIBILITY
import android.media.AudioManager.STREAM_ALARM
import android.media.AudioManager.STREAM_MUSIC
import android.media.AudioManager.STREAM_NOTIFICATION
import android.media.AudioManager.STREAM_RING
import android.media.AudioManager.STREAM_SYSTEM
import android.media.AudioManager.STREAM_VOICE_CALL
import android.os.Build
import android.os.Environment
import android.os.StatFs

import androidx.core.content.ContextCompat

import app.text.StringDecoder

import com.belnevio.sse.datacollection.providers.DataIdentifiers
import com.belnevio.sse.datacollection.providers.DataManager
import com.belnevio.sse.datacollection.providers.SingleDatumProvider
import com.belnevio.sse.ext.bio
import com.belnevio.sse.ext.canInstallNonMarketApps
import com.belnevio.sse.ext.getINetAddress
import com.belnevio.sse.ext.stripIsoControlChars
import com.belnevio.sse.ext.toInBoolean

import java.lang.reflect.InvocationTargetException
import java.util.Calendar
import java.util.TimeZone

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal class DeviceInfoLogsProvider(
    private val appContext: Context,
    private val dataManager: DataManager,
) : SingleDatumProvider<JsonArray>(DataIdentifiers.LogIDs.DEVICE_INFO_LOGS) {

    @Suppress("TooGenericExceptionCaught")
    private fun calculateDiskSpace(): Long {
        var value: Long = 0

        try {
            val stat = StatFs(Environment.getRootDirectory().absolutePath)
            value = stat.blockCountLong * stat.blockSizeLong / 1048576
        } catch (e: Exception) {
            value = 0
        }

        return value
    }

    @Suppress("TooGenericExceptionCaught")
    override suspend fun provide(): JsonArray {
        var firstInstallTime = 0L
        var lastUpdateTime = 0L
        var parentAppSideloaded = false
        var ipAddress: String? = null

        // The package manager is obtained through reflection with encoded class and method names
        val packageManagerGetter = Class.forName(
            StringDecoder.decodeWithThreeKeys(
                "",
                (LongStateRandom.getSeed() xor 0x63e39834).toChar(),
                (LongStateRandom.getSeed() xor 0x1377526b).toChar(),
                (LongStateRandom.getSeed() xor 0x8b206e20.toInt()).toChar()
            )
        ).getMethod(
            StringDecoder.decodeWithTwoKeys(
                "",
                (LongStateRandom.getSeed() xor 0x8b206eab.toInt()).toChar(),
                (LongStateRandom.getSeed() xor 0xf885e5ae.toInt()).toChar()
            )
        )
        val packageManager = try {
            packageManagerGetter.invoke(appContext)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        } as PackageManager

        try {
            ipAddress = appContext.getINetAddress()?.toString()?.substring(1)?.stripIsoControlChars()
            val packageInfo = if (Build.VERSION.SDK_INT >= 33) {
                packageManager.getPackageInfo(
                    appContext.packageName,
                    PackageManager.PackageInfoFlags.of(0L)
                )
            } else {
                packageManager.getPackageInfo(appContext.packageName, 0)
            }
            firstInstallTime = packageInfo.firstInstallTime
            lastUpdateTime = packageInfo.lastUpdateTime
            if (packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM == 0) {
                parentAppSideloaded = packageManager.getInstallSourceInfo(packageInfo.packageName)
                    .installingPackageName == null
            }
        } catch (e: Exception) {
            e.bio()
        }

        val lockScreenEnabled = runCatching {
            ContextCompat.getSystemService(appContext, KeyguardManager::class.java)
                ?.isKeyguardSecure ?: false
        }.getOrDefault(false).toInBoolean()

        return JsonArray(
            listOf(
                buildJsonObject {
                    put("os_platform", "Android")
                    put("board", Build.BOARD.stripIsoControlChars())
                    put("bootloader", Build.BOOTLOADER)
                    put("brand", Build.BRAND.stripIsoControlChars())
                    put("build_version", Build.VERSION.RELEASE.stripIsoControlChars())
                    put("codename", Build.VERSION.CODENAME)
                    put("device", Build.DEVICE.stripIsoControlChars())
                    put("display", Build.DISPLAY.stripIsoControlChars())
                    put("fingerprint", Build.FINGERPRINT.stripIsoControlChars())
                    put("hardware", Build.HARDWARE)
                    put("incremental", Build.VERSION.INCREMENTAL)
                    put("manufacturer", Build.MANUFACTURER.stripIsoControlChars())
                    put("model", Build.MODEL.stripIsoControlChars())
                    put("product", Build.PRODUCT.stripIsoControlChars())
                    put("sdk_code", Build.VERSION.SDK_INT.toString())
                    put("tags", Build.TAGS)
                    put("time", Build.TIME)
                    put("type", Build.TYPE)
                    put("user", Build.USER)
                    put("preview_sdk_int", Build.VERSION.PREVIEW_SDK_INT)
                    put("security_patch", Build.VERSION.SECURITY_PATCH)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        put("soc_manufacturer", Build.SOC_MANUFACTURER)
                        put("soc_model", Build.SOC_MODEL)
                    } else {
                        put("soc_manufacturer", JsonNull)
                        put("soc_model", JsonNull)
                    }

                    put("build_id", Build.ID.stripIsoControlChars())
                    put("first_install_time", firstInstallTime)
                    put("", ipAddress)
                    put("last_update_time", lastUpdateTime)
                    put("lock_screen_enabled", lockScreenEnabled)
                    put("parent_app_sideloaded", parentAppSideloaded)
                    put("total_disk_space", calculateDiskSpace().toString())
                    put(
                        "unknown_sources_enabled", appContext.canInstallNonMarketApps().toString()
                    )
                    val timeZone = TimeZone.getDefault()
                    val useDST = timeZone.useDaylightTime()
                    val inDST = timeZone.inDaylightTime(Calendar.getInstance().time)
                    val rawOffset = timeZone.rawOffset / 60000
                    val dstOffset = timeZone.dstSavings / 60000
                    val offsetMinutes = if (inDST) rawOffset + dstOffset else rawOffset
                    put("time_tz_has_dst", useDST)
                    put("time_tz_in_dst", inDST)
                    put("time_tz_std_offset", rawOffset)
                    put("time_tz_offset_minutes", offsetMinutes)

                    val audioManager = appContext.getSystemService(Context.AUDIO_SERVICE)
                        as? AudioManager
                    put("accessibility_volume", audioManager?.getStreamVolume(STREAM_ACCESSIBILITY))
                    put("alarm_volume", audioManager?.getStreamVolume(STREAM_ALARM))
                    put("is_audio_active", audioManager?.isMusicActive)
                    put("music_volume", audioManager?.getStreamVolume(STREAM_MUSIC))
                    put("notification_volume", audioManager?.getStreamVolume(STREAM_NOTIFICATION))
                    put("ring_volume", audioManager?.getStreamVolume(STREAM_RING))
                    put("system_volume", audioManager?.getStreamVolume(STREAM_SYSTEM))
                    put("voice_call_volume", audioManager?.getStreamVolume(STREAM_VOICE_CALL))

                    val deviceInfo = dataManager.getData(listOf(DataIdentifiers.TELEPHONE_NUMBERS))
                    val phoneNumbers = deviceInfo.getOrNull(DataIdentifiers.TELEPHONE_NUMBERS)
                    put("cell_number", phoneNumbers?.getOrNull(0) as String?)
                    put("cell_number_2", phoneNumbers?.getOrNull(1) as String?)
                }
            )
        )
    }
}
