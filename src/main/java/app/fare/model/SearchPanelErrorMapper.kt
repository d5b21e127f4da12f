/*
 * Turns a failed API response into a search-panel error, made up of which field to flag and which
 * text to show. toSearchPanelError pulls the first error's code and message from the response.
 * mapErrorCode then looks the code up in codeMappings to choose an ErrorTarget and a localization
 * key. When the code is unknown or the key has no localized text, the server message is shown
 * instead, or the technical-error text if that message is blank. The two predicates separately
 * test raw codes for the sign-in and quota cases.
 */
package app.fare.model

import android.content.Context
import com.jallenex.mobile.core.utils.AppLocaleUtils
import core.error.APIServiceFailedModel
import localization.getLocalizedString

object SearchPanelErrorMapper {
    /**
     * Result handed to the caller: the field to highlight and the text already resolved for
     * display.
     */
    data class SearchPanelError(
        val target: ErrorTarget,
        val message: String,
    )

    /**
     * Table entry pairing a target with a localization key that is resolved only when a code is
     * mapped.
     */
    private data class SearchPanelErrorMapping(
        val target: ErrorTarget,
        val messageKey: String,
    )

    /**
     * True for either the literal code or the enum's raw value; a null code equals neither, so it
     * returns false.
     */
    fun isSignInRequired(errorCode: String?): Boolean {
        return errorCode == "TSP_FLT_PRO_4008" ||
            errorCode == BusinessErrorCode.PROMOTION_SIGN_IN_REQUIRED.rawValue
    }

    /**
     * Same two-way check as isSignInRequired, for the quota-exceeded code.
     */
    fun isQuotaExceeded(errorCode: String?): Boolean {
        return errorCode == "TSP_FLT_PRO_4012" ||
            errorCode == BusinessErrorCode.PROMOTION_QUOTA_EXCEEDED.rawValue
    }

    /**
     * Replaces every {{uuid}} in the localized technical message with the short id that
     * AppLocaleUtils returns for the context.
     */
    fun getTechnicalErrorMessage(context: Context): String {
        return getLocalizedString("tsp.mobile.common.techicalErrorMessage")
            .replace(
                "{{uuid}}",
                AppLocaleUtils.getShortUuid(context),
            )
    }

    /**
     * showPromotionCodeInline defaults to true, so promotion errors stay on the promotion-code
     * field unless the caller passes false.
     */
    fun toSearchPanelError(
        error: APIServiceFailedModel,
        context: Context,
        showPromotionCodeInline: Boolean = true,
    ): SearchPanelError? {
        // Only the first error in the list is read; a missing body, or a null or empty list,
        // yields null.
        val item = error.coreRetrofitErrorModel
            ?.errors
            ?.getOrNull(0)
            ?: return null
        // A null or blank code makes the whole result null, while a blank message only falls back
        // to the technical-error text.
        val errorCode = item.code?.takeIf { it.isNotBlank() } ?: return null
        val message = item.message?.takeIf { it.isNotBlank() }
            ?: getTechnicalErrorMessage(context)

        return mapErrorCode(
            errorCode = errorCode,
            fallbackMessage = message,
            showPromotionCodeInline = showPromotionCodeInline,
        )
    }

    fun mapErrorCode(
        errorCode: String?,
        fallbackMessage: String,
        showPromotionCodeInline: Boolean,
    ): SearchPanelError? {
        // Repeats the blank check because mapErrorCode is public and may be called directly.
        if (errorCode.isNullOrBlank()) return null
        // Codes absent from the table still produce an error, placed on the red banner with the
        // fallback text.
        val mapping = codeMappings[errorCode]
            ?: return SearchPanelError(ErrorTarget.RED_BANNER, fallbackMessage)
        // With showPromotionCodeInline false, a PROMOTION_CODE target moves to the red banner. For
        // example, the invalid-promotion code then shows on the banner, while the OD mismatch code
        // keeps LOCATION.
        val target =
            if (!showPromotionCodeInline && mapping.target == ErrorTarget.PROMOTION_CODE) {
                ErrorTarget.RED_BANNER
            } else {
                mapping.target
            }
        // A lookup that comes back blank or as the key itself has no localized text
        val localizedMessage = getLocalizedString(mapping.messageKey)
            .takeIf { it.isNotBlank() && it != mapping.messageKey }
        // Localized text wins over the fallback; the fallback is used only when the lookup gave
        // nothing usable.
        return SearchPanelError(target, localizedMessage ?: fallbackMessage)
    }

