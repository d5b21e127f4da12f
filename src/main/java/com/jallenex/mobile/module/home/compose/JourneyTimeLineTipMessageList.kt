/*
 * Turns routing data models into tappable reminder cards for the journey timeline and routes to
 * each card's target page on click. Each model becomes a card whose icon URL comes from its image
 * key. Its click handler reads the latest model, picks extra parameters by target page and routes
 * only when an activity is present. It then records the click with the card's index. The compound
 * and segment keys pass through unchanged into those parameters.
 */
package com.jallenex.mobile.module.home.compose

import android.app.Activity
import android.content.Context
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import app.booking3.AppUtils
import com.jallenex.mobile.module.commonRouting.CommonRoutingDestination
import com.jallenex.mobile.module.commonRouting.CommonRoutingUtils
import com.jallenex.mobile.module.home.util.HomeScreenTagging
import com.jallenex.mobile.module.home.viewModel.HomeSectionType
import com.jallenex.mobile.module.tripPlanningInsurance.helper.InsuranceUtmUrls
import com.jallenex.mobile.uicomponent.homeScreen.CardData
import com.jallenex.mobile.uicomponent.homeScreen.HomeScreenContainerStatus
import com.jallenex.mobile.uicomponent.homeScreen.IconSource
import com.jallenex.mobile.uicomponent.homeScreen.ReminderMessageList
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.toDp
import routing.CommonRoutingDataModel

@Composable
fun JourneyTimeLineTipMessageList(
    list: List<CommonRoutingDataModel>,
    compoundKey: String = "",
    segmentKey: String = ""
) {
    val context = LocalActivity.current
    val cardList = list.mapIndexed { index, data ->
        val currentItem = rememberUpdatedState(data)
        CardData(
            iconSource = IconSource.CustomIconUrl(
                CommonRoutingUtils.buildImageUrl(
                    imageGroupName = HomeSectionType.JourneyTimeline.type,
                    imageKey = currentItem.value.ncpImage,
                    ratio = AppUtils.ImageRatio.ONE_TO_ONE_LARGE,
                    imageFormat = AppUtils.ImageFormat2.PNG_FORMAT
                )
            ),
            title = currentItem.value.title,
            description = currentItem.value.description,
            cardClickAction = {
                onCardClick(context, currentItem, compoundKey, segmentKey, index)
            }
        )
    }
    // The list is always shown as completed, with the grid's first margin as padding on both
    // sides.
    ReminderMessageList(
        list = cardList,
        status = HomeScreenContainerStatus.COMPLETED,
        startPadding = LumiGridSystem.getMargins(1).toDp(),
        endPadding = LumiGridSystem.getMargins(1).toDp()
    )
}

private fun onCardClick(
    context: Activity?,
    currentItem: State<CommonRoutingDataModel>,
    compoundKey: String,
    segmentKey: String,
    index: Int
) {
    // With no activity, routing is skipped, but the click is still tracked below.
    context?.let {
        val param = resolveRoutingParams(it, currentItem.value, compoundKey, segmentKey)
        CommonRoutingUtils.routeAppContent(
            context = it,
            content = currentItem.value,
            extraParam = param
        )
    }
    HomeScreenTagging.trackJourneyTimelineClick(index)
}

/**
 * Both keys must be non-empty, so compoundKey "A" with segmentKey "" gives null, as do the
 * composable's empty defaults.
 */
fun createSegmentParams(compoundKey: String, segmentKey: String) = if (compoundKey.isNotEmpty() && segmentKey.isNotEmpty()) {
    CommonRoutingUtils.MMBHubRouterParams(compoundKey, segmentKey)
} else {
    null
}

// Picks the routing parameters expected by the card's target page.
fun resolveRoutingParams(
    context: Context,
    item: CommonRoutingDataModel,
    compoundKey: String,
    segmentKey: String,
): Any?  {
    // Returns Any? because each page expects its own parameter type, and pages not listed here get
    // null.
    return when (item.appPage) {
        CommonRoutingDestination.MMBHub.value,
        CommonRoutingDestination.PressReader.value,
        CommonRoutingDestination.SeatSelection.value,
        CommonRoutingDestination.BaggageAllowance.value -> {
            createSegmentParams(compoundKey, segmentKey)
        }
        CommonRoutingDestination.BoardingGuide.value -> {
            // Boarding guide only needs the compound key and receives it even when it is empty.
            CommonRoutingUtils.BoardingGuideParams(compoundKey)
        }
        CommonRoutingDestination.TripPlanningInsurance.value -> {
            createTripPlanningInsuranceParams(context, item, compoundKey)
        }
        else -> {
            null
        }
    }
}

fun createTripPlanningInsuranceParams(
    context: Context,
    item: CommonRoutingDataModel,
    compoundKey: String
) = if (CommonRoutingUtils.isAppPageModel(item, CommonRoutingDestination.TripPlanningInsurance.value)) {
    CommonRoutingUtils.TripPlanningInsuranceParams(
        compoundKey = compoundKey,
        entryPointUrl = InsuranceUtmUrls.resolveUrl(context, InsuranceUtmUrls.EntryPoint.JOURNEY_TIMELINE))
} else {
    null
}
