/*
 * Turns search-result data into UI state for the search result screen: cabin tabs with
 * price-difference subtitles, calendar date bars, promotion and voucher banners, discount and
 * result-count text, per-cabin flight cards and hero-header route names. The object holds no state
 * of its own, but several builders read shared booking state from ApiCaller.bookingContext: the
 * fare selected for segment 0, the search criteria, the selected dates and the dummy-mode flag.
 * buildVelreLix returns the full subtitle of every tab beside the tab state, so callers still have
 * subtitles that the default-tab rules hide. Calendar bars of multi-segment trips are passed
 * through SearchDateBarUpdater before they are returned. Both the promotion and the voucher banner
 * builders first require hasPromotion to pass.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.ui

import uicomponent.promotion.PromotionBannerStyle
import booking.FlightSearchContext
import app.cabin.CabinType
import app.velrelix.TspCabinTabItemUiState
import app.velrelix.TspVelreLixUiState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.promotion.TspPromotionBannerUiState
import com.jallenex.cxmobile.tsp_aos.ui.components.DateBarState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.components.flightCard.FlightCardState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.domain.SearchDateBarUpdater
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.PriceDifferenceFormatter
import com.jallenex.cxmobile.tsp_aos.utils.PromotionKeyProvider
import com.jallenex.cxmobile.tsp_aos.utils.parseLocalDate
import com.jallenex.cxmobile.tsp_aos.utils.renderMustache
import com.jallenex.tsp.R
import app.fare.model.FareClass
import app.fare.model.TravelDirection
import app.featuretoggle.TspFeatureToggles
import app.flight.model.CabinTabItem
import app.flight.model.JourneyV2
import app.flight.model.ResponseModelV2
import localization.LocalizedStrings
import app.seatmap.mapping.CabinClassMapper
import app.seatmap.mapping.CabinClassUtils
import modifiers.formatAmount
import modifiers.formatDecimal
import modifiers.wrapBold
import app.pricing.Price2
import app.pricing.Promotion
import app.pricing.TspDiscount
import segment.hasMultipleSegments

/**
 * UI mapping logic for the Search Result page.
 */
object SearchResultUiMapper {

