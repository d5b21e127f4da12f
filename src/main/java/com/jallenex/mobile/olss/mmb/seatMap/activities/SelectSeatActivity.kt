/*
 * Base seat-map screen for a view model type derived from BaseSeatMapViewModel. Before
 * super.onCreate runs, onCreate reads the entry point and OCCI flag from the "selectSeatBundle"
 * extra. It then binds the layout, registers the view model as a lifecycle observer, and calls
 * initData, setupNavigationBar and setupSegmentTabs in that order. The view model supplies the
 * segment fragments, the initially selected index and the per-segment tab view models.
 * TabItemSelectedListener keeps the tab highlight in step with the pager. getPageInfo picks
 * tracking names from the entry point and the OCCI flag.
 */
package com.jallenex.mobile.olss.mmb.seatMap.activities

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.jallenex.mobile.olss.BindingVariableIds
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.databinding.SeatMapBinding3
import com.jallenex.mobile.olss.databinding.OdCityBinding
import com.jallenex.mobile.olss.mmb.ancillary.activity.MmbAncillaryBaseActivity
import com.jallenex.mobile.olss.mmb.seatMap.adapter.SeatMapFragmentPagerAdapter
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.BaseSeatMapViewModel
import com.jallenex.mobile.uicomponent.CXNavigationBar
import com.jallenex.mobile.uicomponent.CXTabLayout
import app.booking3.PageViewTrackingModel
import app.seatmap3.SeatSelectionManager
import localization.LocalizedStrings

