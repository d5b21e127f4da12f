/*
 * Holds what the multi-city modify screen shows as one immutable value, starting on the multi-city
 * tab with no flight cards, no error and loading off.
 */
package app.searchpanel

import app.fare.model.TripType
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectCabinAndPassengerState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.MultiCityFlightCardState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverDaysState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverFlightCardState

data class SearchPanelMultiCityModifyContentState(
    val selectedTab: TripType = TripType.MULTI_CITY,
    val multiCityFlights: List<MultiCityFlightCardState> = listOf(),
    val stopOverFlights: List<StopOverFlightCardState> = listOf(),
    val cabinAndPassengerState: SelectCabinAndPassengerState = SelectCabinAndPassengerState.INIT,
    val stopOverDaysState: StopOverDaysState = StopOverDaysState(),
    val errorMessage: String = "",
    val isLoading: Boolean = false,
) {
    companion object {
        /**
         * Built once, so every read of init returns this same instance; since all fields are val,
         * updates need copy or a new instance.
         */
        private val INIT = SearchPanelMultiCityModifyContentState()
        val init
            get() = INIT


    }
}
