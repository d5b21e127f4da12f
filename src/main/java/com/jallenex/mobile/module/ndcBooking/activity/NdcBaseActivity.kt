/*
 * Base for NDC booking activities: it reports an empty page-view tracking model, builds custom
 * tracking data through TrackingDataHelper, enables the LRP network check, and in onCreate sets up
 * a loading dialog helper after the platform setup has run.
 */
package com.jallenex.mobile.module.ndcBooking.activity

import android.os.Bundle

import androidx.annotation.Keep

import app.booking3.PageViewTrackingModel

import com.jallenex.mobile.activities.TLPlatformActivity
import com.jallenex.mobile.dataModel.tealiumTrack.CustomTrackingData
import com.jallenex.mobile.uicomponent.utility.CXLoadingDialogHelper
import com.jallenex.mobile.utils.TrackingDataHelper

open class NdcBaseActivity : TLPlatformActivity() {

    override fun getPageInfo(): PageViewTrackingModel = PageViewTrackingModel("", "", "")

    @Keep
    open fun createCustomTrackingData(): CustomTrackingData = TrackingDataHelper.createTrackingData(true)

    override var enableLrpNetworkChecking = true

    private var mLoadingDialogHelper: CXLoadingDialogHelper? = null

    open override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so any read of this flag during the parent's setup already
        // sees false.
        genericTaggingToggle = false

        super.onCreate(savedInstanceState)

        mLoadingDialogHelper = CXLoadingDialogHelper(this).initLoadingDialog(null, false)
    }
}
