/*
 * Runs the order review screen for ancillary purchases in a booking that is already made. onCreate
 * binds the layout and the view model and gives the view model the list adapter and error
 * listeners, and onResume fills the list from the current cart. When payment is allowed, the
 * screen checks e-invoice eligibility and then either opens the e-invoice info page or submits
 * checkout through the view model. Failed calls come back through onApiError with a request code,
 * and handleRequestResult uses that code to choose which step to run again. Seat tracking data is
 * built from SeatSelectionManager and the cart held by AncillaryDataManager.
 */
package com.jallenex.mobile.olss.mmb.ancillary.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.Keep
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ancillary.api.AncillaryRequests
import app.ancillary.model.AirTicketType
import app.ancillary.model.ItineraryTrackingData2
import app.ancillary.model.PassengerTicketData
import app.api3.NetworkCallback
import app.booking3.PageViewTrackingModel
import app.error2.OlssErrorHandler
import app.registry.AppRegistry
import app.seatmap3.SeatSelectionManager
import com.jallenex.cxmobile.router.Router
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.DeviceInfoUtils
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.databinding.ActivityMmbAncillaryOrderReviewBinding
import com.jallenex.mobile.olss.helper.MmbHubHelper
import com.jallenex.mobile.olss.helper.TealiumHelper
import com.jallenex.mobile.olss.helper.TealiumTracker
import com.jallenex.mobile.olss.mmb.ancillary.adapter.PageItemAdapter
import com.jallenex.mobile.olss.mmb.ancillary.dataManager.AncillaryDataManager
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillaryOrderReviewViewModel
import com.jallenex.mobile.olss.mmbAncillaryService.dataModel.ANCCartResponseModel
import com.jallenex.mobile.olss.mmbAncillaryService.dataModel.MysEinvoiceEligibilityResponseModel
import com.jallenex.mobile.olss.mmbAncillaryService.dataModel.MysEleInvoiceRequestModel
import com.jallenex.mobile.olss.utils.EInvoiceNavigator
import com.jallenex.mobile.uicomponent.CXDialog
import com.jallenex.mobile.uicomponent.CXNavigationBar
import com.jallenex.mobile.uicomponent.CxOverlayDialog
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import localization.LocalizedStrings
import retrofit2.Response
import navigation.BookingRouter
import java.util.Objects

