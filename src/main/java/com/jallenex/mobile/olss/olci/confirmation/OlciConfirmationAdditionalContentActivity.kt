/*
 * Shows a page of additional confirmation content. onCreate sets activity_olci_additional_content
 * as the content view through data binding and then builds the header, a StatusBar with a
 * localized title and a back control that closes the activity.
 */
package com.jallenex.mobile.olss.olci.confirmation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.activities.OLSSBaseActivity
import com.jallenex.mobile.olss.databinding.BasicInputFormBinding
import com.jallenex.mobile.uicomponent.StatusBar
import localization.getLocalizedString
import app.booking3.PageViewTrackingModel

class OlciConfirmationAdditionalContentActivity : OLSSBaseActivity() {

    private lateinit var mBinding: BasicInputFormBinding

    override fun getPageInfo(): PageViewTrackingModel = PageViewTrackingModel("", "", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_olci_additional_content)
        setupHeader()
    }

    private fun setupHeader() {
        // mBinding.header is read here, so setupHeader must run after the binding is assigned in
        // onCreate.
        statusBar = StatusBar(mBinding.header)
        statusBar!!.title = getLocalizedString("olci.frmOlciConfirmation.additionalContent.pageTitle")
        statusBar!!.setBackVisible(true)
        statusBar!!.setOnBackListener { view -> finish() }
    }

}
