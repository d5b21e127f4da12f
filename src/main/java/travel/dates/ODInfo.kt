package travel.dates

import com.jallenex.cxmobile.tsp_aos.utils.iataCodePrefix
import java.time.LocalDate

data class ODInfo(
    val airportCode: String,
    val cityCode: String,
    val date: LocalDate? = null,
    val type: Int // 0 -> ORIGIN (FROM), 1 -> DESTINATION (TO)
) {
    companion object {
        const val ORIGIN = 0
        const val DESTINATION = 1
    }

    /**
     * Returns the airport code formatted for display
     */
    fun formatAirportCode(): String {
        return this.airportCode.iataCodePrefix()
    }
}
