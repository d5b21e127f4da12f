/*
 * Turns a flight info model into a flat list of FlightItemViewModel rows, one per segment, and
 * forwards their clicks. bindLifeCycleOwner must run before buildItems, because every row is built
 * with lifecycleOwner. buildItems walks the journeys in order, and each journey's segment IDs in
 * order, adding one row per matched segment to itemViewModelList. A row's clicks go to
 * flightInfoLayerListener, which is read when the click happens, so the listener may be set before
 * or after building.
 */
package com.jallenex.mobile.module.ndcBooking.viewModel.pageItem

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleBindable
import androidx.lifecycle.LifecycleOwner
import app.ndc.flight.FlightItemViewModel
import app.ui.adapter.FlightInfoAdapter
import app.ui.ndcitems.DividerListItem
import cn.ixtafen.cxmobile.R
import flight.booking2.MOBFlightInfoModel
import flight.booking2.Segment2

class FlightInfoLayerItem(application: Application) : AndroidViewModel(application),
    ItemLayout, LifecycleBindable {
    private val mApplication = application
    lateinit var lifecycleOwner: LifecycleOwner
    var flightInfoLayerListener: FlightInfoLayerListener? = null

    companion object {
        @SuppressLint("NonConstantResourceId")
        @JvmField
        val layoutId = R.layout.layout_ndc_flight_info_layer
    }

    override fun bindLifeCycleOwner(owner: LifecycleOwner) {
        lifecycleOwner = owner
    }

    interface FlightInfoLayerListener {
        fun onSegmentPrimaryClick(journeyId: String, segmentId: String)
        fun onSegmentSecondaryClick(journeyId: String, segmentId: String)
    }

    override val layoutID: Int
        get() = layoutId

    val itemViewModelList: MutableList<DividerListItem> = mutableListOf()

    lateinit var flightInfoLayerLayerAdapter: FlightInfoAdapter

    fun buildItems(flightInfoLayerModel: MOBFlightInfoModel) {
        // journeyList is only read.
        var journeyList = flightInfoLayerModel.journeys.toMutableList()
        // Copied so the lookups below can remove matched segments without changing the model's own
        // list.
        var segmentList = flightInfoLayerModel.segments.toMutableList()
        // Rebuilding replaces earlier rows instead of appending to them.
        itemViewModelList.clear()
        var journeyIndex = 0
        journeyList.forEach { journey ->
            val isReturningFlight = journeyIndex > 0
            val journeyID = journey.journeyID
            val segmentIDs = journey.segmentIDs
            val journeyCabin = journey.cabinType
            val journeyDisplayCabinLabel = journey.displayCabinLabel
            val displayJourneyFareFamily = flightInfoLayerModel.displayJourneyFareFamily
            var segmentIDIndex = 0
            segmentIDs.forEach { segmentID ->
                val journeyCabinType = journeyCabin
                val journeyDisplayCabin = journeyDisplayCabinLabel
                // Each match is removed, so a segment ID listed twice, in one journey or across
                // two, finds nothing the second time. It then ends the build just like an unknown
                // ID, keeping the rows added so far.
                val segmentIndex = segmentList.indexOfFirst { it.segmentID == segmentID }
                // A segment ID without a matching segment stops building the whole list
                val segment = if (segmentIndex in 0..(segmentList.size - 1)) {
                    segmentList.removeAt(segmentIndex)
                } else return
                // Example: journey J1 with S1 and S2, then J2 with S3. S1 shows the title and is
                // not last, S2 has no title and is last, and S3 is returning, shows the title and
                // is last.
                val isJourneyTitleDisplay = segmentIDIndex == 0
                val isLastSegmentInJourney = segmentIDIndex == segmentIDs.size - 1
                // isShowPricePanel is always false for rows built here.
                addSegmentItem(
                    itemViewModelList = itemViewModelList,
                    journeyId = journeyID,
                    journeyCabinType = journeyCabinType,
                    journeyDisplayCabin = journeyDisplayCabin,
                    displayJourneyFareFamily = displayJourneyFareFamily,
                    segment = segment,
                    isReturningFlight = isReturningFlight,
                    isJourneyTitleDisplay = isJourneyTitleDisplay,
                    isLastSegmentInJourney = isLastSegmentInJourney,
                    isShowPricePanel = false
                )
                segmentIDIndex++
            }
            journeyIndex++
        }
    }

    /**
     * Public, so a caller may append a single row to any list. It still reads lifecycleOwner,
     * which throws if that lateinit field has not been assigned.
     */
    fun addSegmentItem(
        itemViewModelList: MutableList<DividerListItem>,
        journeyId: String,
        journeyCabinType: String,
        journeyDisplayCabin: String,
        displayJourneyFareFamily: Boolean,
        segment: Segment2,
        isReturningFlight: Boolean,
        isJourneyTitleDisplay: Boolean,
        isLastSegmentInJourney: Boolean,
        isShowPricePanel: Boolean
    ) {
        val ndcFlightItem = FlightItemViewModel(mApplication, lifecycleOwner,
            object : FlightItemViewModel.FlightInfoItemListener {

                // A selection maps to the primary click and a details request to the secondary
                // click. With no listener set, both are dropped.
                override fun onSegmentSelected(journeyId: String, segmentId: String) {
                    flightInfoLayerListener?.onSegmentPrimaryClick(journeyId, segmentId)
                }

                override fun onSegmentDetailsRequested(journeyId: String, segmentId: String) {
                    flightInfoLayerListener?.onSegmentSecondaryClick(journeyId, segmentId)
                }
            })
        ndcFlightItem.bindSegment(
            journeyId,
            journeyCabinType,
            journeyDisplayCabin,
            displayJourneyFareFamily,
            segment,
            isReturningFlight,
            isJourneyTitleDisplay,
            isLastSegmentInJourney,
            isShowPricePanel
        )
        // Rows are appended in call order, which sets their order in the list.
        itemViewModelList.add(ndcFlightItem)
    }
}
