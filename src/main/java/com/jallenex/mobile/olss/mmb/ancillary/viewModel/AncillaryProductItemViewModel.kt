/*
 * Turns one MmbAncPassenger into display strings for a single ancillary confirmation row and
 * exposes them as LiveData for a layout. The constructor binds the lifecycle owner and then fills
 * the fields through bindPassenger, using the productType it was given. Baggage rows get an
 * allowance line, and seat rows also fill the seat fields through showSeatProduct. getLayoutID
 * returns a real layout only for BAGGAGE and SEAT.
 */
package com.jallenex.mobile.olss.mmb.ancillary.viewModel

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver as y_2
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncPassenger
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncProduct
import com.jallenex.mobile.olss.mmb.ancillary.util.AncillaryDisplayUtils
import com.jallenex.mobile.olss.mmb.ancillary.util.AncillaryDisplayUtils.formatBaggageAllowance
import com.jallenex.mobile.olss.mmb.ancillary.util.AncillaryDisplayUtils.formatPriceForLocale
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel
import localization.LocalizedStrings

/**
 * isPricesContainNonZeroDecimal is passed to formatPriceForLocale for every price this item
 * formats, so all rows built with the same flag format amounts the same way.
 */
class AncillaryProductItemViewModel(application: Application, owner: LifecycleOwner, passenger: MmbAncPassenger, val productType: ProductType, private val isPricesContainNonZeroDecimal: Boolean) : BasePageItemViewModel(application, -1),
    y_2 {

    enum class ProductType {
        NONE, BAGGAGE, SEAT, LOUNGE
    }

    val paxName = MutableLiveData("")
    val mpoCardRes = MutableLiveData(0)
    val showInfant = MutableLiveData(false)
    val infantName = MutableLiveData("")
    val productInfo = MutableLiveData("")
    val productPrice = MutableLiveData("")
    val displaySeatNum = MutableLiveData("")
    val displaySeatDescription = MutableLiveData("")
    val displayTotalPrice = MutableLiveData("")
    val displayPriceCurrency = MutableLiveData("")

    init {
        bindLifeCycleOwner(owner)
        bindPassenger(passenger, productType)
    }

    fun bindPassenger(passenger: MmbAncPassenger, productType: ProductType) {
        paxName.setValue(passenger.displayName)
        mpoCardRes.setValue(AncillaryDisplayUtils.getTierIconRes(passenger.tierCode))
        showInfant.setValue(passenger.hasInfants)
        // When infants is null or empty, infantName keeps its earlier value, which is "" on a new
        // item. showInfant is set from hasInfants on its own, not from this list.
        passenger.infants?.run {
            if (!isEmpty()) {
                infantName.setValue(passenger.infants?.firstOrNull()?.displayName)
            }
        }
        // With no productItem, productInfo, productPrice and the seat fields keep their earlier
        // values.
        passenger.productItem?.run {
            // For BAGGAGE this is "+ " followed by formatBaggageAllowance(unit, value). Every
            // other type gets an empty string.
            productInfo.setValue("${when (productType) {
                ProductType.BAGGAGE -> "+ ${formatBaggageAllowance(unit, value)}"
                else -> ""
            }}")
            if (productType == ProductType.SEAT)
                showSeatProduct(this)
            // The amount is wrapped in <b> tags, so the view must render this as HTML. For
            // example, currency "HKD" and a formatted amount "200" give "HKD<b>200</b>".
            productPrice.setValue("$currency<b>${formatPriceForLocale(amount, isPricesContainNonZeroDecimal)}</b>")
        }
    }

    /**
     * NONE and LOUNGE return -1, the same value given to the base constructor.
     */
    override fun getLayoutID(): Int {
        return when (productType) {
            ProductType.BAGGAGE, ProductType.SEAT -> R.layout.layout_ancillary_confirmation_product_item
            else -> -1
        }
    }

    /**
     * The seat description is found by matching product.productType under the
     * "common.ancillaryProductType" key. The seat number is product.value. Currency and amount go
     * into separate fields here, unlike the combined productPrice.
     */
    fun showSeatProduct(product: MmbAncProduct) {
        displaySeatDescription.setValue(LocalizedStrings.findValueMatching("common.ancillaryProductType", product.productType))
        displaySeatNum.setValue(product.value)
        displayPriceCurrency.setValue(product.currency)
        displayTotalPrice.setValue(formatPriceForLocale(product.amount, isPricesContainNonZeroDecimal))
    }
}
