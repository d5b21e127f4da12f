/*
 * Builds and sends analytics tags for home-screen elements: the journey timeline, next-best-action
 * tips, CTA buttons and banner cards. Timeline tags share stored state. updateJourneyTimeline
 * saves the impression list, derives a tagging model from the current booking and caches a
 * tracking map. The view, click and CTA trackers then send copies of that cached map. Until
 * updateJourneyTimeline runs, these send an empty map with an empty page name, except
 * trackCtaClick, which fixes its page name.
 */
package com.jallenex.mobile.module.home.util

import com.jallenex.mobile.dataModel.tealiumTrack.TealiumEventModel
import com.jallenex.mobile.module.home.viewModel.HomeViewModel
import com.jallenex.mobile.uicomponent.homeScreen.TipMessage
import com.jallenex.mobile.utils.AnalyticsTracker
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.floor

object HomeScreenTagging {
    /**
     * Cached timeline tag map, rebuilt on each updateJourneyTimeline call and copied, never
     * mutated, by the trackers.
     */
    private var jtTaggingTrackData: HashMap<String, Any> = HashMap()
    private var jtTaggingModel = HomeScreenTaggingModel()
    /**
     * Labels of the timeline items shown; trackJourneyTimelineClick picks one by position.
     */
    private var journeyTimeLineListVarImpression: List<String> = emptyList()

    fun reset() {
    }

    fun updateJourneyTimeline(
        value: List<String>,
        homeScreenViewModel: HomeViewModel
    ) {
        // Must be assigned before buildTrackingData runs, because that method reads this field for
        // listVar1_impression.
        journeyTimeLineListVarImpression = value
        jtTaggingModel = buildTaggingModel(homeScreenViewModel)
        jtTaggingTrackData = buildTrackingData(jtTaggingModel)
    }

    fun trackJourneyTimelineView() {
        // HashMap's copy constructor gives the tracker its own map, so the cached data stays
        // unchanged.
        val customMap = HashMap(jtTaggingTrackData)
        AnalyticsTracker.trackNativeAction(
            pageName = jtTaggingModel.pageName,
            pillar = "FLIGHTS",
            customMap = customMap
        )
    }

    fun buildTrackingData(journeyTimelineTaggingModel: HomeScreenTaggingModel): HashMap<String, Any> {
        return hashMapOf<String, Any>().apply {
            this["page.name"] = "APP/GENERAL/HOME-SCREEN"
            this["page.pillar"] = "FLIGHTS"
            this["itinerary.origin.airport"] = journeyTimelineTaggingModel.origin
            this["itinerary.destination.airport"] = journeyTimelineTaggingModel.destination
            this["itinerary.days_advance"] = journeyTimelineTaggingModel.dateDifferenceBeforeFlightTime
            // Items are joined as "a, b"; an empty list gives an empty string.
            this["listVar1_impression"] = journeyTimeLineListVarImpression.joinToString(", ")
        }
    }

    /**
     * Derives the tag fields from the first current booking segment. If there is none, only
     * pageName is set.
     */
    fun buildTaggingModel(viewModel: HomeViewModel): HomeScreenTaggingModel {
        viewModel.getCurrentBookingSegments().firstOrNull()?.let { segment ->
            val journeyId = segment.journeyId
            // A blank journeyId tags that one segment alone. Otherwise, all booking segments
            // sharing its journeyId are used. They have equal keys under the comparator, so the
            // stable sort keeps their booking order.
            if (journeyId.isNullOrBlank()) {
                listOf(segment)
            } else {
                viewModel.currentBooking?.segments?.filter { it.journeyId == segment.journeyId }
                    ?.sortedWith(SegmentJourneyComparator())
            }.let { segments ->
                val origin = segments?.firstOrNull()?.odPair?.origin?.code ?: ""
                val destination = segments?.lastOrNull()?.odPair?.destination?.code ?: ""
                val dateDifference = viewModel.getCurrentBookingSegments().firstOrNull()?.let { segment ->
                    val currentTimeMillis = System.currentTimeMillis().toDouble()
                    // Hours until departure are floored. For example, 30.5 h gives 30, which is
                    // under 48, so the result is (30*100/24)/100 = 1.25 and formats as "1.25". A
                    // value of 72.9 h gives 72, then 3 days, giving "3". A past departure of −5 h
                    // formats as "-0.21".
                    val hours = floor((segment.departureTimeInterval - currentTimeMillis) / 3600000.0)

                    if (hours < 48) {
                        // Locale.ROOT keeps "." as the decimal separator whatever the device
                        // locale.
                        DecimalFormat("0.00", DecimalFormatSymbols(Locale.ROOT)).format(
                            (hours * 100 / 24) / 100.0
                        )
                    } else {
                        floor(hours / 24).toInt().toString()
                    }
                } ?: ""
                val pageName = "APP/GENERAL/HOME-SCREEN"
                return HomeScreenTaggingModel(
                    pageName, origin, destination, dateDifference
                )
            }
        } ?: return HomeScreenTaggingModel(pageName = "APP/GENERAL/HOME-SCREEN")
    }

    data class HomeScreenTaggingModel(
        val pageName: String = "",
        val origin: String = "",
        val destination: String = "",
        val dateDifferenceBeforeFlightTime: String = ""
    )

