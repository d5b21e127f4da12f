/*
 * Turns passenger, journey and purchased-product data for baggage and seat ancillaries into
 * parallel row lists, one row per tracked entry, for analytics keys built with buildTrackingKey
 * and slashify. A constructor fills infoAdditions with a baggage batch: either lists passed
 * straight in, or one product made from the difference between a previous and a current selection.
 * processInfoAdditions then sends each batch to the baggage or seat path. Each new row appends one
 * value to every row list except journeyTransferList, which grows only when a journey exists at
 * that passenger index. Baggage rows with the same allowance, passenger type and segment ids are
 * merged into one row.
 */
package ancillary

import analytics.buildTrackingKey
import analytics.slashify
import analytics.toFullBookingRoute
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncJourney
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncPassenger
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncProduct
import kotlin.math.abs

class AncillaryTransferBuilder {
    /**
     * When non-empty, this route is used for every row; when empty, each row builds its route from
     * the segments of its own journey.
     */
    private var fullBookingRoute = ""

    // Flight Info
    // ancillary
    val journeyTransferList = arrayListOf<MmbAncJourney>()
    val paxTransferInfoList = arrayListOf<MmbAncPassenger>()
    /**
     * For a merged baggage row, this is the sum of the quantities of all passengers folded into
     * it; seat rows always hold 1.
     */
    val purchaseQuantityTransferList = arrayListOf<Int>()
    val purchaseSubTotalTransferList = arrayListOf<Float>()
    /**
     * Seat rows store "NONE", which formatBaggageAllowance never returns, so a baggage passenger
     * can never be merged into a seat row.
     */
    val bagAllowanceTransferList = arrayListOf<String>()

    // ancillary.items
    val idTransferList = arrayListOf<String>()
    val namesTransferList = arrayListOf<String>()
    val categoriesTransferList = arrayListOf<String>()
    val categoriesSlashifiedTransferList = arrayListOf<String>()
    /**
     * Baggage rows add "" here and seat rows add "" to productBaggageSlashifiedTransferList, so
     * both lists keep one entry per row.
     */
    val productSeatSlashifiedTransferList = arrayListOf<String>()
    val productBaggageSlashifiedTransferList = arrayListOf<String>()
    val currenciesTransferList = arrayListOf<String>()

    // apoadditionalinfo
    val paxTypeTransferList = arrayListOf<String>()
    val ffnameTransferList = arrayListOf<String>()
    val detailTransferList = arrayListOf<String>()
    val memberTierTransferList = arrayListOf<String>()

    /**
     * A cabin code missing from this map looks up as null; row builders then fall back to "" or to
     * "ECONOMY".
     */
    private val cabinFullNameMutable = HashMap<String, Any>()
    val cabinFullName: Map<String, Any>
        get() = cabinFullNameMutable

    init {
        cabinFullNameMutable.put("Y", "ECONOMY")
        cabinFullNameMutable.put("W", "BUSINESS")
        cabinFullNameMutable.put("J", "BUSINESS")
        cabinFullNameMutable.put("F", "FIRST")
        cabinFullNameMutable.put("PEY", "PREMIUM ECONOMY")
    }

    /**
     * Each entry pairs journeys, passengers and purchased products that are matched by the same
     * passenger index.
     */
    var infoAdditions: ArrayList<AncFlightInfoDatas>
        private set

    /**
     * The three lists are wrapped as a single baggage batch without any change.
     */
    constructor(
        journeyInfo: ArrayList<MmbAncJourney>,
        paxInfo: ArrayList<MmbAncPassenger>,
        purchaseValueList: ArrayList<MmbAncProduct>,
        fullBookingRoute: String
    ) {
        this.fullBookingRoute = fullBookingRoute
        infoAdditions = ArrayList()
        infoAdditions.add(
            AncFlightInfoDatas(
                AncillaryType.BAGGAGE,
                journeyInfo,
                paxInfo,
                purchaseValueList,
            )
        )
    }