class MmbAncillaryOrderReviewActivity : MmbAncillaryBaseActivity<AncillaryOrderReviewViewModel>(),
    AncillaryOrderReviewViewModel.ServiceStatusListener, CXDialog.CXDialogOnClickListener,
    MmbAncillaryBaseActivity.BackPressListener {

    /**
     * Assigned first in onCreate and used later for dialogs, navigation and error handling, so it
     * must not be read before onCreate runs.
     */
    private lateinit var mContext: Context

    private lateinit var mLayoutBinding: ActivityMmbAncillaryOrderReviewBinding

    private lateinit var ancillaryOrderReviewAdapter: PageItemAdapter

    /**
     * Set to true only in the callback that runs once the network is back, just before the failed
     * request is repeated, so the next onResume does not rebuild the list over it; onResume then
     * resets it to false.
     */
    private var isResumeFromNetWorkIssue = false
    /**
     * Holds the last eligibility answer; once true, later calls to onPaymentAllowed open the
     * e-invoice info page straight away, with no new request and no tracking call.
     */
    private var mysEInvoiceEligibility = false

    /**
     * Request codes that travel with API errors; handleRequestResult maps each one to the step it
     * repeats.
     */
    companion object {
        const val REQUEST_ANCILLARY_CALL_CHECKOUT = 100
        const val REQUEST_ANCILLARY_INIT_PAYMENT = 101
        const val REQUEST_CHANGE_SEAT = 102
    }

    /**
     * Connects the view model's error callback to the list, so the view scrolls to the item that
     * reported an error.
     */
    class ScrollToPositionListener(
        private val recyclerView: RecyclerView
    ) : AncillaryOrderReviewViewModel.ErrorListener {
        override fun onErrorAt(position: Int) {
            recyclerView.scrollToPosition(position)
        }
    }

    /**
     * Redemption is tested before staff, so a booking that is both is reported as REDEMPTION; a
     * booking that is neither falls back to REVENUE.
     */
    private fun getBookingType(booking: MmbBookingModel): String {
        return when {
            booking.isRedemption -> AirTicketType.REDEMPTION.type
            booking.isStaffBooking() -> AirTicketType.STAFF.type
            else -> AirTicketType.REVENUE.type
        }
    }

    private lateinit var mCxNavigationBar: CXNavigationBar

    private fun initView() {
        mCxNavigationBar = mLayoutBinding.headerMmbAncillaryOrderReview
        with(mLayoutBinding) {
            with(rvMmbAncillaryOrderReviewContent) {
                val layoutManager = LinearLayoutManager(this@MmbAncillaryOrderReviewActivity)
                itemAnimator = null
                setLayoutManager(layoutManager)
                ancillaryOrderReviewAdapter = PageItemAdapter(this@MmbAncillaryOrderReviewActivity)
                // The view model is given this same adapter instance so it can push page items
                // into it, which buildPageItems in onResume depends on.
                this@MmbAncillaryOrderReviewActivity.viewModel.ancillaryOrderReviewAdapter = ancillaryOrderReviewAdapter
                adapter = ancillaryOrderReviewAdapter
                configureRecyclerInsets()
            }
            this@MmbAncillaryOrderReviewActivity.viewModel
                .errorListener = ScrollToPositionListener(rvMmbAncillaryOrderReviewContent)
        }
        initHeaderNavBar(
            LocalizedStrings.getString("mmb.frmShopCart.formHeader"),
            mCxNavigationBar,
            backPressLeavingListener = this
        )
    }

    /**
     * initialBottomPadding is read once, outside the listener, so repeated inset dispatches do not
     * add up: a 16px layout padding with a 48px bottom bar gives 64px every time, never 112px.
     */
    fun configureRecyclerInsets() {
        val recyclerView = mLayoutBinding.rvMmbAncillaryOrderReviewContent
        val initialBottomPadding = recyclerView.paddingBottom

        ViewCompat.setOnApplyWindowInsetsListener(recyclerView) { view, insets ->

            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val bottomInset = systemBarsInsets.bottom

            val newBottomPadding = initialBottomPadding + bottomInset

            view.updatePadding(
                bottom = newBottomPadding
            )

            // Handing back the insets unconsumed lets other views still receive them.
            insets
        }

        // Asks for a new inset dispatch so the padding is applied even if insets were already
        // delivered before the listener was set.
        ViewCompat.requestApplyInsets(recyclerView)
    }

    private fun getTrackingPageName() = TealiumTracker.buildAppKey("MANAGE-BOOKING", "REVIEW-ORDER")

    private fun bindViewModelListener() {
        viewModel.serviceStatusListener = this
    }

    private fun trackProceedToPayment() {
        TealiumHelper.trackPageAction(
            getTrackingPageName(),
            "MMB_REVIEW-ORDER::REVIEW_ORDER::PROCEED_TO_PAYMENT_BTN"
        )
    }

    override fun getPageInfo(): PageViewTrackingModel {
        return PageViewTrackingModel(
            "MANAGE-BOOKING",
            "frmMmbHubFlightSummary",
            "REVIEW-ORDER"
        )
    }

    @Keep
    override fun createItineraryTrackingData(): ItineraryTrackingData2? {
        return SeatSelectionManager.getItineraryTrackingData()
    }

    /**
     * Labels each distinct passenger P1, P2 and so on in the order they first appear across
     * segments, then reports the labels of passengers who have a paid seat in the cart. For
     * example, passengers A, B and C with paid seats for C and A give "P1, P3". With no selected
     * booking the method returns null.
     */
    @Keep
    override fun createMmbSeatTrackingData(): PassengerTicketData? {

        val booking = SeatSelectionManager.getSelectedMmbBooking() ?: return null

        val allSegmentPassengers = booking.segments.flatMap { segment ->
            segment.segmentPassengers.orEmpty()
        }

        // distinctBy keeps the first occurrence, so a passenger's label comes from the first
        // segment they appear in.
        val orderedPassengers = allSegmentPassengers
            .distinctBy { it.passengerId }

        val passengerLabelMap = orderedPassengers
            .mapIndexed { index, passenger ->
                passenger.passengerId to "P${index + 1}"
            }
            .toMap()

        // A seat counts as paid only when its amount parses to more than zero; a missing or
        // unparseable amount counts as 0.0. Ids with no label are dropped by mapNotNull, and a
        // missing cart, seat or journey list gives an empty string.
        val paidSeatPassengerIds =
            AncillaryDataManager.getCurrentCart()
                ?.seat
                ?.journeys
                ?.flatMap { journey ->
                    journey.passengers
                }
                ?.filter { passenger ->

                    val hasPositiveAmount =
                        (passenger.productItem?.amount?.toDoubleOrNull() ?: 0.0) > 0.0

                    val hasValidPassengerId =
                        passenger.passengerId != null

                    val isPaidSeat =
                        hasPositiveAmount && hasValidPassengerId

                    isPaidSeat
                }
                ?.map { passenger ->
                    passenger.passengerId
                }
                ?.distinct()
                ?.mapNotNull { passengerId ->
                    passengerLabelMap[passengerId]
                }
                ?.sortedWith(PassengerLabelComparator<String>())
                ?.joinToString(", ")
                ?: ""

        return PassengerTicketData(
            pnr = booking.bookingReference ?: "",
            paxNumber = paidSeatPassengerIds,
            type = getBookingType(booking)
        )
    }

    /**
     * Orders labels by the number after "P", so "P2" comes before "P10", which plain string order
     * would reverse; a label with no number gets Int.MAX_VALUE and sorts last.
     */
    class PassengerLabelComparator<T> : Comparator<String> {
        override fun compare(
            pi1: String,
            pi2: String
        ): Int {
            val id1 = pi1.removePrefix("P").toIntOrNull() ?: Int.MAX_VALUE
            val id2 = pi2.removePrefix("P").toIntOrNull() ?: Int.MAX_VALUE
            return compareValues(id1, id2)
        }
    }

    override fun onCheckoutStart() {
        showLoading(
            LocalizedStrings.getString("mmb.frmShopCart.checkoutLoadingTitle"),
            LocalizedStrings.getString("mmb.frmShopCart.checkoutLoadingBody")
        )
    }

    override fun onApiError(
        apiServiceFailedModel: ApiServiceFailure?,
        retrofitErrorModel: RetrofitErrorModel?,
        requestCode: Int
    ) {
        // The loader is hidden before any path below, so a retry dialog or no-connection page is
        // never covered by it.
        hideLoading()

        apiServiceFailedModel?.let {
            when (it.errorType) {
                ApiServiceFailure.FailureType.NETWORK_DISCONNECTED -> {
                    // After the connection returns, the flag is set before the request is
                    // replayed, so the onResume that follows keeps the current list. The return
                    // skips the retrofit handling further down.
                    LrpNetworkUtils.callServiceWithNetworkChecking(
                        context = this,
                        onDismissNoConnectionPage = null
                    ) { isResumeFromNetWorkIssue = true ; handleRequestResult(requestCode) }
                    return
                }

                else -> {
                    // Starts from the generic technical message with the {{uuid}} placeholder
                    // filled in. It is replaced only when the first server error has a non-blank
                    // code, and if that error's message is null the generic text stays.
                    val uuid = DeviceInfoUtils.getUuid(this)
                    var message = "${LocalizedStrings.getString("ibe.common.technicalErrorMessage").replace("{{uuid}}", uuid)}"
                    val errors = it.coreRetrofitErrorModel?.errors
                    val firstError = if (it.coreRetrofitErrorModel != null && errors != null) errors.firstOrNull() else null
                    if (firstError?.code?.isNullOrBlank() == false) {
                        message = firstError.message ?: message
                    }

                    // The left button dismisses the dialog and replays the same request code; the
                    // right button does nothing.
                    CxOverlayDialog(this, Objects.requireNonNull(window.decorView))
                        .setCanCancelOutside(true)
                        .setContent(message)
                        .setLeftBtnStr(
                            LocalizedStrings.getString(
                                "common.retry"
                            )
                        )
                        .setDialogListener(object : CxOverlayDialog.CxOverlayDialogListener {
                            override fun onLeftButtonClick(cxOverlayDialog: CxOverlayDialog) {
                                cxOverlayDialog.dismiss()
                                handleRequestResult(requestCode)
                            }

                            override fun onRightButtonClick(cxOverlayDialog: CxOverlayDialog) {}
                        })
                        .build()
                    return
                }
            }
        }

        // Reached only when apiServiceFailedModel is null. Only seat-change errors are passed to
        // OlssErrorHandler, and any other code is left unhandled here.
        if (retrofitErrorModel != null && requestCode == REQUEST_CHANGE_SEAT) {
            val olssErrorHandler = OlssErrorHandler.createInstance()

            olssErrorHandler.handleErrors(
                1,
                mContext,
                false,
                retrofitErrorModel,
                null
            )
        }
    }

    override fun onLeave() {
        showDialog(mContext, "Warning", "Do you wanna sync shopping cart?", "Yes", "No", this)
    }

    /**
     * NO_POSITION means no item has an issue, so the list stays where it is.
     */
    override fun onFirstIssue(firstIssueIndex: Int) {
        if (firstIssueIndex != RecyclerView.NO_POSITION) {
            mLayoutBinding.rvMmbAncillaryOrderReviewContent.scrollToPosition(firstIssueIndex)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Checkout is submitted only when the screen started with request code 72 returns
        // RESULT_OK; all other results are ignored here.
        if (requestCode == 72) {
            if (resultCode == RESULT_OK) {
                viewModel.submitCheckout(this)
            }
        }
    }

    /**
     * The order matters: the binding must exist before initView reads its views, and the view
     * model gets its lifecycle owner and observer before the listeners are bound.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this

        mLayoutBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_mmb_ancillary_order_review)
        mLayoutBinding.setViewModel(viewModel)
        viewModel.ctaViewModel.lifecycleOwner = this
        viewModel.pageViewTrackingModel = getPageInfo()
        mLayoutBinding.setLifecycleOwner(this)
        lifecycle.addObserver(viewModel)
        viewModel.ctaViewModel.bindLifeCycleOwner(this)
        initView()
        bindViewModelListener()
    }


    override fun onPositiveBtnClick() {
    }

    override fun onNegativeBtnClick() {
    }

    /**
     * The list is rebuilt from the current cart on every resume, including the return from payment
     * or e-invoice screens, except right after a network retry.
     */
    override fun onResume() {
        super.onResume()
        if (!isResumeFromNetWorkIssue) viewModel.buildPageItems(
            application,
            this,
            AncillaryDataManager.getCurrentCart()
        )
        isResumeFromNetWorkIssue = false
    }

    /**
     * Returns to the booking hub for the current booking; if there is no booking model or compound
     * key, nothing happens.
     */
    override fun onPaymentBlocked() {
        AncillaryDataManager.getCurrentBookingModel()?.compoundKey?.let { compoundKey ->
            Router.get(BookingRouter::class.java)
                .openMmbHubWithParams(mContext, "MMB_HUB_OPEN_BY_ORDER_REVIEW", compoundKey, null, null, null, false)
        }
    }

    /**
     * The payment handler is initialized before the payment screen starts, so it is ready when
     * that screen opens.
     */
    override fun onPaymentInfoSuccess() {
        hideLoading()
        AppRegistry.getPaymentManager()?.getHandler()?.initialize(mContext)
        startActivity(Intent(this, MmbAncillaryPaymentActivity::class.java))
    }

    /**
     * Stops at once if contact details or terms do not validate. Otherwise it asks the server for
     * e-invoice eligibility using the current booking token, with an empty string when none is
     * set.
     */
    override fun onPaymentAllowed() {
        if (!viewModel.validateContactAndTerms()) return
        if (mysEInvoiceEligibility) {
            EInvoiceNavigator.openEInvoiceInfo(this, true)
            return
        }
        trackProceedToPayment()
        showLoading(LocalizedStrings.getString("common.loading"), "")
        val bookingManager = AncillaryDataManager
        AncillaryRequests.submitEInvoiceEligibility(
            context = this,
            bookingToken = bookingManager.getCurrentBookingModel()?.bookingToken ?: "",
            requestModel = MysEleInvoiceRequestModel(
                oneARloc = bookingManager.getCurrentBookingRloc()
            ),
            listener = object : NetworkCallback.ResultListener<MysEinvoiceEligibilityResponseModel> {
                override fun hideLoading() {
                    this@MmbAncillaryOrderReviewActivity.hideLoading()
                }

                override fun onSuccess(response: Response<MysEinvoiceEligibilityResponseModel>) {
                    hideLoading()
                    // An empty or missing token keeps the old one. A new token is written to the
                    // booking model, the data manager and the saved booking identifiers, so later
                    // calls use the same value.
                    val updatedToken = response.body()?.bookingToken.orEmpty()
                    if (!TextUtils.isEmpty(updatedToken)) {
                        bookingManager.getCurrentBookingModel()?.bookingToken = updatedToken
                        bookingManager.setBookingToken(updatedToken)
                        // Keep booking identifiers in sync.
                        MmbHubHelper(mContext).saveBookingIdentifiers(
                            bookingManager.getCurrentBookingRloc(),
                            updatedToken
                        )
                    }
                    // A missing body or eligibility field counts as not eligible, which leads
                    // straight to checkout.
                    mysEInvoiceEligibility = response.body()?.eligibility ?: false
                    if (response.body()?.eligibility == true) {
                        EInvoiceNavigator.openEInvoiceInfo(this@MmbAncillaryOrderReviewActivity, true)
                    } else {
                        viewModel.submitCheckout(this@MmbAncillaryOrderReviewActivity)
                    }
                }

                // Any failure of the eligibility call still submits checkout, so it never blocks
                // payment.
                override fun onError(serviceFailedModel: ApiServiceFailure) {
                    hideLoading()
                    // Fall back to the regular checkout when the eligibility check fails
                    viewModel.submitCheckout(this@MmbAncillaryOrderReviewActivity)
                }
            }
        )
    }

    /**
     * INIT_PAYMENT reuses the cached order-create response to go straight to payment, showing the
     * checkout loader through onCheckoutStart; with no cached response it runs the full checkout
     * again. CHANGE_SEAT and unknown codes do nothing.
     */
    fun handleRequestResult(requestCode: Int) {
        when (requestCode) {
            REQUEST_ANCILLARY_CALL_CHECKOUT -> // Call checkout again
                viewModel.submitCheckout(this)
            REQUEST_ANCILLARY_INIT_PAYMENT -> {
                val cachedOrderResponse = AncillaryDataManager.getOrderCreateResponse()
                if (cachedOrderResponse == null) {
                    viewModel.submitCheckout(this)
                    return
                }
                viewModel.serviceStatusListener?.onCheckoutStart()
                viewModel.submitOrderPayment(cachedOrderResponse)
            }
            REQUEST_CHANGE_SEAT -> {
            }
            else -> {
            }
        }
    }

    /**
     * The notice cannot be closed by tapping outside it, and the list is rebuilt from the updated
     * cart the server returned.
     */
    override fun onCartUpdated(cartInfo: ANCCartResponseModel) {

        hideLoading()

        val dialog = CXDialog.Builder
            .setTitleStr(LocalizedStrings.getString("mmb.frmShopCart.cartUpdatedByAepTitle"))
            .setContentStr(LocalizedStrings.getString("mmb.frmShopCart.cartUpdatedByAepContent"))
            .setPositiveStr(LocalizedStrings.getString("mmb.frmShopCart.cartUpdatedByAepCta"))
            .build(mContext)
        dialog.mDialog?.setCanceledOnTouchOutside(false)
        dialog.show()

        viewModel.showUpdatedCart(application, this, cartInfo)
    }

    /**
     * The provider returns the same instance for this activity each time, so the adapter and
     * listeners set in onCreate stay attached even though this getter runs on every access.
     */
    override val viewModel: AncillaryOrderReviewViewModel
        get() = ViewModelProviders.of(this).get(AncillaryOrderReviewViewModel::class.java)
}
