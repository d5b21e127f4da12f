/*
 * Supplies a view pager with one baggage-allowance fragment per page and picks between two data
 * sources with isExtraBaggageAvailable. When the flag is true, pages follow a journey list and
 * each page is an AncillaryBaggageAllowanceFragment. Otherwise pages follow the booking's segments
 * and each page is an AncillaryErrorBaggageAllowanceFragment. Each secondary constructor fills
 * only the source it receives, so the flag must match that source or getCount returns 0. Tab
 * titles come from AppUtils.formatRoute using origin and destination cities.
 */
package com.jallenex.mobile.olss.mmb.ancillary.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.booking3.AppUtils
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncJourney
import com.jallenex.mobile.olss.mmb.ancillary.fragment.AncillaryBaggageAllowanceFragment
import com.jallenex.mobile.olss.mmb.ancillary.fragment.AncillaryErrorBaggageAllowanceFragment

/**
 * On its own this leaves both lists null and the flag false, which gives a pager with zero pages.
 */
class BaggageAllowancePagerAdapter internal constructor(
    fm: FragmentManager,
    behavior: Int
) :
    FragmentStatePagerAdapter(fm, behavior) {
    private var segmentList: List<BookingSegment>? = null
    private var journeyList: List<MmbAncJourney>? = null
    private var bookingModel: MmbBookingModel? = null
    private var isExtraBaggageAvailable = false

    /**
     * The default behavior of 1 is FragmentStatePagerAdapter's resume-only-current-fragment mode.
     * bookingModel is kept so that getItem can read compoundKey.
     */
    internal  constructor(
        fm: FragmentManager,
        behavior: Int = 1,
        isExtraBaggageAvailable: Boolean,
        mBookingModel: MmbBookingModel
    ) : this(
        fm,
        behavior
    ) {
        segmentList = mBookingModel.segments
        bookingModel = mBookingModel
        this.isExtraBaggageAvailable = isExtraBaggageAvailable
    }

    /**
     * Fills only journeyList, so segmentList and bookingModel stay null for this pager.
     */
    internal constructor(
        fm: FragmentManager,
        behavior: Int = 1,
        isExtraBaggageAvailable: Boolean,
        mJourneyList: List<MmbAncJourney>?
    ) : this(
        fm,
        behavior
    ) {
        journeyList = mJourneyList
        this.isExtraBaggageAvailable = isExtraBaggageAvailable
    }

    override fun getCount(): Int {
        return when {
            isExtraBaggageAvailable -> {
                // A null list and an empty list both give 0 pages.
                journeyList?.takeIf { it.size > 0 }?.size ?: 0
            }
            else -> {
                segmentList?.takeIf { it.size > 0 }?.size ?: 0
            }
        }
    }

    // Tab title is the route from the first origin to the last destination
    override fun getPageTitle(position: Int): CharSequence? {
        var title: CharSequence? = null
        var startStation = ""
        var endStation = ""
        when {
            isExtraBaggageAvailable -> {
                // The check position <= size lets position == size through; getOrNull then gives
                // null, and the route is formatted from two empty strings.
                journeyList
                    ?.takeIf { position <= it.size }
                    ?.also { journeys ->
                        val journey = journeys.getOrNull(position)
                        val segmentFlightInfos = (journey?.segmentFlightInfoList)
                        if (segmentFlightInfos != null) {
                            // For a journey with segments A to B and B to C, the start is A's
                            // origin city and the end is C's destination city; a missing city
                            // becomes an empty string.
                            startStation =segmentFlightInfos.getOrNull(0)?.odPair?.originCity
                                ?:""
                            endStation = segmentFlightInfos.getOrNull(segmentFlightInfos.size - 1)?.odPair?.destinationCity?:""
                        }
                        title = AppUtils.formatRoute(startStation, endStation)
                    }
            }
            else -> {
                // Each page here is a single segment, so the title uses that segment's own origin
                // and destination.
                segmentList
                    ?.takeIf { position <= it.size }
                    ?.also { segmentList ->
                        val segment = segmentList.getOrNull(position)
                        val segmentOD = segment?.odPair
                        startStation = segmentOD?.originCity ?: ""
                        endStation = segmentOD?.destinationCity ?: ""
                        title = AppUtils.formatRoute(startStation, endStation)
                    }
            }
        }
        // title is still null only when the chosen list is null or position is past its size, and
        // then the superclass default is used.
        return title ?: super.getPageTitle(position)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return super.instantiateItem(container, position)
    }

    override fun getItem(position: Int): Fragment {
        return when {
            isExtraBaggageAvailable -> {
                // A journey page gets only its position and no booking data.
                AncillaryBaggageAllowanceFragment.newInstance(position)
            }
            else -> {
                // The booking's compoundKey is passed as the currency code argument, or an empty
                // string when no booking model was set.
                val currencyCode = bookingModel?.compoundKey ?: ""
                AncillaryErrorBaggageAllowanceFragment.newInstance(
                    position,
                    currencyCode
                )
            }
        }
    }

}
