/*
 * Flips the expanded flag of one fare breakdown category on every passenger segment of a given
 * passenger type. It returns a new list and leaves the input untouched. updatePaxSegments copies
 * each matching segment and runs the three toggle helpers on discount, carrierSurcharges and
 * otherFees. Each helper flips isExpanded only when its section's category equals the requested
 * one, and otherwise returns the section unchanged.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain

import app.fare.breakdown.BelraVexCategory
import app.booking.passenger.PassengerType
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.BreakdownCategoryState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.PaxSegmentState

class PaxSegmentToggler {

    fun updatePaxSegments(

        paxSegments: List<PaxSegmentState>,

        type: PassengerType,

        category: BelraVexCategory

    ): List<PaxSegmentState> {

        // Segments of other passenger types keep the same instance. If several sections of a
        // matching segment share the requested category, all of them flip together.
        return paxSegments.map { currentSegment ->

            if (currentSegment.paxType == type) {



                currentSegment.copy(

                    discount = toggleSubCategory(currentSegment, category),

                    carrierSurcharges = toggleBreakdown(currentSegment, category),

                    otherFees = toggleFareCategory(currentSegment, category),

                )

            } else {

                currentSegment

            }

        }

    }

    private fun toggleBreakdown(

        paxSegment: PaxSegmentState,

        category: BelraVexCategory

    ): BreakdownCategoryState

    {
        return if( category == paxSegment.carrierSurcharges.category )
        {
            paxSegment.carrierSurcharges.copy(isExpanded = !paxSegment.carrierSurcharges.isExpanded)
        }
        else
        {
            paxSegment.carrierSurcharges
        }

    }


    private fun toggleSubCategory(

        paxSegment: PaxSegmentState,

        category: BelraVexCategory

    ): BreakdownCategoryState?

    {
        // discount may be null. Because category is non-null, a null discount never matches here,
        // so null is passed through unchanged.
        return if( category == paxSegment.discount?.category )
        {
            paxSegment.discount?.let { it.copy(isExpanded = !it.isExpanded) }
        }
        else
        {
            paxSegment.discount
        }
    }

    private fun toggleFareCategory(

        paxSegment: PaxSegmentState,

        category: BelraVexCategory

    ): BreakdownCategoryState
    {
        return if( category == paxSegment.otherFees.category )
        {
            paxSegment.otherFees.copy(isExpanded = !paxSegment.otherFees.isExpanded)
        }
        else
        {
            paxSegment.otherFees
        }
    }

}
