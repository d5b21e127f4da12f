/*
 * Turns flight offer data into UI state for fare selection: a fare comparison table, a cabin tab
 * bar with price steps, per-cabin fare cards and an itinerary card. The two comparison builders
 * key offers by FareClass2 into an insertion-ordered map, and that order sets the column order of
 * the title row, every condition row and the price list. Each section takes the condition list of
 * its first column as the row template. buildConditionSection sends each row to a typed builder,
 * which looks up the same key in every column. Change-booking-charge cells go through the FTF and
 * FOC type checks, and localized strings are read on each call.
 */
package app.flightsearch.offers

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import app.booking3.CurrencyFormatter
import app.fare.model.FareClass
import app.fare.model.FareClass2
import app.fare.model.FareFeature
import app.fares.FareComparisonState
import app.fares.ItemContent
import app.fares.PriceItem
import app.fares.RowContent
import app.fares.TableRow
import app.flight.model.CabinData
import app.flight.model.JourneyV2
import app.pricing.Price2
import app.pricing.TspTellaTro
import app.seatmap.mapping.FareFamilyLabels
import app.tsp.benefits.FlightBenefitsOfferDetails
import app.tsp.benefits.FlightOfferConditions
import app.tsp.benefits.FlightOfferFareClass
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBarState.CabinClassTabBarState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.ui.SearchResultUiMapper
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import localization.LocalizedStrings
import valtetix.ValteTixItineraryContentState
import valtetix.ValteTixItineraryState
import payment.bundle.BundleType

/**
 * Maps fare offers to the fare comparison table, the cabin tabs and the fare cards.
 */
object FareConditionMapper {

    /**
     * Fee type codes matched case-insensitively against TspTellaTro.type by hasCode; FTF switches
     * a change-charge cell to the promotional layout.
     */
    private const val CHANGE_BOOKING_FEE_TYPE_FOC = "FOC"
    private const val CHANGE_BOOKING_FEE_TYPE_FTF = "FTF"

    /**
     * Build FareComparisonState from FlightBenefitsOfferDetails list, one column per fare class.
     *
     * @param comparisonData List of fare offers to compare
     * @return FareComparisonState with all sections populated
     */
    fun buildComparison(
        comparisonData: List<FlightBenefitsOfferDetails>
    ): FareComparisonState {
        // An offer without a fareClass is dropped. toMap keeps the last offer when two share a
        // FareClass2, and it keeps first-seen key order, so columns follow the order of
        // comparisonData.
        val offerMap = comparisonData.mapNotNull { offer ->
            val fareType = offer.fareClass?.let { FareClass2.valueOf(it.code) } ?: return@mapNotNull null

            fareType to OfferDetails(offer.tellaTro, offer.fareClass, offer.perAdultPriceTotal, offer.airBoundId)
        }.toMap()

        // Condition lists per fare class for each section.
        val seatConditions = offerMap.mapValues { (_, o) -> o.conditions.seat }
        val baggageConditions = offerMap.mapValues { (_, o) -> o.conditions.baggage }
        val flexibilityConditions = offerMap.mapValues { (_, o) -> o.conditions.flexibility }
        val rewardConditions = offerMap.mapValues { (_, o) -> o.conditions.loyalty }

        // Build sections
        val seatSections = buildSections(seatConditions, LocalizedStrings.getLocalizedString("tsp.mobile.fareComparison.freeSeatSelect"))
        val baggageSections = buildSections(baggageConditions, LocalizedStrings.getLocalizedString("tsp.mobile.fareComparison.baggage"))
        val flexibilitySections = buildSections(flexibilityConditions, LocalizedStrings.getLocalizedString("tsp.mobile.fareComparison.flexibility"))
        val rewardSections = buildSections(rewardConditions, LocalizedStrings.getLocalizedString("tsp.mobile.fareComparison.rewards"))

        // requestIds lists each column's airBoundIds in column order, matching titleRow and
        // priceList.
        return FareComparisonState(
            titleRow = buildFareTypeSection(offerMap),
            seatConditionRows = seatSections,
            baggageConditionRows = baggageSections,
            flexibilityConditionRows = flexibilitySections,
            rewardConditionRows = rewardSections,
            priceList = buildOfferList(offerMap),
            requestIds = offerMap.values.map { it.airBoundIds }
        )
    }

