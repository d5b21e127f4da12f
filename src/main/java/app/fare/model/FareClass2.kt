package app.fare.model

/**
 * Fare family: a cabin (FareClass) with a fare tier (light, essential, flex). The constant names
 * are the fare family codes the back end sends (fareFamilyKey, fare class code), e.g. "ECONLIGHT".
 */
enum class FareClass2(val cabinClass: FareClass, val fareType: FareTier) {
    ECONLIGHT(FareClass.ECONOMY, FareTier.LIGHT),
    ECONESSENT(FareClass.ECONOMY, FareTier.ESSENTIAL),
    ECONFLEX(FareClass.ECONOMY, FareTier.FLEX),
    PEYESSENT(FareClass.PREMIUM_ECONOMY, FareTier.ESSENTIAL),
    PEYFLEX(FareClass.PREMIUM_ECONOMY, FareTier.FLEX),
    BIZLIGHT(FareClass.BUSINESS, FareTier.LIGHT),
    BIZESSENT(FareClass.BUSINESS, FareTier.ESSENTIAL),
    BIZFLEX(FareClass.BUSINESS, FareTier.FLEX),
    FIRSTFLEX(FareClass.FIRST, FareTier.FLEX);

    val code: String
        get() = name

    /** Localization key of the tier label shown under the fare name. */
    val subtitleKey: String?
        get() = fareType.textKey.takeIf { it.isNotEmpty() }

    /** Colour resources of the fare card's top bar: the cabin's background, then its text colour. */
    val gradientColorIds: List<Int>
        get() = listOf(cabinClass.bgColorId, cabinClass.textColorId)

    /** Cabin and tier names as shown, e.g. "Economy Light"; follows the current locale. */
    val displayName: String
        get() = "${cabinClass.cabinText} ${fareType.fareName}".trim()

    companion object {
        /** The fare family of a code such as "ECONLIGHT", ignoring case; null for an unknown code. */
        fun fromCode(code: String?): FareClass2? =
            code?.trim()?.let { value -> entries.firstOrNull { it.name.equals(value, ignoreCase = true) } }

        /**
         * The fare family of a code or of a shown fare family name ("Economy Light"), ignoring
         * case and spacing; null when neither matches.
         */
        fun fromValue(value: String?): FareClass2? {
            if (value.isNullOrBlank()) return null
            fromCode(value)?.let { return it }
            val wanted = value.filterNot { it.isWhitespace() }
            return entries.firstOrNull { it.displayName.filterNot { c -> c.isWhitespace() }.equals(wanted, ignoreCase = true) }
        }

        fun fromFareFamilyName(fareFamilyName: String?): FareClass2? = fromValue(fareFamilyName)

        fun fromFareFamilyKey(fareFamilyKey: String?): FareClass2? = fromCode(fareFamilyKey)

        /** The fare family of a cabin and tier; null when that cabin has no such tier. */
        fun of(fareClass: FareClass, fareTier: FareTier): FareClass2? =
            entries.firstOrNull { it.cabinClass == fareClass && it.fareType == fareTier }
    }
}
