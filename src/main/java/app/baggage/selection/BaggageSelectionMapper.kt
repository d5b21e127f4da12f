/*
 * Turns the booking context read from ApiCaller into UI state for a baggage selection page.
 * getBaggagePageState is the top-level builder. It combines the route tabs from getBaggageTabs,
 * one panel per bound from getFlightBaggageItems, a bottom-button choice and the currency pair
 * from getTravellerName. Panels and summaries walk the order's bounds by position and pair each
 * bound with the baggage preview and policy entry at the same index, so those lists must stay in
 * the same order as the bounds. The object keeps no state of its own, and every method reads the
 * context again on each call. getTravellerName reads ancillaryContext, while the other builders
 * read orderContext.
 */
package app.baggage.selection

import com.jallenex.cxmobile.tl.uicomponent.ui.components.flightInfoPanel.FlightInfoPanelState
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBarState.NormalTabBarState
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.components.seatAndExtrasContent.SeatAndExtrasContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatAndExtrasLayout
import com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view.BaggageTabs
import com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view.DrareRiaState
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.DateFormatter
import com.jallenex.mobile.core.utils.DateFormatPattern
import com.samskivert.mustache.Mustache
import app.fare.model.FareClass2
import app.cabin.CabinType
import app.seatmap.mapping.CabinClassMapper
import app.baggage2.CheckInBaggageInfoState
import app.search.reasons.OfferRejectReason
import app.tsp.overview.OverviewFacade
import baggage.BaggageCardState
import baggage.BaggageOptionState
import baggage.BaggagePanelState
import baggage.DrareRiaMessageState
import baggage.SelectionState
import app.booking.passenger.PassengerType
import localization.LocalizedStrings
import modifiers.replaceAll
import modifiers.toCabinGroup
import modifiers.toTitleCase
import modifiers.wrapBold
import payment.bundle.FareFamily
import tsp.model.TspBound
import tsp.model.TspTravelerName
import app.pricing.TspUnavailableReason

/**
 * Maps TSP booking context and baggage-related models to UI-ready state objects
 * for the baggage selection page.
 */
object BaggageSelectionMapper {

    /**
     * Matched against the type and unit fields of policy restrictions, so these strings must equal
     * what the policy data carries. A restriction whose type or unit differs is never picked up,
     * and its display text stays empty.
     */
    private const val TYPE_SIZE = "size"
    private const val TYPE_WEIGHT = "weight"
    private const val UNIT_KILOGRAM = "kilogram"
    private const val UNIT_POUND = "pound"
    private const val UNIT_CENTIMETER = "centimeter"
    private const val UNIT_INCH = "inch"

    /**
     * Despite its name, returns the total price of the baggage selection as a (currency code,
     * value) pair. Both parts fall back to empty strings when there is no selection or no total
     * price.
     */
    fun getTravellerName(): Pair<String, String> {
        val bookingContext = ApiCaller.bookingContext.ancillaryContext
        val baggage = bookingContext.baggageSelection
        val totalPrice = baggage?.totalPrice
        val currencyCode: String = totalPrice?.code ?: ""
        val currencyValue: String = totalPrice?.value ?: ""
        return currencyCode to currencyValue
    }

    /**
     * Title-cases and trims both name parts, then fills the localized name-format Mustache
     * template, so the order of first and last name comes from the localized string. The
     * defaultValue("") setting renders a placeholder that has no value in the context as empty
     * instead of failing.
     */
    fun formatPersonName(name: TspTravelerName): String {
        val formattedLastName = name.lastName.toTitleCase()
        val formattedFirstName = name.firstName.toTitleCase()

        val mustacheCompiler = Mustache.compiler().defaultValue("")
        val template = mustacheCompiler.compile(
            LocalizedStrings.getLocalizedString("tsp.mobile.common.nameFormat")
        )
        val context = HashMap<String, String>()
        context["firstName"] = formattedFirstName.trim()
        context["lastName"] = formattedLastName.trim()
        return template.execute(context).trim()
    }

