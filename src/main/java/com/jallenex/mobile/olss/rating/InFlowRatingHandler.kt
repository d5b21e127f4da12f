package com.jallenex.mobile.olss.rating

import app.analytics.TaggingEvent
import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import com.jallenex.mobile.olss.helper.TealiumHelper
import com.jallenex.mobile.olss.utils.TrackingConstants
import com.jallenex.mobile.uicomponent.CustomEditText
import com.orhanobut.logger.Logger
import localization.LocalizedStrings
import app.booking3.AppPreferences
import app.travel.model.CommonEventModel

object InFlowRatingHandler {

    private const val DEFAULT_FLOW_FREQUENCY: Int = 2

    //30 days (60 x 60 x 24 x 30)
    private const val DEFAULT_INSTALL_SECOND: Int = 2592000

    //90 days (60 x 60 x 24 x 90)
    private const val DEFAULT_CLOSED_SECOND_FREQUENCY: Int = 7776000
    private const val DEFAULT_SECOND_FREQUENCY: Int = 7776000

    //180 days(60 x 60 x 24 x 180)
    private const val DEFAULT_MULTIPLE_CLOSED_SECOND_FREQUENCY: Int = 15552000

    private const val INCREASE_FINISHED_FLOW_NUMBER: Int = 1

    private const val ONE_SECORD_TO_MILLIS: Int = 1000

    var ratingDialogViewModel: RatingViewModel = RatingViewModel()
        private set

    /**
     * Read once on first access; configuration changed later is not seen until the process
     * restarts.
     */
    val flowFrequency: Int by lazy { getAemInt("rating.label.nativePopUpFlowFrequency") }
    val showDialogMinVersion: String by lazy { LocalizedStrings.getLocalizedString("rating.label.minimumAppVersion") }
    val ratingDialogEnabled: Boolean by lazy {
        LocalizedStrings.getLocalizedString("rating.label.flowRatingEnabled").toBoolean()
    }

    val multipleClosedSecond: Int by lazy { getAemInt("rating.label.multipleIgnoreSecondFrequency") }
    val closedSecond: Int by lazy { getAemInt("rating.label.ignoreSecondFrequency") }
    val submittedSecond: Int by lazy { getAemInt("rating.label.submitSecondFrequency") }
    val minimumInstallSecond: Int by lazy { getAemInt("rating.label.minimumInstallSecond") }

    /**
     * Tagging for Rating view show
     */
    fun trackRatingPrompt() {
        val commonEventModel = CommonEventModel(
            "APP::5-STAR-FEEDBACK::PROMPT",
            "TRACKERS::APP",
            "5-STAR-FEEDBACK::PROMPT",
            "5-STAR-FEEDBACK",
            "1")
        TealiumHelper.trackEvent(commonEventModel, TaggingEvent.OTHER_CLICK)
    }

    /**
     * Tagging star rate given when user select start.
     */
    fun trackStarRating(starNumber: Int) {
        val commonEventModel = CommonEventModel(
            "APP::5-STAR-FEEDBACK::RATING",
            "USER-INTERACTIONS::APP",
            "5-STAR-FEEDBACK::STAR_RATE::CLICK",
            "5-STAR-FEEDBACK::STAR_RATE::" + starNumber,
            starNumber.toString())

        TealiumHelper.trackEvent(commonEventModel, TaggingEvent.OTHER_CLICK)
    }

    /**
     * Tagging button click and FollowUp close or click submit.
     */
    fun trackRatingClick(feedBackInvisible: Boolean, closeOrSubmit: Int) {
        // Zero means close; any other value is treated as submit.
        val clickEvent =
            if (closeOrSubmit == 0) "CLOSE_BTN" else "SUBMIT_BTN"
        val commonEventModel = CommonEventModel(
            "APP::5-STAR-FEEDBACK::" + clickEvent,
            "USER-INTERACTIONS::APP",
            "5-STAR-FEEDBACK::" + clickEvent + "::CLICK",
            clickEvent + "::" + if (feedBackInvisible) "RATING" else "FOLLOW_UP",
            "1")
        TealiumHelper.trackEvent(commonEventModel, TaggingEvent.OTHER_CLICK)
    }