    /**
     * Maps raw business codes to targets and message keys. The last three codes share the
     * system-exception text, and if two entries had the same raw value, mapOf would keep only the
     * later one.
     */
    private val codeMappings = mapOf(
        BusinessErrorCode.PROMOTION_INVALID_OR_OUT_OF_SALES_PERIOD.rawValue to SearchPanelErrorMapping(
            ErrorTarget.PROMOTION_CODE,
            "tsp.mobile.searchPanel.businessError.promotionInvalidOrOutOfSalesPeriod",
        ),
        BusinessErrorCode.PROMOTION_NOT_MATCH_BOOKING_FLOW.rawValue to SearchPanelErrorMapping(
            ErrorTarget.PROMOTION_CODE,
            "tsp.mobile.searchPanel.businessError.promotionNotMatchBookingFlow",
        ),
        BusinessErrorCode.PROMOTION_CHANNEL_NOT_MATCH.rawValue to SearchPanelErrorMapping(
            ErrorTarget.PROMOTION_CODE,
            "tsp.mobile.searchPanel.businessError.promotionChannelNotMatch",
        ),
        BusinessErrorCode.PROMOTION_OD_NOT_MATCH.rawValue to SearchPanelErrorMapping(
            ErrorTarget.LOCATION,
            "tsp.mobile.searchPanel.businessError.promotionODNotMatch",
        ),
        BusinessErrorCode.PROMOTION_DEPARTURE_PERIOD_NOT_MATCH.rawValue to SearchPanelErrorMapping(
            ErrorTarget.DATE,
            "tsp.mobile.searchPanel.businessError.promotionDeparturePeriodNotMatch",
        ),
        BusinessErrorCode.PROMOTION_MINIMUM_STAY_LONGER_THAN_MAXIMUM.rawValue to SearchPanelErrorMapping(
            ErrorTarget.DATE,
            "tsp.mobile.searchPanel.businessError.promotionMinimumStayLongerThanMaximum",
        ),
        BusinessErrorCode.PROMOTION_STAY_SHORTER_THAN_MINIMUM.rawValue to SearchPanelErrorMapping(
            ErrorTarget.DATE,
            "tsp.mobile.searchPanel.businessError.promotionStayShorterThanMinimum",
        ),
        BusinessErrorCode.PROMOTION_STAY_LONGER_THAN_MAXIMUM.rawValue to SearchPanelErrorMapping(
            ErrorTarget.DATE,
            "tsp.mobile.searchPanel.businessError.promotionStayLongerThanMaximum",
        ),
        BusinessErrorCode.PROMOTION_CABIN_OR_PASSENGER_NOT_MATCH.rawValue to SearchPanelErrorMapping(
            ErrorTarget.PASSENGER,
            "tsp.mobile.searchPanel.businessError.promotionCabinOrPassengerNotMatch",
        ),
        BusinessErrorCode.PROMOTION_MEMBER_NOT_ELIGIBLE.rawValue to SearchPanelErrorMapping(
            ErrorTarget.PASSENGER,
            "tsp.mobile.searchPanel.businessError.promotionMemberNotEligible",
        ),
        BusinessErrorCode.PROMOTION_PASSENGER_QUANTITY_NOT_MATCH.rawValue to SearchPanelErrorMapping(
            ErrorTarget.PASSENGER,
            "tsp.mobile.searchPanel.businessError.promotionPassengerQuantityNotMatch",
        ),
        BusinessErrorCode.PROMOTION_TRIP_TYPE_NOT_MATCH.rawValue to SearchPanelErrorMapping(
            ErrorTarget.RED_BANNER,
            "tsp.mobile.searchPanel.businessError.promotionTripTypeNotMatch",
        ),
        BusinessErrorCode.PROMOTION_LOCALE_NOT_MATCH.rawValue to SearchPanelErrorMapping(
            ErrorTarget.RED_BANNER,
            "tsp.mobile.searchPanel.businessError.promotionLocaleNotMatch",
        ),
        BusinessErrorCode.PROMOTION_SIGN_IN_REQUIRED.rawValue to SearchPanelErrorMapping(
            ErrorTarget.RED_BANNER,
            "tsp.mobile.searchPanel.businessError.promotionSignInRequired",
        ),
        BusinessErrorCode.PROMOTION_MEMBER_TIER_NOT_ELIGIBLE.rawValue to SearchPanelErrorMapping(
            ErrorTarget.RED_BANNER,
            "tsp.mobile.searchPanel.businessError.promotionMemberTierNotEligible",
        ),
        BusinessErrorCode.PROMOTION_QUOTA_EXCEEDED.rawValue to SearchPanelErrorMapping(
            ErrorTarget.RED_BANNER,
            "tsp.mobile.searchPanel.businessError.promotionQuotaExceeded",
        ),
        BusinessErrorCode.PROMOTION_UNEXPECTED_ERROR.rawValue to SearchPanelErrorMapping(
            ErrorTarget.RED_BANNER,
            "tsp.mobile.searchPanel.businessError.promotionUnexpectedError",
        ),
        BusinessErrorCode.PROMOTION_SAVING_CODE_FAILED.rawValue to SearchPanelErrorMapping(
            ErrorTarget.RED_BANNER,
            "tsp.mobile.searchPanel.businessError.promotionSavingCodeFailed",
        ),
        BusinessErrorCode.SYSTEM_EXCEPTION.rawValue to SearchPanelErrorMapping(
            ErrorTarget.RED_BANNER,
            "tsp.mobile.searchPanel.businessError.systemException",
        ),
        BusinessErrorCode.INVALID_TOKEN.rawValue to SearchPanelErrorMapping(
            ErrorTarget.RED_BANNER,
            "tsp.mobile.searchPanel.businessError.systemException",
        ),
        BusinessErrorCode.INVALID_REQUEST.rawValue to SearchPanelErrorMapping(
            ErrorTarget.RED_BANNER,
            "tsp.mobile.searchPanel.businessError.systemException",
        ),
    )
}
