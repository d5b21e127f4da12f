package app.fare.model

import localization.LocalizedStrings

/**
 * Names the fare tiers; fareName resolves each tier's text key on every read, while UNKNOWN
 * returns an empty string without a lookup.
 */
enum class FareTier(val textKey:String) {
    LIGHT(textKey = "tsp.mobile.common.light"),
    ESSENTIAL(textKey = "tsp.mobile.common.essential"),
    FLEX(textKey = "tsp.mobile.common.flex"),
    UNKNOWN(textKey = "");


    val fareName : String
    get() = when(this) {
            UNKNOWN -> ""
            else -> LocalizedStrings.getLocalizedString(textKey)
        }
}
