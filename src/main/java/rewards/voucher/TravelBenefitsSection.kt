/*
 * Groups a section header with three lists of KeyBenefitItem2, each list paired with its own
 * header string.
 */
package rewards.voucher

data class TravelBenefitsSection(
    val header: String,
    val whenYouBookHeader: String,
    val beforeYouFlyHeader: String,
    val duringYourJourneyHeader: String,
    val whenYouBook: List<KeyBenefitItem2>,
    val beforeYouFly: List<KeyBenefitItem2>,
    val duringYourJourney: List<KeyBenefitItem2>,
)
