package payment.bundle

import app.cabin.CabinType

/**
 * A fare family: a cabin with its bundle (fare tier). [value] is the fare family code the back end
 * sends (fareFamilyKey, fareFamilyName), e.g. "ECONLIGHT". UNKNOWN stands for any other code.
 */
enum class FareFamily(val value: String, val cabinType: CabinType, val fareType: BundleType) {
    ECONOMY_LIGHT("ECONLIGHT", CabinType.ECONOMY, BundleType.LIGHT),
    ECONOMY_ESSENTIAL("ECONESSENT", CabinType.ECONOMY, BundleType.ESSENTIAL),
    ECONOMY_FLEX("ECONFLEX", CabinType.ECONOMY, BundleType.FLEX),
    PREMIUM_ECONOMY_ESSENTIAL("PEYESSENT", CabinType.PREMIUM_ECONOMY, BundleType.ESSENTIAL),
    PREMIUM_ECONOMY_FLEX("PEYFLEX", CabinType.PREMIUM_ECONOMY, BundleType.FLEX),
    BUSINESS_LIGHT("BIZLIGHT", CabinType.BUSINESS, BundleType.LIGHT),
    BUSINESS_ESSENTIAL("BIZESSENT", CabinType.BUSINESS, BundleType.ESSENTIAL),
    BUSINESS_FLEX("BIZFLEX", CabinType.BUSINESS, BundleType.FLEX),
    FIRST_FLEX("FIRSTFLEX", CabinType.FIRST, BundleType.FLEX),
    UNKNOWN("", CabinType.UNKNOWN, BundleType.UNKNOWN);

    companion object {
        /** The fare family of a code such as "ECONLIGHT", ignoring case; UNKNOWN otherwise. */
        fun fromCode(code: String?): FareFamily {
            val wanted = code?.trim().orEmpty()
            if (wanted.isEmpty()) return UNKNOWN
            return entries.firstOrNull { it != UNKNOWN && it.value.equals(wanted, ignoreCase = true) } ?: UNKNOWN
        }

        /**
         * The fare family of a code or of an English fare family name ("Economy Light",
         * "ECONOMY_LIGHT"), ignoring case, spaces and underscores; UNKNOWN when neither matches.
         */
        fun fromValue(value: String?): FareFamily {
            fromCode(value).takeIf { it != UNKNOWN }?.let { return it }
            val wanted = value.orEmpty().filterNot { it.isWhitespace() || it == '_' }
            if (wanted.isEmpty()) return UNKNOWN
            return entries.firstOrNull { it != UNKNOWN && it.name.replace("_", "").equals(wanted, ignoreCase = true) }
                ?: UNKNOWN
        }
    }
}
