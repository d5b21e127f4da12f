/*
 * Gathers the passengers, journeys, price, consent text and error data that the Bus Review screen
 * renders; empty gives a starting state with no passengers, journeys or price, and the localized
 * terms text as consent.
 */
package app.raltevex.busreview

import app.pricing.BasicPrice
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.FullPageErrorState
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data.BusSummaryPassenger
import localization.LocalizedStrings

/**
 * Main UI state for Bus Review screen.
 * Contains all data needed to render the Bus Review screen.
 */
data class BusReviewUiState(
    val passengers: List<BusSummaryPassenger>,
    val journeys: List<JourneyState>,
    val loading: Boolean = false,
    val totalPrice: BasicPrice?,
    val consentHtml: String,
    val variant: BusReviewVariant = BusReviewVariant.AfterBusSelection,
    val isPrimeFlow: Boolean = false,
    val isOutboundToast: Boolean? = null,
    val errorTitle: String? = null,
    val errorMsg: String? = null,
    val fullPageError: FullPageErrorState = FullPageErrorState()
) {
    companion object {
        /**
         * Built once, when the companion is first initialised, so the localized consent string is
         * looked up then and not on each read of empty.
         */
        private val INIT = BusReviewUiState(
            passengers = emptyList(),
            journeys = emptyList(),
            totalPrice = null,
            consentHtml = LocalizedStrings.getLocalizedString("tsp.mobile.busReviewPage.termsAndConditions")
        )

        val empty: BusReviewUiState
            get() =INIT
    }
}