    /**
     * Builds the fare cards of every cabin of the selected journey.
     */
    fun buildJourneyComparison(
        selectedJourney: JourneyV2
    ): CabinTypeLists {
        // Thin public entry that only forwards to buildComparisonJourney.
        return buildComparisonJourney(selectedJourney)
    }

    /**
     * Builds one tab per cabin that has offers. Every tab after the first shows how much more
     * its cheapest offer costs than the cheapest offer of the previous tab, unless that is negative.
     */
    fun buildVelreLix(
        context: Context,
        selectedJourney: JourneyV2
    ): List<CabinClassTabBarState> {
        val tabs = mutableListOf<CabinClassTabBarState>()

        // This fixed order from economy to first sets both the tab order and which cabins are
        // paired when price steps are computed.
        val cabinOffers = listOf(
            FareClass.ECONOMY to selectedJourney.cabinOfferDetails.economy,
            FareClass.PREMIUM_ECONOMY to selectedJourney.cabinOfferDetails.premiumEconomy,
            FareClass.BUSINESS to selectedJourney.cabinOfferDetails.business,
            FareClass.FIRST to selectedJourney.cabinOfferDetails.first
        )

        // Empty cabins are skipped here and in the loop below, so validOffers index i lines up
        // with shown tab i. The value is the lowest price.value among the non-null offers of the
        // cabin.
        val validOffers = cabinOffers.mapNotNull { (cabinClass, offers) ->
            if (offers.isEmpty()) return@mapNotNull null
            cabinClass to offers.filterNotNull().minOf { it.price.value }
        }

        // Worked example: economy 500, premium economy empty, business 1200, first 900 gives
        // validOffers [500, 1200, 900] and deltas [700, -300]. Each delta belongs to the tab after
        // the pair it was computed from.
        val deltas = validOffers.map { it.second }.zipWithNext { a, b -> b - a }

        // Position among the tabs that are shown
        var tabIndex = 0
        cabinOffers.forEach { (cabinClass, offers) ->
            if (offers.isEmpty()) return@forEach

            val color = Color(
                ContextCompat.getColor(context, cabinClass.textColorId)
            )

            val text = cabinClass.cabinText

            // The first shown tab never has a delta. Tab n reads deltas[n-1], falls back to 0.0
            // when that index is missing, and a negative step becomes null. In the example,
            // business gets 700.0 and first gets null.
            val delta = if (tabIndex > 0) {
                (deltas.getOrNull(tabIndex - 1) ?: 0.0).takeIf { !(it < 0.0) }
            } else {
                null
            }

            // The currency code comes from the cabin's first offer; when that offer is null, an
            // empty code is used.
            val offerCode = offers.firstOrNull()?.price?.code ?: ""

            // The text is "+", then the currency code, then whatever CurrencyFormatter returns for
            // the amount. A null delta gives an empty string, so the tab shows no price.
            val moreMoney = delta?.let {
                "+${offerCode}${CurrencyFormatter.formatCurrency(it, offerCode)}"
            } ?: ""

            tabs.add(
                CabinClassTabBarState(
                    text = text,
                    price = moreMoney,
                    color = color,
                    cabinClass = cabinClass
                ),
            )
            // Only shown tabs advance the index, which keeps it aligned with deltas.
            tabIndex++
        }

        return tabs
    }

