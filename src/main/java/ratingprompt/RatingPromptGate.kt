/*
 * Decides whether the rating prompt may appear by requiring four checks: a config flag, a minimum
 * count, enough time since the last prompt and enough time since install. Counts and timestamps
 * come from the survey service via AppServiceLocator, defaulting to 0 without it. Thresholds are
 * parsed from LocalizedStrings, falling back to the companion defaults.
 */
package ratingprompt

import android.content.Context
import app.services.AppServiceLocator
import localization.LocalizedStrings

class RatingPromptGate(private val applicationContext: Context) {
    fun shouldShowRating(): Boolean = canShowRating()

    /**
     * The && chain stops at the first failing check, so later checks, including the package
     * lookup, run only when earlier ones pass.
     */
    fun canShowRating(): Boolean = isFlowEnabled() && hasReachedFlowCount() && hasClosedFrequencyElapsed() && hasMinimumInstallTimePassed()

    fun isFlowEnabled(): Boolean = isFlowRatingEnabled()

    fun hasReachedFlowCount(): Boolean {
        // With no service the count is 0, which fails against the default threshold of 2.
        val currentCount = AppServiceLocator.getSurveyContractService()?.getRatingCount(applicationContext) ?: 0
        return currentCount >= getNativePopUpFlowFrequency()
    }

    // The wait after the last prompt grows with how often it has been closed
    fun hasClosedFrequencyElapsed(): Boolean {
        // A missing prompt time counts from epoch 0, making elapsedSeconds very large so the wait
        // is normally met.
        val lastPromptTime = AppServiceLocator.getSurveyContractService()?.getLastPromptTime(applicationContext) ?: 0L
        val elapsedSeconds = (((System.currentTimeMillis() - lastPromptTime) / ONE_SECOND_TO_MILLIS).toInt())
        val starNumber = AppServiceLocator.getSurveyContractService()?.getStarNumber(applicationContext) ?: 0
        // Higher threshold is checked first: starNumber 2 skips the >= 3 branch and waits the
        // ignore frequency, while 0 uses the submit frequency.
        return when {
            starNumber >= MULTIPLE_CLOSED_COUNT -> elapsedSeconds > getMultipleIgnoreSecondFrequency()
            starNumber >= CLOSED_COUNT -> elapsedSeconds > getIgnoreSecondFrequency()
            else -> elapsedSeconds > getSubmitSecondFrequency()
        }
    }

    fun hasMinimumInstallTimePassed(): Boolean {
        val packageInfo = applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0)
        val installTimestamp = packageInfo.firstInstallTime
        // Integer division drops the partial second.
        val elapsedSeconds = ((System.currentTimeMillis() - installTimestamp) / ONE_SECOND_TO_MILLIS).toInt()
        val minimumSeconds = getMinimumInstallSecond()
        return elapsedSeconds >= minimumSeconds
    }

    /**
     * Only the text "true", in any letter case, enables the flow; anything else reads as false.
     */
    fun isFlowRatingEnabled(): Boolean =
        LocalizedStrings.getLocalizedString("rating.label.flowRatingEnabled").toBoolean()

    fun getNativePopUpFlowFrequency(): Int = readIntConfig("rating.label.nativePopUpFlowFrequency")

    fun getSubmitSecondFrequency(): Int = readIntConfig("rating.label.submitSecondFrequency")

    fun getIgnoreSecondFrequency(): Int = readIntConfig("rating.label.ignoreSecondFrequency")

    fun getMultipleIgnoreSecondFrequency(): Int = readIntConfig("rating.label.multipleIgnoreSecondFrequency")

    fun getMinimumInstallSecond(): Int = readIntConfig("rating.label.minimumInstallSecond")

    // Falls back to the built-in default when the configured value is missing or not a number
    fun readIntConfig(key: String): Int = try {
        LocalizedStrings.getLocalizedString(key).toInt()
    } catch (_: Exception) {
        getDefaultConfigValue(key)
    }

    fun getDefaultConfigValue(key: String): Int = when (key) {
        "rating.label.nativePopUpFlowFrequency" -> DEFAULT_FLOW_FREQUENCY
        "rating.label.submitSecondFrequency" -> DEFAULT_SECOND_FREQUENCY
        "rating.label.ignoreSecondFrequency" -> DEFAULT_CLOSED_SECOND_FREQUENCY
        "rating.label.multipleIgnoreSecondFrequency" -> DEFAULT_MULTIPLE_CLOSED_SECOND_FREQUENCY
        "rating.label.minimumInstallSecond" -> DEFAULT_INSTALL_SECOND
        else -> 0
    }

    companion object {
        private const val CLOSED_COUNT = 1
        private const val MULTIPLE_CLOSED_COUNT = 3
        private const val DEFAULT_SECOND_FREQUENCY = 7_776_000
        private const val DEFAULT_CLOSED_SECOND_FREQUENCY = 7_776_000
        private const val DEFAULT_MULTIPLE_CLOSED_SECOND_FREQUENCY = 15_552_000
        private const val DEFAULT_FLOW_FREQUENCY = 2
        private const val DEFAULT_INSTALL_SECOND = 2_592_000
        private const val ONE_SECOND_TO_MILLIS = 1000
    }
}