    /**
     * Builds one panel per bound of the order detail and returns an empty list when there is no
     * order detail or no bounds. Each panel holds one card per baggage benefit, plus an optional
     * unavailability message and flight header info.
     */
    fun getFlightBaggageItems(): List<BaggagePanelState> {
        val bookingContext = ApiCaller.bookingContext.orderContext
        val baggageItems = mutableListOf<BaggagePanelState>()
        val orderDetail = bookingContext.orderDetail

        // The index ties this bound to the baggage preview and policy entry at the same position,
        // and getOrNull yields null when either list is shorter.
        orderDetail?.bounds?.forEachIndexed { index, bound ->
            val baggageCardStateList = mutableListOf<BaggageCardState>()
            val baggageSelection = bookingContext.baggageSelection
            val baggagePreviews = baggageSelection?.baggagePreviews
            val baggagePreview = baggagePreviews?.getOrNull(index)
            val previewTravelers = baggagePreview?.travelers
            val travelerPolicies = bookingContext.baggagePolicies
                .getOrNull(index)?.travelerBaggagePolicies
            val baggageBenefits = bookingContext.baggagePolicies
                .getOrNull(index)?.baggageBenefits
            // Without benefits for this bound, the panel is still added, but with no cards.
            baggageBenefits?.forEach { benefit ->
                val traveler = bookingContext.orderDetail?.travelers
                    ?.find { it.travelerId == benefit.travelerId }

                // Restrictions are chosen by the traveler's passenger type code. When the traveler
                // is not in the order detail, the adult type is used instead.
                val restrictions = travelerPolicies
                    ?.find { it.travelerType == (traveler?.passengerTypeCode ?: PassengerType.ADULT.type) }
                    ?.restrictions

                val maxWeightKg = restrictions
                    ?.find { it.type == TYPE_WEIGHT && it.unit == UNIT_KILOGRAM }
                val maxWeightLb = restrictions
                    ?.find { it.type == TYPE_WEIGHT && it.unit == UNIT_POUND }

                // The tier level is passed on only when the benefit's company code equals "CX" and
                // is null otherwise.
                val tierLevel = if (benefit.ffpCompanyCode == "CX") benefit.ffpTierLevel else null
                // Standard and membership allowances are added together. For example, 1 standard
                // plus 1 membership gives 2 included pieces, and isTierBenefit becomes true
                // because membership is above 0.
                val includedBaggageQty = benefit.standardCheckInBaggageIncluded +
                        benefit.membershipCheckInBaggageIncluded
                val isTierBenefit = benefit.membershipCheckInBaggageIncluded > 0

                // This is a second lookup by the same id, this time in the preview travelers,
                // which carry the selection count and prices. The order-detail traveler above
                // supplies the name and type. travellerId becomes empty when the traveler has no
                // preview.
                val traveller = previewTravelers?.find { it.travelerId == benefit.travelerId }
                val travellerId = traveller?.travelerId ?: ""
                val displayName = traveler?.name?.let { name ->
                    formatPersonName(name)
                } ?: ""
                val passengerType = PassengerType.fromCode(
                    traveler?.passengerTypeCode ?: ""
                ) ?: PassengerType.ADULT
                val numberOfSelected = traveller?.numberOfSelected ?: 0
                // Value and display unit are joined without a space. A value of "23" with unit
                // "kg" gives "23kg", and a missing restriction gives "".
                val maxWeightToDisplayKg = "${maxWeightKg?.value ?: ""}${maxWeightKg?.displayUnit ?: ""}"
                val maxWeightToDisplayLb = "${maxWeightLb?.value ?: ""}${maxWeightLb?.displayUnit ?: ""}"

                // Each option is marked selected only when its quantity equals the traveler's
                // current count. A count of 2 marks the quantity-2 option, and a count of 0 marks
                // none unless a quantity-0 option exists.
                val baggageOptions = traveller?.availableBaggagePrices?.map { baggage ->
                    val baggageQuantity = baggage.quantity
                    val priceCode = baggage.price.code
                    val priceValue = baggage.price.value.wrapBold()
                    // The currency code is put directly before the bold-wrapped value, with no
                    // separator.
                    val displayDescription = priceCode + priceValue
                    val selectionState = if (traveller.numberOfSelected == baggage.quantity) {
                        SelectionState.SELECTED
                    } else {
                        SelectionState.UNSELECTED
                    }
                    BaggageOptionState(
                        pieces = baggageQuantity,
                        price = displayDescription,
                        state = selectionState
                    )
                } ?: emptyList()
                val baggageCardState = BaggageCardState(
                    travelerId = travellerId,
                    passengerName = displayName,
                    passengerType = passengerType,
                    ffpTierLevel = tierLevel,
                    baggageIncluded = includedBaggageQty,
                    selectedBaggageCount = numberOfSelected,
                    baggageWeightInKg = maxWeightToDisplayKg,
                    baggageWeightInPound = maxWeightToDisplayLb,
                    baggageOptions = baggageOptions,
                    isMemberBaggageAllowance = isTierBenefit,
                )
                baggageCardStateList.add(baggageCardState)
            }
            // An unrecognized fare family name leaves flightFare null, which gives an UNKNOWN
            // cabin type, an UNKNOWN fare family and empty labels.
            val flightFare = FareClass2.fromCode(bound.fareFamilyName)
            val cabinClass = flightFare?.cabinClass?.let {
                CabinClassMapper.toCabinClass(it)
            } ?: CabinType.UNKNOWN
            val fareFamily = when(flightFare) {
                FareClass2.ECONLIGHT -> FareFamily.ECONOMY_LIGHT
                FareClass2.ECONESSENT -> FareFamily.ECONOMY_ESSENTIAL
                FareClass2.ECONFLEX -> FareFamily.ECONOMY_FLEX
                FareClass2.PEYESSENT -> FareFamily.PREMIUM_ECONOMY_ESSENTIAL
                FareClass2.PEYFLEX -> FareFamily.PREMIUM_ECONOMY_FLEX
                FareClass2.BIZLIGHT -> FareFamily.BUSINESS_LIGHT
                FareClass2.BIZESSENT -> FareFamily.BUSINESS_ESSENTIAL
                FareClass2.BIZFLEX -> FareFamily.BUSINESS_FLEX
                FareClass2.FIRSTFLEX -> FareFamily.FIRST_FLEX
                else -> FareFamily.UNKNOWN
            }
            val flightUUID = bound.airBoundId
            // A message is built only when the preview at this index carries an unavailable
            // reason. Otherwise messageState is null.
            val baggageMessage = baggagePreviews?.getOrNull(index)?.unavailableReason
                ?.let { getRestrictionMessage(it, bound) }
            // The date comes from the first flight's departure time, formatted with the localized
            // day-month-year pattern. An empty string is passed when the bound has no flights.
            val flightInfoPanelState = FlightInfoPanelState(
                departure = bound.originCityName,
                arrival = bound.destinationCityName,
                date = DateFormatter.formatIsoDate(
                    bound.flights.firstOrNull()?.departure?.dateTime ?: "",
                    LocalizedStrings.getLocalizedString("tsp.mobile.common.dateFormatddMMMYYYY")
                ),
                cabinLabel = flightFare?.cabinClass?.cabinText ?: "",
                fareLabel = flightFare?.fareType?.fareName ?: "",
                cabinType = cabinClass,
                fareType = fareFamily
            )
            baggageItems.add(
                BaggagePanelState(
                    boundId = flightUUID,
                    messageState = baggageMessage,
                    baggageCards = baggageCardStateList,
                    flightInfoPanelState = flightInfoPanelState
                )
            )
        }
        return baggageItems
    }

