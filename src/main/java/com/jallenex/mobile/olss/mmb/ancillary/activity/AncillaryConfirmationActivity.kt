/*
 * Shows the confirmation page after a manage-booking ancillary purchase. The list is built by the
 * view model from the current ancillary cart and the cart and payment-validation responses that
 * AncillaryDataManager holds. Back presses do nothing, and the header's back button is turned off.
 * For tracking, it reports a page view and builds passenger ticket data that labels passengers P1,
 * P2 and so on, listing only those with a positive seat or baggage amount. The cart is cleared
 * when the activity is destroyed, unless the destruction is for a configuration change.
 */
package com.jallenex.mobile.olss.mmb.ancillary.activity

import android.content.Context
import android.os.Bundle
import androidx.annotation.Keep
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ancillary.model.AirTicketType
import app.ancillary.model.AncillaryFormat
import app.ancillary.model.PassengerTicketData
import app.booking3.PageViewTrackingModel
import app.seatmap3.SeatSelectionManager
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.databinding.AncillaryConfirmationBinding
import com.jallenex.mobile.olss.dataModel.TransactionTrackingData
import com.jallenex.mobile.olss.helper.TealiumHelper
import com.jallenex.mobile.olss.mmb.ancillary.adapter.LinearItemPageAdapter
import com.jallenex.mobile.olss.mmb.ancillary.dataManager.AncillaryDataManager
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillaryConfirmationViewModel
import com.jallenex.mobile.uicomponent.CXNavigationBar
import com.jallenex.mobile.uicomponent.cxListBottomSheet.adapter.MultipleItemAdapter
import localization.LocalizedStrings
import kotlin.text.toDoubleOrNull