    /**
     * Builds the itinerary card of the selected fare; segment cabins come from the first offer of the selected tab.
     */
    fun buildBelbeRen(selectedTab: CabinClassTabBarState?,selectedJourney: JourneyV2,  selectedBelbeRen : FlightBenefitsOfferDetails): ValteTixItineraryContentState {
        // A null tab, or a class with no branch here, falls back to the premium economy offers.
        val indexDetail = when(selectedTab?.cabinClass){
            FareClass.ECONOMY -> selectedJourney.cabinOfferDetails.economy
            FareClass.PREMIUM_ECONOMY -> selectedJourney.cabinOfferDetails.premiumEconomy
            FareClass.BUSINESS -> selectedJourney.cabinOfferDetails.business
            FareClass.FIRST -> selectedJourney.cabinOfferDetails.first
            else -> selectedJourney.cabinOfferDetails.premiumEconomy
        }
        // Only the first offer of the chosen cabin supplies per-segment cabin classes; null when
        // that list is empty.
        val segmentDetail = indexDetail.firstOrNull()?.segments
        // Segment i of the journey is paired with segment i of that offer. An index past the end
        // yields an empty class string.
        val itineraryList = selectedJourney.segmentsFare.mapIndexed { index, segment ->
            val departureAirport = segment.origin.airportCode
            val arrivalAirport = segment.destination.airportCode
            val flightCode = segment.carrierInfo.marketingCarrierCode + segment.carrierInfo.marketingCarrierNumber
            // When no FareClass can be derived from the class string, the segment is shown as
            // economy.
            val cabinClass = segmentDetail?.getOrNull(index)?.cabinClass.orEmpty()
            ValteTixItineraryState(
                originCode = departureAirport,
                destinationCode = arrivalAirport,
                flightCode = flightCode,
                cabinClass = FareClass.fromClassType(cabinClass) ?: FareClass.ECONOMY
            )
        }
        // The card header uses the first segment's flight code and cabin, or empty strings when
        // the journey has no segments. The fare falls back to ECONESSENT when the selected offer's
        // code gives none.
        return ValteTixItineraryContentState(
            valteTixFlightNum = itineraryList.firstOrNull()?.flightCode ?: "",
            valteTixCabinFare = FareClass2.fromValue(selectedBelbeRen.fareClass?.code) ?: FareClass2.ECONESSENT,
            valteTixCabinName = itineraryList.firstOrNull()?.cabinClass?.cabinText ?: "",
            valteTixSegmentList = itineraryList,
            valteTixSelectedType = selectedTab?.cabinClass ?: FareClass.ECONOMY
        )
    }

    /**
     * Keeps only the seat conditions, or all conditions when there are none.
     */
    fun filterSeatConditions(
        conditions: List<TspTellaTro>
    ): List<TspTellaTro> {
        // buildSections applies this to every section's template list. Sections with no seat keys
        // fall back to their full list, so only the seat section is actually narrowed.
        val targetConditions = setOf(
            FareFeature.REGULAR_SEAT,
            FareFeature.PREFERRED_SEAT,
            FareFeature.EXTRA_LEGROOM_SEAT
        )

        return conditions
            .filter { FareFeature.fromKey(it.key) in targetConditions }
            .ifEmpty { conditions } // fallback if empty
    }

    /**
     * Converts each cabin's raw offers into FlightBenefitsOfferDetails; null offers are dropped,
     * and an empty cabin yields an empty list.
     */
    fun buildComparisonJourney(journey: JourneyV2): CabinTypeLists {

        val economyOffers = journey.cabinOfferDetails.economy.filterNotNull().map { offer ->
            buildFareOffer(journey, offer, FareClass.ECONOMY)
        }

        val premiumEconomyOffers = journey.cabinOfferDetails.premiumEconomy.filterNotNull().map { offer ->
            buildFareOffer(journey, offer, FareClass.PREMIUM_ECONOMY)
        }

        val businessOffers = journey.cabinOfferDetails.business.filterNotNull().map { offer ->
            buildFareOffer(journey, offer, FareClass.BUSINESS)
        }

        val firstOffers = journey.cabinOfferDetails.first.filterNotNull().map { offer ->
            buildFareOffer(journey, offer, FareClass.FIRST)
        }

        return CabinTypeLists(
            economy = economyOffers,
            premiumEconomy = premiumEconomyOffers,
            business = businessOffers,
            first = firstOffers
        )
    }

