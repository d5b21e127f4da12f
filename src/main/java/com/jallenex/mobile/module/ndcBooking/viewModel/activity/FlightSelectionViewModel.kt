/*
 * Builds the per-segment FlightInfoOverlayViewModel items for a flight information overlay. Items
 * come either from an air-shopping Journey or from NDC journeys and segments matched by ID.
 * loadOfferPrice and loadJourneys clear the list and rebuild it through
 * addSelectedJourneySegments, which finds the selected journey and calls addNdcItem for each of
 * its segments. addAirShoppingJourney appends through addAirShoppingItem without clearing. Both
 * item builders read lifecycleOwner, so it must be assigned before any load or add call.
 */
package com.jallenex.mobile.module.ndcBooking.viewModel.activity

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleBindable
import app.booking.BookingState
import app.flight.offer.OfferPriceResponse
import app.flight.model.Journey
import app.flight.model.TspSegmentsFare
import app.ndc.flight.FlightInfoOverlayViewModel
import app.pricing.TspJourney
import app.pricing.TspSegment
import app.ui.adapter.ViewModelAdapter

class FlightSelectionViewModel(application: Application) : AndroidViewModel(application),
    LifecycleBindable {
    private var mApplication: Application = application

    private val CLOSE = "Close"

    /**
     * Items are kept in segment order, and the load methods clear this same list instance in place
     * instead of replacing it.
     */
    var itemViewModelList = mutableListOf<FlightInfoOverlayViewModel>()
        private set
    private var flightOverlayAdapter: ViewModelAdapter? = null

    var isShowSeletionCta = MutableLiveData(false)
        private set
    private var closeText = MutableLiveData("")

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which
     * happens on the first item built.
     */
    lateinit var lifecycleOwner: LifecycleOwner

    init {
        closeText.value = CLOSE
    }

    fun addAirShoppingJourney(airShoppingJourney: Journey?) {
        // A null journey adds nothing. The trip counts as round unless the stored search response
        // says one-way, so with no response or a null flag isRoundTrip is true.
        airShoppingJourney?.let { journey ->
            val isRoundTrip = !(BookingState.searchFlightResponse?.isOneWay ?: false)

            // Only the final segment is flagged as last; with three segments that is index 2.
            journey.segmentsFare.forEachIndexed { index, segmentFare ->
                addAirShoppingItem(
                    itemViewModelList = itemViewModelList,
                    journey = journey,
                    segment = segmentFare,
                    isRoundTrip = isRoundTrip,
                    isLastSegmentInJourney = index == journey.segmentsFare.size - 1
                )
            }

        }
    }

    /**
     * The trip counts as round when more than one journey is given. An unknown journey ID makes
     * indexOfFirst return -1, and getOrNull(-1) is null, so nothing is added. Segment IDs with no
     * matching segment are skipped, but the last flag still counts against segmentIDs.size. If the
     * final ID has no match, no added item is marked last.
     */
    fun addSelectedJourneySegments(journeyList: MutableList<TspJourney>,
                                   segmentList: MutableList<TspSegment>,
                                   selectedJourneyId: String,
                                   selectedSegmentId: String) {
        // check if is roundtrip
        val isRoundTrip = journeyList.size > 1 // simple check if the journey has return journey

        // get journey with its own segments
        journeyList.indexOfFirst { it.journeyID == selectedJourneyId }.let { selectedIndex ->
            journeyList.getOrNull(selectedIndex)?.let { selectedJourney ->
                selectedJourney.segmentIDs.forEachIndexed { index, segmentId ->
                    segmentList.firstOrNull{segment -> segment.segmentID == segmentId }?.let { journeySegment ->
                        addNdcItem(
                            itemViewModelList = itemViewModelList,
                            journey = selectedJourney,
                            segment = journeySegment,
                            isRoundTrip = isRoundTrip,
                            isLastSegmentInJourney = index == selectedJourney.segmentIDs.size - 1
                        )
                    }
                }
            }
        }
    }

    fun loadOfferPrice(offerPrice: OfferPriceResponse, selectedJourneyId: String?, selectedSegmentId: String?) {
        // If either ID is null or empty, the method returns with the current items left in place,
        // not cleared.
        if(!selectedJourneyId.isNullOrEmpty()
            && !selectedSegmentId.isNullOrEmpty()) {

            // Clearing first keeps items from an earlier load from staying ahead of the new ones.
            itemViewModelList.clear()

            val newJourneys = offerPrice.journeys.toMutableList()
            val newSegments = offerPrice.segments.toMutableList()

            addSelectedJourneySegments(
                journeyList = newJourneys,
                segmentList = newSegments,
                selectedJourneyId = selectedJourneyId,
                selectedSegmentId = selectedSegmentId
            )
        }
    }

    fun loadJourneys(journeys: List<TspJourney>, segments: List<TspSegment>, selectedJourneyId: String, selectedSegmentId: String) {
        // Unlike loadOfferPrice, this clears unconditionally, so an unknown journey ID leaves the
        // list empty.
        itemViewModelList.clear()

        val newJourneys = journeys.toMutableList()
        val newSegments = segments.toMutableList()

        addSelectedJourneySegments(
            journeyList = newJourneys,
            segmentList = newSegments,
            selectedJourneyId = selectedJourneyId,
            selectedSegmentId = selectedSegmentId
        )
    }

    /**
     * Appends to the list passed in, which callers here always give as the itemViewModelList
     * field.
     */
    fun addAirShoppingItem(
        itemViewModelList: MutableList<FlightInfoOverlayViewModel>,
        journey: Journey,
        segment: TspSegmentsFare,
        isRoundTrip: Boolean,
        isLastSegmentInJourney: Boolean
    ) {
        // Each item gets the application and the current lifecycleOwner.
        val itemViewModel = FlightInfoOverlayViewModel(mApplication, lifecycleOwner)
        itemViewModel.bindJourneySegment(journey, segment, isRoundTrip, isLastSegmentInJourney)
        itemViewModelList.add(itemViewModel)
    }

    fun addNdcItem(
        itemViewModelList: MutableList<FlightInfoOverlayViewModel>,
        journey: TspJourney,
        segment: TspSegment,
        isRoundTrip: Boolean,
        isLastSegmentInJourney: Boolean
    ) {
        val itemViewModel = FlightInfoOverlayViewModel(mApplication, lifecycleOwner)
        itemViewModel.bindNdcSegment(journey, segment, isRoundTrip, isLastSegmentInJourney)
        itemViewModelList.add(itemViewModel)
    }

    /**
     * The adapter is only stored here.
     */
    fun setFlightOverlayAdapter(flightOverlayAdapter: ViewModelAdapter?) {
        this.flightOverlayAdapter = flightOverlayAdapter
    }

}
