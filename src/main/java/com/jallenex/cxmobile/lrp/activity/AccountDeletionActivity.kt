/*
 * Hosts the account deletion flow: it marks the deletion flow as current, seeds the shared
 * FlowViewModel with the confirm section, and swaps in each fragment whose page arrives through
 * nextDestination. ConfirmFlowViewModel keeps the step index that drives both the toolbar title
 * and back handling. On recreation an existing destination is kept and not replayed, so the
 * restored screen stays in place. The loading view blocks back presses while it is visible.
 */
package com.jallenex.cxmobile.lrp.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.jallenex.cxmobile.cxServiceMeta.dataManager.CountryCodeDataManager
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.databinding.ActivityAccountDeletionPageBinding
import com.jallenex.cxmobile.lrp.fragment.BaseFragment
import com.jallenex.cxmobile.lrp.utils.ScreenUtils
import com.jallenex.cxmobile.lrp.utils.extension.makeEdgeToEdge
import com.jallenex.cxmobile.lrp.viewmodel.ConfirmFlowViewModel
import com.jallenex.cxmobile.lrp.viewmodel.FlowViewModel
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.uicomponent.CXLoadingView
import app.flow.FlowDispatcher
import app.flow.FlowManager
import app.flow3.AccountDeletionFlow
import app.flow3.FragmentFlowBase
import localization.LocalizedStrings

class AccountDeletionActivity : LRPBaseActivity() {

    private lateinit var mBinding: ActivityAccountDeletionPageBinding
    private val mFlowActionViewModel by viewModels<FlowViewModel>()
    private val mViewModel by viewModels<ConfirmFlowViewModel>()
    private val cxLoadingView = CXLoadingView()
    /**
     * True only after recreation when the retained view model already has a destination, so that
     * value's first delivery is skipped rather than switched to again.
     */
    private var mIgnoreRestoredDestination = false

    override fun onCreate(savedInstanceState: Bundle?) {
        genericTaggingToggle = false
        overridePendingTransition(
            R.anim.slide_right_in,
            R.anim.no_animation
        )
        super.onCreate(savedInstanceState)
        window.makeEdgeToEdge()
        // Activity-scoped view models outlive recreation, so a non-null nextDestination here means
        // the flow had already started before the restart.
        mIgnoreRestoredDestination =
            savedInstanceState != null && mFlowActionViewModel.nextDestination.value != null
        // initData runs before initView, so on a fresh start nextDestination already holds the
        // confirm section when bindEvents starts observing and is delivered on the first observation.
        initData()
        initView()
        bindEvents()
    }

    private fun initData() {
        FlowManager.setCurrentFlow(FlowManager.Flow.ACCOUNT_DELETION)
        // Seeding is skipped on restoration so the user is not sent back to the confirm section.
        if (!mIgnoreRestoredDestination) {
            mFlowActionViewModel.nextDestination.value = FlowManager
                .createSectionPage(AccountDeletionFlow.AccountDeletionSection.SECTION_CONFIRM)
        }
        mFlowActionViewModel.flowData.metaDataCountryCodeModel =
            CountryCodeDataManager.getInstance(this)
                .getOrLoad(AppLocaleUtils.getLocale(this@AccountDeletionActivity))
    }

    private fun initView() {
        mBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_account_deletion_page
        )
        mBinding.setLifecycleOwner(this)
        mBinding.setViewModel(mViewModel)
    }

    private fun bindEvents() {
        mBinding.ivIconBack.setOnClickListener { onBackClicked(it) }
        mFlowActionViewModel.nextDestination.observe(this) {
            // The flag clears after one skip, so later destinations are handled normally; the
            // title is still refreshed from the retained step.
            if (mIgnoreRestoredDestination) {
                mIgnoreRestoredDestination = false
                updateToolbarTitle()
                return@observe
            }
            handleFlowAction(it)
        }
    }

    private fun handleFlowAction(flowPage: FragmentFlowBase) {
        // A page with no target fragment is ignored and leaves the step and title unchanged.
        val destinationFragment: BaseFragment? = flowPage.targetFragment
        destinationFragment?.let {
            // Set before updateToolbarTitle, which reads currentStep to choose the title.
            mViewModel.currentStep.value = flowPage.stepIndexForTargetFragment
            updateToolbarTitle()
            getDispatcher()?.switchTo(destinationFragment, null)

            dismissStatusMessage()
        }
    }

    /**
     * Each call builds a new dispatcher on the current fragment manager and registers it with
     * FlowManager.
     */
    fun getDispatcher(): FlowDispatcher? {
        return FlowManager.updateDispatcher(FlowDispatcher(supportFragmentManager))
    }

    override fun handleBackPressed() {
        // Back presses are ignored while the loading view is showing.
        if (with(ScreenUtils) { cxLoadingView.isLoadingVisible() }) {
            return
        }
        val step = mViewModel.currentStep.value
        // Step 0 is the first screen, so back leaves the activity; for later steps, e.g. step 2,
        // back pops to step 1 and the title stays, while from step 1 it drops to 0 and clears the
        // title.
        if (step != null && step == 0) {
            finish()
        } else {
            super.handleBackPressed()
            mViewModel.currentStep.value = mViewModel.currentStep.value?.minus(1)
            updateToolbarTitle()
        }
    }

    fun updateToolbarTitle() {
        // Needs currentStep to be set; any step above 0 shows the delete-account title, and step 0
        // shows none.
        if (mViewModel.currentStep.value!! > 0) {
            mBinding.textToolbarTitle.text =
                LocalizedStrings.getLocalizedString("accountdeletion.deleteaccount.deleteaccount.title")
        } else {
            mBinding.textToolbarTitle.text = ""
        }
    }

    private fun onBackClicked(view: View) {
        // Sends the toolbar back icon down the same path as a system back press.
        onBackPressedDispatcher.onBackPressed()
    }

    fun showLoading() {
        // The loading dialog is placed in rlLoadingHolder, and while it shows handleBackPressed
        // does nothing.
        cxLoadingView.getLrpLoadingDialog(this@AccountDeletionActivity, mBinding.rlLoadingHolder)
    }

    fun hideLoading() {
        cxLoadingView.dismissLrpLoading()
    }

    fun getFlowActionViewModel() = mFlowActionViewModel

    fun getViewModel() = mViewModel
}
