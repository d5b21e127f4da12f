/*
 * A serializable flight period holding start and end date strings plus lists of days and flight
 * numbers.
 */
package app.travel.model

import java.io.Serializable

data class PeriodModel(
    val periodStartDate: String = "",
    val periodEndDate: String = "",
    val days: List<Int> = arrayListOf(),
    val flightNumbers: List<String> = arrayListOf()
) : Serializable {
    companion object {
        private const val serialVersionUID = -2778919466817695703L
    }
}
