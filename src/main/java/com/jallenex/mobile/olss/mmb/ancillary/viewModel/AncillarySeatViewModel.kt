package com.jallenex.mobile.olss.mmb.ancillary.viewModel

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.booking3.PageViewTrackingModel
import com.jallenex.cxmobile.router.Router
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.mmb.ancillary.dataManager.AncillaryDataManager
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncPassenger
import com.jallenex.mobile.olss.mmb.ancillary.util.AncillaryDisplayUtils
import com.jallenex.mobile.uicomponent.CXSwipeDeleteMenu
import com.jallenex.mobile.uicomponent.CxPurchaseSelector
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel
import localization.LocalizedStrings
import navigation.AppRouter

/**
 * One passenger row of the order review list (a paid seat or extra baggage in the cart). The row
 * is swiped to reveal its delete button; deleting and price changes are reported to the page
 * through DeleteItemListener. The seat and baggage layouts read the row state under their own
 * names (seat: seatStatus/menuState/remark/seatIndex, baggage: remarkPanelStatus/deleteState/
 * remarkPanelContent/remarkPanelMode).
 */
class AncillarySeatViewModel(
    application: Application,
    val layoutType: LayoutType
) : BasePageItemViewModel(application) {

    enum class LayoutType {
        NONE,
        BAGGAGE,
        SEAT
    }

    enum class SeatStatus {
        NONE,
        PRICE_CHANGE,
        SOLD_OUT,
        OLCI_WINDOWS_UNAVAILABLE
    }

    interface DeleteItemListener {
        fun onDeleteAt(index: Int)
        fun onRefreshTotal()
    }

    var journeyIndex: Int = -1
    var passengerId: String = ""
    var passenger: MmbAncPassenger? = null
        private set

    /** Unformatted amount of the product, added to the order total. */
    var price: String = "0"
        private set

    private var deleteItemListener: DeleteItemListener? = null

    val currency = MutableLiveData("")
    val seatStatus = MutableLiveData(SeatStatus.NONE)
    val remarkPanelStatus: LiveData<SeatStatus> get() = seatStatus
    val menuState = MutableLiveData(CXSwipeDeleteMenu.STATE_COLLAPSE)
    val deleteState: LiveData<Int> get() = menuState
    val remark = MutableLiveData("")
    val remarkPanelContent: LiveData<String> get() = remark
    /** Issue level of the row: 0 none, 1 warning, 2 error. */
    val seatIndex = MutableLiveData(CxPurchaseSelector.ISSUE_NONE)
    val remarkPanelMode: LiveData<Int> get() = seatIndex
    val issueType: LiveData<Int> get() = seatIndex

    // seat layout
    val seatTitle = MutableLiveData("")
    val seatNumber = MutableLiveData("")
    val seatTotalPrice = MutableLiveData("")
    val priceText = MutableLiveData("")
    val seatStatusLabel = MutableLiveData("")
    val seatIcon = MutableLiveData(0)
    val seatSelectable = MutableLiveData(false)
    val seatFlag = MutableLiveData(false)
    val seatCount = MutableLiveData(-1)

    // baggage layout
    val title = MutableLiveData("")
    val description = MutableLiveData("")
    val secondaryVisibility = MutableLiveData(false)
    val hideSelector = MutableLiveData(true)
    val chevronIcon = MutableLiveData(0)
    val layoutMode = MutableLiveData(-1)
    val currentSelectedBaggageIndex = MutableLiveData(-1)
    val countStrList = mutableListOf<String>()
    val priceStrList = mutableListOf<String>()
    var defCount: String = ""
        private set
    /**
     * The row's selector holds only the piece in the cart, so only minus to none reaches it: as on
     * the baggage page, the passenger's piece leaves the cart, and the row leaves the page and the total.
     */
    val purchaseCallback = MutableLiveData<CxPurchaseSelector.CxPurchaseCallback?>(object : CxPurchaseSelector.CxPurchaseCallback {
        override fun onAdd(index: Int) = Unit
        override fun onMinus(index: Int) = Unit
        override fun onDelete() {
            passenger?.let { AncillaryDataManager.syncCartBaggageOption(it, -1) }
            onItemDelete(null)
        }
    })

    val swipeActionListener: CXSwipeDeleteMenu.SwipeActionListener =
        object : CXSwipeDeleteMenu.SwipeActionListener {
            override fun onMenuStateChanged(menuState: Int) {
                this@AncillarySeatViewModel.menuState.value = menuState
            }

            override fun onDefaultDeleteViewClick(view: View) {
                onItemDelete(view)
            }
        }

    override fun getLayoutID(): Int = when (layoutType) {
        LayoutType.BAGGAGE -> R.layout.layout_mmb_ancillary_order_review_pax_order_baggage
        LayoutType.SEAT -> R.layout.layout_mmb_ancillary_order_review_pax_order_seat
        LayoutType.NONE -> -1
    }

    fun setDeleteItemActionListener(listener: DeleteItemListener?) {
        deleteItemListener = listener
    }

    /**
     * Fills the row from the cart passenger. A product that is no longer available shows as sold
     * out, or as outside the check-in window when check-in has opened; a price changed by the
     * server shows a warning.
     */
    fun bindPassenger(
        pax: MmbAncPassenger,
        layoutType: LayoutType,
        pageViewTrackingModel: PageViewTrackingModel?,
        isOpenToCheckIn: Boolean,
        isWithIn24Hrs: Boolean
    ) {
        passenger = pax
        passengerId = pax.passengerId
        val product = pax.productItem
        price = product?.amount?.takeIf { it.isNotBlank() } ?: "0"
        if (!product?.currency.isNullOrBlank()) currency.value = product?.currency
        val formattedPrice = AncillaryDisplayUtils.formatPriceForLocale(
            price,
            AncillaryDisplayUtils.isFractionalAmount(price) || AncillaryDisplayUtils.hasAnyAncillaryProduct()
        )

        val status = when {
            product != null && !product.available && isOpenToCheckIn -> SeatStatus.OLCI_WINDOWS_UNAVAILABLE
            product != null && !product.available -> SeatStatus.SOLD_OUT
            pax.priceChangedBefore -> SeatStatus.PRICE_CHANGE
            else -> SeatStatus.NONE
        }
        seatStatus.value = status
        seatIndex.value = when (status) {
            SeatStatus.NONE -> CxPurchaseSelector.ISSUE_NONE
            SeatStatus.PRICE_CHANGE -> CxPurchaseSelector.ISSUE_WARNING
            else -> 2
        }
        remark.value = when (status) {
            SeatStatus.NONE -> ""
            SeatStatus.PRICE_CHANGE -> LocalizedStrings.getLocalizedString("mmb.frmShopCart.cartUpdatedByAepContent")
            SeatStatus.OLCI_WINDOWS_UNAVAILABLE -> if (layoutType == LayoutType.SEAT) {
                LocalizedStrings.getLocalizedString("mmb.frmShopCart.seatWithinOlci")
            } else if (isWithIn24Hrs) {
                LocalizedStrings.getLocalizedString("mmb.frmShopCart.productUnavailableBaggageWithinD24")
            } else {
                LocalizedStrings.getLocalizedString("mmb.frmShopCart.productUnavailableBaggage")
            }
            SeatStatus.SOLD_OUT -> if (layoutType == LayoutType.SEAT) {
                LocalizedStrings.getLocalizedString("mmb.frmShopCart.seatWithinOlci")
            } else {
                LocalizedStrings.getLocalizedString("mmb.frmShopCart.productUnavailableBaggage")
            }
        }

        when (layoutType) {
            LayoutType.SEAT -> {
                seatTitle.value = pax.displayName.orEmpty()
                seatNumber.value = product?.value.orEmpty()
                seatTotalPrice.value = formattedPrice
                priceText.value = AncillaryDisplayUtils.formatCurrencyAmount(currency.value.orEmpty(), formattedPrice)
                seatStatusLabel.value = pax.displayTier.orEmpty()
                seatIcon.value = AncillaryDisplayUtils.getTierIconRes(pax.tierCode)
                seatSelectable.value = status == SeatStatus.PRICE_CHANGE
                seatFlag.value = status == SeatStatus.SOLD_OUT
            }
            LayoutType.BAGGAGE -> {
                description.value = pax.displayName.orEmpty()
                chevronIcon.value = AncillaryDisplayUtils.getTierIconRes(pax.tierCode)
                defCount = AncillaryDisplayUtils.formatBaggageAllowanceShort(product?.unit, "0")
                countStrList.clear()
                priceStrList.clear()
                if (product != null) {
                    countStrList.add(AncillaryDisplayUtils.formatBaggageAllowanceShort(product.unit, product.value))
                    priceStrList.add(formattedPrice)
                    currentSelectedBaggageIndex.value = 0
                }
                title.value = AncillaryDisplayUtils.formatCurrencyAmount(currency.value.orEmpty(), formattedPrice)
                secondaryVisibility.value = product != null
                hideSelector.value = product == null
            }
            LayoutType.NONE -> Unit
        }
    }

    /**
     * Closes the swipe menu and asks the page to remove this row and recount the total.
     */
    fun onItemDelete(view: View?) {
        menuState.value = CXSwipeDeleteMenu.STATE_COLLAPSE
        deleteItemListener?.onDeleteAt(itemPosition)
        deleteItemListener?.onRefreshTotal()
    }

    fun onDeleteClick(view: View?) = onItemDelete(view)

    /**
     * Opens the seat map for this passenger's segment so the seat in the cart can be changed.
     */
    fun onChangeSeatClicked(view: View) {
        val pax = passenger ?: return
        Router.get(AppRouter::class.java).openSelectSeat(
            view.context,
            0,
            pax.segmentId,
            pax.passengerId,
            Bundle()
        )
    }
}