    fun buildFareOffer(
        journey: JourneyV2,
        offer: CabinData,
        cabinClass: FareClass
    ): FlightBenefitsOfferDetails {

        // Ids and the ValteTix flag are copied straight from the raw offer.
        val airboundId = offer.airboundId
        val isValteTix = offer.isValteTix

        // Each condition group is rebuilt with a fixed localized title for its group and empty
        // image keys. Key, content, availability, type, value and currency are carried over
        // unchanged.
        val seatConditions = offer.tellaTro.seat.map { seat ->
            TspTellaTro(
                key = seat.key,
                title = LocalizedStrings.getLocalizedString("tsp.mobile.melmeLioPage.seatReservation.title"),
                content = seat.content,
                contentImgKey = "",
                imgKey = "",
                isAvailable = seat.isAvailable,
                type = seat.type,
                value = seat.value,
                currency = seat.currency
            )
        }

        val baggageConditions = offer.tellaTro.baggage.map { baggage ->
            TspTellaTro(
                key = baggage.key,
                title = LocalizedStrings.getLocalizedString("tsp.mobile.melmeLioPage.checkInBaggage.title"),
                content = baggage.content,
                contentImgKey = "",
                imgKey = "",
                isAvailable = baggage.isAvailable,
                type = baggage.type,
                value = baggage.value,
                currency = baggage.currency
            )
        }

        val changeFeeConditions = offer.tellaTro.changeFee.map { change ->
            TspTellaTro(
                key = change.key,
                title = LocalizedStrings.getLocalizedString("tsp.mobile.melmeLioPage.flightChangeFee.title"),
                content = change.content,
                contentImgKey = "",
                imgKey = "",
                isAvailable = change.isAvailable,
                type = change.type,
                value = change.value,
                currency = change.currency
            )
        }

        val cancellationConditions = offer.tellaTro.cancellation.map { cancel ->
            TspTellaTro(
                key = cancel.key,
                title = LocalizedStrings.getLocalizedString("tsp.mobile.melmeLioPage.cancellationFee.title"),
                content = cancel.content,
                contentImgKey = "",
                imgKey = "",
                isAvailable = cancel.isAvailable,
                type = cancel.type,
                value = cancel.value,
                currency = cancel.currency
            )
        }

        // Change fee and cancellation are the flexibility conditions; this offer carries no
        // loyalty conditions.
        val conditions =   FlightOfferConditions(
            seat = seatConditions,
            baggage = baggageConditions,
            loyalty = emptyList(),
            flexibility = changeFeeConditions + cancellationConditions
        )

        val fareClass =   offer.fareClass

        // The discount is kept only while the current booking context has discounts enabled.
        // Otherwise it is null, and buildOfferList then shows no original price.
        val price =   Price2(
            code = offer.price.code,
            value = offer.price.value,
            displayPrice = offer.price.displayPrice,
            hasPromotion = offer.price.hasPromotion,
            discount = if (ApiCaller.getBookingContext().isDiscountEnabled()) offer.price.discount else null
        )

        // Bound ids other than airBoundId are left empty, and a missing cheapest flag counts as
        // not lowest.
        return FlightBenefitsOfferDetails(
            outBoundId = "",
            inBoundId = "",
            airBoundId = airboundId,
            tellaTro = conditions,
            perAdultPriceTotal = price,
            fareClass = fareClass,
            isLowest = offer.isCheapestOffer ?: false,
            isValteTix = isValteTix
        )
    }

    /**
     * Build offers list from the supplied offer map.
     */
    fun buildOfferList(
        offers: Map<FareClass2, OfferDetails>
    ): List<PriceItem> {
        // Iterates the same map as the title row, so price cell n sits under fare column n.
        return offers.map { (type, offer) ->
            PriceItem(
                code = offer.price.code,
                displayValue = offer.price.displayPrice,
                fareClass = type,
                displayOriginalPrice = offer.price.discount?.displayOriginalPrice,
                displayPriceOffText = SearchResultUiMapper.formatDiscountText(offer.price.discount, offer.price.code),
            )
        }
    }

    fun buildFareTypeSection(
        offers: Map<FareClass2, OfferDetails>
    ): TableRow {
        // The title row has an empty header and one fare-name cell per column.
        val items = offers.keys.map { type ->
            ItemContent(
                content = RowContent.FareTypeContent(type.fareType.fareName),
                fareClass = type
            )
        }

        return TableRow(
            header = "",
            itemsList = items
        )
    }