    fun getAemInt(key: String): Int {
        return try {
            LocalizedStrings.getLocalizedString(key).toInt()
        } catch (e: Exception) {
            Logger.e("InFlowRatingHandler", "Failed to parse AEM value for key: $key, error: ${e.message}")
            // A missing or non-numeric value falls back to a per-key default; unknown keys get 0,
            // which makes any threshold compare as reached.
            when (key) {
                "rating.label.nativePopUpFlowFrequency" -> DEFAULT_FLOW_FREQUENCY
                "rating.label.minimumInstallSecond" -> DEFAULT_INSTALL_SECOND
                "rating.label.multipleIgnoreSecondFrequency" -> DEFAULT_MULTIPLE_CLOSED_SECOND_FREQUENCY
                "rating.label.ignoreSecondFrequency" -> DEFAULT_CLOSED_SECOND_FREQUENCY
                "rating.label.submitSecondFrequency" -> DEFAULT_SECOND_FREQUENCY
                else -> 0
            }
        }
    }

    fun incrementPromptCount(context: Context) {
        AppPreferences.setRatingFlowFinishCount(
            context, AppPreferences.getRatingFlowFinishCount(context) + INCREASE_FINISHED_FLOW_NUMBER)
    }

    /**
     * Get new Rating view model
     */
    fun resetRatingDialogViewModel(): RatingViewModel {
        // A fresh model replaces the shared one; watchers read the property on each change, so
        // they write to the new model.
        ratingDialogViewModel = RatingViewModel()
        return ratingDialogViewModel
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindEditText(rateEditText: CustomEditText) {
        rateEditText.setOnTouchListener { v, event ->
            if (rateEditText.hasFocus()) {
                // While the field has focus, the parent must not steal the gesture, so the field
                // can scroll its own text.
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    // Lifting the finger hands the event back to the parent.
                    MotionEvent.ACTION_UP -> {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                        return@setOnTouchListener false
                    }
                }
            }
            // Returning false leaves normal handling such as cursor placement and focus to the
            // field.
            false
        }
        rateEditText.addTextChangedListener(MaxLengthTextWatcher())
    }

    private class MaxLengthTextWatcher : TextWatcher {
        private val maxLength = 1000
        /**
         * Set in onTextChanged to start + count, i.e. the index just past the inserted text,
         * before afterTextChanged reads it.
         */
        private var currentEnd = 0

        override fun afterTextChanged(s: Editable?) {
            when {
                // Deleting re-enters this watcher, so a paste over the limit is trimmed one
                // character per call until the length is back at 1000.
                s != null && s.length > maxLength -> {
                    // Removes the character just before the end of the last insertion; the
                    // predecrement makes both bounds one position lower, so one character goes per
                    // pass.
                    s.delete(--currentEnd, currentEnd + 1)
                    ratingDialogViewModel.borderedFeedBackBg.set(true)
                }

                else -> ratingDialogViewModel.borderedFeedBackBg.set(false)
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            currentEnd = start + count
        }
    }

    /**
     * Check if Rating flow is enabled from AEM configuration.
     * @return true if the rating flow is enabled, false otherwise
     */
    fun isFlowEnabled(): Boolean = ratingDialogEnabled

    /**
     * Check if app version meets minimum requirement for showing rating dialog.
     * @param context Application context
     * @return true if app version is sufficient, false otherwise
     */
    fun isAppVersionSufficient(context: Context): Boolean {
        // Versions are compared segment by segment as numbers; missing segments count as zero and
        // non-digit suffixes within a segment are ignored.
        val storedVersion = AppPreferences.getStoredAppVersion(context)
        val minVersion = showDialogMinVersion
        // A missing stored version always fails the check.
        return storedVersion != null && compareVersions(storedVersion, minVersion) >= 0
    }