    /**
     * Builds one check-in baggage summary per bound from that bound's traveler policies. It
     * returns an empty list when there is no order detail or no bounds.
     */
    fun getPassengerBaggageSummaries(): List<CheckInBaggageInfoState> {
        val bookingContext = ApiCaller.bookingContext.orderContext
        val baggageSummaries = mutableListOf<CheckInBaggageInfoState>()
        val orderDetail = bookingContext.orderDetail

        orderDetail?.bounds?.forEachIndexed { index, bound ->
            val baggagePolicies = bookingContext.baggagePolicies
                .getOrNull(index)?.travelerBaggagePolicies

            val flight = bound.flights.firstOrNull()
            // Here the fare family comes from the first flight's fareFamilyKey, while
            // getFlightBaggageItems uses the bound's fareFamilyName.
            val fareFamily = FareFamily.fromCode(flight?.fareFamilyKey)
            val cabinGroup = fareFamily.toCabinGroup()

            // Policies are keyed by traveler type. If two entries share a type, associate keeps
            // the last one.
            val restrictionsByType = baggagePolicies?.associate {
                it.travelerType to it.restrictions
            }

            val adultRestrictions = restrictionsByType?.get(PassengerType.ADULT.type)
            val childRestrictions = restrictionsByType?.get(PassengerType.CHILDREN.type)
            val infantRestrictions = restrictionsByType?.get(PassengerType.INFANT.type)

            val adultMaxWeightKg = adultRestrictions?.find {
                it.type == TYPE_WEIGHT && it.unit == UNIT_KILOGRAM
            }
            val adultMaxWeightLb = adultRestrictions?.find {
                it.type == TYPE_WEIGHT && it.unit == UNIT_POUND
            }
            val adultMinHeight = adultRestrictions?.find {
                it.type == TYPE_SIZE && it.unit == UNIT_CENTIMETER
            }
            val adultMinHeightIn = adultRestrictions?.find {
                it.type == TYPE_SIZE && it.unit == UNIT_INCH
            }
            val infantMaxHeight = infantRestrictions?.find {
                it.type == TYPE_SIZE && it.unit == UNIT_CENTIMETER
            }
            val infantMaxHeightIn = infantRestrictions?.find {
                it.type == TYPE_SIZE && it.unit == UNIT_INCH
            }
            // The flags depend only on whether a policy entry exists for the type, even when it
            // has no matching size or weight restriction.
            val isChildInformationAvailable = childRestrictions != null
            val isInfantInformationAvailable = infantRestrictions != null

            baggageSummaries.add(
                CheckInBaggageInfoState.Companion.invoke(
                    fareGroup = cabinGroup,
                    adultMinHeightCentimetre = "${adultMinHeight?.value ?: ""}${adultMinHeight?.displayUnit ?: ""}",
                    adultMinHeightInch = "${adultMinHeightIn?.value ?: ""}${adultMinHeightIn?.displayUnit ?: ""}",
                    adultMaxWeightKilogram = "${adultMaxWeightKg?.value ?: ""}${adultMaxWeightKg?.displayUnit ?: ""}",
                    adultMaxWeightPound = "${adultMaxWeightLb?.value ?: ""}${adultMaxWeightLb?.displayUnit ?: ""}",
                    infantKidsMaxHeightCentimetre = "${infantMaxHeight?.value ?: ""}${infantMaxHeight?.displayUnit ?: ""}",
                    infantKidsMaxHeightInch = "${infantMaxHeightIn?.value ?: ""}${infantMaxHeightIn?.displayUnit ?: ""}",
                    showInfant = isInfantInformationAvailable,
                    showKids = isChildInformationAvailable,
                )
            )
        }
        return baggageSummaries
    }

