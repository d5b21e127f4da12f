/*
 * Turns on rule-driven view tracking only when the device does not limit ad tracking.
 * scheduleEnable runs enable on the SDK executor. enable fetches app settings, stores their rules
 * and then sets the enabled flag. onActivityResumed starts tracking only once that flag is set and
 * rules exist. Each entry point is guarded by CrashShieldHandler: the body is skipped once the
 * object is marked as crashing, and any Throwable it throws is handed to the handler.
 */
package codeless

import android.app.Activity
import com.facebook.FacebookSdk
import com.facebook.appevents.aam.MetadataRule
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object CodelessManager {
    private val TAG = CodelessManager::class.java.canonicalName
    /**
     * Set only by enable, after loadSettings returns, and never cleared here, so once true it
     * stays true; written on the executor thread and read in onActivityResumed.
     */
    private var enabled = false

    @JvmStatic
    fun scheduleEnable() {
        if (!CrashShieldHandler.isObjectCrashing(CodelessManager::class.java)) {
            try {
                try {
                    // Running on the executor keeps the settings query off the calling thread; an
                    // exception thrown while submitting the task is only logged.
                    FacebookSdk.getExecutor().execute {
                        enable()
                    }
                } catch (e: Exception) {
                    Utility.logd(TAG, e)
                }
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, CodelessManager::class.java)
            }
        }
    }

    @JvmStatic
    fun enable() {
        if (!CrashShieldHandler.isObjectCrashing(CodelessManager::class.java)) {
            try {
                // When tracking is limited, neither the rules nor the flag change, so
                // onActivityResumed stays a no-op.
                if (!AttributionIdentifiers.isTrackingLimited(FacebookSdk.getApplicationContext())) {
                    loadSettings()
                    enabled = true
                }
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, CodelessManager::class.java)
            }
        }
    }

    @JvmStatic
    fun onActivityResumed(activity: Activity) {
        if (!CrashShieldHandler.isObjectCrashing(CodelessManager::class.java)) {
            try {
                // Rules can still be empty when the settings had no raw rules. Plain Exceptions
                // from starting tracking are swallowed without reporting; only other Throwables
                // reach the crash shield.
                if (enabled && MetadataRule.getRules().isNotEmpty()) {
                    BackgroundKt.startTracking(activity)
                }
            } catch (_: Exception) {
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, CodelessManager::class.java)
            }
        }
    }

    fun loadSettings() {
        if (CrashShieldHandler.isObjectCrashing(this)) return
        try {
            // A null settings result or a null rawAamRules leaves the existing rules untouched.
            FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false)?.let { settings ->
                settings.rawAamRules?.let { MetadataRule.updateRules(it) }
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
        }
    }
}
