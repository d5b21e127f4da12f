/*
 * Provides a base for ancillary screens that is generic over their view model. On creation it
 * tracks the page once, builds a loading dialog, and watches the view model's offline flag so it
 * can rerun the network check through the network-checking call. On resume it closes the screen
 * when the ancillary session is empty, unless the page category is "Check in". Subclasses supply
 * viewModel and call initHeaderNavBar to set the status bar, title, back button and an optional
 * cart icon, which opens order review when tapped. It also builds tracking data for the itinerary,
 * the seat passenger and the cart products.
 */
package com.jallenex.mobile.olss.mmb.ancillary.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.Keep
import androidx.databinding.DataBindingUtil
import app.ancillary.model.AncillaryFormat
import app.ancillary.model.ItineraryTrackingData2
import app.ancillary.model.PassengerTicketData
import app.ancillary.model.AirTicketType
import app.boh.BookingSource
import app.booking3.PageViewTrackingModel
import app.log2.logDebug
import app.seatmap3.SeatSelectionManager
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.activities.OLSSBaseActivity
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.databinding.AncillaryShoppingCartBinding
import com.jallenex.mobile.olss.helper.TealiumHelper
import com.jallenex.mobile.olss.mmb.ancillary.dataManager.AncillaryDataManager
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbCartIconAnimate
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillaryBaseViewModel
import com.jallenex.mobile.olss.utils.StatusBarUtils2
import com.jallenex.mobile.travelCore.dataModel.ProductsTrackingData
import com.jallenex.mobile.uicomponent.CXDialog
import com.jallenex.mobile.uicomponent.CXNavigationBar
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import com.jallenex.mobile.uicomponent.navigationbaritems.CXNavigationBarItem
import com.jallenex.mobile.uicomponent.utility.CXLoadingDialogHelper

abstract class MmbAncillaryBaseActivity<VM : AncillaryBaseViewModel>: OLSSBaseActivity() {

    override var enableLrpNetworkChecking: Boolean = true
    private var mLoadingDialogHelper: CXLoadingDialogHelper? = null

    interface BackPressListener {
        fun onLeave()
    }

    override fun getPageConfig() = BookingSource.MMBAncillary

