/*
 * Turns a date-shift suggestion into a DateShiftDialogModel with a localized title, body and two
 * buttons. The body key comes from popUpMessageKey, and its template placeholders are filled with
 * formatted dates, the currency and the price. The title and primary button switch on
 * hasPromotionCode, while the secondary button always uses the start-a-new-search string.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain

import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.CalneDorDateShiftSuggestion
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.DateShiftDialogModel
import com.jallenex.cxmobile.tsp_aos.utils.DateFormatter
import localization.LocalizedStrings

class SearchSuggestionMapper {

    /**
     * The output pattern is looked up through LocalizedStrings on every call, so the date layout
     * follows the current localization.
     */
    fun formatDisplayDate(date: String): String = DateFormatter.formatDateString(
        dateStr = date,
        outputFormat = LocalizedStrings.getLocalizedString("tsp.mobile.common.dateFormatEEEddMMM")
    )

    fun buildSuggestionPopUp(
        suggestion: CalneDorDateShiftSuggestion,
        hasPromotionCode: Boolean
    ): DateShiftDialogModel {
        val messageTag = popUpMessageKey(suggestion, hasPromotionCode)

        val title = if (hasPromotionCode)
            LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.promotion.otherDate.title")
        else
            LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.searchFlightAvailability.noTodayFlightPopUpTitle")

        val confirmButton = if (hasPromotionCode)
            LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.promotion.otherDate.btn")
        else
            LocalizedStrings.getLocalizedString("tsp.mobile.common.continues")

        val contentTemplate = LocalizedStrings.getLocalizedString(messageTag)

        // The {{date}} placeholder uses the outbound date and falls back to the inbound date when
        // only that is set.
        val mainDate = if (suggestion.outboundDate == null) suggestion.inboundDate else suggestion.outboundDate

        // All five replacements run on every template; a step whose placeholder is absent leaves
        // the text unchanged, so one chain serves the return, promotion and single-date templates.
        val message = contentTemplate
            .replace("{{date}}", formatDisplayDate(mainDate ?: ""))
            .replace("{{outboundDate}}", formatDisplayDate(suggestion.outboundDate ?: ""))
            .replace("{{inboundDate}}", formatDisplayDate(suggestion.inboundDate ?: ""))
            .replace("{{currency}}", suggestion.currencyCode)
            .replace("{{price}}", suggestion.displayPrice)

        return DateShiftDialogModel(
            title = title,
            content = message,
            primaryButton = confirmButton,
            secondaryButton = LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.searchFlightAvailability.startANewSearch")
        )
    }

}
