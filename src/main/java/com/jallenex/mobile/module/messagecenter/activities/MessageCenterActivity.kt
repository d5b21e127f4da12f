/*
 * Hosts a two-tab message centre in which a ViewPager of fragments, supplied by
 * NotificationsHubViewModel, is paired with a CXTabLayout, and a CxRemarkBar shows load status.
 * onCreate builds the binding and view model first, then initView wires the adapter and tabs, and
 * setupListeners attaches the pager and data callbacks. The view model drives the UI through
 * DataReceivingListener: count updates relabel the notification tab, and success, cache and
 * failure set the remark bar. Tab titles are refreshed whenever the pager settles, and each tab
 * view gets an accessibility delegate that reads its page title.
 */
package com.jallenex.mobile.module.messagecenter.activities

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.activities.TLPlatformActivity
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.module.messagecenter.adapters.MessageTabPagerAdapter
import com.jallenex.mobile.module.messagecenter.viewmodel.NotificationsHubViewModel
import com.jallenex.mobile.ui.UiUtils
import com.jallenex.mobile.uicomponent.CXTabLayout
import com.jallenex.mobile.uicomponent.CxRemarkBar
import com.jallenex.mobile.utils.TealiumTracker
import com.google.android.material.tabs.TabLayout
import com.ixtafen.cxmobile.databinding.ActivityMessageCenterBinding
import app.booking3.PageViewTrackingModel

class MessageCenterActivity : TLPlatformActivity() {

    private lateinit var activityMessageCenterBinding: ActivityMessageCenterBinding
    private lateinit var messageCenterViewModel: NotificationsHubViewModel
    private var mCXTabLayout: CXTabLayout? = null
    private var mViewPager: ViewPager? = null
    private var unreadCount = 0
    /**
     * Set only by the retry button, so the loading status in onLoading appears for a retry the
     * user asked for and not for other loads.
     */
    var isLoading: Boolean = false
    private var mMessageCenterAdapter: MessageTabPagerAdapter? = null

    override fun getPageInfo(): PageViewTrackingModel {
        return PageViewTrackingModel("MSGCENTRE-NOTIFICATIONS", "GENERAL")
    }

