package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain

import app.fare.model.FareClass
import app.fare.model.PaxType
import app.fare.model.TripType
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectPassengerState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.BookTripModel
import java.time.LocalDate

class SearchStateFactory {

    /**
     * Defaults to a return economy trip for one adult, departing tomorrow and returning a week
     * after that. For example, if today is the 10th, it departs on the 11th and returns on the
     * 18th.
     */
    fun createDefaultState(): BookTripModel {
        val tripType = TripType.RETURN
        val cabinClass = FareClass.ECONOMY
        // The departure date is read from the system clock on every call, so two calls made either
        // side of midnight give different dates.
        val defaultDepartDate = LocalDate.now().plusDays(1)
        val defaultReturnDate = defaultDepartDate.plusDays(7)
        // One entry for each passenger type, with adult, young adult, children and infant in that
        // order.
        val passengerState = listOf(
            SelectPassengerState(type = PaxType.adult, count = 1),
            SelectPassengerState(type = PaxType.youngAdult, count = 0),
            SelectPassengerState(type = PaxType.children, count = 0),
            SelectPassengerState(type = PaxType.infant, count = 0)
        )
        return BookTripModel(
            tripType = tripType,
            cabinClass = cabinClass,
            departDate = defaultDepartDate,
            returnDate = defaultReturnDate,
            passengerState = passengerState
        )
    }
}