    private fun compareVersions(a: String, b: String): Int {
        val left = a.split(".").map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
        val right = b.split(".").map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(left.size, right.size)) {
            val diff = left.getOrElse(i) { 0 }.compareTo(right.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return 0
    }

    /**
     * Check if flow frequency requirement is met.
     * @param context Application context
     * @return true if user has completed enough flows, false otherwise
     */
    fun hasReachedFlowFrequency(context: Context): Boolean {
        val currentCount = AppPreferences.getRatingFlowFinishCount(context)
        return currentCount >= flowFrequency
    }

    /**
     * Check if app has been installed for minimum required time.
     * @param context Application context for accessing PackageManager
     * @return true if install time requirement is met, false otherwise
     */
    fun isInstalledLongEnough(context: Context): Boolean {
        val packageManager = context.packageManager
        val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
        // Milliseconds since first install turned into seconds; for example 2,592,000,000 ms gives
        // 2,592,000 s, the 30-day default.
        val installSecond = ((System.currentTimeMillis() - packageInfo.firstInstallTime) / ONE_SECORD_TO_MILLIS).toInt()
        return installSecond >= minimumInstallSecond
    }

    /**
     * Check if ignore window has elapsed based on previous dismiss actions.
     * @param context Application context
     * @return true if enough time has passed since last display, false otherwise
     */
    fun isIgnoreWindowElapsed(context: Context): Boolean {
        val lastDisplayDate = AppPreferences.getRatingLastDisplayDate(context)
        // With no stored display date, a zero value would give the time since the epoch, which
        // passes any window.
        val secondsAgoTo = ((System.currentTimeMillis() - lastDisplayDate) / ONE_SECORD_TO_MILLIS).toInt()
        val closeCount = AppPreferences.getRatingCloseCount(context)
        // Three or more closes use the longest wait, at least one close the middle wait, and no
        // close the wait after a submit.
        return when {
            closeCount >= 3 -> secondsAgoTo > multipleClosedSecond
            closeCount >= 1 -> secondsAgoTo > closedSecond
            else -> secondsAgoTo > submittedSecond
        }
    }

    /**
     * Check if all conditions are met to show the rating dialog.
     * @param context Application context
     * @return true if all conditions are satisfied, false otherwise
     */
    fun shouldShowRatingDialog(context: Context): Boolean {
        // Checks run in order and stop at the first false, so later checks such as the
        // PackageManager lookup run only when earlier ones pass.
        return isAppVersionSufficient(context) &&
            isFlowEnabled() &&
            hasReachedFlowFrequency(context) &&
            isIgnoreWindowElapsed(context) &&
            isInstalledLongEnough(context)
    }

    /**
     * Load rating survey if user is eligible, otherwise clear the rating card.
     * @param context Application context
     * @param surveyName Name of the survey to load
     */
    fun showRatingDialogIfEligible(context: Context, surveyName: String) {
        // An eligible user gets the survey loaded; every other case clears the card so nothing
        // stale stays visible.
        if (shouldShowRatingDialog(context)) {
            ratingDialogViewModel.loadSurvey(surveyName)
            return
        }
        ratingDialogViewModel.hideDialogs()
    }

    fun animateDialogFade(ratingDialog: RelativeLayout) {
        ratingDialog.animate()
            .alpha(TrackingConstants.RATING_DIALOG_TRANSPARENT.toFloat())
            .setDuration(TrackingConstants.RATING_DIALOG_DISMISS_DELAY.toLong())
            .withEndAction {
                ratingDialog.visibility = View.GONE
                // Opacity is restored after hiding so the next show starts fully visible.
                ratingDialog.alpha = TrackingConstants.RATING_DIALOG_SHOW.toFloat()
            }
    }
}
