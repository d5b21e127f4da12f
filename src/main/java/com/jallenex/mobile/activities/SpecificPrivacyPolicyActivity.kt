/*
 * Activity that shows one privacy policy chosen by the launching intent. onCreate turns off
 * generic tagging, inflates the data-bound layout, attaches the view model, reads the policy type
 * extra, then loads the content, builds the status bar from the title extra and binds the details
 * text view.
 */
package com.jallenex.mobile.activities

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.booking3.PageViewTrackingModel
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.uicomponent.StatusBar
import com.jallenex.mobile.viewModel.TermsPolicyViewModel
import com.ixtafen.cxmobile.databinding.ActivitySpecificPrivacyPolicyBinding

class SpecificPrivacyPolicyActivity : TLPlatformActivity() {
    private lateinit var mBinding: ActivitySpecificPrivacyPolicyBinding
    private lateinit var mViewModel: TermsPolicyViewModel

    private var policyType: String? = null

    /**
     * Returning null supplies no page view tracking model for this screen.
     */
    override fun getPageInfo(): PageViewTrackingModel? {
            return null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so it is already false when the base class's onCreate runs.
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_specific_privacy_policy)
        mViewModel = ViewModelProvider(this).get(TermsPolicyViewModel::class.java)

        mBinding.viewModel = mViewModel
        // With a lifecycle owner, LiveData used in the layout updates the views as it changes.
        mBinding.lifecycleOwner = this

        policyType = intent.getStringExtra("policyType")

        setupContent()
    }

    private fun setupContent() {
        // With no policyType extra nothing is loaded, but the status bar and text binding still
        // run.
        policyType?.let { policyType ->
            mViewModel.loadPolicyContent(policyType)
        }
        // If the title extra is missing, toString() on the null gives the string "null", which
        // becomes the title.
        setupStatusBar(intent.getStringExtra("policyTitle").toString())

        mViewModel.bindPolicyText(mBinding.tvPolicyDetails)
    }

    private fun setupStatusBar(title: String) {
        // If the layout has no statusBar view, the field keeps its earlier value, and the apply
        // block is skipped only when that value is null.
        findViewById<View>(R.id.statusBar)?.let {
            statusBar = StatusBar(it)
        }
        statusBar?.apply {
            setBackVisible(true)
            setRlNotificationVisible(false)
            setTitle(title)
            setOnBackListener { onBackClicked(it) }
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }
}