    /**
     * Builds one baggage batch for one passenger and journey, whose single product describes the
     * change between two selections.
     */
    constructor(
        ancJourney: MmbAncJourney,
        paxData: MmbAncPassenger,
        previousSelectedProduct: MmbAncProduct?,
        currentSelectedProduct: MmbAncProduct?,
        fullBookingRoute: String) {
        this.fullBookingRoute = fullBookingRoute
        var extralegProduct: MmbAncProduct? = null
        // When both selections are null, no product is made, so the baggage row later gets
        // quantity 0 and subtotal 0.
        if (previousSelectedProduct != null || currentSelectedProduct != null) {
            val productType =
                when {
                    // The current selection's field wins only when it is non-null; otherwise the
                    // previous selection's field is taken even if that one is null too.
                    currentSelectedProduct?.productType != null -> currentSelectedProduct.productType
                    previousSelectedProduct != null -> previousSelectedProduct.productType
                    else -> ""
                }
            // Absolute difference, so a downgrade and an upgrade of the same size give the same
            // value; for example current "30" and previous "20" give "10" (whole differences are
            // written without a decimal part), and a missing or unparseable side counts as 0.
            val value = abs((currentSelectedProduct?.value?.toFloatOrNull() ?: 0f) - (previousSelectedProduct?.value?.toFloatOrNull() ?: 0f))
                .let { if (it % 1f == 0f) it.toInt().toString() else it.toString() }
            // The amount stays in Float form, so current "45" and previous "30" give "15.0".
            val amount = abs((currentSelectedProduct?.amount?.toFloatOrNull() ?: 0f) - (previousSelectedProduct?.amount?.toFloatOrNull() ?: 0f)).toString()
            val currency = when {
                currentSelectedProduct?.currency != null -> currentSelectedProduct.currency
                previousSelectedProduct != null -> previousSelectedProduct.currency
                else -> ""
            }
            val unit =
                when {
                    currentSelectedProduct?.unit != null -> currentSelectedProduct.unit
                    previousSelectedProduct != null -> previousSelectedProduct.unit
                    else -> ""
                }
            // The quantity is also an absolute difference, so current 1 and previous 3 give 2.
            extralegProduct = MmbAncProduct(productType = productType ,
                value = value ,
                amount = amount ,
                currency = currency ,
                unit = unit ,
                quantity = abs((currentSelectedProduct?.quantity ?: 0) - (previousSelectedProduct?.quantity ?: 0)))
        }

        infoAdditions = ArrayList()
        infoAdditions.add(
            AncFlightInfoDatas(
                AncillaryType.BAGGAGE,
                arrayListOf(ancJourney),
                arrayListOf(paxData),
                if (extralegProduct == null) {
                    arrayListOf<MmbAncProduct>()
                } else {
                    arrayListOf<MmbAncProduct>(extralegProduct) // purchase value list
                }
            )
        )
    }

    /**
     * Entries are handled in list order, so baggage merging only sees rows that were added before.
     */
    fun processInfoAdditions() {
        infoAdditions?.forEach { data ->
            when (data.type) {
                AncillaryType.BAGGAGE    -> addBaggageEntries(data)
                AncillaryType.SEAT       -> addSeatEntries(data)
                else                     -> shared.errors.UnexpectedBranch.report()
            }
        }
    }

    /**
     * For each passenger, either a new row is appended or the quantity and subtotal are folded
     * into a matching row.
     */
    fun addBaggageEntries(infoAddition: AncFlightInfoDatas) {
        infoAddition.paxInfo?.forEachIndexed { index, pax ->
            val bagAllowance = formatBaggageAllowance(pax)
            // The match uses the journey at this passenger's index and compares it with
            // journeyTransferList at each row index.
            val existingIndex = findExistingIndex(bagAllowance, pax, infoAddition, index)

            if (existingIndex != null) {
                accumulateExistingEntry(existingIndex, infoAddition, index)
            } else {
                addBaggagePassenger(infoAddition, pax, index, bagAllowance)
            }
        }
    }