    fun trackEventExplorationView() {
        val customMap = hashMapOf<String, Any>(
            "page.name" to "APP/GENERAL/EVENT_EXPLORATION",
            "page.pillar" to "GENERAL"
        )
        AnalyticsTracker.sendTealiumPage(
            pillar = "GENERAL",
            pageName = "APP/GENERAL/EVENT_EXPLORATION"
        )
    }


     /**
     * Organize and send basic tracking data when a new card is clicked
     *
     * @param position the Nth position user selected between all cards
     *
     */

    fun trackJourneyTimelineClick(position: Int) {
        // The clicked item's label is added to a copy of the cached data. A position outside the
        // impression list sends an empty listVar1.
        val customMap = HashMap(jtTaggingTrackData)
        customMap["listVar1"] = journeyTimeLineListVarImpression.getOrNull(position) ?: ""
        AnalyticsTracker.trackNativeAction(
            pageName = jtTaggingModel.pageName,
            pillar = "FLIGHTS",
            customMap = customMap
        )
    }

    fun trackNextBestAction(
        iconType: TipMessage.IconType,
        pageName: String,
    ) {
        // The when result becomes the receiver of apply. For example, FERRY_TICKET sends
        // "NEXT_BEST_ACTION::CLICK::FERRY_TICKET", while an unmapped icon type sends just
        // "NEXT_BEST_ACTION::CLICK".
        when (iconType) {
            TipMessage.IconType.TRAVEL_DOCUMENT -> {
                "TRAVEL_DOCUMENTS"
            }

            TipMessage.IconType.REQUIREMENTS -> {
                "ENTRY_REQUIREMENT"
            }

            TipMessage.IconType.ONLINE_CHECK_IN -> {
                "BOARDING_PASS_UNAVAILABLE"
            }

            TipMessage.IconType.FERRY_TICKET -> {
                "FERRY_TICKET"
            }

            TipMessage.IconType.ONLINE_CHECK_IN_CLOSED -> {
                "OLCI_CLOSED"
            }

            else -> {
                ""
            }
        }.apply {
            AnalyticsTracker.trackNativeAction(
                name = "NEXT_BEST_ACTION::CLICK${if (this.isNotEmpty()) "::$this" else ""}",
                pageName = pageName,
            )
        }
    }

    fun trackCtaClick(jtCTAType: String) {
        // For jtCTAType "CHECK_IN", the action name is "CHECK_IN_BTN::CLICK", sent with the last
        // cached timeline data.
        val customMap = HashMap(jtTaggingTrackData)
        AnalyticsTracker.trackNativeAction(
            name = "${jtCTAType}_BTN::CLICK", pageName = "APP/GENERAL/HOME-SCREEN",
            customMap = customMap
        )
    }

    /**
     * The pageName argument goes to the tracker only; the built string always embeds the
     * home-screen page name. A type matching no branch leaves bannerClick at the TealiumEventModel
     * default.
     */
    fun trackBannerClick(type: String, selectedPage: Int, totalPage: Int, spCode: String = "", origin: String = "", destination: String = "", cabin: String = "", pageName: String) {
    val bannerClickItem = TealiumEventModel()
        when (type) {
            "HORIZONTAL_PROMOTION_CARD_BANNER",
            "HORIZONTAL_PROMOTION_CARD_CLOSE",
            "EVENT_EXPLORATION_CATEGORY_CARD",
            "EVENT_EXPLORATION_EVENT_CARD"
            -> {
                // These types omit totalPage. spCode "ABC" with page 1 gives
                // "ABC|HORIZONTAL_PROMOTION_CARD_BANNER::1".
                bannerClickItem.bannerClick = String.format("%s|%s::%s", spCode, type, selectedPage)
            }
            "MEM_ACQUISITION_CARD",
            "INFO_CENTER_CARD",
            "TRAVEL_INSPIRATION_CARD",
            "MEM_BENEFITS_CARD"
            -> {
                // This gives, e.g., "ABC|APP/GENERAL/HOME-SCREEN::MEM_BENEFITS_CARD::2::5".
                bannerClickItem.bannerClick = String.format("%s|%s::%s::%s::%s", spCode, "APP/GENERAL/HOME-SCREEN", type, selectedPage, totalPage)
            }
            "PROMOTION_OFFER_CARD"
            -> {
                bannerClickItem.bannerClick = String.format("%s|%s::%s::%s::%s", spCode, "APP/GENERAL/HOME-SCREEN", type, selectedPage, totalPage)
            }
            "PROMOTION_BANNER"
            -> {
                bannerClickItem.bannerClick = String.format("%s|%s::%s::%s::%s", spCode, "APP/GENERAL/HOME-SCREEN", type, selectedPage, totalPage)
            }
            "ISP_OFFER"
            ->
            {
                // spCode is ignored here. Origin "HKG", destination "LHR" and cabin "J" give a
                // first field of "ISP::HKG_LHR::J".
                bannerClickItem.bannerClick = String.format(
                    "%s|%s::%s::%s::%s",
                    "ISP::${origin}_$destination::${cabin}",
                    "APP/GENERAL/HOME-SCREEN",
                    type,
                    selectedPage,
                    totalPage
                )
            }

        }
        AnalyticsTracker.trackBannerClick(
            htcBannerClickTracking = bannerClickItem.bannerClick,
            pageName = pageName,
        )
    }

}