    /**
     * Build [TspVelreLixUiState] from search cabin tabs.
     * Computes price-difference subtitles (relative to the first selected flight's price on the
     * returning bound) and the original subtitles map.
     *
     * @return cabin tabs UI state and original subtitles map (CabinType → full subtitle)
     */
    fun buildVelreLix(
        searchResult: ResponseModelV2?,
        boundType: TravelDirection
    ): VelreLixResult {
        // Only the returning bound is priced against the fare already chosen for segment index 0;
        // on any other bound the offer is null, and the prefix rule below then forces a "+"
        // whatever sign the formatter returns.
        val businessOffer =
            if (boundType == TravelDirection.RETURNING) {
                ApiCaller.bookingContext.selectionState.selectedFareBySegmentIndex[0]?.perAdultPriceTotal
            } else {
                null
            }

        // Keyed by the mapped domain CabinType, so if two tabs map to the same cabin type the
        // later tab's subtitle overwrites the earlier one.
        val originalSubtitles = mutableMapOf<CabinType, String>()
        // Tabs whose cabinClass FareClass.fromClassType cannot resolve are dropped, so every index
        // below refers to parsedTabs, not to lowestPriceByCabin.
        val parsedTabs = searchResult?.lowestPriceByCabin.orEmpty().mapNotNull { item ->
            FareClass.fromClassType(item.cabinClass)?.let { it to item }
        }

        // The default tab is the first one flagged isLowestPrice. When no tab is flagged,
        // indexOfFirst gives -1, which is coerced to 0 so the first tab becomes the default.
        val defaultIndex = parsedTabs.indexOfFirst { (_, item) ->
            item.isLowestPrice == true
        }.coerceAtLeast(0)

        val defaultTabItem = parsedTabs.getOrNull(defaultIndex)
        val defaultCabin = defaultTabItem?.first?.let(CabinClassMapper::toCabinClass)
        // The Int.MAX_VALUE and 0.0 fallbacks only apply when parsedTabs is empty, because
        // otherwise index 0 or a flagged index always exists; with no tabs, no comparison is ever
        // made.
        val defaultRank =
            defaultCabin?.let {
                CabinClassUtils.getCabinClassRank(it)
            } ?: Int.MAX_VALUE
        val defaultValue = defaultTabItem?.second?.value ?: 0.0

        val uiTabs: List<TspCabinTabItemUiState> =
            parsedTabs.mapIndexed { index: Int, (cabinClass: FareClass, cabinItem: CabinTabItem) ->
                val domainCabinClass =
                    CabinClassMapper.toCabinClass(cabinClass)

                // The formatter returns a sign string and an absolute-value string for this
                // cabin's price against the offer, which may be null.
                val (sign: String, absVal: String) =
                    PriceDifferenceFormatter.cabinPriceDifference(
                        cabinItem,
                        businessOffer
                    )
                // With no offer the sign is always "+". A "-" sign is dropped, and any other sign
                // is kept, so a "+" sign, code C and absVal 50 give "+C50".
                val prefix: String =
                    when {
                        businessOffer == null -> "+"
                        sign == "-" -> ""
                        else -> sign
                    }
                val diffText = prefix + cabinItem.code + absVal
                // A cabin that is cheaper than the selected returning offer gets an empty
                // subtitle. In every other case the subtitle is the full difference text.
                val originalSubtitle =
                    when {
                        businessOffer == null -> diffText
                        sign != "-" -> diffText
                        else -> ""
                    }
                // The subtitle is stored before the display filtering below, so this map keeps
                // text even for tabs whose visible subtitle is null.
                originalSubtitles[domainCabinClass] = originalSubtitle

                // The subtitle is hidden on the default tab, on any tab whose rank value is lower
                // than the default's, and on any tab not strictly pricier than the default. With a
                // default value of 500, a tab at 500 shows nothing and a tab at 650 shows its
                // text.
                val isDefaultTab = index == defaultIndex
                val isAboveDefaultRank =
                    CabinClassUtils.getCabinClassRank(domainCabinClass) <
                        defaultRank
                val isHigherPrice = cabinItem.value > defaultValue
                val displaySubtitle =
                    when {
                        isDefaultTab -> null
                        isAboveDefaultRank -> null
                        !isHigherPrice -> null
                        else -> originalSubtitle
                    }

                // Only the tab at defaultIndex is selected, so a non-empty tab list has exactly
                // one selected tab.
                TspCabinTabItemUiState(
                    cabinType = domainCabinClass,
                    title = LocalizedStrings.getLocalizedString(cabinClass.textKey),
                    subtitle = displaySubtitle,
                    isSelected = isDefaultTab
                )
            }

        val velreLix =
            TspVelreLixUiState(
                tabs = uiTabs
            )

        return VelreLixResult(velreLix, originalSubtitles)
    }

    /**
     * Build displayable date bar items from calendar details.
     * For multi-segment trips the bars are marked by [SearchDateBarUpdater].
     * Returns current display bars without mutating state.
     */
    fun buildCalendarDays(
        calneDorDetails: FlightSearchContext,
        boundType: TravelDirection,
        segmentIndex: Int
    ): List<DateBarState> {
        // A null searchCriteria counts as a single-bound trip.
        val isTripNodeBound =
            ApiCaller.bookingContext.searchCriteria?.hasMultipleSegments() == true
        val displayDatePriceBars = calneDorDetails.calendars
            .map {
                val priceSign = it.displayPrice?.sign ?: ""
                // Outside multi-segment trips, every bound except DEPARTING shows the return date,
                // or "" when it is missing; departing and multi-segment bounds show the departure
                // date.
                val day =
                    if (!isTripNodeBound && boundType != TravelDirection.DEPARTING) {
                        it.returnDate ?: ""
                    } else {
                        it.departureDate
                    }
                // A missing displayPrice gives an empty price, and together with the fallbacks
                // below an empty prefix as well.
                val price = it.displayPrice?.value ?: ""
                // With no display price this yields an empty prefix, since a null currency code
                // is treated as an empty string.
                val priceUnit = priceSign + (it.displayPrice?.currencyCode ?: "")
                // The calendar's hasPromotion flag is what drives the bar's promotion tag.
                val isLowestPrice = it.hasPromotion
                DateBarState(
                    date = day,
                    price = price,
                    pricePrefix = priceUnit,
                    hasPromotionTag = isLowestPrice,
                    displayFare = it.displayFare
                )
            }.toMutableList()

        // Single-bound trips and empty calendars are returned as they are, without any date-range
        // marking.
        if (!isTripNodeBound || displayDatePriceBars.isEmpty()) {
            return displayDatePriceBars
        }

        // The first and last bars set the range handed to the updater. If either date fails to
        // parse, the unmarked bars are returned instead.
        val startDate =
            displayDatePriceBars.firstOrNull()?.date?.let(
                String::parseLocalDate
            ) ?: return displayDatePriceBars
        val endDate =
            displayDatePriceBars.lastOrNull()?.date?.let(
                String::parseLocalDate
            ) ?: return displayDatePriceBars

        // Selected dates that fail to parse are dropped. The rest become a map from their index to
        // the parsed date, where a repeated index keeps its last date.
        return SearchDateBarUpdater.markDateBars(
            segmentIndex,
            displayDatePriceBars,
            ApiCaller.bookingContext.selectedDates.mapNotNull { (index, date) -> date.parseLocalDate()?.let { index to it } }.toMap(),
            startDate,
            endDate
        )
    }

