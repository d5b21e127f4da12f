package com.jallenex.mobile.handlers

import android.content.Context
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.mobile.core.helper.dataHelper.CacheRecord
import com.jallenex.mobile.utils.StoreLauncher
import app.booking3.AppPreferences
import app.login.SessionStore

object RatingPromptManager {

    private const val DEFAULT_FLOW_FREQUENCY = 2
    private const val DEFAULT_DAY_FREQUENCY = 60
    private const val DEFAULT_DELAY_TIME = 1.25
    /**
     * Milliseconds in one day: 24 × 60 × 60 × 1000.
     */
    private const val MILLS_ONE_DAY = 86400000

    /**
     * Number of days that must pass before the rating pop up may appear again, e.g. 60 days.
     */
    val dayFrequency: Int by lazy { getIntLabel("rating.label.submitDayFrequency") }

    /**
     * Number of finished flows required before the rating pop up may appear.
     */
    val flowFrequency: Int by lazy { getIntLabel("rating.label.nativePopUpFlowFrequency") }

    /**
     * Delay of the rating popup in milliseconds.
     */
    private val delaySecond: Int by lazy {
        // The label is in seconds; the default 1.25 becomes 1250 ms.
        val delaySec = getDoubleLabel("rating.label.nativePopUpDelaySecond")
        (delaySec * 1000).toInt()
    }

    /**
     * Toggle to enable or disable the rating pop up. Enabled when the label is missing.
     */
    val shouldShowRatingDialog: Boolean by lazy {
        // Any text other than "true", ignoring case, turns the toggle off.
        MessageHandler.getLocalizedString("rating.label.flowRatingEnabled")?.toBoolean() ?: true
    }

    /**
     * Minimum app version that supports the rating pop up.
     */
    val showDialogMinVersion: String by lazy { MessageHandler.getLocalizedString("rating.label.minimumAppVersion") }

    /**
     * Retrieves the MetaData toggle that if the show dialog feature is enabled or not
     *
     * @return true if the show dialog feature is enabled, false otherwise.
     */
    fun shouldShowRatingDialog(): Boolean {
        return shouldShowRatingDialog
    }

    /**
     * Tier rule: non-members and the tier codes "", AM, GR and RU are not eligible.
     *
     * @param context [Context] the context to resolve resource
     */
    fun isTierEligible(context: Context): Boolean {
        //not login account
        if (!SessionStore.isMember(context)) return false
        val record: CacheRecord<LrpMemberAccountDetailResponseDataModel>? =
            LrpMemberAccountDetailProvider(context).getStorage()

        val tierCode = record?.data?.profile?.customerRecord?.tierCode
        // A missing profile or tier code gives null, which falls into else and counts as eligible.
        return when (tierCode?.uppercase()) {
            "", "AM", "GR", "RU" -> false
            else -> true
        }
    }

    /**
     * Check the compatibility of the app version at the moment.
     *
     * @return true if the version of the app is eligible for the new rating popup
     */
    fun isVersionSupported(): Boolean {
        // Numeric comparison of the dot-separated parts: "15.2.0" is newer than "9.0".
        return compareVersions("15.2.0", showDialogMinVersion) >= 0
    }

    private fun compareVersions(a: String, b: String): Int {
        val pa = a.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val pb = b.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(pa.size, pb.size)) {
            val c = pa.getOrElse(i) { 0 }.compareTo(pb.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    /**
     * Checks the count of finished flows saved locally against the configured flow frequency.
     *
     * @return true if the count has reached the flow frequency
     */
    fun isFlowCountReached(context: Context): Boolean {
        return AppPreferences.getRatingFlowFinishCount(context) >= flowFrequency
    }

    /**
     * @return true if Google Play is installed
     */
    fun isNetworkReady(context: Context): Boolean {

        if (!StoreLauncher.isGooglePlayInstalled(context)) return false
        return true
    }

    /**
     * Checks the days passed since the rating pop up was last displayed.
     *
     * @return true if elapsed time exceeded configurated day frequency, false otherwise.
     */
    fun hasElapsedDayLimit(context: Context): Boolean {
        val lastSaveTime = AppPreferences.getRatingLastDisplayDate(context)
        val currentTime = System.currentTimeMillis()
        // Whole days, rounded down: 59.9 days counts as 59. With no saved date the elapsed time
        // may be very large.
        val elapsedTimeDays = ((currentTime - lastSaveTime) / MILLS_ONE_DAY).toInt()
        // Strictly greater: with a frequency of 60, day 60 fails and day 61 passes.
        return elapsedTimeDays > dayFrequency
    }

    /**
     * Get the String Label and convert it to Int.
     */
    fun getIntLabel(key: String): Int {
        return try {
            MessageHandler.getLocalizedString(key).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            // A missing or non-numeric label falls back to a per-key default; unknown keys give 0.
            when (key) {
                "rating.label.submitDayFrequency" -> DEFAULT_DAY_FREQUENCY
                "rating.label.nativePopUpFlowFrequency" -> DEFAULT_FLOW_FREQUENCY
                else -> {
                    0
                }
            }
        }
    }

    /**
     * Get the String Label and convert it to Double
     */
    fun getDoubleLabel(key: String): Double {
        return try {
            MessageHandler.getLocalizedString(key).toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
            when (key) {
                "rating.label.nativePopUpDelaySecond" -> DEFAULT_DELAY_TIME
                else -> {
                    0.0
                }
            }
        }
    }

    /**
     * Resets the native popup counters in the app preferences.
     *
     * @param context The context used to access the app preferences.
     */
    fun resetRatingCounters(context: Context) {
        AppPreferences.apply {
            setRatingFlowFinishCount(context,0)
            setRatingLastDisplayDate(context,System.currentTimeMillis())
        }
    }

    fun shouldShowRatingPrompt(context: Context): Boolean {
        // The checks run in order and stop at the first false, so the session and tier lookups
        // happen last.
        return isVersionSupported() && shouldShowRatingDialog() && isNetworkReady(context) && isFlowCountReached(context) && hasElapsedDayLimit(context) && isTierEligible(context)
    }
}