    /**
     * The passenger's product, journey and passenger index are found by the same index; a missing
     * product gives quantity 0 and subtotal 0.
     */
    fun addBaggagePassenger(infoAddition: AncFlightInfoDatas,
                            pax: MmbAncPassenger,
                            paxIndex: Int,
                            bagAllowance: String) {
        purchaseQuantityTransferList.add(infoAddition.purchaseValueList?.getOrNull(paxIndex)?.quantity ?: 0)
        purchaseSubTotalTransferList.add(
            infoAddition.purchaseValueList?.getOrNull(paxIndex)?.amount?.toFloatOrNull() ?: 0f)
        paxTransferInfoList.add(pax)
        infoAddition.journeyInfo?.getOrNull(paxIndex)?.also {
            journeyTransferList.add(it)
        }

        bagAllowanceTransferList.add(bagAllowance)
        val bagQuantity = formatBaggageQuantity(
            pax = pax,
            productItem = infoAddition.purchaseValueList?.getOrNull(paxIndex))

        // The segment route is only computed when the shared route is empty.
        val fullRoute = fullBookingRoute.ifEmpty {
            val segmentFlightInfoList = infoAddition.journeyInfo?.getOrNull(paxIndex)?.segmentFlightInfoList
            segmentFlightInfoList.toFullBookingRoute()
        }
        val cabinin = getCabinClass(infoAddition, paxIndex)

        addBaggageRow(
            unit = bagQuantity,
            route = fullRoute,
            cabinClass = cabinin,
            pax = pax,
            infoAddition = infoAddition,
            paxIndex = paxIndex)
    }

    fun addBaggageRow(
        unit: String,
        route: String,
        cabinClass: String,
        pax: MmbAncPassenger,
        infoAddition: AncFlightInfoDatas,
        paxIndex: Int) {
        val idName = buildTrackingKey(arrayOf("BAGGAGE", route, unit))
        idTransferList.add(idName)
        namesTransferList.add(idName)

        val categoryValue = "AIR-ANCILLARY_BAGGAGE"
        categoriesTransferList.add(categoryValue)

        // An unknown or empty cabin code shows up as "ECONOMY" in both slash paths.
        val cabinInFullName = cabinFullName[cabinClass]?.toString() ?: ""
        val finalCabinFullName = when {
            cabinInFullName.isEmpty() -> "ECONOMY"
            else -> cabinInFullName
        }
        val categoriesSlashifiedValue =
            slashify(arrayOf(categoryValue, route, unit, finalCabinFullName))
        // slashify is given the category, route, unit and cabin name and its result is wrapped in
        // leading and trailing slashes; the baggage path below is joined by hand in the same
        // order.
        categoriesSlashifiedTransferList.add("/" + categoriesSlashifiedValue + "/")

        val productBaggageSlashifiedValue = "$categoryValue/" +
                "$route/" +
                "${unit}/" +
                "${finalCabinFullName}/"
        productBaggageSlashifiedTransferList.add("/" + productBaggageSlashifiedValue)

        productSeatSlashifiedTransferList.add("")
        var currencyCode = infoAddition.purchaseValueList?.getOrNull(paxIndex)?.currency
        // The product's currency is used first; the first extra-baggage offer's currency is taken
        // only when the product has none, and "" if that is missing too.
        if (currencyCode == null) {
            currencyCode = pax.extraBaggage?.productValues?.getOrNull(0)?.currency ?: ""
        }
        currenciesTransferList.add(currencyCode)
        addPassengerDetails(
            pax = pax,
            infoAddition = infoAddition,
            paxIndex = paxIndex,
            detail = "COMMON"
        )
    }

