/*
 * Turns removal outcomes into panel text and state. buildErrorMessage builds an HTML string: a
 * bold title followed by one detail line for each failed selection that carries an error.
 * createState reads the shared ApiCaller.bookingContext and delegates to OverviewFacade. When the
 * booking has no order detail, it falls back to a state holding only the message.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.removal

import tsp.ancillary.removal.TspAncillaryRemoveAllResponseModel
import modifiers.wrapBold
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.renderMustache
import localization.LocalizedStrings
import app.tsp.overview.OverviewFacade

internal object RemovalErrorFormatter {

    fun buildErrorMessage(response: TspAncillaryRemoveAllResponseModel?): String {
        val title = LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.summary.removal.removeError")
        // The title always comes first, so a null response or one with no failures yields only the
        // bold title.
        val messages = mutableListOf(title.wrapBold())

        // Add a detail line for every selection that could not be removed
        response?.removedSelections
            ?.filterNot { it.isSuccess }
            ?.forEach { removed ->
                removed.errorMessage?.let { error ->
                    messages += LocalizedStrings.getLocalizedString(
                        "tsp.mobile.overviewPage.summary.removal.removeErrorDetail"
                    ).renderMustache(
                        mapOf(
                            "description" to error.description,
                            "errorCode" to error.errorCode
                        )
                    )
                }
            }

        // For example, two failures with messages give "title<br>detail1<br>detail2". A failure
        // whose errorMessage is null adds no line.
        return messages.joinToString("<br>")
    }

    fun createState(errorMessage: String?): RemovalContentState {
        // A null message falls back to the same generic removal-error title.
        val title = errorMessage ?: LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.summary.removal.removeError")
        val bookingContext = ApiCaller.bookingContext
        // The elvis return inside the arguments exits createState before buildRemovalState runs
        // when orderDetail is null. Null removalItems become an empty list.
        return OverviewFacade.buildRemovalState(
            removalItems = bookingContext.orderVerify.removalItems.orEmpty(),
            orderDetail = bookingContext.overviewContext.orderDetail ?: return RemovalContentState(errorMessage = title),
            baggagePolicies = bookingContext.overviewContext.baggagePolicies,
            travelerMembership = bookingContext.overviewContext.travelerMembership,
            errorMessage = title
        )
    }
}
