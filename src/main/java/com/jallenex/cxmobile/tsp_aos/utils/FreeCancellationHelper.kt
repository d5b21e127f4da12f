package com.jallenex.cxmobile.tsp_aos.utils

import app.pricing.TspDurationV2
import app.services.AppServiceLocator
import localization.LocalizedStrings

/**
 * Helper for free cancellation logic in TSP screens.
 *
 * Covers two concerns:
 * - Deciding whether to show the free cancellation hint message.
 * - Determining whether an FFP member is currently logged in.
 */
object FreeCancellationHelper {

    /**
     * Returns whether the flight departure is within the free-cancellation threshold.
     *
     * The threshold is read from [LocalizedStrings], defaulting to 192 hours (8 days)
     * when the key is missing or unparseable.
     *
     * @receiver The time remaining before departure as a [TspDurationV2].
     * @return `true` when total hours ≤ threshold, or when day/hour parsing fails.
     */
    fun TspDurationV2.isWithinFreeCancellationThreshold(): Boolean {
        // A missing or non-numeric threshold falls back to 192 hours.
        val freeCancelThreshold = LocalizedStrings
            .getLocalizedString("tsp.mobile.common.freeCancellationHoursThreshold")
            ?.toIntOrNull() ?: 192

        val timeBeforeDeparture = this
        val day = timeBeforeDeparture.day?.toIntOrNull()
        val hour = timeBeforeDeparture.hour?.toIntOrNull()
        // Unparseable day or hour counts as within the threshold, which suppresses the hint.
        return if (day == null || hour == null) true
        else ((day * 24) + hour) <= freeCancelThreshold
    }

    /**
     * Returns whether an FFP member is currently logged in.
     *
     * @return `true` if the user info service exists and screen viewing is allowed.
     */
    fun isFfpMemberLoggedIn(): Boolean =
        AppServiceLocator.getUserInfoService()?.isShareEnabled == true

    /**
     * Returns the appropriate free-cancellation hint, or `null` if no hint should be shown.
     *
     * No hint is returned when the departure is within the free-cancellation threshold.
     *
     * The non-member string is chosen when [isFfpMemberLoggedIn] returns `false` and
     * [isCXFfpProgramMember] is `false`; otherwise the member string is used.
     *
     * @return A localized hint string, or `null` if the hint should not be displayed.
     */
    fun freeCancellationHint(
        isCXFfpProgramMember: Boolean,
        durationBeforeDeparture: TspDurationV2?
    ): String? {
        // A null duration never suppresses the hint; only a known duration within the threshold
        // does.
        if (durationBeforeDeparture != null && durationBeforeDeparture.isWithinFreeCancellationThreshold()) {
            return null
        }
        // Either a logged-in session or program membership is enough for the member text.
        val ffpMember = isFfpMemberLoggedIn() || isCXFfpProgramMember
        return if (ffpMember) {
            LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.shortFareContent.freeCancellationHint")
        } else {
            LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.shortFareContent.freeCancellationHint.nonMember")
        }
    }
}