    /**
     * Create evlarex promotion banner state for the evlarex selected date.
     */
    fun createEvlarexBanner(
        calneDorDetails: FlightSearchContext?,
        selectedDateIndex: Int
    ): TspPromotionBannerUiState? {
        // When the feature toggle is off, no evlarex banner is built, whatever the calendar data
        // says.
        if (!TspFeatureToggles.isLtmsEnabled()) {
            return null
        }
        // A null context, an out-of-range index or a null flag all count as no promotion.
        val hasEvlarexPromotion =
            calneDorDetails
                ?.calendars
                ?.getOrNull(selectedDateIndex)
                ?.showEvlarexBanner == true
        if (!hasEvlarexPromotion) {
            return null
        }

        return TspPromotionBannerUiState(
            type = PromotionBannerStyle.BANNER,
            content =
                LocalizedStrings.getLocalizedString(
                    "tsp.mobile.searchResultPage.evlarex.banner.message"
                ),
            containerColor = R.color.background_promotion_light,
            leftIcon = R.drawable.ic_bus_burnt_orange,
            hasBorder = true
        )
    }

    /**
     * Create promotion banner state from promotion data.
     *
     * @param promotion The promotion data
     * @return TspPromotionBannerUiState for BANNER style, or null
     */
    fun createPromotionBanner(
        promotion: Promotion?,
        confirmationPage: Boolean = false
    ): TspPromotionBannerUiState? {
        // hasPromotion checks code and details, but the banner text is keyed by displayCode, which
        // is a separate field and must also be non-null and non-empty.
        if (!hasPromotion(promotion)) return null
        val promotionCode = promotion?.displayCode ?: return null
        if (promotionCode.isEmpty()) return null
        val bannerDescription = PromotionKeyProvider.getBannerDescription(promotionCode)
        // On the confirmation page the banner shows only the description, without a bold title and
        // without a border.
        if (confirmationPage) {
            return TspPromotionBannerUiState(
                type = PromotionBannerStyle.BANNER,
                content = bannerDescription,
                containerColor = R.color.background_promotion_light,
                hasBorder = false
            )
        }

        val promoLabel = PromotionKeyProvider.getTitle(promotionCode)
        // Elsewhere the content is the promotion title plus ": ", wrapped in bold, followed by the
        // description, so title T and description D give bold "T: " then D.
        val descriptionText = "${promoLabel}: ".wrapBold() + bannerDescription

        return TspPromotionBannerUiState(
            type = PromotionBannerStyle.BANNER,
            content = descriptionText,
            containerColor = R.color.background_promotion_light,
            hasBorder = true
        )
    }