    /**
     * Maps a reject code to a localized title and message. Codes that fromKey does not recognize
     * as one of the two handled reasons get the generic pair.
     */
    fun getRestrictionMessage(
        reason: TspUnavailableReason,
        bound: TspBound?
    ): DrareRiaMessageState {
        val offerRejectReason = OfferRejectReason.fromKey(reason.code)
        val title: String
        val message: String
        when (offerRejectReason) {
            OfferRejectReason.DEPARTURE_WITHIN_24HOURS -> {
                title = LocalizedStrings.getLocalizedString("tsp.mobile.drareRiaPage.message.unavailableTitle")
                message = LocalizedStrings.getLocalizedString("tsp.mobile.drareRiaPage.message.unavailableMessage")
            }
            OfferRejectReason.SEGMENT_WITH_ECONOMY_LIGHT -> {
                title = LocalizedStrings.getLocalizedString("tsp.mobile.drareRiaPage.message.economyLightTitle")
                val origin = bound?.origin ?: ""
                val destination = bound?.destination ?: ""
                // The placeholders in the economy-light message are filled with the bound's origin
                // and destination codes. Both become empty when bound is null.
                val replacements = mapOf(
                    "{{originCode}}" to origin,
                    "{{destinationCode}}" to destination,
                )
                message = replaceAll(LocalizedStrings.getLocalizedString("tsp.mobile.drareRiaPage.message.economyLightMessage"),
                    replacements)
            }
            else -> {
                title = LocalizedStrings.getLocalizedString("tsp.mobile.drareRiaPage.message.genericTitle")
                message = LocalizedStrings.getLocalizedString("tsp.mobile.drareRiaPage.message.genericMessage")
            }
        }
        return DrareRiaMessageState(
            title = title,
            message = message,
        )
    }