    /**
     * Builds a section: a header row followed by one row per condition of the first offer.
     */
    fun buildSections(
        conditions: Map<FareClass2, List<TspTellaTro>>,
        sectionTitle: String
    ): List<TableRow> {

        // The section header row carries the title and empty cells, keeping the column count equal
        // to the condition rows.
        val headerItems = conditions.keys.map { fareClass ->
            ItemContent(
                content = RowContent.EmptyContent(""),
                fareClass = fareClass
            )
        }

        val headerRow = TableRow(
            header = sectionTitle,
            itemsList = headerItems
        )

        // Rows come only from the first column's conditions; a key present only in later columns
        // gets no row. Unknown keys are dropped through mapNotNull, and an empty map gives just
        // the header row.
        val conditionRows = conditions.values.firstOrNull()
            ?.let { filterSeatConditions(it) }
            ?.mapNotNull { condition -> buildConditionSection(condition, conditions) }
            ?: emptyList()

        return listOf(headerRow) + conditionRows
    }

    fun buildConditionSection(
        condition: TspTellaTro,
        conditions: Map<FareClass2, List<TspTellaTro>>
    ): TableRow? {
        // A key that FareFeature.fromKey cannot resolve yields no row.
        val conditionType = FareFeature.fromKey(condition.key) ?: return null
        val title = FareFeature.getComparisonLabel(conditionType)

        // Branches are tested in order. The boolean set is checked first, then the change charge,
        // then the two text fees, then the HTML set, and any other feature yields null.
        return when {
            conditionType in booleanConditionTypes ->
                buildBooleanSection(title, conditionType, conditions)

            conditionType == FareFeature.CHANGE_BOOKING_CHARGE ->
                buildChangeChargeSection(title, conditions)

            conditionType == FareFeature.PRE_CANCELLATION ||
                conditionType == FareFeature.NO_SHOW_CHARGE ->
                buildTextSection(title, conditionType, conditions)

            conditionType in htmlConditionTypes ->
                buildHtmlSection(title, conditionType, conditions)

            else -> null
        }
    }

    /**
     * Features shown as an available or unavailable mark in each column.
     */
    private val booleanConditionTypes = setOf(
        FareFeature.REGULAR_SEAT,
        FareFeature.PREFERRED_SEAT,
        FareFeature.EXTRA_LEGROOM_SEAT,
        FareFeature.UPGRADE,
        FareFeature.EARLY_STAND_BY,
        FareFeature.PRE_SELECT_SEAT
    )

    /**
     * Features whose condition content is rendered as HTML text.
     */
    private val htmlConditionTypes = setOf(
        FareFeature.CABIN_BAGGAGE,
        FareFeature.BAGGAGE,
        FareFeature.ASIA_MILES,
        FareFeature.CLUB_POINT
    )

    fun buildBooleanSection(
        title: String,
        tellaTroType: FareFeature,
        conditions: Map<FareClass2, List<TspTellaTro>>
    ): TableRow {
        // A column that lacks this key is shown as unavailable.
        val items = conditions.map { (fareClass, conditionList) ->
            val condition = conditionList.find { it.key == tellaTroType.key }
            val isAvailable = condition?.isAvailable ?: false
            ItemContent(
                content = RowContent.BooleanContent(isAvailable),
                fareClass = fareClass
            )
        }
        return TableRow(title, tellaTroType, items)
    }

    fun buildHtmlSection(
        title: String,
        tellaTroType: FareFeature,
        conditions: Map<FareClass2, List<TspTellaTro>>
    ): TableRow {
        val items = conditions.map { (fareClass, conditionList) ->
            val condition = conditionList.find { it.key == tellaTroType.key }
            // A column that lacks this key gets empty HTML content.
            val content = condition?.content.orEmpty()
            ItemContent(
                content = RowContent.HtmlTextContent(content),
                fareClass = fareClass
            )
        }
        return TableRow(title, tellaTroType, items)
    }