class AncillaryConfirmationActivity :
    MmbAncillaryBaseActivity<AncillaryConfirmationViewModel>() {

    /**
     * Enabled from construction, so the dispatcher hands every back press here instead of
     * finishing the activity.
     */
    class BlockBackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back navigation is disabled on the confirmation page
        }
    }

    private var mContext: Context? = null
    private lateinit var mBinding: AncillaryConfirmationBinding
    /**
     * Looked up on every access; the provider returns the one instance scoped to this activity, so
     * repeated reads share state.
     */
    override val viewModel: AncillaryConfirmationViewModel
        get() = ViewModelProviders.of(this).get(AncillaryConfirmationViewModel::class.java)

    override fun trackPage() {
        TealiumHelper.trackPageWithConversion(
            this, getPageInfo(), "FLIGHTS",
            "APP::MMB::PAID_SEAT_SELECTION::SUCCESS"
        )
    }

    override fun getPageInfo(): PageViewTrackingModel =
        PageViewTrackingModel("MANAGE-BOOKING", "frmMmbHubFlightSummary", "CONFIRMATION")

    private lateinit var mCxNavigationBar: CXNavigationBar

    private fun initView() {
        mCxNavigationBar = mBinding.headerAncillaryConfirmation

        val formHeader = LocalizedStrings.getLocalizedString("mmb.frmAncillaryConfirmation.formHeader")
        initHeaderNavBar(
            formHeader,
            mCxNavigationBar,
            enableBackBtn = false
        )

        val recyclerView = mBinding.rvAncillaryConfirmationContent
        val pool = RecyclerView.RecycledViewPool()
        val mManager = LinearLayoutManager(this)
        recyclerView.layoutManager = mManager
        recyclerView.setRecycledViewPool(pool)
        val mAdapter = LinearItemPageAdapter(this, pool, mManager)
        recyclerView.adapter = mAdapter
        this@AncillaryConfirmationActivity.mAdapter =
                mAdapter
        // With no current cart the adapter gets no data and the list stays empty.
        val ancillaryCart = AncillaryDataManager.currentCart
        if (ancillaryCart != null) {
            this@AncillaryConfirmationActivity.mAdapter?.setData(
                    viewModel.buildItems(ancillaryCart,AncillaryDataManager.getAncCartResponse(), AncillaryDataManager.getPaymentValidationResponse())
                )
        }
    }

    private var mAdapter: MultipleItemAdapter? = null

    private fun loadData() {
        viewModel.reset()
    }

    @Keep
    override fun createMmbSeatTrackingData(): PassengerTicketData? {
        // Get the current MMB booking model
        val mmbBooking = SeatSelectionManager.getSelectedMmbBooking() ?: return null

        // Extract all passengers from the booking
        val allPassengers = mmbBooking.segments.flatMap { segment ->
            segment.segmentPassengers ?: emptyList()
        }.distinctBy { passenger ->
            passenger.passengerId
        }

        // Labels follow the order of first appearance after de-duplication by passenger ID. For
        // example, passengers A and B on segment 1 and B and C on segment 2 give A→P1, B→P2, C→P3.
        val passengerIndexMap = allPassengers.mapIndexed { index, passenger ->
            val passengerId = passenger.passengerId
            val existingIndex = "P${index + 1}"
            passengerId to existingIndex
        }.toMap()

        // Get ancillary data from AncillaryDataManager
        val ancillaryCart = AncillaryDataManager.currentCart
        val seatJourneys = ancillaryCart?.seat?.journeys
        val baggageJourneys = ancillaryCart?.baggage?.journeys

        // Collect passengers with amount > 0 from both seat and baggage products
        val passengersWithAmount = mutableSetOf<String>()


        // Seat and baggage journeys are scanned together into one set, so a passenger who paid for
        // both is listed once. A missing or unparseable amount counts as 0.0 and is skipped.
        listOfNotNull(seatJourneys, baggageJourneys).flatten().forEach { journey ->
            journey.passengers.forEach { passenger ->
                val amount = passenger.productItem?.amount?.toDoubleOrNull() ?: 0.0
                if (amount > 0.0) {
                    passenger.passengerId?.let { passengerId -> passengersWithAmount.add(passengerId) }
                }
            }
        }

        // IDs absent from the booking's passengers are dropped. The labels are then ordered by
        // number, so {P10, P2} becomes "P2, P10" rather than a text sort.
        val mPassengerList =
            passengersWithAmount
                .mapNotNull { passengerId -> passengerIndexMap[passengerId] }
                .sortedWith(PassengerIndexComparator())
                .joinToString(", ")
        // A missing booking reference is sent as an empty string rather than aborting the tracking
        // data.
        val bookingReference = mmbBooking.bookingReference ?: ""
        val bookingType = getBookingType(mmbBooking)
        return PassengerTicketData(bookingReference, mPassengerList, bookingType)
    }

    /**
     * Compares by the number after the P prefix. A label without a parsable number sorts after all
     * numbered ones.
     */
    class PassengerIndexComparator : Comparator<String> {
        override fun compare(o1: String, o2: String): Int {
            val maxValues1 = o1.removePrefix("P").toIntOrNull() ?: Int.MAX_VALUE
            val maxValues2 = o2.removePrefix("P").toIntOrNull() ?: Int.MAX_VALUE
            return compareValues(maxValues1, maxValues2)
        }
    }

    /**
     * Helper method to determine booking type from MMB booking model
     */
    fun getBookingType(mmbBooking: MmbBookingModel): String {
        // Redemption is tested first, so a booking flagged as both redemption and staff is
        // reported as redemption.
        return when {
            mmbBooking.isRedemption -> AirTicketType.REDEMPTION.type
            mmbBooking.isStaffBooking -> AirTicketType.STAFF.type
            else -> AirTicketType.REVENUE.type
        }
    }

    @Keep
    fun  createTransactionTrackingData(): TransactionTrackingData? {
        // Gives null when the data manager holds no baggage tagging model.
        val ancillaryData = AncillaryDataManager.getAncillaryBaggageTransactionTaggingModel()
        return ancillaryData?.let {
            AncillaryFormat.toTransactionTrackingData(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this@AncillaryConfirmationActivity
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ancillary_confirmation)
        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = this

        // The view model both receives this owner and observes the activity's lifecycle through
        // the next call.
        viewModel.attachLifecycleOwner(this)

        lifecycle.addObserver(viewModel)
        // Tied to this activity as owner, so the blocking callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, BlockBackPressCallback())
        initView()
        // The reset runs after initView, once the list items have already been built from the
        // cart.
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The cart is cleared when this page is destroyed for good, so it does not carry into a
        // later ancillary flow.
        if (!isChangingConfigurations) {
            // mContext is set to this activity in onCreate, so the cart is cleared whenever
            // onCreate got that far.
            mContext?.let { AncillaryDataManager.clearCart(it) }
        }
    }
}