    /**
     * Create voucher promotion banner state.
     * Uses isStatusAll/isStatusSoldOut filtering.
     *
     * @param promotion The promotion data
     * @param onlyAllSoldOut Whether a banner is returned only when all vouchers are sold out
     * @return TspPromotionBannerUiState for voucher style, or null
     */
    fun createVoucherBanner(
        promotion: Promotion?,
        onlyAllSoldOut: Boolean = true
    ): TspPromotionBannerUiState? {
        if (!hasPromotion(promotion)) return null
        // A promotion without a voucher list yields no banner.
        val voucherList = promotion?.details?.voucher ?: return null

        // The all function returns true on an empty list, so an empty voucher list takes the
        // sold-out branch and shows the not-available banner.
        val allSoldOut =
            voucherList.all {
                PromotionKeyProvider.isStatusSoldOut(it.status)
            }

        if (allSoldOut) {
            return TspPromotionBannerUiState(
                type = PromotionBannerStyle.BANNER,
                content =
                    LocalizedStrings.getLocalizedString(
                        "tsp.mobile.searchResultPage.promotion.voucherNotAvailable"
                    ),
                containerColor = R.color.background_disable,
                leftIcon =
                    com.jallenex.mobile.tl.uicomponent.R.drawable.ic_alert_circle_dark,
                hasBorder = true
            )
        }

        // With the default onlyAllSoldOut = true, the sold-out banner is the only result this
        // method can return.
        if (onlyAllSoldOut) return null

        val title: String
        val description: String

        // This point is only reached with at least one voucher not sold out. If every voucher
        // matches isStatusAll, the banner gets an empty title; mixed statuses get the partial
        // title and the partial second description.
        val isAllAvailable =
            voucherList.all {
                PromotionKeyProvider.isStatusAll(it.status)
            }

        if (isAllAvailable) {
            title = ""
            description =
                LocalizedStrings.getLocalizedString(
                    "tsp.mobile.confirmationPage.promotion.voucher.availableDesc"
                )
        } else {
            title =
                LocalizedStrings.getLocalizedString(
                    "tsp.mobile.confirmationPage.promotion.voucher.partialDesc"
                )
            description =
                LocalizedStrings.getLocalizedString(
                    "tsp.mobile.confirmationPage.promotion.voucher.partialSecondDesc"
                )
        }

        // No container colour or icon is passed here, unlike the sold-out banner, so this banner
        // uses the defaults of TspPromotionBannerUiState.
        return TspPromotionBannerUiState(
            type = PromotionBannerStyle.BANNER,
            title = title,
            content = description,
            hasBorder = true
        )
    }

    /**
     * Both conditions must hold: a non-empty code and non-null details. A null promotion fails
     * both.
     */
    fun hasPromotion(promotion: Promotion?): Boolean =
        !promotion?.code.isNullOrEmpty() && promotion?.details != null

    /**
     * Format discount text based on TspDiscount type: a percentage text in dummy mode,
     * otherwise an amount-off text in the given currency code.
     */
    fun formatDiscountText(
        discount: TspDiscount?,
        code: String,
        needBold: Boolean = false
    ): String? {
        if (discount == null) return null
        // The shared dummy-mode flag chooses the format. When the chosen field (percentageOff or
        // amountOff) is null the result is null, even if the other field is set.
        val isDummy = ApiCaller.bookingContext.isDummyMode
        return if (isDummy) {
            discount.percentageOff?.let { percent ->
                val template =
                    LocalizedStrings.getLocalizedString(
                        "tsp.mobile.melmeLioPage.promotion.discountText"
                    )
                // The placeholder keys include their braces. The percentage is formatted with
                // formatDecimal before it is substituted.
                template.renderMustache(mapOf("{{percentageOff}}" to percent.formatDecimal()))
            }
        } else {
            discount.amountOff?.let { amount ->
                val template =
                    LocalizedStrings.getLocalizedString(
                        "tsp.mobile.melmeLioPage.promotion.discountAmountOffText"
                    )
                // The caller's code fills the currency placeholder, and the amount is formatted
                // with formatAmount.
                template.renderMustache(
                    mapOf(
                        "{{currency}}" to code,
                        "{{price}}" to amount.formatAmount()
                    )
                )
            }
        }
    }

    /**
     * Format the result count text for the section header.
     */
    fun formatResultCount(size: Int): String {
        // Sizes of 0 and 1, and any negative size, use the singular key, so 0 gives "0 " followed
        // by the singular text and 3 gives "3 " followed by the plural text.
        val suffix =
            if (size <= 1) {
                LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.result")
            } else {
                LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.results")
            }
        return "$size $suffix"
    }

