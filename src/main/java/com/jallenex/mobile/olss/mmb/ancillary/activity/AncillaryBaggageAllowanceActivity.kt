package com.jallenex.mobile.olss.mmb.ancillary.activity

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.databinding.AncillaryOrderReviewBinding
import com.jallenex.mobile.olss.mmb.ancillary.adapter.BaggageAllowancePagerAdapter
import com.jallenex.mobile.olss.mmb.ancillary.dataManager.AncillaryDataManager
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.BaggageAllowanceViewModel
import localization.LocalizedStrings

/**
 * Baggage allowance and extra baggage of a booking, opened from the booking hub once the cart is
 * loaded: one page per journey (per segment when no extra baggage can be bought), with the
 * shopping cart in the header and a review-and-pay button that opens the order review.
 *
 * Extras: the booking's compound key and the segment the hub had selected, whose page is shown
 * first.
 */
class AncillaryBaggageAllowanceActivity : MmbAncillaryBaseActivity<BaggageAllowanceViewModel>(),
    BaggageAllowanceViewModel.OnCtaClickListener {

    companion object {
        const val EXTRA_BOOKING_COMPOUND_KEY = "MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY"
        const val EXTRA_SELECTED_SEGMENT_ID = "KEY_MMB_HUB_BOOKING_SELECTED_SEGMENT_ID"
    }

    override val viewModel: BaggageAllowanceViewModel by lazy {
        ViewModelProviders.of(this).get(BaggageAllowanceViewModel::class.java)
    }

    private lateinit var binding: AncillaryOrderReviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ancillary_baggage_allowance_acitvity)
        binding.lifecycleOwner = this
        // The pay bar's amount observes with this screen's lifecycle, as on the order review.
        viewModel.ctaViewModel.lifecycleOwner = this
        binding.setViewModel(viewModel)

        val compoundKey = intent.extras?.getString(EXTRA_BOOKING_COMPOUND_KEY).orEmpty()
        val selectedSegmentId = intent.extras?.getString(EXTRA_SELECTED_SEGMENT_ID)
        viewModel.loadBooking(compoundKey)
        viewModel.mOnCtaClickListener = this

        initHeaderNavBar(
            LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.baggageAllowance"),
            binding.headerMmbAncillaryOrderReview,
            viewModelForShoppingCart = viewModel,
            shoppingCartNeeded = true
        )
        setupPages(compoundKey, selectedSegmentId)
    }

    /**
     * Journey pages when the booking's extra baggage can be bought (the cart then holds the
     * journeys), otherwise one page per segment of the booking.
     */
    private fun setupPages(compoundKey: String, selectedSegmentId: String?) {
        val (isExtraBaggageAvailable, booking) =
            AncillaryDataManager.checkBookingHasExtraBaggage(this, compoundKey)
        val journeys = AncillaryDataManager.currentCart?.baggage?.journeys
        val adapter = when {
            isExtraBaggageAvailable ->
                BaggageAllowancePagerAdapter(supportFragmentManager, 1, true, journeys)
            booking != null ->
                BaggageAllowancePagerAdapter(supportFragmentManager, 1, false, booking)
            else -> null
        } ?: return
        binding.vpMmbAncillaryBaggageAllowanceContent.adapter = adapter
        binding.segmentTab.setupWithViewPager(binding.vpMmbAncillaryBaggageAllowanceContent)

        // Open on the page of the segment the hub had selected.
        val firstPage = if (isExtraBaggageAvailable) {
            journeys?.indexOfFirst { journey ->
                journey.segmentFlightInfoList?.any { it.segmentId == selectedSegmentId } == true
            } ?: -1
        } else {
            booking?.segments?.indexOfFirst { it.segmentId == selectedSegmentId } ?: -1
        }
        if (firstPage > 0) {
            binding.vpMmbAncillaryBaggageAllowanceContent.currentItem = firstPage
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshCartTotal()
    }

    override fun onCtaClick() {
        startActivity(Intent(this, MmbAncillaryOrderReviewActivity::class.java))
    }
}
