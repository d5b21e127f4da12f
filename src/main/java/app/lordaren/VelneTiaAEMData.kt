/*
 * Holds one campaign offer's content as a flat, immutable record. It carries display text, promo
 * and route fields, passenger minimums, and five fixed numbered accordion title/description slots
 * alongside an accordion toggle.
 */
package app.lordaren

/**
 * Every property has a default, so an instance can be built with no arguments. Text defaults to
 * empty, flags to false, lists to empty, and the passenger minimums to null, which keeps "not set"
 * apart from zero.
 */
data class VelneTiaAEMData(
    val image: String = "",
    val tag: String = "",
    val ctaText: String = "",
    val campaignHeader: String = "",
    val pillar: String = "",
    val offerPeriod: String = "",
    val campaignDetails: String = "",
    val promoCodeToggle: Boolean = false,
    val promoCode: String = "",
    val campaignCodeRef: String = "",
    val lordaRenToggle: Boolean = false,
    val departurePeriod: String = "",
    val origin: String = "",
    val destination: String = "",
    val destinationFullList: String = "",
    val cabinClass: List<String> = emptyList(),
    val fareType: String = "",
    val tripType: List<String> = emptyList(),
    val minNumberOfTotalPassengers: Double? = null,
    val minNumberOfAdults: Double? = null,
    val minNumberOfChildren: Double? = null,
    val minNumberOfInfants: Double? = null,
    val minNumberOfYoungAdults: Double? = null,
    val offerDetails: String = "",
    val advancePurchase: String = "",
    val quota: String = "",
    val accordionToggle: Boolean = false,
    val accordionTitle1: String = "",
    val accordionDescription1: String = "",
    val accordionTitle2: String = "",
    val accordionDescription2: String = "",
    val accordionTitle3: String = "",
    val accordionDescription3: String = "",
    val accordionTitle4: String = "",
    val accordionDescription4: String = "",
    val accordionTitle5: String = "",
    val accordionDescription5: String = "",
    val spCode: String = "",
)
