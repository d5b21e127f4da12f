/*
 * Holds the flight date, flight number text, route text and a long-number flag for one journey on
 * an ancillary confirmation page, as LiveData the layout reads through the getters. The
 * constructor binds the lifecycle owner and fills the values from the given journey, and
 * updateFlightInfo can be called again later to overwrite them with another journey. The date and
 * the flag are set the same way for every product. The flight number and route either take the
 * baggage path through updateFlightNumAndOd or are built from the first segment.
 */
package com.jallenex.mobile.olss.mmb.ancillary.viewModel

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver as y_2
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncJourney
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncSegmentFlightInfo
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel
import app.booking3.AppUtils

class ConfirmationFlightInfoViewModel(
    application: Application,
    owner: LifecycleOwner,
    data: MmbAncJourney,
    productType: AncillaryProductItemViewModel.ProductType
) : BasePageItemViewModel(
    application,
    R.layout.layout_ancillary_confirmation_flight_info
), y_2 {

    /** Baggage joins the flight numbers of all segments with ">"; other products show the first segment only. */
    private val productType: AncillaryProductItemViewModel.ProductType = productType

    /**
     * These start as empty strings, so bound views show blank text until a journey with segments
     * arrives; a null or empty segment list leaves every value unchanged.
     */
    private val date = MutableLiveData("")
    private val flightNum = MutableLiveData("")
    private val flightOd = MutableLiveData("")
    private val showLongFlightNum = MutableLiveData(false)

    init {
        bindLifeCycleOwner(owner)
        // Runs inside the constructor, so a new item already holds the journey's values without a
        // separate update call.
        updateFlightInfo(data)
    }

    fun updateFlightInfo(data: MmbAncJourney) {
        data.segmentFlightInfoList?.let {
            if (it.isNotEmpty()) {
                // The date always comes from the first segment, even when later segments fly on
                // other days; a missing transportInfo writes null.
                date.value = it.getOrNull(0)?.transportInfo?.displayFlightDate
                // True only for three or more segments: 3 segments gives true, 2 gives false.
                showLongFlightNum.value = it.size > 2

                if (productType == AncillaryProductItemViewModel.ProductType.BAGGAGE) {
                    updateFlightNumAndOd(it)
                } else {
                    // Other products: flight number and route of the first segment
                    flightNum.value = "${it.getOrNull(0)?.marketCompany}${it.getOrNull(0)?.marketSegmentNo}"
                    flightOd.value = AppUtils.formatRoute(
                        it.getOrNull(0)?.odPair?.originCity ?: "",
                        it.getOrNull(0)?.odPair?.destinationCity ?: ""
                    )
                }
            }
        }
    }

    fun getDate(): MutableLiveData<String> {
        return date
    }

    fun getFlightNum(): MutableLiveData<String> {
        return flightNum
    }

    fun getFlightOd(): MutableLiveData<String> {
        return flightOd
    }

    fun getShowLongFlightNum(): MutableLiveData<Boolean> {
        return showLongFlightNum
    }

    // Baggage: flight numbers of all segments joined with ">", route from first origin to last destination
    fun updateFlightNumAndOd(flightInfoList: List<MmbAncSegmentFlightInfo>) {
        // Builds the text by appending to the current LiveData value, and index 0 overwrites it
        // first, so a repeated call does not pile up old numbers; segments AB/12 and AB/34 give
        // "AB12>AB34".
        flightInfoList.forEachIndexed { index, it ->
            if (index == 0) {
                flightNum.value = "${it.marketCompany}${it.marketSegmentNo}"
            } else {
                flightNum.value = "${flightNum.value}>${it.marketCompany}${it.marketSegmentNo}"
            }
        }
        // A missing city is passed as an empty string; an empty list formats two empty cities but
        // leaves flightNum as it was.
        flightOd.value = (AppUtils.formatRoute(
            flightInfoList.firstOrNull()?.odPair?.originCity ?: "",
            flightInfoList.lastOrNull()?.odPair?.destinationCity ?: ""
        ))
    }

}
