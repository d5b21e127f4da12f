package app.baggage2

/**
 * Values are display strings with units included, e.g. "23kg", and are substituted verbatim into
 * localized templates.
 */
data class CheckInBaggageInfoState(
    val type: CabinClass = CabinClass.ECONOMY_AND_PREMIUM_ECONOMY,
    val kgWeight: String = "",
    val poundWeight: String = "",
    val adultCmHeight: String = "",
    val adultInchHeight: String = "",
    val infantCmHeight: String = "",
    val infantInchHeight: String = "",

    val hasInfant: Boolean = false,
    val hasChild: Boolean = false,
) {
    companion object {
        /**
         * Every field defaults to an empty string, so building a model from this state leaves all
         * placeholders blank.
         */
        private val INIT = CheckInBaggageInfoState()

        private val ECONOMY_AND_PREMIUM_ECONOMY = CheckInBaggageInfoState(
            type = CabinClass.ECONOMY_AND_PREMIUM_ECONOMY,
            kgWeight = "23kg",
            poundWeight = "50lbs",
            adultCmHeight = "158cm",
            adultInchHeight = "62in",
            infantCmHeight = "115cm",
            infantInchHeight = "45in",
        )

        /**
         * Only weight differs from economy, 32kg/70lbs against 23kg/50lbs; size limits are
         * identical.
         */
        private val BUSINESS_AND_FIRST = CheckInBaggageInfoState(
            type = CabinClass.BUSINESS_AND_FIRST,
            kgWeight = "32kg",
            poundWeight = "70lbs",
            adultCmHeight = "158cm",
            adultInchHeight = "62in",
            infantCmHeight = "115cm",
            infantInchHeight = "45in",
        )
    }
}
