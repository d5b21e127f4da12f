/*
 * Shows the travel notices for one booking segment. onCreate inflates the data-bound layout, gets
 * a TravelBannerViewModel scoped to this activity, binds it to the layout and registers it as a
 * lifecycle observer, then builds the navigation bar. The segment id arrives as an intent extra
 * under SEGMENT_ID_FOR_TN. The list is filled only when that extra is present, by passing the view
 * model's banners for the segment to a TravelBannerAdapter. Without the extra, the RecyclerView
 * never gets an adapter.
 */
package com.jallenex.mobile.module.viewBooking.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.handlers.LocalizationHandler
import com.jallenex.mobile.module.viewBooking.adapter.TravelBannerAdapter
import com.jallenex.mobile.tl.uicomponent.utils.StatusBarUtils2
import com.jallenex.mobile.uicomponent.navigationbaritems.CXNavigationBarItem
import com.orhanobut.logger.Logger
import com.ixtafen.cxmobile.databinding.ActivityTravelRestrictionBinding
import app.booking.viewmodel.TravelBannerViewModel
import cn.ixtafen.cxmobile.R

class TravelNoticeActivity : BaseActivity() {

    companion object {
        /**
         * The caller must put the segment id under this key; without it the notice list stays
         * empty.
         */
        const val SEGMENT_ID_FOR_TN = "segment_id_for_travel_notice"
    }

    private lateinit var travelNoticeActivityBinding: ActivityTravelRestrictionBinding
    private lateinit var travelNoticeActivityViewModel: TravelBannerViewModel
    override var enableLrpNetworkChecking: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        travelNoticeActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_travel_restriction)
        // ViewModelProviders.of(this) scopes the view model to this activity, so the same instance
        // comes back after a configuration change.
        travelNoticeActivityViewModel = ViewModelProviders.of(this).get(TravelBannerViewModel::class.java)
        travelNoticeActivityBinding.setViewModel(travelNoticeActivityViewModel)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        travelNoticeActivityBinding.setLifecycleOwner(this)
        // The view model also observes this activity's lifecycle, so it receives its lifecycle
        // events.
        lifecycle.addObserver(travelNoticeActivityViewModel)
        setupNavBar()
        intent?.getStringExtra(SEGMENT_ID_FOR_TN)?.let {
            // load the travel banner data
            setupRecyclerView(it)
        }
    }


    override fun trackPage() {
        Logger.d("TravelNoticeActivity Tealium Lib call trackPage()")
    }

    private fun setupNavBar() {
        travelNoticeActivityBinding.layoutMmbNavBar.apply {
            setTitleText(this, LocalizationHandler.getString("mmb.frmMmbManageFlight.travelRestrictionTitle"))
            val navLeftItems = mutableListOf<CXNavigationBarItem>().apply {
                // The left group holds a single back-arrow item, and the nav bar gets no right
                // items here.
                CXNavigationBarItem(this@TravelNoticeActivity, false, R.drawable.arrow_left_black, null).apply {
                    setOnClickListener {
                        // Going through onBackPressedDispatcher gives any registered back
                        // callbacks the chance to handle the press before the default back
                        // behaviour.
                        onBackClicked(this@TravelNoticeActivity, it)
                    }
                }.also {
                    add(it)
                }
            }
            setLeftItemsGroup(navLeftItems)
            StatusBarUtils2.setLightStatusBar(this@TravelNoticeActivity, R.color.nav_header_bg_light)
        }
    }

    /**
     * The view argument is not used.
     */
    private fun onBackClicked(activity: TravelNoticeActivity, view: View) {
        activity.onBackPressedDispatcher.onBackPressed()
    }

    private fun setupRecyclerView(segmentId: String) {
        travelNoticeActivityBinding.rvTravelNotice.apply {
            layoutManager = LinearLayoutManager(this@TravelNoticeActivity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            addItemDecoration(DividerItemDecoration(this@TravelNoticeActivity, DividerItemDecoration.VERTICAL))
            // The banners are read once, when the list is set up. The adapter never calls a notify
            // method, so later changes in the view model do not show in the list.
            adapter = TravelBannerAdapter(
                    travelNoticeActivityViewModel.getTravelBanners(segmentId)
            )
        }
    }

}