    // Falls back to the extra baggage offer when the product has no unit or value
    fun formatBaggageQuantity(pax: MmbAncPassenger, productItem: MmbAncProduct?): String {
        // A null or empty unit or value on the product falls back to the extra-baggage offer; when
        // both are missing the result is "".
        val unit =
            productItem?.unit.takeIf { it?.isNotEmpty() == true } ?: pax.extraBaggage?.unit ?: return ""

        val quantity =
            productItem?.value.takeIf { it?.isNotEmpty() == true } ?: pax.extraBaggage?.productValues?.getOrNull(0)?.value ?: return ""
        val limitAmount = pax.baggageAllowance?.baggageAllowanceDetail?.checkInBaggage?.limit?.amount ?:0
        // For unit "K" the quantity is read as weight, so value "20" gives "1PCS_20KG".
        return when(unit) {
            "K" -> {
                "1PCS_" + quantity + "KG"
            }
            else -> {
                val quanInt= quantity.toIntOrNull() ?: 1
                // The piece count times the per-piece limit, so value "2" with limit 23 gives
                // "2PCS_46KG"; with no positive limit it stays 23, giving "2PCS_23KG", and an
                // unparseable value counts as 1 piece.
                val qtyValue = limitAmount.takeIf { it > 0 }?.let { it * quanInt } ?:23
                quanInt.toString() + "PCS_" + qtyValue.toString() + "KG"
            }
        }
    }

    /**
     * Standard and member check-in baggage are added together; for unit "K", 20 + 10 gives "30KG",
     * and for pieces, 1 + 1 with limit 23 gives "2PCS:46KG". A passenger with no check-in data
     * gets "".
     */
    fun formatBaggageAllowance(pax: MmbAncPassenger): String {
        val allowance = pax.baggageAllowance?.baggageAllowanceDetail?.checkInBaggage ?: return ""
        val standardAmount = allowance.standardBaggage?.amount ?: 0
        val memberBaggageAmount = allowance.memberBaggage?.amount ?: 0
        val totalAmount = standardAmount + memberBaggageAmount
        val limitAmount = allowance.limit?.amount ?: 0
        val isUnitKg = allowance.standardBaggage?.unit == U

        return if (isUnitKg) "${totalAmount}KG" else  "${totalAmount}${PCS}:" +
                "${limitAmount * totalAmount}KG"
    }

    /**
     * Returns the first row whose allowance string, passenger type and journey segment ids all
     * equal this passenger's, or null when there is no such row.
     */
    fun findExistingIndex(
        bagAllowance: String,
        pax: MmbAncPassenger,
        infoAddition: AncFlightInfoDatas,
        paxIndex: Int
    ): Int? {
        // An empty row list cannot match, so the first passenger always starts a new row.
        if (bagAllowanceTransferList.isEmpty()) return null

        val segmentIds =
            infoAddition.journeyInfo?.getOrNull(paxIndex)?.segmentIds

        for (i in bagAllowanceTransferList.indices) {
            val journeySegmentIds =
                journeyTransferList?.getOrNull(i)?.segmentIds

            if (bagAllowanceTransferList?.getOrNull(i) == bagAllowance
                && pax.paxType == paxTransferInfoList?.getOrNull(i)?.paxType
                && segmentIds == journeySegmentIds) {
                return i
            }
        }

        return null
    }

    /**
     * Only quantity and subtotal are changed; the row keeps the ids, currency and passenger
     * details of the passenger who created it.
     */
    fun accumulateExistingEntry(
        existingIndex: Int,
        infoAddition: AncFlightInfoDatas,
        paxIndex: Int
    ) {
        purchaseQuantityTransferList?.getOrNull(existingIndex)?.let { existingQty ->
            purchaseQuantityTransferList[existingIndex] = existingQty +
                    (infoAddition.purchaseValueList?.getOrNull(paxIndex)?.quantity ?: 0)
        }

        purchaseSubTotalTransferList?.getOrNull(existingIndex)?.let { existingAmt ->
            purchaseSubTotalTransferList[existingIndex] = existingAmt +
                    (infoAddition.purchaseValueList?.getOrNull(paxIndex)?.amount?.toFloatOrNull() ?: 0f)
        }
    }

