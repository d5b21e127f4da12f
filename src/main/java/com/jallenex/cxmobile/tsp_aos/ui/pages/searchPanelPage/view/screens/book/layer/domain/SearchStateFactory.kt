/*
 * Builds the booking form's starting state: a return trip in economy with one adult and no other
 * passengers.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain

import app.fare.model.FareClass
import app.fare.model.PaxType
import app.fare.model.TripType
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectPassengerState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.BookTripModel
import java.time.LocalDate

class SearchStateFactory {

    fun createDefaultState(): BookTripModel {
        val tripType = TripType.RETURN
        val cabinClass = FareClass.ECONOMY
        // The departure date is tomorrow by the system clock's default zone, and the return date
        // is seven days after that, so eight days from today.
        val defaultDepartDate = LocalDate.now().plusDays(1)
        val defaultReturnDate = defaultDepartDate.plusDays(7)
        // All four passenger types appear in the list, even those with a count of zero.
        val passengerState = listOf(
            SelectPassengerState(passengerType = PaxType.adult, selectedCount = 1),
            SelectPassengerState(passengerType = PaxType.youngAdult, selectedCount = 0),
            SelectPassengerState(passengerType = PaxType.children, selectedCount = 0),
            SelectPassengerState(passengerType = PaxType.infant, selectedCount = 0)
        )
        return BookTripModel(
            tripType = tripType,
            cabin = cabinClass,
            departingDate = defaultDepartDate,
            returningDate = defaultReturnDate,
            selectedPassengers = passengerState
        )
    }
}
