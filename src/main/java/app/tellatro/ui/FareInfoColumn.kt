/*
 * Lays out the fare conditions of one trip as five titled groups stacked top to bottom: seat,
 * baggage, flexibility, rewards and travel restrictions. Every visible title is looked up by key
 * through LocalizedStrings, while every value is read straight from a sub-object of the
 * FareDetailsState the caller passes in. The function holds no state of its own, so what it shows
 * changes only when the caller passes new details or a new hint. Each item also carries literal
 * identifiers in FareItemAccessibility, and each section a literal sectionDescription; neither
 * goes through localization, so they stay the same in every language.
 */
package app.tellatro.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent.FareDetailsState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent.FareItemAccessibility
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent.FareSectionItem
import localization.LocalizedStrings

/**
 * The function only reads details and never changes it. evoucherEpicSettled is used in one place
 * only, as the hint of the cancellation-fee item, and it is passed on unchanged. When it is null,
 * what that item shows depends on how FareSectionItem treats a null hint.
 */
@Composable
fun FareInfoColumn(
    evoucherEpicSettled: String?,
    details: FareDetailsState
) {
    // Top arrangement packs the sections from the top, and Start alignment pins them to the
    // leading edge, which is the right edge in right-to-left layouts. The sections appear on
    // screen in the same order as the FareSection calls below.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The seat section has a single item, whose value is details.seatInfo.selection.
        FareSection(
            title = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.shortFareContent.seatTitle"),
            items = listOf(
                FareSectionItem(
                    title = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.shortFareContent.seatSelectionLabel"),
                    value = details.seatInfo.selection,
                    accessibility = FareItemAccessibility(
                        "preSelectSeatFareConditionTitle",
                        "preSelectSeatFareConditionContent"
                    )
                )
            ),
            sectionDescription = "SeatSectionTitle"
        )

        // The baggage items appear in list order, cabin before check-in, and each reads its value
        // from details.baggageInfo.
        FareSection(
            title = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.shortFareContent.baggageTitle"),
            items = listOf(
                FareSectionItem(
                    title = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.shortFareContent.cabinBaggageLabel"),
                    value = details.baggageInfo.cabin,
                    accessibility = FareItemAccessibility(
                        "cabinBaggageFareConditionTitle",
                        "cabinBaggageFareConditionContent"
                    )
                ),
                FareSectionItem(
                    title = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.shortFareContent.checkinBaggageLabel"),
                    value = details.baggageInfo.checkin,
                    accessibility = FareItemAccessibility(
                        "baggageFareConditionTitle",
                        "baggageFareConditionContent"
                    )
                )
            ),
            sectionDescription = "BaggageSectionTitle"
        )

        // The flexibility section has four items, and two of them have a hint. The change-fee hint
        // comes from details, but the cancellation hint comes from the evoucherEpicSettled
        // parameter. The cancellation item is the only item in this file that passes three
        // identifiers to FareItemAccessibility.
        FareSection(
            title = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.shortFareContent.flexibilityTitle"),
            items = listOf(
                FareSectionItem(
                    title = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.shortFareContent.flightChangeFeeLabel"),
                    value = details.flexibilityInfo.changeFee,
                            hint = details.flexibilityInfo.changeFeeBodyText,
                    accessibility = FareItemAccessibility(
                        "changeBookingChargeFareConditionTitle",
                        "changeBookingChargeFareConditionContent"
                    )
                ),
                FareSectionItem(
                    title = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.shortFareContent.cancellationFeeLabel"),
                    value = details.flexibilityInfo.cancellationFee,
                    hint = evoucherEpicSettled,
                    accessibility = FareItemAccessibility(
                        "preCancellationFareConditionTitle",
                        "preCancellationFareConditionContent",
                        "preCancellationFareConditionHint"
                    )
                ),
                FareSectionItem(
                    title = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.shortFareContent.noShowFeeLabel"),
                    value = details.flexibilityInfo.noShowFee,
                    accessibility = FareItemAccessibility(
                        "noShowChargeFareConditionTitle",
                        "noShowChargeFareConditionContent"
                    )
                ),
                FareSectionItem(
                    title = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.shortFareContent.standbyLabel"),
                    value = details.flexibilityInfo.standbyEligibility,
                    accessibility = FareItemAccessibility(
                        "earlyStandByFareConditionTitle",
                        "earlyStandByFareConditionContent"
                    )
                )
            ),
            sectionDescription = "FlexibilitySectionTitle"
        )

        // Anything that locates this section by its description must use the literal
        // LoyaltySectionTitle. The wording of the rewards title key will not match it, and the
        // item identifiers below do not follow their label keys either. For example, the milaNex
        // item uses the clubPoint identifiers.
        FareSection(
            title = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.shortFareContent.rewardsTitle"),
            items = listOf(
                FareSectionItem(
                    title = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.shortFareContent.asiaMilesLabel"),
                    value = details.rewardsInfo.asiaMiles,
                    accessibility = FareItemAccessibility(
                        "asiaMilesFareConditionTitle",
                        "asiaMilesFareConditionContent"
                    )
                ),
                FareSectionItem(
                    title = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.shortFareContent.milaNexLabel"),
                    value = details.rewardsInfo.milaNex,
                    accessibility = FareItemAccessibility(
                        "clubPointFareConditionTitle",
                        "clubPointFareConditionContent"
                    )
                ),
                FareSectionItem(
                    title = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.shortFareContent.upgradeMilesLabel"),
                    value = details.rewardsInfo.upgradeWithMiles,
                    accessibility = FareItemAccessibility(
                        "upgradeFareConditionTitle",
                        "upgradeFareConditionContent"
                    )
                )
            ),
            sectionDescription = "LoyaltySectionTitle"
        )

        // The restriction items show the minimum stay first and then the maximum stay, both read
        // from details.travelRestrictionInfo.
        FareSection(
            title = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.shortFareContent.travelRestrictionTitle"),
            items = listOf(
                FareSectionItem(
                    title = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.shortFareContent.minimumStaysLabel"),
                    value = details.travelRestrictionInfo.minimumStays,
                    accessibility = FareItemAccessibility(
                        "minimumStaysFareConditionTitle",
                        "minimumStaysFareConditionContent"
                    )
                ),
                FareSectionItem(
                    title = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.shortFareContent.maximumStaysLabel"),
                    value = details.travelRestrictionInfo.maximumStays,
                    accessibility = FareItemAccessibility(
                        "maximumStaysFareConditionTitle",
                        "maximumStaysFareConditionContent"
                    )
                )
            ),
            sectionDescription = "RestrictionSectionTitle"
        )
    }
}
