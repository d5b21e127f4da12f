package travel.dates

import app.fare.model.TripType
import java.time.LocalDate

data class SelectTravelDateState(
    val tripType: TripType,
    val isEachDayPrice: Boolean = true,
    val origin: ODInfo = ODInfo("", "", null, ODInfo.ORIGIN),
    val destination: ODInfo = ODInfo("", "", null, ODInfo.DESTINATION),
    val minSelectableDate: LocalDate? = null,
    val maxSelectableDate: LocalDate? = null,
    val priceSearchState: Int = IDLE,
    val prices: Map<String, DatePrice> = emptyMap(),
    /** True until the user selects dates; a new state or a reset makes it initial again. */
    val initialState: Boolean = true
) {
    companion object {
        const val IDLE = 0
        const val LOADING = 1
        /**
         * Default number of days the calendar can be booked ahead, including today.
         */
        const val PRESENT_DAYS = 360
        /**
         * Default state for a return trip, with empty airports and no dates chosen.
         */
        val INIT = SelectTravelDateState(TripType.RETURN)
    }
}
