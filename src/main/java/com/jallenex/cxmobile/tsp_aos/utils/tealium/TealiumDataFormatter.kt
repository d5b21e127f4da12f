/*
 * Turns booking, fare, seat, baggage and refund data into the fixed strings used for Tealium
 * tracking: dates, prices, passenger and cabin codes, route keys and slash-wrapped product keys.
 * The object holds no state of its own. It reads the search from ApiCaller.bookingContext and the
 * server clock from TimeSynchronizer. Product lists are built with addProduct, which merges
 * matching entries. They can be ordered with sortByPaxType. The add*Slashified helpers then expand
 * each product into repeated key strings through addSlashifiedProducts and repeatSlashified.
 */
package com.jallenex.cxmobile.tsp_aos.utils.tealium

import android.text.TextUtils
import app.ancillary.AncillaryMembership
import booking.BookingSelectionState
import app.cabin.CabinType
import cabin.toCode
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.mobile.core.utils.timeSynchronizer.TimeSynchronizer
import app.fare.model.FareClass
import app.fare.model.PaxType
import app.fare.model.TripType
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import app.refund.cancel.RefundCancelTraveler
import app.tracking.model.TrackProductSingleModel
import tsp.model.TspBoundBaggage
import tsp.model.TspFlightSeat

object TealiumDataFormatter {
    private const val SEAT_TYPE_EXTRA_LEGROOM = "EXTRA_LEGROOM_SEAT"
    private const val BAGGAGE_DEFAULT_WEIGHT = "23"
    private const val BAGGAGE_UNIT_KILOGRAM = "kilogram"
    private const val BAGGAGE_PCS = "PCS"
    private const val BAGGAGE_UNIT_KG = "KG"
    /**
     * Int.MAX_VALUE makes any passenger type missing from PAX_TYPE_ORDER sort after the four known
     * types.
     */
    private const val UNKNOWN_PAX_TYPE_ORDER = Int.MAX_VALUE
    /**
     * The keys are the codes that toPaxTypeCode returns, except "UNKNOWN", which gets
     * UNKNOWN_PAX_TYPE_ORDER.
     */
    private val PAX_TYPE_ORDER = mapOf(
        "ADULT" to 0,
        "YOUNG_ADULT" to 1,
        "CHILD" to 2,
        "INFANT" to 3
    )

    fun formatDate(date: LocalDate?, outputFormat: String): String {
        if (date == null) return ""
        // An invalid pattern, or a field a LocalDate can't supply, throws inside the try and
        // yields "" rather than failing the tracking call.
        return try {
            date.format(DateTimeFormatter.ofPattern(outputFormat))
        } catch (_: Exception) {
            ""
        }
    }

    fun formatPrice(value: Double?): String {
        // Locale.US keeps the decimal point whatever the device locale is, so 5.0 becomes "5.00";
        // a null value becomes "".
        return value?.let { String.format(Locale.US, "%.2f", it) } ?: ""
    }

    fun buildPnrKey(pnr: String): String {
        // Uses the synchronized server time, not the device clock, converted to UTC as ten digits;
        // pnr "ABC123" gives those digits followed by "ABC123APP".
        val dateKey = TimeSynchronizer.getInstance().getServerTime()
            .withZoneSameInstant(ZoneId.of("UTC"))
            .format(DateTimeFormatter.ofPattern("yyMMddHHmm"))
        return "$dateKey${pnr}APP"
    }

    fun getDaysToDeparture(departingTime: LocalDate?): Int {
        if (departingTime == null) return 0
        val now = LocalDate.now()
        // The day count uses the device's date in its default zone and is negative once the
        // departure date has passed.
        val days = ChronoUnit.DAYS.between(now, departingTime).toInt()
        // One day is taken off before clamping: departure in 5 days gives 4, tomorrow gives 0, and
        // today or a past date also gives 0.
        return (days - 1).coerceAtLeast(0)
    }

    // Uses the dates of the first two segments of the current search, falling back to today.
    fun getSearchTripDuration(tripType: TripType): String {
        // If the search has only one segment, the return date becomes today, so getTripDuration
        // measures from the departure to today.
        val departureDate = ApiCaller.bookingContext.searchCriteria?.segments?.firstOrNull()?.departureDate
            ?: LocalDate.now()
        val returningDate = ApiCaller.bookingContext.searchCriteria?.segments?.getOrNull(1)?.departureDate
            ?: LocalDate.now()
        return getTripDuration(tripType, departureDate, returningDate)
    }

