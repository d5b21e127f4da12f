/*
 * Maps each cabin class to a display text key, a one-letter class code, a numeric request code and
 * colour resources. The two companion lookups turn either code back into a constant, and cabinText
 * resolves the text key through LocalizedStrings on every read rather than storing the text.
 */
package app.fare.model

import com.jallenex.tsp.R
import localization.LocalizedStrings

enum class FareClass(val textKey: String, val classType: String, val requestType: String, val textColorId: Int, val bgColorId: Int) {
    ECONOMY(
        textKey = "tsp.mobile.common.economy",
        classType = "Y",
        requestType = "5",
        textColorId = R.color.fare_class_economy_text_color,
        bgColorId = R.color.fare_class_economy_color_bg
    ),
    PREMIUM_ECONOMY(
        textKey = "tsp.mobile.common.premium",
        classType = "W",
        requestType = "4",
        textColorId = R.color.fare_class_premium_economy_text_color,
        bgColorId = R.color.fare_class_premium_economy_color_bg
    ),
    BUSINESS(
        textKey = "tsp.mobile.common.business",
        classType = "C",
        requestType = "2",
        textColorId = R.color.fare_class_business_text_color,
        bgColorId = R.color.fare_class_business_color_bg
    ),
    FIRST(
        textKey = "tsp.mobile.common.first",
        classType = "F",
        requestType = "1",
        textColorId = R.color.fare_class_first_text_color,
        bgColorId = R.color.fare_class_first_color_bg
    );

    val cabinText: String
        get() = LocalizedStrings.getLocalizedString(textKey)

    companion object {
        // Matches case-insensitively and also accepts "m" as economy, so "2" gives BUSINESS, "M"
        // gives ECONOMY and an unlisted code such as "3" gives null.
        fun fromRequestType(type: String): FareClass? = when (type.lowercase()) {
            ECONOMY.requestType.lowercase(), "m" -> ECONOMY
            PREMIUM_ECONOMY.requestType.lowercase() -> PREMIUM_ECONOMY
            BUSINESS.requestType.lowercase() -> BUSINESS
            FIRST.requestType.lowercase() -> FIRST
            else -> null
        }

        // Works the same way on the letter codes: "w" or "W" gives PREMIUM_ECONOMY, "m" gives
        // ECONOMY, and a null or unlisted code gives null.
        fun fromClassType(type: String?): FareClass? = when (type?.lowercase()) {
            ECONOMY.classType.lowercase(), "m" -> ECONOMY
            PREMIUM_ECONOMY.classType.lowercase() -> PREMIUM_ECONOMY
            BUSINESS.classType.lowercase() -> BUSINESS
            FIRST.classType.lowercase() -> FIRST
            else -> null
        }
    }
}
