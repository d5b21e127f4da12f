package tripsummary

import booking.BookingInsuranceContext
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.insuranceCard.InsuranceCardState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.insuranceCard.InsuranceSelectionStatus
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui.TripSummaryInsuranceState

/**
 * Maps insurance selection state for trip summary.
 */
internal object InsuranceSelectionMapper {
    /**
     * Resolves insurance status from current ancillary state and availability.
     *
     * @param insuranceSelected whether insurance is selected
     * @param bohSelected whether the BOH option is selected
     * @param ancillarySelectable whether the ancillary option can be selected
     * @return resolved insurance status
     */
    internal fun resolveStatus(
        insuranceSelected: Boolean,
        bohSelected: Boolean,
        ancillarySelectable: Boolean
    ): InsuranceSelectionStatus {
        // BOH selection or a non-selectable ancillary overrides the current selection, so the
        // status is disabled whatever insuranceSelected says.
        return if (bohSelected || !ancillarySelectable) {
            InsuranceSelectionStatus.DISABLED
        } else {
            if (insuranceSelected) InsuranceSelectionStatus.POSITIVE
            else InsuranceSelectionStatus.NEGATIVE
        }
    }

    /**
     * Toggles current insurance status.
     *
     * @param previousStatus current insurance status
     * @param bohSelected whether the BOH option is selected
     * @param ancillarySelectable whether the ancillary option can be selected
     * @return toggled insurance status
     */
    internal fun toggleStatus(
        previousStatus: InsuranceSelectionStatus,
        bohSelected: Boolean,
        ancillarySelectable: Boolean
    ): InsuranceSelectionStatus {
        // Same disabling rule as resolveStatus, checked before toggling, so a disabled card never
        // flips to positive.
        return if (bohSelected || !ancillarySelectable) {
            InsuranceSelectionStatus.DISABLED
        } else {
            // Any non-positive previous status, including DISABLED, toggles to POSITIVE once the
            // disabling conditions no longer hold.
            if (previousStatus == InsuranceSelectionStatus.POSITIVE) {
                InsuranceSelectionStatus.NEGATIVE
            } else {
                InsuranceSelectionStatus.POSITIVE
            }
        }
    }

    /**
     * Builds insurance summary card state.
     *
     * @param insuranceContext booking insurance context
     * @param selectionStatus selection style state
     * @return summary insurance feature state
     */
    internal fun buildInsuranceCard(
        insuranceContext: BookingInsuranceContext,
        selectionStatus: InsuranceSelectionStatus
    ): TripSummaryInsuranceState {
        val messages = insuranceContext.displayMessages
        // The item list is built here and again inside buildInsuranceState below; both come from
        // the same context, so card and detail show the same items.
        val items = InsuranceSummaryMapper.buildInsuranceItems(insuranceContext)
        val eligible = insuranceContext.isEligible
        return TripSummaryInsuranceState(
            isEligible = eligible,
            insuranceDetailState = InsuranceSummaryMapper.buildInsuranceState(insuranceContext),
            cardState = InsuranceCardState(
                benefits = items,
                reminderText = messages?.upfrontTermAndConditionsMessage.orEmpty(),
                providerNameMessage = messages?.companyNameMessage.orEmpty(),
                positiveOptionMessage = messages?.positiveOptionMessage.orEmpty(),
                selectionStatus = selectionStatus,
                true,
                false
            )
        )
    }
}
