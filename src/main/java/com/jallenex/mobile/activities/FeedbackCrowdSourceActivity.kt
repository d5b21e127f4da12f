/*
 * Hosts a web page inside a bottom sheet and logs pulse-check analytics around it. onCreate logs
 * the entry point on first creation only and stores the URL in shared preferences. It builds the
 * sheet with a Done item and embeds a WebViewFragment given the "urldata" extra. When a "msdId"
 * extra is present, it marks that message read. Done and pulling the page down both finish the
 * activity. onDestroy then dismisses the sheet and, except during configuration changes, logs a
 * close event timed from initTime.
 */
package com.jallenex.mobile.activities

import app.travel.model.CommonEventModel
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.jallenex.mobile.CXMobileApplication
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.messagecenter.dataProvider.MessageDataProvider
import com.jallenex.mobile.tl.uicomponent.ui.fragments.WebViewFragment
import com.jallenex.mobile.travelCore.dataModel.PendingStatusModel
import com.jallenex.mobile.ui.UiUtils
import com.jallenex.mobile.uicomponent.bottomSheetHeaderItems.CXBottomSheetHeaderItem
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheet
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheetFragment
import com.jallenex.mobile.utils.SharedPreferenceHelper
import com.jallenex.mobile.utils.TealiumEventTracker
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Objects

class FeedbackCrowdSourceActivity : FragmentActivity(), WebViewFragment.WindowPulledDownCallback {

    private var cxBottomSheetFragment: CXBottomSheetFragment? = null
    private lateinit var dataProvider: MessageDataProvider
    private var initTime: Long = 0

    /**
     * Adds the URL to the stored set and writes the result back; set semantics mean a repeated URL
     * is kept once, and a null stored value starts from an empty set.
     */
    fun saveVisitedUrl(url: String) {
        var collection: MutableSet<String> = LinkedHashSet()
        if (SharedPreferenceHelper.getFeedbackCrowdSourcing(this) != null) {
            collection = SharedPreferenceHelper.getFeedbackCrowdSourcing(this)
        }
        SharedPreferenceHelper.setFeedbackCrowdSourcing(this, collection + url)
    }

    /**
     * The last argument is the time elapsed since onCreate. For example, initTime 1000 and now
     * 6500 give 5500 ms.
     */
    fun trackPulseCheckClick(feedbackName: String) {
        val path = "APP::PULSE_CHECK::$feedbackName"
        TealiumEventTracker.trackTimingEvent(
            CommonEventModel(
                path,
                "USER-INTERACTIONS::APP",
                "PULSE_CHECK::$feedbackName::CLICK",
                "PULSE_CHECK::$feedbackName::CLICK",
                "1"
            ),
            "APP::PULSE_CHECK",
            path,
            path,
            System.currentTimeMillis() - initTime
        )
    }

    fun trackPulseCheckEntry(entryPoint: String) {
        val path = "APP::PULSE_CHECK::ENTRY"
        TealiumEventTracker.trackEventWithoutLabel(
            CommonEventModel(
                path,
                "USER-INTERACTIONS::APP",
                "PULSE_CHECK::ENTRY::$entryPoint",
                "",
                "1"
            )
        )
    }

    companion object {

        private fun handleCloseClick(activity: FeedbackCrowdSourceActivity, view: View) {
            activity.finish()
        }
    }

    override fun onPulledDown() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiUtils.setupWindow(this)
        initTime = System.currentTimeMillis()
        // A null savedInstanceState means a fresh start, so recreation after rotation does not log
        // the entry again.
        if (savedInstanceState == null) {
            intent.getStringExtra("entry")?.let {
                trackPulseCheckEntry(it)
            }
        }
        dataProvider = MessageDataProvider(this)
        val rightHeaderGroup = ArrayList<CXBottomSheetHeaderItem>()
        val closeItem = CXBottomSheetHeaderItem(
            Objects.requireNonNull(CXMobileApplication.getAppContext()),
            MessageHandler.getMessage("common.done")
        )
        rightHeaderGroup.clear()
        rightHeaderGroup.add(closeItem)
        cxBottomSheetFragment = CXBottomSheet.CXBottomSheetFragmentBuilder(this)
            .setTitleText(MessageHandler.getMessage("ifx.feedbackcrowd.label.bottomSheetTitle"))
            .setRightHeaderItemsGroup(rightHeaderGroup)
            .useMaxHeightStyle(true)
            .build()

        val uri = WebViewFragment()
        uri.setWindowPulledDownCallback(this)
        val bundle = Bundle()
        // Holds null when the extra is missing; in that case saveVisitedUrl below is skipped.
        bundle.putString("urldata", intent.getStringExtra("urldata"))
        uri.arguments = bundle
        intent.getStringExtra("urldata")?.let { saveVisitedUrl(it) }
        cxBottomSheetFragment?.setFragment(uri)
        cxBottomSheetFragment?.show(
            supportFragmentManager,
            FeedbackCrowdSourceActivity::class.java.name
        )
        // isEmpty is true for both null and empty strings, so the status update only runs with a
        // non-empty id; collectionId may still be null.
        if (!TextUtils.isEmpty(intent.getStringExtra("msdId"))) {
            val statusModelList = ArrayList<PendingStatusModel>()
            statusModelList.add(
                PendingStatusModel(
                    intent
                        .getStringExtra("msdId"),
                    intent
                        .getStringExtra("collectionId"),
                    "read"
                )
            )
            dataProvider.updateStatus(statusModelList)
        }
        // The listener is attached after show; clicking Done finishes the activity, which then
        // runs onDestroy.
        closeItem.setOnClickListener { view -> handleCloseClick(this, view) }
    }

    override fun onDestroy() {
        // The sheet is dismissed on every destroy, but the event is logged only outside
        // configuration changes. It is always labelled CLOSE_BTN, whether the exit came from Done,
        // a pull-down or back.
        cxBottomSheetFragment?.dismissAllowingStateLoss(false)
        if (!isChangingConfigurations) {
            trackPulseCheckClick("CLOSE_BTN")
        }
        super.onDestroy()
    }
}
