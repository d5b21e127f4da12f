/*
 * A sealed hierarchy of every user action the bus search screen can raise: choosing and swapping
 * stations, trip type, date picking, filtering and searching. Actions without data are data
 * objects, so each exists once and is matched by type alone. Actions with data are data classes
 * that compare by their fields.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusRouteEndpoint
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusStation
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusTripType
import java.time.LocalDate

sealed class BusScreenEvent {
    data object BackRefresh : BusScreenEvent()
    data object RequestBusStation : BusScreenEvent()
    data class OnQueryChange(val query: String) : BusScreenEvent()
    data class OnStationSelected(val station: BusStation) : BusScreenEvent()
    data class OnOpenStationSelection(val stationTarget: BusRouteEndpoint) : BusScreenEvent()
    data object OnSwap : BusScreenEvent()
    data class OnTripTypeChange(val tripType: BusTripType) : BusScreenEvent()
    data object OnDateClick : BusScreenEvent()
    data class OnSameStationChange(val enabled: Boolean) : BusScreenEvent()
    data object OnFilterClick : BusScreenEvent()
    /**
     * Both fields are nullable, so one event can carry a region, a company, both or neither.
     */
    data class OnFilterChange(val region: String?, val company: String?) : BusScreenEvent()
    data object OnFilterReset : BusScreenEvent()
    data object OnFilterApply : BusScreenEvent()
    data object OnSearchClick : BusScreenEvent()
    data object OnLaterPurchase : BusScreenEvent()
    data class OnDatePickerSwitchTab(val tabIndex: Int) : BusScreenEvent()
    data class OnDatePickerSelectedDate(val date: LocalDate) : BusScreenEvent()
    data object OnDatePickerReset : BusScreenEvent()
    data object OnDatePickerConfirm : BusScreenEvent()
    /**
     * The sheet type is a plain Int, so any integer compiles here.
     */
    data class OnBottomSheetClose(
        val type: Int
    ) : BusScreenEvent()
}