    fun getTripDuration(tripType: TripType, departureDate: LocalDate?, returningDate: LocalDate?): String {
        // ONE_WAY always gives "1", whatever the dates are.
        if (tripType == TripType.ONE_WAY) return "1"
        if (departureDate == null || returningDate == null) return "0"
        // The count includes both ends: departing on the 10th and returning on the 14th gives 4 +
        // 1 = "5". The same day gives "1", and a return before departure gives zero or less.
        return try {
            (ChronoUnit.DAYS.between(departureDate, returningDate) + 1).toString()
        } catch (_: Exception) {
            "0"
        }
    }

    /**
     * Every TripType except RETURN maps to "O".
     */
    fun getTripType(bean: TripType): String = if (bean == TripType.RETURN) "R" else "O"

    fun toPaxTypeCode(paxType: String): String {
        // Matching ignores case on both sides. Input that matches no PaxType type string,
        // including an empty one, maps to "UNKNOWN".
        val normalizedType = paxType.lowercase(Locale.ROOT)
        return when (normalizedType) {
            PaxType.adult.type.lowercase(Locale.ROOT) -> "ADULT"
            PaxType.youngAdult.type.lowercase(Locale.ROOT) -> "YOUNG_ADULT"
            PaxType.children.type.lowercase(Locale.ROOT) -> "CHILD"
            PaxType.infant.type.lowercase(Locale.ROOT) -> "INFANT"
            else -> "UNKNOWN"
        }
    }

    // Passenger letters padded with zeros to a length of nine.
    fun getPaxCount(adultNum: Int, childNum: Int, infantNum: Int, youngAdultNum: Int): String {
        // Letters always come in the order A, Y, C, I, whatever the parameter order. 2 adults and
        // 1 child give "AAC000000". Ten or more passengers are neither padded nor truncated, and a
        // negative count adds nothing.
        val paxCount = StringBuilder()
        repeat(adultNum) { paxCount.append("A") }
        repeat(youngAdultNum) { paxCount.append("Y") }
        repeat(childNum) { paxCount.append("C") }
        repeat(infantNum) { paxCount.append("I") }
        if (paxCount.length < 9) {
            paxCount.append("0".repeat(9 - paxCount.length))
        }
        return paxCount.toString()
    }

    fun getCabinType(cabinType: CabinType): String {
        // A null code from toCode, or a code that toCabinName does not know, both give "".
        val cabin = cabinType.toCode()
            ?.let { code -> toCabinName(code) }
            .orEmpty()
        return cabin
    }

    fun toCabinName(cabinType: String): String {
        // The cabin code is compared exactly, including case, with each FareClass classType;
        // anything else gives "".
        return when (cabinType) {
            FareClass.PREMIUM_ECONOMY.classType -> "PREMIUM ECONOMY"
            FareClass.BUSINESS.classType -> "BUSINESS"
            FareClass.FIRST.classType -> "FIRST"
            FareClass.ECONOMY.classType -> "ECONOMY"
            else -> ""
        }
    }

    /**
     * Quantity 2 with weight "23" gives "2PCS_23KG".
     */
    fun getPcsAndKg(quantity: Int, weightNumber: String): String =
        "${quantity}${BAGGAGE_PCS}_${weightNumber}${BAGGAGE_UNIT_KG}"

    fun getBaggagePiecesAndWeight(
        baggage: TspBoundBaggage,
        boundId: String,
        paxType: String,
        overviewData: BookingSelectionState
    ): String {
        // Takes the first policy for the bound, then the first traveler policy whose travelerType
        // equals paxType exactly.
        val travelerPolicy = overviewData.baggagePolicies
            .firstOrNull { it.boundId == boundId }
            ?.travelerBaggagePolicies
            ?.firstOrNull { it.travelerType == paxType }
        // The first kilogram restriction supplies the weight. If there is no such restriction or
        // no matching policy, "23" is used. The piece count always comes from the baggage itself.
        val weightNumber = travelerPolicy
            ?.restrictions
            ?.firstOrNull { it.unit == BAGGAGE_UNIT_KILOGRAM }
            ?.value
            ?: BAGGAGE_DEFAULT_WEIGHT
        return getPcsAndKg(baggage.quantity, weightNumber)
    }

