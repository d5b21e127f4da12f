/*
 * Plays a short two-pulse haptic pattern on the device's default vibrator. vibrate first runs
 * isVibrationAvailable, which checks the VIBRATE permission and then the hardware through
 * getVibrator. It then looks the vibrator up again to play the waveform. Failed checks and
 * exceptions are logged through Logger, and the call simply returns.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.core.content.ContextCompat
import com.orhanobut.logger.Logger

object VibrationManager {
    private const val ERROR_TAG = "VibrationManager"
    /**
     * Timings in milliseconds, alternating off and on and starting with off: 0 wait, 30 buzz, 100
     * pause, 30 buzz, which is 160 ms in all.
     */
    private val NOTIFICATION_PATTERN = longArrayOf(0, 30, 100, 30)

    /**
     * The permission is checked before the hardware; either failure logs an error and returns
     * false.
     */
    fun isVibrationAvailable(context: Context): Boolean {
        // Check permission
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.VIBRATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Logger.e(ERROR_TAG, "VIBRATE permission not granted")
            return false
        }

        // Check hardware availability
        val vibrator = getVibrator(context)
        if (vibrator == null || !vibrator.hasVibrator()) {
            Logger.e(ERROR_TAG, "Device does not have vibrator capability")
            return false
        }

        return true
    }

    /**
     * On API 31 and up the lookup goes through VibratorManager; the safe casts give null instead
     * of throwing when the service is missing.
     */
    fun getVibrator(context: Context): Vibrator? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+ (API level 31+)
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
            vibratorManager?.defaultVibrator
        } else {
            // Android 11 and below (API level 30-)
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }
    }

    /**
     * Returns silently when unavailable; errors from building or playing the effect are caught and
     * logged, never rethrown.
     */
    fun vibrate(context: Context) {
        if (!isVibrationAvailable(context)) {
            return
        }

        try {
            val vibrator = getVibrator(context)
            val vibrationEffect =
                VibrationEffect.createWaveform(NOTIFICATION_PATTERN, VibrationEffect.DEFAULT_AMPLITUDE)
            vibrator?.vibrate(vibrationEffect)
        } catch (error: Exception) {
            Logger.e(ERROR_TAG, "Haptic response error: ${error.message}")
        }
    }
}
