/*
 * Collects the email address for a password reset and validates it. Once the address is valid, it
 * requests a reset code and moves the flow to the OTP verification step. All three view models are
 * activity-scoped, so the entered address and the flow data are shared with the other screens in
 * this activity. onCreateView binds the layout, starts status observation and links the email view
 * model to the flow view model before the continue button is wired. Each tap then runs hide
 * keyboard, validate, copy the address, and request the code only if validation passed.
 */
package com.jallenex.cxmobile.lrp.fragment.forgetpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.flow.FlowManager
import app.flow3.ForgetPasswordScreen
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.databinding.EmailAddressBinding
import com.jallenex.cxmobile.lrp.fragment.BaseFragment
import com.jallenex.cxmobile.lrp.utils.extension.buildPinResetRequestBody
import com.jallenex.cxmobile.lrp.utils.extension.callPinReset
import com.jallenex.cxmobile.lrp.utils.extension.hideKeyboard
import com.jallenex.cxmobile.lrp.utils.extension.observeStatus
import com.jallenex.cxmobile.lrp.viewmodel.EmailAddressViewModel
import com.jallenex.cxmobile.lrp.viewmodel.FlowViewModel
import com.jallenex.cxmobile.lrp.viewmodel.SignInHeaderViewModel

class EmailAddressFragment : BaseFragment() {

    companion object {

        fun newInstance() = EmailAddressFragment()
    }

    private lateinit var mBinding: EmailAddressBinding
    /**
     * Public and activity-scoped, so other code holding this fragment or activity sees the same
     * email state and error flag.
     */
    val emailAddressViewModel: EmailAddressViewModel by activityViewModels()

    private val mViewModel: SignInHeaderViewModel by activityViewModels()
    private val flowViewModel: FlowViewModel by activityViewModels()

    private fun onContinueClicked(view: View) {
        activity?.hideKeyboard()
        emailAddressViewModel.validateEmailAddress(mBinding.cxtfEmailAddress)
        // The address is copied into the shared flow data before the error check, so flowData
        // holds whatever was entered even when validation fails.
        flowViewModel.flowData.emailForVerify = emailAddressViewModel.emailAddress.value as String?
        // Only request the reset code once the entered address passed validation
        if (emailAddressViewModel.errorState.value == false) {
            // With no attached activity, nothing is requested and the screen stays put.
            activity?.let {
                val request = mViewModel.buildPinResetRequestBody(flowViewModel.flowData)
                // The loading flag is handed to the call, and navigation happens only in the
                // completion callback.
                mViewModel.callPinReset(it, request, emailAddressViewModel.mShowCtaLoading, flowViewModel) {
                    navigateToVerifyOtp()
                }
            }
        }
    }

    private fun navigateToVerifyOtp() {
        // The VerifyOTP page is built from the same flowData that holds the email, and is
        // published through the shared nextDestination.
        flowViewModel.nextDestination.value = FlowManager.createResetPasswordPage(ForgetPasswordScreen.InputSection.VerifyOTP, flowViewModel.flowData)
    }

    private fun setupContinueButton() {
        mBinding.cxbtnContinue.setOnclickListener { onContinueClicked(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.email_address_fragment, container, false)
        mBinding.setViewModel(emailAddressViewModel)
        // Tying bindings to the view lifecycle stops LiveData updates once this view is destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner

        val llContainer = mBinding.llContainer
        findTransitionViews(llContainer)
        mViewModel.observeStatus(viewLifecycleOwner, this)
        emailAddressViewModel.bindFlowViewModel(flowViewModel)
        setupContinueButton()
        return mBinding.root
    }
}
