package com.jallenex.cxmobile.lrp.implementation

import androidx.lifecycle.lifecycleScope
import app.flow.FlowManager
import app.flow3.SignUpFlow
import com.jallenex.cxmobile.cxservicelrp.dataModel.Enrolment.reponse.DuplicateCheckResponse
import com.jallenex.cxmobile.cxservicelrp.dataModel.Enrolment.request.DuplicateCheckRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.common.LrpError
import com.jallenex.cxmobile.lrp.common.Result2
import com.jallenex.cxmobile.lrp.common.showStatusMessage
import com.jallenex.cxmobile.lrp.fragment.AcknowledgeListener
import com.jallenex.cxmobile.lrp.fragment.EmailAddressCollectedFragment
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import kotlinx.coroutines.launch
import localization.getLocalizedString

/**
 * Behaviour of the email page of sign-up: once acknowledged (the binding is inflated), the
 * continue button saves the email and its consent into the flow data, checks with the
 * enrolment service that the address is not already a member's, and then moves on to the step
 * that follows the personal information (referral code, communication preferences or password).
 */
class EmailAddressCollectedViewImpl(
    private val mFragment: EmailAddressCollectedFragment
) : AcknowledgeListener {

    private val duplicateCheckRepository = DuplicateCheckRepository(::handleDuplicateCheckResult)

    override fun onAcknowledge() {
        mFragment.mBinding.cxctabutContinue.setOnClickListener { onContinueClick() }
    }

    private fun onContinueClick() {
        mFragment.hideKeyboard()
        val email = mFragment.mViewModel.emailAddressContext.value.orEmpty()
        // Nothing is sent while the field is empty.
        if (email.isEmpty()) {
            return
        }
        mFragment.mViewModel.saveToFlowData()
        val context = mFragment.requireContext()
        mFragment.lifecycleScope.launch {
            duplicateCheckRepository.checkDuplicate(
                context,
                DuplicateCheckRequest(emailAddress = email, verifyEmailFlag = "Y")
            )
        }
    }

    private fun handleDuplicateCheckResult(result: Result2<DuplicateCheckResponse>) {
        when (result) {
            is Result2.Loading, is Result2.Loading2 -> mFragment.mViewModel.showCtaLoading.value = true
            is Result2.Success -> {
                mFragment.mViewModel.showCtaLoading.value = false
                navigateToNextStep()
            }
            is Result2.Failure<*> -> {
                mFragment.mViewModel.showCtaLoading.value = false
                // An empty or missing server message falls back to the generic localized error.
                val message = (result.errorData as? LrpError)?.message?.takeIf { it.isNotEmpty() }
                    ?: getLocalizedString("common.serverSideErrors.genericErrorMessage")
                mFragment.showStatusMessage(message, StatusMessageType.ERROR)
            }
        }
    }

    private fun navigateToNextStep() {
        val flowViewModel = mFragment.viewModel ?: return
        if (FlowManager.isReferralCodeEnabled()) {
            flowViewModel.nextDestination.value = FlowManager.createSignUpStepPage(
                page = SignUpFlow.ReferralPage.ReferralCodePage,
                targetData = flowViewModel.flowData
            )
        } else if (FlowManager.isCommsPrefEnabled()) {
            flowViewModel.navigateTo(FlowManager.createSectionPage(section = SignUpFlow.SignUpSection.SECTION_CPC))
        } else {
            flowViewModel.navigateTo(FlowManager.createSectionPage(section = SignUpFlow.SignUpSection.SECTION_PASSWORD))
        }
    }
}