    fun getRouteKeys(originCode: String, desCode: String, tripType: TripType): List<String> {
        // ONE_WAY gives ["AAA_BBB"]; any other trip type adds the reverse, giving ["AAA_BBB",
        // "BBB_AAA"].
        val outbound = joinWithUnderscore(listOf(originCode, desCode))
        return if (tripType == TripType.ONE_WAY) {
            listOf(outbound)
        } else {
            listOf(outbound, joinWithUnderscore(listOf(desCode, originCode)))
        }
    }

    /**
     * Unlike getRouteKeys, returns one string with a pipe between the legs, for example
     * "AAA_BBB|BBB_AAA".
     */
    fun getRouteKey(originCode: String, desCode: String, tripType: TripType): String =
        if (tripType == TripType.ONE_WAY) {
            "${originCode}_$desCode"
        } else {
            "${originCode}_${desCode}|${desCode}_${originCode}"
        }

    /**
     * Only the exact string EXTRA_LEGROOM_SEAT gives "EXL"; any other value, including "", gives
     * "ASR".
     */
    fun getSeatType(type: String): String = if (type == SEAT_TYPE_EXTRA_LEGROOM) "EXL" else "ASR"

    fun getSeatPriceType(seat: TspFlightSeat, memberShipList: List<AncillaryMembership>): String {
        val price = seat.price.rawValue
        // A traveler counts as a member if any membership with the same traveler id has a
        // non-empty tier level.
        val isMember = memberShipList.any {
            it.travelerId == seat.travelerId && it.ffpTierLevel.isNotEmpty()
        }
        return getPriceType(price, isMember)
    }

    /**
     * A positive price gives "FEE" even for members. A zero or negative price gives "BRAND" for
     * members and "WAIVE" otherwise.
     */
    fun getPriceType(price: Double, isMember: Boolean): String = when {
        price > 0 -> "FEE"
        isMember -> "BRAND"
        else -> "WAIVE"
    }

    fun getDateTimeString(dateTimeString: String?): LocalDate? {
        return try {
            dateTimeString?.let {
                // The text must match seconds precision exactly, with no fraction or offset;
                // otherwise parsing throws and null is returned. The time of day is dropped.
                LocalDateTime.parse(
                    it,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
                ).toLocalDate()
            }
        } catch (_: Exception) {
            null
        }
    }

    fun joinWithUnderscore(strList: List<String>): String = strList.joinToString("_")

    fun joinWithPipe(strList: List<String>): String = TextUtils.join("|", strList)

    fun joinWithDoubleColon(strList: List<String>): String = TextUtils.join("::", strList)

    fun joinWithDash(strList: List<String>): String = TextUtils.join("-", strList)

    fun joinWithSlash(strList: List<String>): String {
        // The guard matters because joinToString with a prefix and postfix would turn an empty
        // list into "//". ["A","B"] gives "/A/B/".
        if (strList.isEmpty()) return ""
        return strList.joinToString(prefix = "/", postfix = "/", separator = "/")
    }

    // Stable sort by passenger type order, keeping the original order for equal types.
    fun sortByPaxType(list: List<TrackProductSingleModel>): List<TrackProductSingleModel> {
        // Types that PAX_TYPE_ORDER does not know, such as "UNKNOWN", all go last.
        return list.withIndex()
            .sortedWith(
                compareBy<IndexedValue<TrackProductSingleModel>> { paxTypeOrderOf(it.value.productPaxType) }
                    .thenBy { it.index }
            )
            .map { it.value }
    }

    fun getTravelerNames(travelers: List<RefundCancelTraveler>): String {
        // Collects each traveler's uppercased tier level, not their name. "GUEST" is used only
        // when the membership or tier is null; an empty tier stays "".
        val names = travelers.map { t ->
            val tierKeLevel = t.travelerMembership?.ffpTierKeLevel
            tierKeLevel?.uppercase(Locale.ROOT) ?: "GUEST"
        }
        return joinWithPipe(names.toMutableList())
    }

    fun buildRevenue(
        tripType: TripType,
        paxType: String,
        route: String,
        cabinFullName: String,
        fareName: String?
    ): String {
        // The fare name is appended with a dash only when it is non-empty: "Economy" with "Light"
        // becomes "ECONOMY-LIGHT" after uppercasing.
        val cabinName = cabinFullName + (fareName?.takeIf { it.isNotEmpty() }?.let { "-$it" } ?: "")
        // RETURN, "ADULT", route "AAA_BBB", cabin "Economy" and no fare give
        // "/AIR_TICKET-REVENUE/R/ADULT/AAA_BBB/ECONOMY/".
        return joinWithSlash(
            listOf(
                "AIR_TICKET-REVENUE",
                getTripType(tripType),
                paxType,
                route,
                cabinName.uppercase(Locale.ROOT)
            )
        )
    }