abstract class SelectSeatActivity<VM : BaseSeatMapViewModel> : MmbAncillaryBaseActivity<VM>(),
    MmbAncillaryBaseActivity.BackPressListener {
    /**
     * These entry-point codes are read from the bundle key "seatMapEntryPoint". Any value other
     * than TYPE_FROM_MMB produces check-in tracking info.
     */
    companion object {
        private val TAG = SelectSeatActivity::class.java.simpleName
        const val TYPE_FROM_MMB = 0
        const val TYPE_FROM_OLCI_HUB = 1
        const val TYPE_FROM_OLCI_CONFIRMATION = 2
    }

    private lateinit var binding: SeatMapBinding3
    private lateinit var mViewPager: ViewPager
    private lateinit var mCxTabLayout: CXTabLayout
    private lateinit var mCxNavigationBar: CXNavigationBar
    private lateinit var mAdapter: SeatMapFragmentPagerAdapter
    /**
     * Only affects tracking names when the entry point is not TYPE_FROM_MMB.
     */
    private var mIsOcci = false
    private var seatMapEntryPoint: Int = TYPE_FROM_MMB

    private fun initData() {
        val bundleData = intent.getBundleExtra("selectSeatBundle")
        bundleData?.let { bundle ->
            seatMapEntryPoint = bundle.getInt("seatMapEntryPoint", TYPE_FROM_MMB)
            mIsOcci = bundle.getBoolean("occiEligible", false)
        }
        // When the extra is absent, restoreState receives an empty Bundle instead of null.
        getSeatViewModel().restoreState(bundleData ?: Bundle())
    }

    private fun setupSegmentTabs() {
        // The pager starts on the view model's selectedSegmentIndex, so initData must already have
        // restored state.
        mAdapter = SeatMapFragmentPagerAdapter(supportFragmentManager, getSeatViewModel().fragmentList)
        mViewPager.adapter = mAdapter
        mViewPager.currentItem = getSeatViewModel().selectedSegmentIndex

        // A null LiveData value counts as not visible, and then no tabs are built. mCxTabLayout is
        // assigned only inside this branch.
        if (getSeatViewModel().isSegmentBarVisible.value == true) {
            mCxTabLayout = binding.segmentTab
            val tabBarItemViewModels = getSeatViewModel().tabBarItemViewModels
            mCxTabLayout.setupWithViewPager(mViewPager)
            // With a single segment, the tab bar is hidden. That segment's view model is stored as
            // singleTabViewModel and given the highlight colour.
            if (tabBarItemViewModels.size == 1) {
                getSeatViewModel().isTabBarVisible.value = false
                tabBarItemViewModels.firstOrNull()?.let {
                    getSeatViewModel().singleTabViewModel = it
                    getSeatViewModel().singleTabViewModel.selectedTabTitleColor.value = R.color.notifiTab
                }
            } else {
                getSeatViewModel().isTabBarVisible.value = true
                // Each tab gets a custom view bound to the view model at the same index. A tab
                // missing at that index just gets no view.
                tabBarItemViewModels.forEachIndexed { index, viewModel ->
                    val tabBinding = DataBindingUtil
                        .bind<OdCityBinding>(
                            LayoutInflater.from(this).inflate(R.layout.layout_segment_info_tab_bar, mCxTabLayout, false),
                        )
                    tabBinding?.let {
                        it.setVariable(BindingVariableIds.viewModel, viewModel)
                        it.lifecycleOwner = this
                    }
                    val selectedTab = mCxTabLayout.getTabAt(index)
                    selectedTab?.setCustomView(tabBinding?.root)
                }
                // The initial selection is highlighted by hand for the current page. getOrNull
                // ignores a page index beyond the list.
                tabBarItemViewModels.getOrNull(mViewPager.currentItem)?.selectedTabTitleColor?.value =
                    R.color.notifiTab
                tabBarItemViewModels.getOrNull(mViewPager.currentItem)?.isTabSelected?.value = true
                // Later selection changes are mirrored into the tab view models by this listener.
                mCxTabLayout.addOnTabSelectedListener(
                    TabItemSelectedListener(tabBarItemViewModels),
                )
            }
        }
    }

    /**
     * For example, entry point 1 with occiEligible true gives ("Check in",
     * "frmOlciSelectSeatForOcci", "OCCI Seat map").
     */
    override fun getPageInfo(): PageViewTrackingModel =
        if (seatMapEntryPoint == TYPE_FROM_MMB) {
            PageViewTrackingModel("MANAGE-BOOKING", "frmMmbHubFlightSummary", "HUB/SEAT-MAP")
        } else {
            val chain = "Check in"
            val hierarchy = if (mIsOcci) "frmOlciSelectSeatForOcci" else "frmOlciSelectSeat"
            val name = if (mIsOcci) "OCCI Seat map" else "OLCI Seat map"
            PageViewTrackingModel(chain, hierarchy, name)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These fields are set before super.onCreate, so the base class already sees the correct
        // entry point and OCCI flag.
        intent.getBundleExtra("selectSeatBundle")?.let { bundle ->
            seatMapEntryPoint = bundle.getInt("seatMapEntryPoint", TYPE_FROM_MMB)
            mIsOcci = bundle.getBoolean("occiEligible", false)
        }
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_seat)
        binding.viewModel = getSeatViewModel()
        binding.lifecycleOwner = this
        // The view model receives this activity's lifecycle events.
        lifecycle.addObserver(getSeatViewModel())
        mViewPager = binding.vpMmbAncillaryBaggageAllowanceContent
        // initData restores view-model state before the navigation bar and tabs read from it.
        initData()
        setupNavigationBar()
        setupSegmentTabs()
    }

    abstract fun getSeatViewModel(): VM

    override fun onLeave() {
    }

    fun setupNavigationBar() {
        mCxNavigationBar = binding.headerSelectSeatPage
        val bookingData = SeatSelectionManager.getSelectedMmbBooking()
        // With no selected booking this is true. The shopping cart is hidden only for staff
        // bookings.
        val isNotStaffBooking = bookingData?.isStaffBooking?.not() ?: true
        getSeatViewModel().shoppingCartNeeded = isNotStaffBooking
        val headerText = LocalizedStrings.getLocalizedString("mmb.frmMmbSelectSeat.formHeader")
        initHeaderNavBar(headerText, mCxNavigationBar, getSeatViewModel(), false, isNotStaffBooking, false, this)

        // Run after the header is set up, so the cart icon reflects the view model's current
        // state.
        SeatSelectionManager.refreshCartIcon(getSeatViewModel())
    }
}