    /**
     * Any exit through finish reports RESULT_OK to the calling activity.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the value is already in place while the superclass
        // runs its own onCreate.
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        trackPageOnResume = false
        activityMessageCenterBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_message_center)
        messageCenterViewModel =
            ViewModelProviders.of(this).get(NotificationsHubViewModel::class.java)
        activityMessageCenterBinding.setMessageCenterViewModel(messageCenterViewModel)
        activityMessageCenterBinding.setLifecycleOwner(this)
        // Lets the view model receive this activity's lifecycle events.
        lifecycle.addObserver(messageCenterViewModel)
        // initView must run before setupListeners, because mViewPager and mMessageCenterAdapter
        // are only set there; in the other order the pager listener would be skipped by the safe
        // call and the later !! calls would throw.
        initView()
        setupListeners()
    }

    fun setupListeners() {
        mViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            // Starts at 0, the pager's default first page, so the first idle event refreshes tab
            // 1.
            private var selectedPosition: Int = 0

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                selectedPosition = position
                // Only pages 0 and 1 send a page view; any other position sends nothing.
                when (position) {
                    0 -> {
                        TealiumTracker.sendTealiumPage(
                            "GENERAL", "APP/GENERAL/NOTIFICATIONS-DETAILS")
                    }
                    1 -> {
                        TealiumTracker.sendTealiumPage(
                            "GENERAL", "APP/GENERAL/TRAVEL ALERTS")
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    // Once scrolling settles, refresh the title of the other tab
                    ViewPager.SCROLL_STATE_IDLE -> {
                        // Refreshes the tab that is not showing. For example, after a swipe to
                        // page 1 settles, tab 0's title is refreshed; any position other than 0
                        // refreshes tab 0.
                        if (selectedPosition == 0) {
                            messageCenterViewModel.refreshTabTitle(
                                1,
                                mMessageCenterAdapter!!
                            )
                        } else {
                            messageCenterViewModel.refreshTabTitle(
                                0,
                                mMessageCenterAdapter!!
                            )
                        }
                    }
                }
            }
        })

        messageCenterViewModel.setDataReceivingListener(object :
            NotificationsHubViewModel.DataReceivingListener {
            // The adapter is non-null here because initView assigns it before these listeners are
            // registered.
            override fun onCountUpdate(count: Int) {
                messageCenterViewModel.updateNotificationTab(mMessageCenterAdapter!!, count)
            }

            override fun onCache() {
                // A cache hit and a fresh success put the bar into the same state and redraw the
                // pager pages.
                activityMessageCenterBinding.cxRemarkBar.setStatus(0, null)
                mMessageCenterAdapter?.notifyDataSetChanged()
            }

            override fun onSuccess() {
                activityMessageCenterBinding.cxRemarkBar.setStatus(0, null)
                mMessageCenterAdapter?.notifyDataSetChanged()
            }

            override fun onFailure(apiServiceFailedModel: ApiServiceFailure) {
                // A disconnected network leaves the bar as it is; every other failure type shows
                // status 4 with a retry button.
                if (apiServiceFailedModel.errorType != ApiServiceFailure.FailureType.NETWORK_DISCONNECTED) {
                    activityMessageCenterBinding.cxRemarkBar.setStatus(
                        4,
                        object : CxRemarkBar.CxRemarkBarCallback {
                            override fun onButtonClick() {
                                // The flag is set before refreshData, so the onLoading call that
                                // follows shows the loading state once.
                                isLoading = true
                                messageCenterViewModel.refreshData()
                            }

                            override fun onMessageBarClick() {
                            }

                            override fun afterMessageShow() {

                            }
                        },
                        null,
                        null, null,
                        true
                    )
                }
            }

            override fun onLoading() {
                if (isLoading) {
                    activityMessageCenterBinding.cxRemarkBar.setStatus(
                        2,
                        null
                    )
                    // Cleared at once, so later loads not started by a retry leave the bar
                    // unchanged.
                    isLoading = false
                }
            }
        })
    }

    fun initView() {
        UiUtils.setStatusBarColor(this@MessageCenterActivity, R.color.message_center_white)

        mCXTabLayout = activityMessageCenterBinding.tabLayoutIndicator
        mViewPager = activityMessageCenterBinding.vpContainer

        mMessageCenterAdapter =
            MessageTabPagerAdapter(
                supportFragmentManager,
                messageCenterViewModel.getFragmentList(),
                messageCenterViewModel.getTitleList()
            )
        mViewPager?.adapter = mMessageCenterAdapter

        // Runs after the adapter is attached, so the tabs are built from the adapter's pages and
        // titles.
        mCXTabLayout?.setupWithViewPager(mViewPager)
        messageCenterViewModel.updateDrataDexTab(mMessageCenterAdapter!!)

        // alertCount is read right after load(false) returns and seeds the notification tab with
        // whatever value it holds at that moment.
        messageCenterViewModel.getDataProvider().load(false)
        unreadCount = messageCenterViewModel.getDataProvider().alertCount
        messageCenterViewModel.updateNotificationTab(mMessageCenterAdapter!!, unreadCount)

        mCXTabLayout?.let {
            // tab?.view is safe-called, so any index with no tab or no view is skipped; i is
            // captured per tab so its delegate looks up its own page title.
            for (i in 0..it.getTabCount()) {
                val tab = it.getTabAt(i)
                tab?.view?.let {
                    ViewCompat.setAccessibilityDelegate(it, object : AccessibilityDelegateCompat() {
                        override fun onInitializeAccessibilityNodeInfo(
                            host: View,
                            info: AccessibilityNodeInfoCompat
                        ) {
                            super.onInitializeAccessibilityNodeInfo(host, info)
                            // The adapter is read when the node is built, not when the delegate is
                            // created, so the description uses the current adapter's title at that
                            // time.
                            val pageAdapter = mViewPager?.adapter
                            info.setContentDescription(
                                if (mViewPager == null || pageAdapter == null)
                                    null
                                else
                                    pageAdapter.getPageTitle(i)
                            )
                            // Reports the node's class as TabLayout.Tab.
                            info.setClassName(TabLayout.Tab::class.java.name)
                        }
                    })
                }
            }
        }
    }
}