    fun buildTextSection(
        title: String,
        tellaTroType: FareFeature,
        conditions: Map<FareClass2, List<TspTellaTro>>
    ): TableRow {
        val items = conditions.map { (fareClass, conditionList) ->
            val condition = conditionList.find { it.key == tellaTroType.key }
            val content = condition?.content.orEmpty()
            // The raw content string is placed in a price cell; a missing condition gives an empty
            // string.
            ItemContent(RowContent.PriceContent(content), fareClass)
        }
        return TableRow(title, tellaTroType, items)
    }

    fun buildChangeChargeSection(
        title: String,
        conditions: Map<FareClass2, List<TspTellaTro>>
    ): TableRow {
        // Each column is rendered from its own condition list, so columns can differ in FTF
        // layout.
        val items = conditions.map { (fareClass, conditionList) ->
            ItemContent(
                content = buildChangeChargeValue(conditionList),
                fareClass = fareClass
            )
        }
        return TableRow(
            header = title,
            tellaTroType = FareFeature.CHANGE_BOOKING_CHARGE,
            itemsList = items
        )
    }

    fun buildChangeChargeValue(data: List<TspTellaTro>): RowContent {
        // Only the first condition with the change-booking-charge key is used; it may be null.
        val condition = data.firstOrNull { it.key == FareFeature.CHANGE_BOOKING_CHARGE.key }

        // Null-safe through hasCode: a missing condition is not FTF, so the intro and tooltip stay
        // empty.
        val isFtf = condition.hasCode(CHANGE_BOOKING_FEE_TYPE_FTF)
        val additionalInfo = describeCondition(condition, isFtf)
        val ftfMessage = buildFtfNote(condition, isFtf)
        val title = if (isFtf) {
            LocalizedStrings.getLocalizedString("tsp.mobile.melmeLioPage.promotion.FTF.flightChangeFee")
        } else {
            ""
        }

        // valueText always wraps the trimmed value in bold tags, even when it is empty, for
        // example "<b></b>".
        return RowContent.ChangeBookingChargeContent(
            introText = title,
            feeText = additionalInfo,
            tooltipText = ftfMessage,
            isFtfType = isFtf,
            currencyText = condition?.currency ?: "",
            valueText = "<b>${condition?.value.orEmpty().trim()}</b>"
        )
    }

    /**
     * For FTF, the joined currency and value are preferred, with content as the fallback. For
     * other types, non-null content wins even when it is empty, and only then is the joined price
     * tried.
     */
    fun describeCondition(condition: TspTellaTro?, isFtfType: Boolean): String {
        if (isFtfType) {
            return joinPriceText(condition?.currency, condition?.value, condition?.content.orEmpty())
        }

        // Early return with the content when it is non-null.
        condition?.content
            ?.let { return it }

        return joinPriceText(condition?.currency, condition?.value, "")
    }

    /**
     * Returns tooltip text only for FTF conditions that carry both a currency and a value and
     * whose type is not FOC; otherwise it returns an empty string.
     */
    fun buildFtfNote(condition: TspTellaTro?, isFtfType: Boolean): String {
        if (!isFtfType) return ""

        val hasCurrency = !condition?.currency.isNullOrBlank()
        val hasValue = !condition?.value.isNullOrBlank()
        val isFree = condition.hasCode(CHANGE_BOOKING_FEE_TYPE_FOC)

        return if (hasCurrency && hasValue && !isFree) {
            buildFtfTooltip(condition?.currency, condition?.value)
        } else {
            ""
        }
    }

    /**
     * Example: currency " HKD " and value "300 " give "HKD<b>300</b>". If either is null or blank
     * after trimming, the fallback is returned unchanged.
     */
    fun joinPriceText(currency: String?, value: String?, fallback: String): String {
        val safeCurrency = currency?.trim().orEmpty()
        val safeValue = value?.trim().orEmpty()
        return if (safeCurrency.isNotEmpty() && safeValue.isNotEmpty()) {
            "$safeCurrency<b>$safeValue</b>"
        } else {
            fallback
        }
    }

    /**
     * A null receiver gives false, because its null type never equals a non-null code.
     */
    fun TspTellaTro?.hasCode(value: String): Boolean {
        return this?.type.equals(value, ignoreCase = true)
    }

