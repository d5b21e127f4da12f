/*
 * Builds the localized text and image address for the checked-baggage info screen from a
 * CheckInBaggageInfoState and the app's language. create reads each display string from
 * LocalizedStrings and fills its double-brace placeholders with the state's weights and heights.
 * The cabin class picks the image template and the hasChild flag picks the size title. The result
 * is a plain immutable model, so a changed state or locale needs a new call to create.
 */
package app.baggage2

import android.content.Context
import com.jallenex.mobile.core.utils.AppLocaleUtils
import localization.LocalizedStrings
import java.util.Locale

/**
 * Holds finished display strings only; all substitution has already happened in create, so views
 * can show the fields as they are.
 */
data class CheckInBaggageInfoContentModel(
    private val language: String,
    val imageUrl: String,
    val weightLimitTitle: String,
    val weightLimitText: String,
    val sizeLimitTitle: String,
    val adultSizeLimitText: String,
    val infantSizeLimitTitle: String,
    val infantSizeLimitText: String,
    val adultSizeTitleText: String,
    val totalSummary: String,
    val tips: String,
    val imageAspectRatio: Float,
) {
    companion object {
        /**
         * Fixed width-to-height ratio copied into every model, whatever the cabin class.
         */
        const val IMAGE_ASPECT_RATIO: Float = 1.1772152f

        // Supported languages are returned upper-cased; anything else falls back to "EN".
        fun getLanguageCode(context: Context): String {
            // The language is matched case-insensitively, so "Ja" also passes and returns "JA",
            // while "fr" returns "EN".
            val language = AppLocaleUtils.getLanguage(context)
            // Locale.ROOT keeps the case mapping the same under every device locale; a Turkish
            // locale would otherwise change how "i" is cased.
            return when (language.lowercase(Locale.ROOT)) {
                "en", "ja", "ko", "sc", "zh" -> language.uppercase(Locale.ROOT)
                else -> "EN"
            }
        }

        /**
         * Reads every string at call time, so the result follows whatever language
         * LocalizedStrings currently serves.
         */
        fun create(state: CheckInBaggageInfoState, context: Context): CheckInBaggageInfoContentModel {
            val language = getLanguageCode(context)
            // Only BUSINESS_AND_FIRST takes the business image; the {{language}} placeholder in
            // either template is then replaced, for example with "KO".
            val imageUrl = if (state.type == CabinClass.ECONOMY_AND_PREMIUM_ECONOMY) {
                LocalizedStrings.getLocalizedString("tsp.mobile.drareRiaPage.checkInBaggage.baggageEconomy")
            } else {
                LocalizedStrings.getLocalizedString("tsp.mobile.drareRiaPage.checkInBaggage.baggageBusiness")
            }.replace("{{language}}", language)
            val weightLimitTitle = LocalizedStrings.getLocalizedString("tsp.mobile.drareRiaPage.checkInBaggage.weightLimitTitle")
            // For the economy preset this fills {{kgWeight}} with "23kg" and {{poundWeight}} with
            // "50lbs"; a placeholder absent from the string is simply left unchanged.
            val weightLimitText = LocalizedStrings.getLocalizedString("tsp.mobile.drareRiaPage.checkInBaggage.weightLimit").let {
                it.replace("{{kgWeight}}", state.kgWeight).replace("{{poundWeight}}", state.poundWeight)
            }
            val sizeLimitTitle = LocalizedStrings.getLocalizedString("tsp.mobile.drareRiaPage.checkInBaggage.sizeLimitTitle")
            // Adult and infant texts use the same {{cmHeight}}/{{inchHeight}} placeholders but
            // separate keys, so each gets its own state values.
            val adultSizeLimits = LocalizedStrings.getLocalizedString("tsp.mobile.drareRiaPage.checkInBaggage.sizePassengerInfo").let {
                it.replace("{{cmHeight}}", state.adultCmHeight).replace("{{inchHeight}}", state.adultInchHeight)
            }
            val infantSizeTitle = LocalizedStrings.getLocalizedString("tsp.mobile.drareRiaPage.checkInBaggage.sizeInfantTitle")
            val infantSizeIntro = LocalizedStrings.getLocalizedString("tsp.mobile.drareRiaPage.checkInBaggage.sizeInfantInfo").let {
                it.replace("{{cmHeight}}", state.infantCmHeight).replace("{{inchHeight}}", state.infantInchHeight)
            }
            // With children present the title joins the two localized labels with a slash, for
            // example "Adult/Child".
            val adultSizeTitle = if (state.hasChild) {
                LocalizedStrings.getLocalizedString("tsp.mobile.common.adult") + "/" + LocalizedStrings.getLocalizedString("tsp.mobile.common.child")
            } else {
                LocalizedStrings.getLocalizedString("tsp.mobile.common.adult")
            }
            val totalSummary = LocalizedStrings.getLocalizedString("tsp.mobile.drareRiaPage.checkInBaggage.totalSummary")
            val tips = LocalizedStrings.getLocalizedString("tsp.mobile.drareRiaPage.checkInBaggage.tips")
            // The language code stays private to the model and is not shown by the view.
            return CheckInBaggageInfoContentModel(
                language = language,
                imageUrl = imageUrl,
                weightLimitTitle = weightLimitTitle,
                weightLimitText = weightLimitText,
                sizeLimitTitle = sizeLimitTitle,
                adultSizeLimitText = adultSizeLimits,
                infantSizeLimitTitle = infantSizeTitle,
                infantSizeLimitText = infantSizeIntro,
                adultSizeTitleText = adultSizeTitle,
                totalSummary = totalSummary,
                tips = tips,
                imageAspectRatio = IMAGE_ASPECT_RATIO,
            )
        }
    }
}
