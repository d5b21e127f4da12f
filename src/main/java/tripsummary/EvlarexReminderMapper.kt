package tripsummary

import app.booking.state.BookingState
import app.featuretoggle.TspFeatureToggles
import app.preview.EvlarexBound
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummaryReminderState
import localization.LocalizedStrings

/**
 * Maps evlarex responses to trip summary reminder content.
 */
object EvlarexReminderMapper {
    internal data class ReminderCopy(
        val titleKey: String,
        val contentKey: String
    )

    /**
     * Used when any bound carries the promotion reason; otherwise the plain no-service copy is
     * used.
     */
    private val PROMOTION_COPY = ReminderCopy(
        titleKey = "tsp.mobile.tripSummaryPage.evlarex.hint.promotion.no.service.title",
        contentKey = "tsp.mobile.tripSummaryPage.evlarex.hint.promotion.no.service.content"
    )

    private val NO_SERVICE_COPY = ReminderCopy(
        titleKey = "tsp.mobile.tripSummaryPage.evlarex.hint.no.service.title",
        contentKey = "tsp.mobile.tripSummaryPage.evlarex.hint.no.service.content"
    )

    /**
     * Returns the evlarex bounds currently attached to the selected trip.
     */
    fun getEvlarexOptions(bookingState: BookingState): List<EvlarexBound> {
        return bookingState.offerPrice
            ?.cartAncillaryPreview
            ?.evlarex
            ?.bounds
            .orEmpty()
    }

    /**
     * Returns whether the feature toggle is enabled and the selected trip has eligible evlarex.
     */
    fun shouldShowEvlarex(bookingState: BookingState): Boolean {
        // Both the toggle and at least one eligible bound are required; an empty bound list gives
        // false.
        return TspFeatureToggles.isLtmsEnabled() && hasEvlarexOption(bookingState)
    }

    /**
     * Returns whether the selected trip has at least one eligible evlarex bound.
     */
    fun hasEvlarexOption(bookingState: BookingState): Boolean {
        return getEvlarexOptions(bookingState).any { it.isEligible }
    }

    /**
     * Returns whether the evlarex API flagged the no-service reason as promotion-related.
     */
    fun hasPromotionFlag(bounds: List<EvlarexBound>): Boolean {
        // The reason match ignores case, so "no_evlarex_when_has_promotion" also counts.
        return bounds.any { bound ->
            bound.reason.equals(
                other = "NO_EVLAREX_WHEN_HAS_PROMOTION",
                ignoreCase = true
            )
        }
    }

    /**
     * Builds summary reminder UI state
     */
    fun buildReminderState(bookingState: BookingState): TripSummaryReminderState {
        val evlarex = bookingState.offerPrice?.cartAncillaryPreview?.evlarex
        val bounds = evlarex?.bounds.orEmpty()
        // The reminder needs an evlarex block with at least one bound and no eligible bound; a
        // missing block or empty bounds shows nothing.
        val shouldDisplay = evlarex != null &&
            bounds.isNotEmpty() &&
            bounds.none { it.isEligible }

        return buildReminderCopy(bounds, shouldDisplay)
    }

    /**
     * The toggle and string lookup are parameters with production defaults so they can be replaced
     * when calling directly.
     */
    internal fun buildReminderCopy(
        bounds: List<EvlarexBound>,
        shouldDisplay: Boolean,
        isLtmsEnabled: Boolean = TspFeatureToggles.isLtmsEnabled(),
        i18n: (String) -> String = { LocalizedStrings.getLocalizedString(it) }
    ): TripSummaryReminderState {
        // With the toggle off or nothing to display, the default reminder state is returned and no
        // strings are looked up.
        if (!isLtmsEnabled || !shouldDisplay) {
            return TripSummaryReminderState.INIT
        }

        val copy = if (hasPromotionFlag(bounds)) PROMOTION_COPY else NO_SERVICE_COPY

        return TripSummaryReminderState(
            isDisplayed = true,
            title = i18n(copy.titleKey),
            content = i18n(copy.contentKey)
        )
    }

}
