/*
 * A serializable bubble detail that pairs a language target URL and a default target URL with its
 * flight periods.
 */
package app.travel.model

import java.io.Serializable

data class TravelBubbleDetailModel(
    val languageTargetUrl: String,
    val defaultTargetUrl: String,
    val flightPeriodDates: List<PeriodModel>
) : Serializable {
    companion object {
        private const val serialVersionUID = -7229374145469315125L
    }
}