    fun buildBaggageRoute(route: String, piecesAndWeight: String): String {
        // Route "AAA_BBB" with "2PCS_23KG" gives "BAGGAGE::AAA_BBB::2PCS_23KG".
        return joinWithDoubleColon(mutableListOf("BAGGAGE", route, piecesAndWeight))
    }

    fun buildBaggageSubRoute(route: String, piecesAndWeight: String): String {
        return joinWithDoubleColon(mutableListOf("BAGGAGE", route, piecesAndWeight))
    }

    fun addProduct(
        list: MutableList<TrackProductSingleModel>,
        id: String,
        category: String,
        name: String,
        price: Double,
        paxType: String,
        qty: Int = 1,
        slashified: String = "",
        subSlashified: String = "",
        subTotal: Double? = null
    ) {
        // An explicit subTotal wins over qty * price, even when the two disagree.
        val total = subTotal ?: (qty * price)
        val product = TrackProductSingleModel().apply {
            productId = id
            productCategory = category
            productName = name
            productQty = qty
            productPrice = price
            productSubTotal = total
            productPaxType = paxType
            productSlashified = slashified
            productSubSlashified = subSlashified
        }

        // The first entry that isSameProductPrice accepts absorbs this quantity and total, and the
        // new model is dropped. The kept entry's id and slashified fields therefore stay as they
        // were. The list is changed in place.
        val existingItem = list.firstOrNull { it.isSameProductPrice(product) }
        if (existingItem != null) {
            existingItem.productQty += qty
            existingItem.productSubTotal += total
        } else {
            list.add(product)
        }
    }

    fun addProductIds(
        target: MutableList<String>,
        productModels: List<TrackProductSingleModel>
    ) {
        // Each product's own productSlashified is repeated productQty times, or once for infants.
        addSlashifiedProducts(target, productModels, ::wrapInList)
    }

    fun addTicketSlashified(
        target: MutableList<String>,
        productModels: List<TrackProductSingleModel>,
        ticketSlashifiedMap: Map<String, List<String>>
    ) {
        // A product whose pax type has no entry in the map adds nothing.
        addSlashifiedProducts(target, productModels, { lookupTicketSlashified(ticketSlashifiedMap, it) })
    }

    fun addBoundSlashified(
        target: MutableList<String>,
        productModels: List<TrackProductSingleModel>,
        slashifiedMapByModelKey: Map<String, Map<Int, String>>,
        boundCount: Int
    ) {
        // Each product's per-bound strings are repeated by its quantity divided by the number of
        // bounds found, so one purchase covering two bounds is not counted twice.
        addSlashifiedProducts(
            target = target,
            productModels = productModels,
            baseSlashifiedProvider = { lookupBoundSlashified(slashifiedMapByModelKey, boundCount, it) },
            qtyProvider = ::qtyPerBound
        )
    }

    fun addSlashifiedProducts(
        target: MutableList<String>,
        productModels: List<TrackProductSingleModel>,
        baseSlashifiedProvider: (TrackProductSingleModel) -> List<String>,
        qtyProvider: (TrackProductSingleModel, List<String>) -> Int = ::productQuantity
    ) {
        // Appends in product order and keeps whatever target already holds.
        productModels.forEach { product ->
            val baseSlashified = baseSlashifiedProvider(product)
            val qty = qtyProvider(product, baseSlashified)
            target += repeatSlashified(product.productPaxType, qty, baseSlashified)
        }
    }

    private fun wrapInList(product: TrackProductSingleModel): List<String> = listOf(product.productSlashified)

    private fun productQuantity(product: TrackProductSingleModel, baseSlashified: List<String>): Int =
        product.productQty

    private fun qtyPerBound(product: TrackProductSingleModel, baseSlashified: List<String>): Int =
        quantityPerBound(product.productQty, baseSlashified.size)

    // Infants are not multiplied by quantity.
    fun repeatSlashified(paxType: String, productQty: Int, baseSlashifiedList: List<String>): List<String> {
        // An empty base list gives nothing, even for infants.
        if (baseSlashifiedList.isEmpty()) return emptyList()
        // The check is case-sensitive, so only the exact code "INFANT" skips repetition.
        if (paxType == "INFANT") return baseSlashifiedList
        return buildList {
            // Quantity 2 with base [a, b] gives [a, b, a, b]; zero or a negative quantity gives an
            // empty list.
            repeat(productQty.coerceAtLeast(0)) {
                addAll(baseSlashifiedList)
            }
        }
    }

