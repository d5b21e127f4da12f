/*
 * Turns the segments of the first entry in the passenger booking manager's pickPassengers map into
 * newly built FlightSegmentViewModel items, filling route, departure date and flight number, and
 * separately exposes a tab bar visibility flag.
 */
package app.bookingui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.booking3.AppUtils
import app.error2.DateFormatHandler
import app.session.PassengerBookingManager
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.FlightSegmentViewModel
import com.jallenex.mobile.olss.utils.LocationLookup

/**
 *  Builds the flight segment items of the first booking for the UI
 */
class TripListViewModel(application: Application) : AndroidViewModel(application) {

    private var isTabBarVisible = MutableLiveData<Boolean>(false)

    fun getFlightItems(): List<FlightSegmentViewModel> {
        val flightItems = mutableListOf<FlightSegmentViewModel>()

        // Only the first map value is used; when the map is empty, bookRef is null and an empty
        // list is returned.
        val bookRef = PassengerBookingManager.getInstance().pickPassengers.values.firstOrNull()

        // Each call builds new item view models, so items returned earlier are not updated.
        bookRef?.forEach { segment ->
            val flightSegmentViewModel = FlightSegmentViewModel(getApplication())
            flightSegmentViewModel.displayTravelCityName.value =
                AppUtils.formatRoute(
                    LocationLookup.getCityName(segment.originCode),
                    LocationLookup.getCityName(segment.destinationCode)
                )

            flightSegmentViewModel.displayDepartureDate.value =
                DateFormatHandler.formatDate(
                    com.jallenex.mobile.core.utils.DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE.format,
                    segment.flightInfo?.transportInfo?.flightDateTime,
                    com.jallenex.mobile.core.utils.DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT_REVERSE.format,
                    null
                )

            // Carrier and number are joined with no separator, e.g. operateCompany "XX" and
            // operateFlightNumber "123" give "XX123".
            flightSegmentViewModel.displayFlightNo.value =
                segment.operateCompany + segment.operateFlightNumber
            flightSegmentViewModel.displayAircraftType.value = ""

            flightItems.add(flightSegmentViewModel)
        }

        return flightItems
    }

    /**
     * Returns the MutableLiveData itself, so callers can both observe and change it; it starts as
     * false.
     */
    fun getTabBarVisible() = isTabBarVisible
}