    /**
     * Unlike baggage, every passenger gets a new seat row and no rows are merged.
     */
    fun addSeatEntries(infoAddition: AncFlightInfoDatas) {
        infoAddition.paxInfo?.forEachIndexed { index, pax ->
            val seatPair = getSeatDetails(infoAddition, index)

            val fullRoute = fullBookingRoute.ifEmpty {
                val segmentFlightInfoList =
                    infoAddition.journeyInfo?.getOrNull(index)?.segmentFlightInfoList
                segmentFlightInfoList.toFullBookingRoute()
            }
            val cabinin = getCabinClass(infoAddition, index)

            purchaseQuantityTransferList.add(1)
            purchaseSubTotalTransferList.add(
                    infoAddition.purchaseValueList?.getOrNull(index)?.amount?.toFloatOrNull() ?: 0f)
            paxTransferInfoList.add(pax)
            infoAddition.journeyInfo?.getOrNull(index)?.also {
                journeyTransferList.add(it)
            }

            addSeatRow(seatPair, fullRoute, cabinin, pax)
        }
    }

    /**
     * With seat code "ASR", brand category "FEE", route R and an unmapped cabin, the category is
     * "AIR-ANCILLARY_ASR::FEE" and both slash paths are "/AIR-ANCILLARY_ASR/ASR-FEE/R/ECONOMY/".
     */
    fun addSeatRow(
        seatDetails: Pair<String, String>,
        route: String,
        cabinClass: String,
        pax: MmbAncPassenger
    ) {
        val (seatType, seatCode) = seatDetails
        // The item id uses the raw cabin name, which can be "", while the slash paths below put
        // "ECONOMY" in its place.
        val cabinInFullName = cabinFullName[cabinClass]?.toString() ?: ""
        val brandCategory = getBrandCategory(pax.paxBrand)

        val itemId = buildTrackingKey(arrayOf(seatCode, route, cabinInFullName, brandCategory))
        val itemName = buildTrackingKey(arrayOf(seatCode, route, brandCategory))

        idTransferList.add(itemId)
        namesTransferList.add(itemName)
        categoriesTransferList.add("$AIR$BAR$seatCode$SCOPE_RESOLUTION$brandCategory")
        categoriesSlashifiedTransferList.add(
            "/" + AIR + BAR + seatCode + "/" +
                    seatCode + HYPHEN + brandCategory + "/" +
                    "${route}/" + (if (cabinInFullName.isEmpty()) "ECONOMY" else cabinInFullName) + "/")

        productSeatSlashifiedTransferList.add(
                "/" + AIR + BAR + seatCode + "/" +
                    seatCode + HYPHEN + brandCategory + "/" +
                    "${route}/" + (if (cabinInFullName.isEmpty()) "ECONOMY" else cabinInFullName) + "/")

        productBaggageSlashifiedTransferList?.add("")

        val currencyCode = pax.productItem?.currency ?: ""
        currenciesTransferList.add(currencyCode)
        bagAllowanceTransferList.add("NONE")

        // infoAddition is null here, so the cabin name passed in is the only source; when it is
        // empty the name part ends up as "".
        addPassengerDetails(
            pax = pax,
            infoAddition = null,
            paxIndex = 0,
            detail =  seatType,
            cabinInFullName = cabinInFullName
        )
    }

    /**
     * Maps the product type to a seat detail and seat code: "SEAT_EXTRA_LEG_ROOM" gives NONE and
     * EXL; a type ending in WINDOW, for example "SEAT_WINDOW", gives WINDOW and ASR; null and any
     * other type give REGULAR and ASR.
     */
    fun getSeatDetails(infoAddition: AncFlightInfoDatas, paxIndex: Int): Pair<String, String> {
        val productType = infoAddition.purchaseValueList?.getOrNull(paxIndex)?.productType
        return when (productType) {
            "SEAT_EXTRA_LEG_ROOM" -> "NONE" to "EXL"
            null -> "REGULAR" to "ASR"
            else -> {
                if (productType.endsWith(REGULAR)) {
                    "REGULAR" to "ASR"
                } else if (productType.endsWith(WINDOW)) {
                    "WINDOW" to "ASR"
                } else if (productType.endsWith(AISLE)) {
                    "AISLE" to "ASR"
                } else {
                    "REGULAR" to "ASR"
                }
            }
        }
    }