    /**
     * The tabs are built before the button choice because the choice reads the selected tab index.
     * The price is always shown, and errorMessage starts empty.
     */
    fun getBaggagePageState(): DrareRiaState {
        val bookingContext = ApiCaller.bookingContext.orderContext
        val baggageTabs = getBaggageTabs()
        val baggageItems = getFlightBaggageItems()
        // The comparison with true turns a missing selection or missing previews into false.
        val hasBaggageSelection = bookingContext.baggageSelection?.baggagePreviews?.any { preview ->
            preview.travelers.any { it.numberOfSelected > 0 }
        } == true
        val totalBounds = bookingContext.orderDetail?.bounds?.size ?: 0
        // Any selected piece on any bound gives UPDATE. With nothing selected, 2 bounds and tab 0
        // selected give NEXT, and a single bound gives DONE.
        val bottomMenuSelection = when {
            hasBaggageSelection -> DrareRiaState.BUTTON_UPDATE
            totalBounds > 1 && baggageTabs.selectedIndex == 0 -> DrareRiaState.BUTTON_NEXT
            else -> DrareRiaState.BUTTON_DONE
        }
        // The first value is the currency code and the second is the amount, as returned by
        // getTravellerName.
        val (currencyCode: String, currencyValue: String) = getTravellerName()
        return DrareRiaState(
            errorMessage = "",
            tabsState = baggageTabs,
            panelStates = baggageItems,
            priceText = currencyValue,
            priceCurrency = currencyCode,
            priceState = DrareRiaState.PRICE_SHOW,
            buttonState = bottomMenuSelection,
        )
    }

    /**
     * Hands the order context to OverviewFacade to build the content, then has SeatAndExtrasLayout
     * build its state using the flight ids flagged as seat-unavailable.
     */
    fun getSeatAndExtrasContent(): SeatAndExtrasContentState {
        val bookingContext = ApiCaller.bookingContext.orderContext
        val unavailableFlightIds = bookingContext.seatUnavailableFlightIds
        val content = OverviewFacade.buildSeatAndExtrasContent(bookingContext)
        return SeatAndExtrasLayout.buildContentState(content, unavailableFlightIds)
    }

    /**
     * Builds one tab per bound, labelled "origin - destination" from the bound codes, and always
     * starts with the first tab selected. With no bounds, the tab list is empty but selectedIndex
     * is still 0.
     */
    fun getBaggageTabs(): BaggageTabs {
        val bookingContext = ApiCaller.bookingContext.orderContext
        val orderDetail = bookingContext.orderDetail
        val bounds = orderDetail?.bounds?.map {
            NormalTabBarState("${it.origin} - ${it.destination}")
        } ?: emptyList()
        return BaggageTabs(
            tabs = bounds,
            selectedIndex = 0,
        )
    }
}