    override fun getPageInfo(): PageViewTrackingModel {
        return PageViewTrackingModel("", "", "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, unlike trackPageOnResume, so any read of it inside the
        // parent's onCreate already sees false.
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        // Switches off the resume-time tracking flag and tracks the page once here.
        trackPageOnResume = false
        trackPage()

        mLoadingDialogHelper =
            CXLoadingDialogHelper(this).initLoadingDialog(null, false)

        // Reloads through the network check when the view model reports an offline state
        viewModel.openOfflinePage.observe(this) {
            // Only true emissions act; false values are ignored.
            if (it) {
                LrpNetworkUtils.callServiceWithNetworkChecking(this, true, false, null, null, null) {
                    reloadAncillaryData()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Leave once the ancillary session is gone, except on check-in pages
        if (AncillaryDataManager.isEmptySession() && getPageInfo().category != "Check in") {
            finish()
        }
    }

    @Keep
    open fun createItineraryTrackingData(): ItineraryTrackingData2? {
        return SeatSelectionManager.getItineraryTrackingData()
    }

    @Keep
    open fun createMmbSeatTrackingData(): PassengerTicketData? {
        // Returns null when no MMB booking is selected. A missing selectSeatBundle passes null
        // segment and passenger ids through to the lookups.
        return SeatSelectionManager.getSelectedMmbBooking()
            ?.let { booking ->
                val selectSeatBundle = intent?.getBundleExtra("selectSeatBundle")
                val segmentId = selectSeatBundle?.getString("selected_booking_segment_id")
                val passengerId = selectSeatBundle?.getString("selected_booking_segment_pax_id")
                val segment = SeatSelectionManager.findSegment(segmentId)
                // Turns the zero-based passenger position into a label, e.g. index 2 gives "P3".
                val passengerIdx =
                    "P${SeatSelectionManager.indexOfPassenger(segment, passengerId) + 1}"
                PassengerTicketData(
                    booking.bookingReference ?: "",
                    passengerIdx,
                    getBookingType(booking)
                )
            }
    }

    @Keep
    open fun createProductTrackingData(): ProductsTrackingData {
        return AncillaryFormat.toProductsTrackingData(AncillaryDataManager.buildCartSummary())
    }

    /**
     * Redemption is checked first, so a booking that is both redemption and staff counts as
     * redemption; anything else is revenue.
     */
    private fun getBookingType(booking: MmbBookingModel): String =
        when {
            booking.isRedemption -> AirTicketType.REDEMPTION.type
            booking.isStaffBooking() -> AirTicketType.STAFF.type
            else -> AirTicketType.REVENUE.type
        }

    override fun trackPage() {
        TealiumHelper.trackPage(this, getPageInfo())
    }

    /**
     * Read in onCreate right after super.onCreate and again in reloadAncillaryData, so a subclass
     * must have it resolvable by then.
     */
    abstract val viewModel: VM

    override fun hideLoading() {
        mLoadingDialogHelper?.hideLoadingDialog()
    }

    fun getLoadingDialogHelper() = mLoadingDialogHelper

    /**
     * Loads the named animation into the cart icon view and plays it on each cart change; count is
     * only logged.
     */
    private class CartIconCallback(private val layoutBinding: AncillaryShoppingCartBinding) : MmbCartIconAnimate.OnCartItemChangeCallBack {
        override fun playCartAnim(fileName: String, count: Int) {
            layoutBinding.lavMmbCartIcon.setAnimation(fileName)
            layoutBinding.lavMmbCartIcon.playAnimation()
            logDebug("playCartAnim: $fileName $count")
        }
    }

    /**
     * Inflates the cart layout with the navigation bar as parent but does not attach it. It wires
     * the animation callback and hides the animation view only when the cart status value is an
     * MmbCartIconAnimate; otherwise it skips both. It returns a one-item list.
     */
    fun createShoppingCartItems(cxNavigationBar: CXNavigationBar, viewModelForShoppingCart: AncillaryBaseViewModel): List<CXNavigationBarItem> {
        val cartItemList = mutableListOf<CXNavigationBarItem>()
        val binding: AncillaryShoppingCartBinding =
            DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_ancillary_shopping_cart, cxNavigationBar, false)
        (viewModelForShoppingCart.shoppingCartStatus.value as? MmbCartIconAnimate)?.apply {
            onCartItemChangeCallBack = CartIconCallback(binding)
        }
        (viewModelForShoppingCart.shoppingCartStatus.value as? MmbCartIconAnimate)?.isHideCartAnimView?.set(true)

        binding.setViewModel(viewModelForShoppingCart)

        val cxNavigationBarItem = CXNavigationBarItem(this, binding.root).apply {
            setOnClickListener { openOrderReview(it) }
        }
        cartItemList.add(cxNavigationBarItem)

        return cartItemList
    }

    /**
     * The back button is added only when enableBackBtn is true. The cart is added only when
     * shoppingCartNeeded is true and a view model is given.
     */
    fun initHeaderNavBar(
            titleLabel: String,
            cxNavigationBar: CXNavigationBar,
            viewModelForShoppingCart: AncillaryBaseViewModel? = null,
            leavingRestriction: Boolean = false,
            shoppingCartNeeded: Boolean = false,
            enableBackBtn: Boolean = true,
            backPressLeavingListener: BackPressListener? = null
    ) {

        StatusBarUtils2.setLightStatusBar(this, true)
        StatusBarUtils2.setStatusBarColor(this, R.color.white_status_bar_color)
        cxNavigationBar.setTitleText(cxNavigationBar, titleLabel)
        if(enableBackBtn) {
            val leftItemGroup = mutableListOf<CXNavigationBarItem>()
            val backBtn = CXNavigationBarItem(this@MmbAncillaryBaseActivity, false, R.drawable.arrow_left_black, null).apply {
                setOnClickListener {
                    onBackClicked(leavingRestriction, backPressLeavingListener)
                }
            }
            leftItemGroup.add(backBtn)
            cxNavigationBar.setLeftItemsGroup(leftItemGroup)
        }

        if(shoppingCartNeeded && viewModelForShoppingCart != null) {
            cxNavigationBar.setRightItemsGroup(createShoppingCartItems(cxNavigationBar, viewModelForShoppingCart))
        }

    }

    /**
     * With leavingRestriction set, the back tap goes to the listener instead of the dispatcher; if
     * no listener is passed, the tap does nothing.
     */
    private fun onBackClicked(leavingRestriction: Boolean, backPressLeavingListener: BackPressListener?) {
        if(!leavingRestriction) {
            onBackPressedDispatcher.onBackPressed()
        } else {
            backPressLeavingListener?.onLeave()
        }

    }

    private fun openOrderReview(view: View) {
        startActivity(Intent(this, MmbAncillaryOrderReviewActivity::class.java))
    }

    /**
     * Reloading only asks the view model to check the connection again. The view model decides
     * what happens next.
     */
    private fun reloadAncillaryData() {
        viewModel.checkNetworkConnection()
    }

    fun showLoading(title: String, content: String) {
        // Skips showing the dialog while the activity is finishing, so no window is opened on a
        // closing screen.
        if (!isFinishing) {
            mLoadingDialogHelper?.showLoadingDialog(title, content)
        }
    }

    /**
     * Builds and shows a new dialog on each call, using the given context rather than this
     * activity.
     */
    fun showDialog(context: Context, title: String, content: String, negativeStr: String, positiveStr: String, onClickListener: CXDialog.CXDialogOnClickListener) {
        CXDialog.Builder
                .setTitleStr(title)
                .setContentStr(content)
                .setNegativeStr(negativeStr)
                .setPositiveStr(positiveStr)
                .setDialogOnClickListener(onClickListener)
                .build(context).show()
    }
}