    /**
     * Flatten all journeys into a map of CabinType -> List<FlightCardState>.
     * Groups distinct specific cabin classes (ECONOMY, PREMIUM_ECONOMY, BUSINESS, FIRST)
     * so that flights available in multiple cabins are distributed to each tab.
     */
    fun groupJourneysByCabin(
        journeyList: List<JourneyV2>?,
        selectedFlightPrice: Price2?,
        isStrikethrough: Boolean?
    ): Map<CabinType, List<FlightCardState>> =
        journeyList
            .orEmpty()
            .withIndex()
            .fold(mutableMapOf<CabinType, MutableList<IndexedValue<JourneyV2>>>()) { acc, indexedJourney ->
                val offers = indexedJourney.value.cabinOfferDetails
                // Each journey is checked against all four cabin offer lists independently, so one
                // journey can land in several groups. Cabins with no offers in any journey get no
                // key at all. Within each group, journeys stay in journeyList order.
                if (offers
                        .economy
                        .isNotEmpty()
                ) {
                    // The IndexedValue keeps the journey's position in the original list, so each
                    // card refers back to that position rather than to its place within the group.
                    val list = acc.getOrPut(CabinType.ECONOMY) { mutableListOf() }
                    list.add(indexedJourney)
                }
                if (offers
                        .premiumEconomy
                        .isNotEmpty()
                ) {
                    val list = acc.getOrPut(CabinType.PREMIUM_ECONOMY) { mutableListOf() }
                    list.add(indexedJourney)
                }
                if (offers
                        .business
                        .isNotEmpty()
                ) {
                    val list = acc.getOrPut(CabinType.BUSINESS) { mutableListOf() }
                    list.add(indexedJourney)
                }
                if (offers
                        .first
                        .isNotEmpty()
                ) {
                    val list = acc.getOrPut(CabinType.FIRST) { mutableListOf() }
                    list.add(indexedJourney)
                }
                // After the fold, mapValues turns each indexed journey into a card built for that
                // group's cabin, using the shared selected price and strikethrough flag.
                acc
            }.mapValues { entry ->
                entry.value.map { indexedJourney ->
                    FlightCardState.createFromJourney(
                        journey = indexedJourney.value,
                        journeyIndex = indexedJourney.index,
                        previousFarePrice = selectedFlightPrice,
                        selectedCabin = entry.key,
                        shouldStrikeThrough = isStrikethrough
                    )
                }
            }

    /**
     * Resolve hero header origin/destination names from the current search context.
     *
     * When the evlarex banner is shown, keep the given default names.
     * Otherwise prefer API `requestFlightInfo` names, falling back to the default names when
     * either of them is blank.
     */
    fun resolveRouteNames(
        defaultOriginName: String,
        defaultDestinationName: String,
        searchResult: ResponseModelV2?,
        showEvlarexBanner: Boolean
    ): HeroHeaderRouteNames {
        // With the evlarex banner shown, the API names are ignored even when present.
        if (showEvlarexBanner) {
            return HeroHeaderRouteNames(
                originName = defaultOriginName,
                destinationName = defaultDestinationName
            )
        }

        // Only the first requestFlightInfo entry is read. Missing names become "" through orEmpty.
        val requestFlightInfo = searchResult?.requestFlightInfo?.firstOrNull()
        val requestOriginName = requestFlightInfo?.flightOriginFullName.orEmpty()
        val requestDestinationName = requestFlightInfo?.flightDestinationFullName.orEmpty()

        // Names are never mixed: if either API name is blank, both default names are used.
        return if (requestOriginName.isBlank() ||
            requestDestinationName.isBlank()
        ) {
            HeroHeaderRouteNames(
                originName = defaultOriginName,
                destinationName = defaultDestinationName
            )
        } else {
            HeroHeaderRouteNames(
                originName = requestOriginName,
                destinationName = requestDestinationName
            )
        }
    }

    /**
     * Result of cabin tabs building.
     */
    data class VelreLixResult(
        val velreLix: TspVelreLixUiState,
        val originalSubtitles: Map<CabinType, String>
    )

    /**
     * Hero-header route names resolved for display.
     */
    data class HeroHeaderRouteNames(
        val originName: String,
        val destinationName: String
    )
}
