/*
 * Models the four cards of an overview page as a sealed hierarchy: the base constructor holds the
 * fields every card shares, and each data class overrides them and adds its own status or
 * eligibility data. Display text is derived in the base class by switching on the concrete subtype
 * and looking up localized strings by fixed keys. Getters with one branch per subtype and no else
 * must be extended whenever a card type is added. Getters with an else branch quietly return null
 * for any new type.
 */
package app.ancillary4

import app.ancillary4.AncillaryStatusState.BaggageFlightAncillaryStatusState
import app.ancillary4.AncillaryStatusState.SeatFlightAncillaryStatusState
import localization.LocalizedStrings

/**
 * Each subclass redeclares these open properties as its own constructor values, so base getters
 * such as image and isInsuranceSelected read the subclass's value.
 */
sealed class OverviewCardState(
    open val isSelected: Boolean,
    open val currency: String,
    open val price: String,
    open val imgLink: String
) {
    /**
     * The when covers all four sealed subtypes without an else, so the compiler rejects a new
     * subclass until it gets a branch here.
     */
    val title: String?
        get() {
            when (this) {
                is SeatOverviewCardState -> {
                    return LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.seatSelection.title")
                }

                is BaggageOverviewCardState -> {
                    return LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.baggageSelection.title")
                }

                is InsuranceOverviewCardState -> {
                    return LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.insuranceSelection.title")
                }

                is LtmsBusOverviewCardState -> {
                    return LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.evlarex.card.title")
                }
            }
        }

    /**
     * The insurance card gets an empty string, not null, even though the type allows null; callers
     * that test only for null will still receive a value.
     */
    val description: String?
        get() {
            when (this) {
                is SeatOverviewCardState -> {
                    return LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.seatSelection.desc")
                }

                is BaggageOverviewCardState -> {
                    return LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.baggageSelection.desc")
                }

                is InsuranceOverviewCardState -> {
                    return ""
                }

                is LtmsBusOverviewCardState -> {
                    return LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.evlarex.card.desc")
                }
            }
        }

    /**
     * Just exposes imgLink, which resolves to the overriding subclass property.
     */
    val image: String
        get() {
            return imgLink
        }

    /**
     * Only the bus card gets a value here; the else branch also makes any future subtype return
     * null.
     */
    val moreDetail: String?
        get() {
            return when (this) {
                is LtmsBusOverviewCardState -> {
                    LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.evlarex.card.moreDetail")
                }
                else -> {
                    null
                }
            }
        }

    /**
     * Follows the same rule as moreDetail, so both are either non-null together (bus card) or null
     * together.
     */
    val moreDetailLink: String?
        get() {
            return when (this) {
                is LtmsBusOverviewCardState -> {
                    LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.evlarex.card.moreDetail.link")
                }
                else -> {
                    null
                }
            }
        }

    // Only the insurance card reports its selection here; all other cards report false.
    val isInsuranceSelected: Boolean
        get() {
            when (this) {
                is SeatOverviewCardState -> {
                    return false
                }

                is BaggageOverviewCardState -> {
                    return false
                }

                is InsuranceOverviewCardState -> {
                    // Reads the isSelected overridden by InsuranceOverviewCardState.
                    return this.isSelected
                }

                is LtmsBusOverviewCardState -> {
                    return false
                }
            }
        }

    data class SeatOverviewCardState(
        override val imgLink: String,
        override val isSelected: Boolean,
        override val currency: String,
        override val price: String,
        val seatStatus: List<SeatFlightAncillaryStatusState>
    ) : OverviewCardState(isSelected, currency, price, imgLink)

    /**
     * lowestPrice and lowestPriceCurrency are kept as a pair apart from price and currency; no
     * getter here reads them.
     */
    data class BaggageOverviewCardState(
        override val imgLink: String,
        override val isSelected: Boolean,
        override val currency: String,
        override val price: String,
        val lowestPrice: String,
        val lowestPriceCurrency: String,
        val baggageStatus: List<BaggageFlightAncillaryStatusState>
    ) : OverviewCardState(isSelected, currency, price, imgLink)

    /**
     * Unlike the other cards, its description is fixed empty, so benefitContent and the two labels
     * carry this card's text.
     */
    data class InsuranceOverviewCardState(
        override val imgLink: String,
        override val isSelected: Boolean,
        override val currency: String,
        override val price: String,
        val benefitContent: String,
        val isEligible: Boolean,
        val priceDescriptionLabel: String,
        val includeLevyLabel: String
    ) : OverviewCardState(isSelected, currency, price, imgLink)

    /**
     * This card alone also supplies moreDetail and moreDetailLink.
     */
    data class LtmsBusOverviewCardState(
        override val imgLink: String,
        override val isSelected: Boolean,
        override val currency: String,
        override val price: String,
        val ltmsBusStatus: List<LTMSBusStatusState>,
        val isEligible: Boolean
    ) : OverviewCardState(isSelected, currency, price, imgLink)
}