    fun buildFtfTooltip(currency: String?, value: String?): String {
        val safeCurrency = currency?.trim().orEmpty()
        val safeValue = value?.trim().orEmpty()
        // The amount joins currency and value with no separator, for example "HKD300". It is empty
        // unless both are non-blank.
        val amount = if (safeCurrency.isNotBlank() && safeValue.isNotBlank()) {
            "$safeCurrency$safeValue"
        } else {
            ""
        }

        // Fills the {{amount}} placeholder of the localized tooltip; every occurrence is replaced.
        return LocalizedStrings
            .getLocalizedString("tsp.mobile.melmeLioPage.promotion.FTF.flightChangeFee.tooltipText")
            .replace("{{amount}}", amount)
    }

    /**
     * Build Flight Benefit comparison using shared Seat/Baggage/Flexibility/Rewards sections.
     * Columns are all offers except the Flex fare family; the seat, baggage and flexibility
     * sections keep only the regular seat, baggage, change and cancellation conditions.
     */
    fun buildFlexComparison(comparisonData: List<FlightBenefitsOfferDetails>): FareComparisonState {
        // Offers are excluded by comparing their fare name with the localized FLEX family label,
        // so the match depends on both strings being equal.
        val flexFareFamilyName = FareFamilyLabels
            .getFareFamilyTypeName(BundleType.FLEX)

        val targetOffers = comparisonData
            .filter { offer ->
                offer.fareClass?.fareName != flexFareFamilyName
            }

        // Builds the same ordered FareClass2 map as buildComparison, here from the non-Flex offers
        // only.
        val offerMap = targetOffers.mapNotNull { offer ->
            val fareType = offer.fareClass?.let { FareClass2.valueOf(it.code) } ?: return@mapNotNull null

            fareType to OfferDetails(offer.tellaTro, offer.fareClass, offer.perAdultPriceTotal, offer.airBoundId)
        }.toMap()
        // Each section list is narrowed before buildSections: only the regular seat is kept.
        // filterSeatConditions then leaves that row in place or, when no column has it, passes the
        // empty list through.
        val seatConditions = offerMap.mapValues { (_, o) ->
            o.conditions.seat.filter { it.key == FareFeature.REGULAR_SEAT.key }
        }
        val baggageConditions = offerMap.mapValues { (_, o) ->
            o.conditions.baggage.filter { it.key == FareFeature.BAGGAGE.key }
        }
        // Only the change-charge and pre-cancellation rows can appear in the flexibility section.
        val flexibilityConditions = offerMap.mapValues { (_, o) ->
            o.conditions.flexibility.filter {
                it.key == FareFeature.CHANGE_BOOKING_CHARGE.key ||
                    it.key == FareFeature.PRE_CANCELLATION.key
            }
        }
        // Loyalty conditions are passed through unfiltered.
        val rewardConditions = offerMap.mapValues { (_, o) -> o.conditions.loyalty }

        // Apart from the pre-filtered condition lists, the state is assembled just as in
        // buildComparison.
        return FareComparisonState(
            titleRow = buildFareTypeSection(offerMap),
            seatConditionRows = buildSections(
                conditions = seatConditions,
                sectionTitle = LocalizedStrings.getLocalizedString(
                    "tsp.mobile.fareComparison.freeSeatSelect"
                )
            ),
            baggageConditionRows = buildSections(
                conditions = baggageConditions,
                sectionTitle = LocalizedStrings.getLocalizedString(
                    "tsp.mobile.fareComparison.baggage"
                )
            ),
            flexibilityConditionRows = buildSections(
                conditions = flexibilityConditions,
                sectionTitle = LocalizedStrings.getLocalizedString(
                    "tsp.mobile.fareComparison.flexibility"
                )
            ),
            rewardConditionRows = buildSections(
                conditions = rewardConditions,
                sectionTitle = LocalizedStrings.getLocalizedString(
                    "tsp.mobile.fareComparison.rewards"
                )
            ),
            priceList = buildOfferList(offerMap),
            requestIds = offerMap.values.map { it.airBoundIds }
        )
    }
}
