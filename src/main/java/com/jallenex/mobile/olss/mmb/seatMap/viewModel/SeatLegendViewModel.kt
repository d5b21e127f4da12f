/*
 * Drives the seat-map legend through LiveData that a layout observes. updateLegendState uses the
 * seat direction type, a shown flag and the cabin class to decide whether the dynamic legend is
 * hidden and whether the cabin is economy. Only for economy with a seat map does it call
 * populateLegendPrices, which first sets isAllPriceContainNonZeroDecimal and then builds one HTML
 * label per seat category through getSeatDisplayPrice. That order matters, because
 * getSeatDisplayPrice reads the flag when it formats prices. The static legend flag is switched
 * separately by showStaticSeatLegend and hideStaticSeatLegend.
 */
package com.jallenex.mobile.olss.mmb.seatMap.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.mmb.ancillary.util.AncillaryDisplayUtils
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap.SeatMapDataModel
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap.SeatMapSeatModel
import com.samskivert.mustache.Mustache
import localization.LocalizedStrings

class SeatLegendViewModel : ViewModel() {

    /**
     * Written only by populateLegendPrices; until that runs it is false, so prices formatted
     * earlier use the false setting.
     */
    @get:JvmName("isAllPriceContainNonZeroDecimal")
    var isAllPriceContainNonZeroDecimal = false
        private set

    /**
     * Mustache variable names filled into the localized price templates.
     */
    private val _currency = "currency"
    private val _price = "price"

    /**
     * Starts true, so the dynamic legend stays hidden until updateLegendState runs.
     */
    private val _hideDynamicLegendLayout = MutableLiveData(true)
    val hideDynamicLegendLayout: LiveData<Boolean> = _hideDynamicLegendLayout

    /**
     * Has no value until updateLegendState sets it, and prices are filled only while it holds
     * true.
     */
    private val _isEconomyClass = MutableLiveData<Boolean>()
    val isEconomyClass: LiveData<Boolean> = _isEconomyClass

    /** The layout's non-economy row shows while the cabin is not economy ("Y"). */
    val nonEconomyVisibility: LiveData<Boolean> = _isEconomyClass.map { it != true }

    /**
     * Holds an HTML label, the bold localized heading, a line break, then the price text; it stays
     * empty until prices are filled.
     */
    private val _regularSeatDisplayPrice = MutableLiveData("")
    val regularSeatDisplayPrice: LiveData<String> = _regularSeatDisplayPrice

    private val _aircraftType = MutableLiveData("")
    val aircraftType: LiveData<String> = _aircraftType

    private val _extLegRoomSeatDisplayPrice = MutableLiveData("")
    val extLegRoomSeatDisplayPrice: LiveData<String> = _extLegRoomSeatDisplayPrice

    private val _preferredSeatDisplayPrice = MutableLiveData("")
    val preferredSeatDisplayPrice: LiveData<String> = _preferredSeatDisplayPrice

    /**
     * Starts false and changes only through the two static-legend methods at the end.
     */
    private val _showStaticSeatLegend = MutableLiveData(false)
    val showStaticSeatLegend: LiveData<Boolean> = _showStaticSeatLegend

    private val _regularSeatIcon = MutableLiveData<Int>()
    val regularSeatIcon: LiveData<Int> = _regularSeatIcon

    private val _extraLegRoomSeatIcon = MutableLiveData<Int>()
    val extraLegRoomSeatIcon: LiveData<Int> = _extraLegRoomSeatIcon

    private val _preferredSeatSeatIcon = MutableLiveData<Int>()
    val preferredSeatSeatIconSeatIcon: LiveData<Int> = _preferredSeatSeatIcon

    /**
     * Set only on the MMBSeatMap path; it is true when the seat map has a preferred-seat entry.
     */
    private val _hasPreferred = MutableLiveData<Boolean>()
    val hasPreferred: LiveData<Boolean> = _hasPreferred


    internal fun updateLegendState(
            seatDirectionType: String?,
            isShown: Boolean,
            cabinClass: String?,
            seatMap: SeatMapDataModel?,
            aircraftType: String?
    ) {
        // Any other type, null included, shows the dynamic legend as non-economy and leaves the
        // prices and the preferred flag unchanged.
        if (seatDirectionType != "MMBSeatMap") {
            _hideDynamicLegendLayout.setValue(false)
            _isEconomyClass.setValue(false)
            _aircraftType.setValue(aircraftType)
            return
        }

        // When not shown, the economy flag keeps its earlier value, and the price check below
        // reads that value.
        if (!isShown) {
            _hideDynamicLegendLayout.setValue(true)
        } else {
            when (cabinClass) {
                // A null cabin hides the legend and, as above, leaves the economy flag as it was.
                null -> {
                    _hideDynamicLegendLayout.setValue(true)
                }
                "Y" -> {
                    _hideDynamicLegendLayout.setValue(false)
                    _isEconomyClass.setValue(true)
                }
                else -> {
                    _hideDynamicLegendLayout.setValue(false)
                    _isEconomyClass.setValue(false)
                }
            }
        }

        // Example: MMBSeatMap, shown, cabin "Y" and a non-null map fill all three price labels;
        // cabin "J" leaves them as they were.
        if (_isEconomyClass.value == true && seatMap != null) {
            populateLegendPrices(seatMap)
        }
        // A null seat map gives false.
        _hasPreferred.setValue(seatMap?.preferredSeat != null)
        _aircraftType.setValue(aircraftType)
    }

