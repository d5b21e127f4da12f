/*
 * Base for entry screens, generic over a check-in view model. onCreate sets up the status bar and
 * binds the layout to the subclass's viewModel. It then reads the entry point code and the
 * single-token eligibility extras from the launching intent. Subclasses supply viewModel and
 * onEntryPointResolved, and may override onViewReady. Because of this fixed order, both hooks run
 * after the binding exists and the eligibility values are set.
 */
package com.jallenex.mobile.olss.olci.exbd

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.databinding.FullScreenTipsBinding
import com.jallenex.mobile.olss.olci.exbd.viewModel.BaseCheckInViewModel
import com.jallenex.mobile.olss.utils.StatusBarUtils2

abstract class AASTEntryPageBaseActivity<VM : BaseCheckInViewModel> : BaseActivity() {
    lateinit var mBinding: FullScreenTipsBinding

    abstract val viewModel: VM

    var mEntryPointCode: Int = ENTRY_POINT_CODE_DEFAULT
        private set

    open fun onViewReady() {}

    abstract fun onEntryPointResolved(entryPoint: Int)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils2.setupStatusBar(this)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_aa_st_base_entry_page)
        mBinding.lifecycleOwner = this
        mBinding.viewModel = viewModel

        // A missing ENTRY_POINT extra gives ENTRY_POINT_CODE_DEFAULT (0). A missing eligibility
        // flag reads as false, and a missing reason as null.
        mEntryPointCode = intent.getIntExtra(ENTRY_POINT, ENTRY_POINT_CODE_DEFAULT)
        viewModel.eligible.value = intent.getBooleanExtra(SINGLE_TOKEN_ELIGIBLE, false)
        viewModel.inEligibleReason.value = intent.getStringExtra(SINGLE_TOKEN_INELIGIBLE_REASON)

        onViewReady()
        onEntryPointResolved(mEntryPointCode)
    }

    companion object {
        const val ENTRY_POINT_CODE_DEFAULT = 0
        const val ENTRY_POINT_CODE_HOME = 1
        const val ENTRY_POINT_CODE_DEEP_LINK = 2
        const val ENTRY_POINT_CODE_CONFIRM_PAGE = 3
        const val ENTRY_POINT_CODE_STAFF_CONFIRM_PAGE = 4
        const val ENTRY_POINT = "EntryPoint"
        const val BOOKING_PNR = "booking_pnr"
        const val PAIR_INFO = "pairInfo"
        const val JOURNEY_ID = "journey_id"
        const val PAX_PRODUCT_IDENTIFIER_DID = "product_identifier_did"
        const val PAX_UNIQUE_CUSTOMER_ID = "unique_customer_id"
        const val PAX_ID = "pax_id"

        const val SINGLE_TOKEN_ELIGIBLE = "single_token_eligible"
        const val SINGLE_TOKEN_INELIGIBLE_REASON = "single_token_ineligible_reason"
    }
}
