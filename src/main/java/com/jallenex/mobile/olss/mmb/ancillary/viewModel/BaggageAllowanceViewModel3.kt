/*
 * Holds the extra-baggage choices for one passenger. populateBaggageData turns the passenger's
 * product values into count and price labels, a per-unit price description and eligibility flags,
 * and marks which option is already in the cart. The purchase-selector callbacks go through
 * forwardPurchaseAction to notifySelectionChanged. That method syncs the cart through
 * AncillaryDataManager and reports the previous and new product to valueChangeListener.
 * loadPassenger or populateBaggageData must run first, because notifySelectionChanged does nothing
 * while paxData is null.
 */
package com.jallenex.mobile.olss.mmb.ancillary.viewModel

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.booking3.AppUtils
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.ProductValue
import com.jallenex.mobile.olss.mmb.ancillary.dataManager.AncillaryDataManager
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.ChangePrice
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncPassenger
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncProduct
import com.jallenex.mobile.olss.mmb.ancillary.util.AncillaryDisplayUtils
import localization.LocalizedStrings
import com.jallenex.mobile.uicomponent.CxPurchaseSelector
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel

open class BaggageAllowanceViewModel3(application: Application, layoutId:Int):
  BasePageItemViewModel(application, layoutId) {
  val baggageCurrency = MutableLiveData("")
  val baggageDescription = MutableLiveData("")
  /**
   * Parallel to baggagePriceStrList and the passenger's productValues, so entry i of each list
   * describes product i.
   */
  val baggageCountStrList = mutableListOf<String>()
  val baggagePriceStrList = mutableListOf<String>()
  val isAllowPurchase = MutableLiveData(false)
  val maxPurchaseMsg = MutableLiveData("")

  private var _maxBaggageValue = ""
  val maxBaggageValue get()= _maxBaggageValue
  val isShowPaxRemarkMsg = MutableLiveData(false)
  val paxRemarkMsg = MutableLiveData("")
  var paxData:MmbAncPassenger? = null
  var matchJourneyIndex:Int = -1
  var matchPaxId:String = ""
  private var originBaggageIndex = -1
  /**
   * Stays -1 when no product value matches the passenger's current productItem.
   */
  val currentSelectedBaggageIndex = MutableLiveData(-1)
  /**
   * Amount string of the selected option, or "0.0" when nothing is selected or the amount is null.
   */
  private var _currentSelectedBaggageValue = "0.0"
  val currentSelectedBaggageValue get() = _currentSelectedBaggageValue

  private var _baggageDefCount: String = ""
  val baggageDefCount get() = _baggageDefCount

  fun loadPassenger(paxData: MmbAncPassenger, lifecycleOwner: LifecycleOwner) {
    // Null amounts are dropped. If any remaining price has a fractional part, every price is
    // formatted with decimals, because the one flag is passed to each item.
    val prices = paxData.extraBaggage?.productValues?.mapNotNull { it.amount }
    var isPricesContainNonZeroDecimal = false
    if (!prices.isNullOrEmpty()) {
      isPricesContainNonZeroDecimal = prices.any { AncillaryDisplayUtils.isFractionalAmount(it) }
    }
    populateBaggageData(
      paxData,
      lifecycleOwner,
      isOpenToCheckIn = false,
      isWithIn24Hrs = false,
      isPricesContainNonZeroDecimal = isPricesContainNonZeroDecimal
    )
  }

  fun populateBaggageData(
    paxData: MmbAncPassenger,
    lifecycleOwner: LifecycleOwner,
    isOpenToCheckIn: Boolean,
    isWithIn24Hrs: Boolean,
    isPricesContainNonZeroDecimal: Boolean
  ) {
    this.paxData = paxData
    // Zero-allowance label in the passenger's unit; it does not depend on the product list.
    this._baggageDefCount = AncillaryDisplayUtils.formatBaggageAllowanceShort(paxData.extraBaggage?.unit, "0")
    paxData.extraBaggage?.productValues?.let { products ->
      baggageCountStrList.clear()
      baggagePriceStrList.clear()
      products.forEachIndexed { index, item ->
        handlePriceChange(
          paxData,
          item,
          products,
          index,
          isOpenToCheckIn,
          isWithIn24Hrs
        )
        // This is overwritten on every iteration, so the currency shown is the last product's, or
        // empty if that is null.
        baggageCurrency.value = item.currency ?: ""
        baggageCountStrList.add(AncillaryDisplayUtils.formatBaggageAllowanceShort(paxData.extraBaggage?.unit, item.value))
        baggagePriceStrList.add(AncillaryDisplayUtils.formatPriceForLocale(item.amount, isPricesContainNonZeroDecimal))
      }
      if (products.isNotEmpty()) {
        // The last product's value is taken as the maximum; for example, values 5, 10, 15 give
        // "15".
        _maxBaggageValue = products.getOrNull(products.size - 1)?.value ?: ""
      }
      // Uses the first formatted price. A unit of "K", in any case, selects the per-kg template;
      // any other unit, including null, selects the per-piece one.
      baggagePriceStrList.firstOrNull()?.let { price ->
        val templateKey = if (paxData.extraBaggage?.unit.equals("K", ignoreCase = true)) {
          "mmb.frmBaggageAllowance.pricePerKg"
        } else {
          "mmb.frmBaggageAllowance.pricePerPiece"
        }
        val description = LocalizedStrings.getLocalizedString(templateKey)
        baggageDescription.value = AppUtils.renderTemplate(
          description,
          mapOf("price" to "${baggageCurrency.value ?: ""}$price")
        )
      }
    }
    paxData.extraBaggage?.extraBaggageEligibility?.let { item ->
      isAllowPurchase.value = item.isEligible
      // The remark shows only when the passenger is ineligible, the journey is eligible and a
      // non-empty message exists.
      isShowPaxRemarkMsg.value = !item.isEligible && item.isJourneyLevelEligible && !item.ineligibleMessage.isNullOrEmpty()
      paxRemarkMsg.value = item.ineligibleMessage ?: ""
    }
    // The final purchase flag needs eligibility and at least one product, and it is false when
    // eligibility data is missing.
    isAllowPurchase.value = paxData.extraBaggage?.extraBaggageEligibility?.let {
      it.isEligible && !paxData.extraBaggage?.productValues.isNullOrEmpty()
    } ?: false
  }

  /**
   * Acts only on the product whose value equals the passenger's productItem value, and that index
   * becomes both the original and the current selection.
   */
  fun handlePriceChange(
    paxData: MmbAncPassenger,
    product: ProductValue,
    productValues: ArrayList<ProductValue>,
    index: Int,
    isOpenToCheckIn: Boolean,
    isWithIn24Hrs: Boolean
  ) {
    if (paxData.productItem?.value == product.value) {
      if (paxData.productItem?.hasPriceChanged() == true) {
        // Apply the changed price to the selected product, then clear the pending change
        val changedPriceItem: ChangePrice? = paxData.productItem?.changedPrice
        // When called from populateBaggageData, product is the element at index of productValues,
        // so this write and the next one hit the same object.
        productValues.getOrNull(index)?.apply {
          this.amount = changedPriceItem?.amount ?: ""
          this.currency = changedPriceItem?.currency ?: ""
        }
        product.apply {
          this.amount = changedPriceItem?.amount ?: ""
          this.currency = changedPriceItem?.currency ?: ""
        }
        paxData.productItem?.amount = changedPriceItem?.amount ?: ""
        paxData.productItem?.currency = changedPriceItem?.currency ?: ""
        valueChangeListener?.onPriceChanged(isOpenToCheckIn, isWithIn24Hrs)
        // Pending change is cleared only after the listener has been told; the passenger is then
        // marked as having seen a price change.
        paxData.productItem?.changedPrice = null
        paxData.priceChangedBefore = true
        this.originBaggageIndex = index
        this.currentSelectedBaggageIndex.value = index
        this._currentSelectedBaggageValue = changedPriceItem?.amount ?: "0.0"
      } else {
        this.originBaggageIndex = index
        this.currentSelectedBaggageIndex.value = index
        this._currentSelectedBaggageValue = product.amount ?: "0.0"
      }
    }
  }

  /**
   * onDelete passes -1 as currentSelectedIndex; add and minus pass the selector's index. The sync
   * result becomes the new selection, and a null result resets the value to "0.0".
   */
  fun notifySelectionChanged(currentSelectedIndex: Int, actionLabel: String, buttonLabel: String) {
    paxData?.let {
      // The previous selection is copied before drareRiaOption runs so the listener receives
      // the state from before the change.
      val previousProduct = it.productItem?.let { pi ->
          MmbAncProduct(
            productType = pi.productType,
            value = pi.value,
            amount = pi.amount,
            currency = pi.currency,
            unit = pi.unit,
            quantity = pi.quantity
          )
        }
      val currentProduct = AncillaryDataManager.syncCartBaggageOption(it, currentSelectedIndex)
      this._currentSelectedBaggageValue = currentProduct?.amount ?: "0.0"
      valueChangeListener?.onProductSelected(it, previousProduct, currentProduct, actionLabel, buttonLabel)
    }
  }


  /**
   * onPriceChanged has an empty default, so implementers must provide only onProductSelected.
   */
  interface ValueChangeListener {
    fun onProductSelected(paxData: MmbAncPassenger, previousSelectedProduct: MmbAncProduct?, currentSelectedProduct: MmbAncProduct?, actionLabel: String, buttonLabel: String)
    fun onPriceChanged(isOpenToCheckIn: Boolean, isWithIn24Hrs: Boolean) {}
  }
  var valueChangeListener: ValueChangeListener? = null

  /**
   * Wrapped in LiveData so a layout can bind it. Minus and delete share the remove labels and
   * differ only in the index they pass.
   */
  val purchaseCallback: MutableLiveData<CxPurchaseSelector.CxPurchaseCallback?> = MutableLiveData(object: CxPurchaseSelector.CxPurchaseCallback {
    override fun onAdd(index: Int) {
      forwardPurchaseAction(
        viewModel = this@BaggageAllowanceViewModel3,
        currentSelectedIndex = index,
        actionLabel = "add",
        buttonLabel = "BAGGAGE_ALLOWANCE::ADD_CART_BTN::1"
      )

    }

    override fun onDelete() {
      forwardPurchaseAction(
        viewModel = this@BaggageAllowanceViewModel3,
        currentSelectedIndex = -1,
        actionLabel = "remove",
        buttonLabel = "BAGGAGE_ALLOWANCE::REMOVE_CART_BTN::1"
      )

    }

    override fun onMinus(index: Int) {
      forwardPurchaseAction(
        viewModel = this@BaggageAllowanceViewModel3,
        currentSelectedIndex = index,
        actionLabel = "remove",
        buttonLabel = "BAGGAGE_ALLOWANCE::REMOVE_CART_BTN::1"
      )

    }
  })

  companion object {
    // Takes the view model explicitly because the companion has no instance of its own; each
    // callback passes the outer instance.
    private fun forwardPurchaseAction(
      viewModel: BaggageAllowanceViewModel3,
      currentSelectedIndex: Int,
      actionLabel: String,
      buttonLabel: String
    ) {
      viewModel.notifySelectionChanged(currentSelectedIndex, actionLabel, buttonLabel)
    }
  }
}
