/*
 * Holds one seat-map response as a Serializable object: an optional booking token, sector and
 * error pop-up, plus mutable lists of passengers, seat-map data and legend strings.
 * getSeatMapLegendModel wraps the legend strings in a SeatMapLegendModelV2.
 */
package com.jallenex.mobile.olss.mmb.seatMap.dataModel.viewBooking

import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap.SeatMapDataModel
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap.SeatMapLegendModelV2
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap.SeatMapPassengerModel
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap.SeatMapSectorModel
import java.io.Serializable

class SeatMapModelV2 : Serializable {
	var bookingToken: String? = null
	var sector : SeatMapSectorModel? = null
	var passengers = arrayListOf<SeatMapPassengerModel>()
	var seatMap = arrayListOf<SeatMapDataModel>()
	var legend = arrayListOf<String>()
	var errorPopUpContent : ErrorPopUpContent? = null

	/**
	 * Builds a new legend model on each call from whatever the legend list holds at that moment.
	 */
	fun getSeatMapLegendModel(): SeatMapLegendModelV2 {
		return SeatMapLegendModelV2(legend)
	}
	
	companion object {
		/** a constant used for matching version **/
		private const val serialVersionUID: Long = -8900058073491834808L
	}
}
