/*
 * Holds the baggage allowance values that CheckInBaggageInfoContentModel puts into its text, as
 * ready-to-show strings with their units. Two private presets carry the standard allowance for
 * each fare group. The companion invoke starts from the matching preset and overrides each field
 * only with a non-blank input.
 */
package app.baggage2

/**
 * The defaults give economy with empty values; only invoke supplies the presets.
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
        private val INIT = CheckInBaggageInfoState()

        /**
         * The two presets differ only in type and weight; the height values are the same for both.
         */
        private val ECONOMY_AND_PREMIUM_ECONOMY = CheckInBaggageInfoState(
            type = CabinClass.ECONOMY_AND_PREMIUM_ECONOMY,
            kgWeight = "23kg",
            poundWeight = "50lbs",
            adultCmHeight = "158cm",
            adultInchHeight = "62in",
            infantCmHeight = "115cm",
            infantInchHeight = "45in",
        )

        private val BUSINESS_AND_FIRST = CheckInBaggageInfoState(
            type = CabinClass.BUSINESS_AND_FIRST,
            kgWeight = "32kg",
            poundWeight = "70lbs",
            adultCmHeight = "158cm",
            adultInchHeight = "62in",
            infantCmHeight = "115cm",
            infantInchHeight = "45in",
        )

        /**
         * The state of a fare group from the baggage policy's display values; a blank value takes
         * the group's standard allowance, so business and first fall back to 32kg/70lbs and other
         * groups to 23kg/50lbs.
         */
        operator fun invoke(
            fareGroup: CabinClass,
            adultMinHeightCentimetre: String,
            adultMinHeightInch: String,
            adultMaxWeightKilogram: String,
            adultMaxWeightPound: String,
            infantKidsMaxHeightCentimetre: String,
            infantKidsMaxHeightInch: String,
            showInfant: Boolean,
            showKids: Boolean,
        ): CheckInBaggageInfoState {
            // Any group other than BUSINESS_AND_FIRST uses the economy preset.
            val standard = if (fareGroup == CabinClass.BUSINESS_AND_FIRST) BUSINESS_AND_FIRST else ECONOMY_AND_PREMIUM_ECONOMY
            // ifBlank also treats whitespace-only input as blank, so for business a kilogram value
            // of "  " becomes "32kg", while "75lbs" is kept as given.
            return standard.copy(
                kgWeight = adultMaxWeightKilogram.ifBlank { standard.kgWeight },
                poundWeight = adultMaxWeightPound.ifBlank { standard.poundWeight },
                adultCmHeight = adultMinHeightCentimetre.ifBlank { standard.adultCmHeight },
                adultInchHeight = adultMinHeightInch.ifBlank { standard.adultInchHeight },
                infantCmHeight = infantKidsMaxHeightCentimetre.ifBlank { standard.infantCmHeight },
                infantInchHeight = infantKidsMaxHeightInch.ifBlank { standard.infantInchHeight },
                hasInfant = showInfant,
                hasChild = showKids,
            )
        }
    }
}