    internal fun populateLegendPrices(seatMap: SeatMapDataModel) {
        val regularSeat = seatMap.regularSeat
        val extraLegRoomSeat = seatMap.extraLegRoomSeat
        val preferredSeat = seatMap.preferredSeat

        val priceList = mutableListOf(
                regularSeat?.lowestPrice,
                extraLegRoomSeat?.lowestPrice,
                preferredSeat?.lowestPrice
        )

        // Must come before the labels, since getSeatDisplayPrice passes it to the formatter; one
        // fractional price among the three formats all three with decimals.
        isAllPriceContainNonZeroDecimal = priceList.any { AncillaryDisplayUtils.isFractionalAmount(it) }

        _regularSeatDisplayPrice.setValue("<b>${LocalizedStrings.getLocalizedString("mmb.seatmap.popupHeaderRegularSeat")}</b><br>${getSeatDisplayPrice(regularSeat, regularSeat = true, preferredSeat = false)}")
        _regularSeatIcon.setValue(R.drawable.ic_legend_regular_seat)
        _extLegRoomSeatDisplayPrice.setValue("<b>${LocalizedStrings.getLocalizedString("mmb.seatmap.dynamicLegendExlSeat")}</b><br>${getSeatDisplayPrice(extraLegRoomSeat, regularSeat = false, preferredSeat = false)}")
        _extraLegRoomSeatIcon.setValue(R.drawable.ic_legend_exl_seat)
        _preferredSeatDisplayPrice.setValue("<b>${LocalizedStrings.getLocalizedString("mmb.seatmap.popupHeaderPreferredSeat")}</b><br>${getSeatDisplayPrice(preferredSeat, regularSeat = false, preferredSeat = true)}")
        _preferredSeatSeatIcon.setValue(R.drawable.ic_legend_preferred_seat)

    }

    /**
     * Checks in a fixed order, unavailable, then sold out, then free, then priced, and the first
     * match wins. A null seat fails every check and returns "". Example: a seat whose lowestPrice
     * is "0" and that is neither unavailable nor sold out returns the free text, even with no
     * currency.
     */
    internal fun getSeatDisplayPrice(seatObj: SeatMapSeatModel?, regularSeat: Boolean = false, preferredSeat: Boolean = false): String {
        val isSoldOut = seatObj?.isSoldOut ?: false
        val isNotAvailable = seatObj?.isNotAvailable ?: false
        // Only the exact string "0" counts here, so "0.00" is not treated as free by this test.
        val isFreeOfCharge = (seatObj?.isFreeOfCharge ?: false) || (seatObj?.lowestPrice == "0")
        // Both currency and lowest price must be non-empty to show a price.
        val hasPriceDetail = !seatObj?.currency.isNullOrEmpty() && !seatObj?.lowestPrice.isNullOrEmpty()

        if (isNotAvailable) return LocalizedStrings.getLocalizedString("mmb.seatmap.dynamicLegendUnavailable")
        if (isSoldOut) return LocalizedStrings.getLocalizedString("mmb.seatmap.dynamicLegendSoldOut")
        if (isFreeOfCharge) return LocalizedStrings.getLocalizedString("mmb.seatmap.dynamicLegendFoc")
        if (hasPriceDetail) {
            // Preferred seats and the fallback case read the extra-legroom template key.
            val message = if (regularSeat) {
                LocalizedStrings.getLocalizedString("mmb.seatmap.dynamicLegendRegularSeatPriceDisplay")
            } else if (preferredSeat) {
                LocalizedStrings.getLocalizedString("mmb.seatmap.dynamicLegendExlSeatPriceDisplay")
            } else {
                LocalizedStrings.getLocalizedString("mmb.seatmap.dynamicLegendExlSeatPriceDisplay")
            }
            // seatObj cannot be null here, because hasPriceDetail needed its currency and price.
            return seatObj?.let {

                // A new compiler is made on every call; defaultValue("") renders any missing or
                // null template variable as empty text.
                Mustache.compiler().defaultValue("").compile(message).execute(
                    mapOf(
                        _currency to seatObj.currency.orEmpty(),
                        _price to AncillaryDisplayUtils.formatPriceForLocale(seatObj.lowestPrice, isAllPriceContainNonZeroDecimal)
                    )
                )
            }.orEmpty()
        }
        // Reached when no status flag applies and either the currency or the price is missing.
        return ""
    }

    internal fun hideStaticSeatLegend(){
        _showStaticSeatLegend.setValue(false)
    }

    fun showStaticSeatLegend(){
        _showStaticSeatLegend.setValue(true)
    }
}
