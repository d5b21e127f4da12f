/*
 * Holds the state behind the upgrade options screen. initBooking must run first: it loads the
 * booking by compound key, records segment, booking reference and member id, and publishes the
 * staff flag and option list. loadBenefitInfo reads those fields to request upgrade options,
 * pushes each emitted UiState into benefitInfo, and on success keeps any refreshed booking token.
 * createMmbHubIntent builds the intent back to MmbHubActivity from the same booking.
 */
package com.jallenex.mobile.olss.mmb.upgradeOptions.compose.viewModels

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login.SessionStore
import com.jallenex.mobile.olss.bookingService.dataModel.DigitalVoucherUpgradeOptionsResponseModel
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.helper.MmbHubHelper
import com.jallenex.mobile.olss.mmb.mmbHub.activities.MmbHubActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class UpgradeOptionsViewModel : ViewModel() {

    companion object {
        /**
         * Declaration order of UpgradeItemType, so Voucher, Miles, Bid, Atc; initBooking publishes
         * this list unchanged.
         */
        private val DEFAULT_UPGRADE_ITEM_ORDER = UpgradeItemType.values().toList()
    }

    enum class UpgradeItemType(
        val bffType: String
    ) {
        Voucher(bffType = "UPGRADE_WITH_PASS"),
        Miles(bffType = "UPGRADE_WITH_MILES"),
        Bid(bffType = "UPGRADE_BID"),
        Atc(bffType = "PURCHASE_UPGRADE");

        companion object {
            /**
             * Matches ignoring case, so "upgrade_bid" gives Bid; a null or unknown string gives
             * null.
             */
            fun findByBffType(bffType: String?): UpgradeItemType? {
                return entries.firstOrNull {
                    it.bffType.equals(bffType, true)
                }
            }
        }
    }

    private val benefitRepository = DigitalVoucherRepository()

    /**
     * Set only by initBooking; while null, loadBenefitInfo sends an empty token and false for
     * staff.
     */
    private var bookingModel: MmbBookingModel? = null
    private var rloc: String? = null
    private var currentSegId: String? = null
    private var currentSegment: BookingSegment? = null

    val bookingCompoundKey: String get() = bookingModel?.compoundKey ?: ""
    val currentSegmentId: String get() = currentSegId ?: ""

    private val _upgradeItemTypes =
        MutableStateFlow<List<UpgradeItemType>>(value = listOf())
    val upgradeItemTypes: StateFlow<List<UpgradeItemType>> = _upgradeItemTypes

    private val _isLoading =
        MutableStateFlow(value = true)
    private val isLoading: StateFlow<Boolean> = _isLoading

    private val _isStaffBooking =
        MutableStateFlow(value = false)
    val isStaffBooking: StateFlow<Boolean> = _isStaffBooking

    private val _benefitInfo =
        MutableStateFlow<UiState<DigitalVoucherUpgradeOptionsResponseModel>>(
            value = UiState.Loading()
        )
    val benefitInfo: StateFlow<UiState<DigitalVoucherUpgradeOptionsResponseModel>> = _benefitInfo

    private val _isUpgradeOptionCardClicked =
        MutableStateFlow(value = false)
    val isUpgradeOptionCardClicked: StateFlow<Boolean> = _isUpgradeOptionCardClicked

    private val _memberId =
        MutableStateFlow(value = "")
    private val memberId: StateFlow<String> = _memberId

    fun loadBenefitInfo(
        context: Context
    ) {
        // The collector runs in viewModelScope, so it stops when the ViewModel is cleared; every
        // call starts another collector writing to the same benefitInfo.
        viewModelScope.launch {
            // Arguments come from initBooking; called before it, token, rloc and member id all go
            // out empty.
            benefitRepository.observeUpgradeOptions(
                context = context,
                bookingToken = bookingModel?.bookingToken ?: "",
                rloc = rloc ?: "",
                memberId = _memberId.value,
                isStaffBooking = bookingModel?.isStaffBooking ?: false
            ).collect { result ->

                _benefitInfo.value = result

                // Only a Success carries data; Loading results are just published.
                if (result is UiState.Success) {
                    with(result.data) {
                        // Keep the stored booking in sync with a refreshed token from the response
                        digitalVoucherUpgradeEligibility?.bookingToken?.let { newToken: String ->
                            if (newToken.isNotBlank()) {
                                // Without a loaded booking the new token is dropped, neither kept
                                // in memory nor saved.
                                bookingModel?.let { model ->
                                    model.bookingToken = newToken
                                    val mmbHubHelper = MmbHubHelper(context)
                                    mmbHubHelper.saveBookingIdentifiers(model.bookingReference, newToken)
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    fun createMmbHubIntent(
        context: Context,
        message: String,
        messageType: String,
        refreshMMBHubPage: Boolean
    ): Intent {
        val mmbHubIntent = Intent(
            context,
            MmbHubActivity::class.java
        )
        // Extra is null when no booking was loaded.
        mmbHubIntent.putExtra("MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY", bookingModel?.compoundKey)
        // Set only when the caller asks for a refresh; otherwise the hub gets no opener extra.
        if (refreshMMBHubPage) {
            mmbHubIntent.putExtra(
                "KEY_MMB_HUB_OPEN_BY",
                "MMB_HUB_OPEN_BACK_FROM_DV_UPGRADE_OPTIONS_SUCCESS_PAGE"
            )
        }
        // The banner type is sent only alongside a non-empty message, so an empty message drops
        // both.
        if (message.isNotEmpty()) {
            mmbHubIntent.putExtra(
                "KEY_BANNER_MESSAGE",
                message
            )
            mmbHubIntent.putExtra(
                "KEY_BANNER_MESSAGE_TYPE",
                messageType
            )
        }

        return mmbHubIntent
    }

    fun initBooking(
        context: Context,
        compoundKey: String?,
        currentSegId: String?,
        currentPaxId: String?
    ) {
        // When no booking matches, the also block is skipped, leaving the segment id, rloc and
        // segment from any earlier call in place.
        bookingModel = MmbHubHelper(context).getBookingByCompoundKey(compoundKey)?.also { bm ->
            this@UpgradeOptionsViewModel.currentSegId = currentSegId
            this@UpgradeOptionsViewModel.rloc = bm.bookingReference

            // Null if no segment of the booking has the given id.
            this.currentSegment = bm.segments.find { currentSegId == it.segmentId }
        }
        // These run even when the booking lookup fails, so the screen still gets a member id, a
        // false staff flag and all four options.
        _memberId.value = SessionStore.getMemberId(context)
        _isStaffBooking.value = bookingModel?.isStaffBooking ?: false
        _upgradeItemTypes.value = DEFAULT_UPGRADE_ITEM_ORDER
    }

    fun setUpgradeOptionCardClicked(isClicked: Boolean) {
        _isUpgradeOptionCardClicked.value = isClicked
    }

}