    private fun lookupTicketSlashified(
        ticketSlashifiedMap: Map<String, List<String>>,
        product: TrackProductSingleModel
    ): List<String> = ticketSlashifiedMap[product.productPaxType] ?: emptyList()

    private fun lookupBoundSlashified(
        slashifiedMapByModelKey: Map<String, Map<Int, String>>,
        boundCount: Int,
        product: TrackProductSingleModel
    ): List<String> {
        // The map must have been keyed with productKey on the same id, pax type and price, or the
        // lookup finds nothing.
        val key = productKey(product.productId, product.productPaxType, product.productPrice)
        return collectBoundSlashified(slashifiedMapByModelKey[key] ?: emptyMap(), boundCount)
    }

    fun quantityPerBound(productQty: Int, baseSlashifiedSize: Int): Int {
        // Integer division, then at least 1: quantity 4 over 2 bounds gives 2, quantity 1 over 2
        // gives 1, and no bounds gives 0.
        if (baseSlashifiedSize <= 0) return 0
        return (productQty / baseSlashifiedSize).coerceAtLeast(1)
    }

    // Takes bounds in index order; if none match, falls back to all entries sorted by key.
    fun collectBoundSlashified(
        boundSlashifiedMap: Map<Int, String>,
        boundCount: Int
    ): List<String> {
        val orderedBounds = mutableListOf<String>()
        // Indexes at or beyond boundCount are skipped: {0:a, 2:c} with boundCount 2 gives [a],
        // while boundCount 0 falls back to [a, c].
        for (boundIndex in 0 until boundCount) {
            boundSlashifiedMap[boundIndex]?.let(orderedBounds::add)
        }
        if (orderedBounds.isEmpty()) {
            orderedBounds += boundSlashifiedMap.toSortedMap().values
        }
        return orderedBounds
    }

    /**
     * The price is rendered with Double.toString, so 100.0 appears as "100.0" and callers must
     * build their keys the same way.
     */
    fun productKey(productId: String, paxType: String, productPrice: Double): String =
        "$productId|$paxType|$productPrice"

    fun routeKeyAt(originCode: String, desCode: String, tripType: TripType, boundIndex: Int): String {
        val keys = getRouteKeys(originCode, desCode, tripType)
        // An index outside the keys falls back to the outbound key; one-way trips have only index
        // 0.
        return if (boundIndex in keys.indices) keys[boundIndex] else keys.firstOrNull().orEmpty()
    }

    fun groundAncillaryKey(tripType: String, paxType: String, boundRoute: String, departureDateTime: String): String {
        // The departure date-time is inserted exactly as given, without reformatting.
        return joinWithSlash(listOf("GROUND-ANCILLARY_BUS", tripType, paxType, boundRoute, departureDateTime))
    }

    fun ancillaryInsuranceKey(tripType: String, paxType: String, boundRoute: String, productIdentifier: String): String {
        return joinWithSlash(
            listOf("AIR-ANCILLARY_INSURANCE", tripType, paxType, boundRoute, productIdentifier.uppercase())
        )
    }

    fun ancillaryBaggageKey(
        paxType: String,
        boundRoute: String,
        piecesAndWeight: String,
        productIdentifier: String
    ): String {
        return joinWithSlash(
            listOf("AIR-ANCILLARY_BAGGAGE", paxType, boundRoute, piecesAndWeight, productIdentifier.uppercase())
        )
    }

    fun seatKey(
        seatLegendType: String,
        seatType: String,
        paxType: String,
        boundRoute: String,
        productIdentifier: String
    ): String {
        // The legend and seat type share one segment: "L", "EXL", "ADULT", "AAA_BBB", "x1" give
        // "/AIR-ANCILLARY_SEAT/L-EXL/ADULT/AAA_BBB/X1/".
        return joinWithSlash(
            listOf(
                "AIR-ANCILLARY_SEAT",
                "$seatLegendType-$seatType",
                paxType,
                boundRoute,
                productIdentifier.uppercase()
            )
        )
    }

    /**
     * The lookup is exact and case-sensitive; lowercase or unknown codes get
     * UNKNOWN_PAX_TYPE_ORDER.
     */
    fun paxTypeOrderOf(paxType: String): Int = PAX_TYPE_ORDER[paxType] ?: UNKNOWN_PAX_TYPE_ORDER
}
