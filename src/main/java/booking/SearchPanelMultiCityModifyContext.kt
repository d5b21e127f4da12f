/*
 * Holds the search panel's trip type together with the multi-city and stopover card states, cabin
 * and passenger selection, and stopover days, each defaulting to empty or initial values.
 */
package booking

import app.fare.model.TripType
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectCabinAndPassengerState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.MultiCityFlightCardState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverDaysState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverFlightCardState

data class SearchPanelMultiCityModifyContext(
    val panelMode: TripType? = null,
    val multiCityFlights: List<MultiCityFlightCardState> = emptyList(),
    val stopOverFlights: List<StopOverFlightCardState> = emptyList(),
    val cabinAndPassengerState: SelectCabinAndPassengerState = SelectCabinAndPassengerState.INIT,
    val stopOverDaysState: StopOverDaysState = StopOverDaysState()
){
    /**
     * True only for MULTI_CITY or STOPOVER; a null panelMode, the default, gives false.
     */
    fun isMultiCityOrStopOver() = panelMode == TripType.MULTI_CITY || panelMode == TripType.STOPOVER
}