    /**
     * Null or empty gives "FEE"; any brand containing "WAIVE" after uppercasing gives "WAIVE";
     * "non-bf" in any case stays "FEE"; every other brand gives "BRAND".
     */
    fun getBrandCategory(paxBrand: String?): String {
        var brandCategory = "FEE"
        if (!paxBrand.isNullOrEmpty()) {
            if (paxBrand.uppercase().contains("WAIVE")) {
                brandCategory = "WAIVE"
            } else if (paxBrand.uppercase() != "NON-BF") {
                brandCategory = "BRAND"
            }
        }
        return brandCategory
    }

    /**
     * Only the first segment's cabin is read; if any part of the path is missing the result is "".
     */
    fun getCabinClass(infoAddition: AncFlightInfoDatas, paxIndex: Int): String {
        return infoAddition.journeyInfo?.getOrNull(paxIndex)?.segmentFlightInfoList?.getOrNull(0)
            ?.transportInfo?.cabinClass?.toString() ?: ""
    }

    /**
     * Adds one value to each of the four passenger lists, which keeps them the same length as the
     * row lists.
     */
    fun addPassengerDetails(pax: MmbAncPassenger,
                            infoAddition: AncFlightInfoDatas?,
                            paxIndex: Int,
                            detail: String = "COMMON",
                            cabinInFullName: String? = null) {
        paxTypeTransferList.add(paxTypeToLabel(pax.paxType))

        // Non-empty brands are uppercased and null or empty ones become "NON-BF", so brand "plus"
        // on a "Y" cabin gives "ECONOMY_PLUS".
        val brandCategory = pax.paxBrand?.let {
            if (it.isNotEmpty()) {
                val brand = it.uppercase()
                brand.ifEmpty { NONBF }
            } else {
                NONBF
            }
        } ?: NONBF

        val memberTier = ""

        // A non-empty name passed in wins; otherwise the cabin code of the first segment of the
        // passenger's journey is looked up, giving "" when it is missing or unmapped.
        val cabinInFullName = cabinInFullName?.takeIf { it.isNotEmpty() } ?: run {
            val cabinCode =
                infoAddition?.journeyInfo?.getOrNull(paxIndex)?.segmentFlightInfoList
                    ?.getOrNull(0)?.transportInfo?.cabinClass

            cabinFullName[cabinCode?.toString().orEmpty()]?.toString().orEmpty()
        }

        val fullName = "${cabinInFullName}_${brandCategory}"
        ffnameTransferList.add(fullName)
        detailTransferList.add(detail)
        // A passenger without a tier code gets "".
        memberTierTransferList.add(pax.tierCode ?: memberTier)
    }

    /**
     * Any passenger type other than ADT, CHD or INF, including null, maps to "".
     */
    fun paxTypeToLabel(paxType: String?): String {
        return when (paxType) {
            ADT -> ADULT
            CHD -> CHILD
            INF -> INFANT
            else -> ""
        }
    }

    companion object {
        private const val ADT = "ADT"
        private const val CHD = "CHD"
        private const val INF = "INF"

        private const val ADULT = "ADULT"
        private const val CHILD = "CHILD"
        private const val INFANT = "INFANT"

        private const val AIR = "AIR-ANCILLARY"
        private const val SCOPE_RESOLUTION = "::"
        private const val U = "K"
        private const val PCS = "PCS"
        private const val BAR = "_"
        private const val HYPHEN = "-"

        private const val NONBF = "NON-BF"

        private const val REGULAR = "REGULAR"
        private const val WINDOW = "WINDOW"
        private const val AISLE = "AISLE"
    }
}
