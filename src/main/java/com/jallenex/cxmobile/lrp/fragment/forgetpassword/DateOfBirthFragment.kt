/*
 * Drives the date-of-birth step of the forgotten-password flow. onCreateView binds the
 * activity-shared DateOfBirthViewModel2, observes its status, syncs it with the base fragment's
 * flow view model, records a page conversion and registers a submit callback. When the view model
 * fires that callback, continueWithVerification builds a pin-reset request from the flow data and
 * calls callPinReset. The block passed to callPinReset then sets the flow's next destination to
 * the OTP verification page. The flow-dependent steps do nothing when viewModel is null.
 */
package com.jallenex.cxmobile.lrp.fragment.forgetpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.databinding.DateOfBirthFragmentBinding
import com.jallenex.cxmobile.lrp.fragment.BaseFragment
import com.jallenex.cxmobile.lrp.utils.extension.buildPinResetRequestBody
import com.jallenex.cxmobile.lrp.utils.extension.callPinReset
import com.jallenex.cxmobile.lrp.utils.extension.observeStatus
import com.jallenex.cxmobile.lrp.viewmodel.DateOfBirthViewModel2
import com.jallenex.cxmobile.lrp.viewmodel.FlowViewModel
import app.flow.FlowManager
import app.flow3.FlowData
import app.flow3.ForgetPasswordScreen
import app.form.OtpType
import app.pages.TealiumUtils

class DateOfBirthFragment : BaseFragment() {
    companion object {
        fun newInstance(): DateOfBirthFragment {
            return DateOfBirthFragment()
        }

        /**
         * Takes the fragment as a parameter because it lives in the companion, and returns without
         * effect when that fragment has no flow view model. The request body comes from the
         * current flowData and is passed with the activity, the CTA loading state and the flow
         * view model to callPinReset.
         */
        private fun continueWithVerification(dateOfBirthFragment: DateOfBirthFragment) {
            val flowViewModel = dateOfBirthFragment.viewModel
            flowViewModel?.run {
                val pinResetRequest =
                    dateOfBirthFragment.mViewModel.buildPinResetRequestBody(this.flowData)
                dateOfBirthFragment.mViewModel.callPinReset(
                    dateOfBirthFragment.requireActivity(),
                    pinResetRequest,
                    dateOfBirthFragment.mViewModel.getShowCtaLoading(),
                    this
                ) {
                    // When callPinReset runs this block is decided inside callPinReset; running it
                    // moves the flow on to OTP verification.
                    this.requestVerifyOtp()
                }
            }
        }

        /**
         * Moves the flow on to the OTP verification page
         */
        private fun FlowViewModel.requestVerifyOtp() {
            val flowData = flowData
            // Assigning nextDestination is what advances the flow; the VerifyOTP page is built
            // from the same flowData, so the flow's collected data carries over.
            nextDestination.value = FlowManager.createResetPasswordPage(
                ForgetPasswordScreen.InputSection.VerifyOTP,
                flowData
            )
        }
    }

    private lateinit var mBinding: DateOfBirthFragmentBinding

    /**
     * View Model
     **/
    val mViewModel: DateOfBirthViewModel2 by activityViewModels()

    /**
     * Life Cycle part
     **/
    override fun onCreate(savedInstanceState: Bundle?) {
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.date_of_birth_fragment, container, false
        )

        mBinding.setViewModel(mViewModel)
        mBinding.lifecycleOwner = viewLifecycleOwner
        findTransitionViews(mBinding.llContainer)

        mViewModel.apply {
            observeStatus(viewLifecycleOwner, this@DateOfBirthFragment)
        }

        viewModel?.apply {
            // Synced before the page is tracked and before the submit callback is bound, so both
            // work against a view model already tied to this flow.
            mViewModel.syncWithViewModel(this)
            sendRetrievePasswordRequest(this.flowData)
        }

        bindSubmitAction()

        // Show this page's title as the flow's subtitle header
        viewModel?.apply {
            this.subtitleHeaderText?.apply {
                // Reads the title's value once at view creation; it is not observed afterwards.
                this.value = mViewModel.getTitle().value
            }
        }

        return mBinding.root
    }

    private fun sendRetrievePasswordRequest(flowData: FlowData) {
        val dOBType = flowData.otpType
        // Evaluates to the mobile pattern for any otpType other than the email type string, SMS
        // included, and to the email pattern only for that string.
        val pageTypeSiteWithType = if (dOBType == OtpType.OTP_TYPE_SMS.typeStr
            || dOBType != OtpType.OTP_TYPE_EMAIL.typeStr
        ) "%s/MOBILE/%s" else "%s/EMAIL/%s"
        // For the email type, the inner format fills "%s/EMAIL/%s" with the fixed site segment and
        // "ENTER_MOBILE_DOB". Any other type gives "/MOBILE/ENTER_DOB" instead. The result is then
        // appended to appId + "/MEMBER/SIGN_IN/RETRIEVE_PASSWORD/".
        val pageName = String.format(
            "%s/MEMBER/SIGN_IN/RETRIEVE_PASSWORD/%s",
            TealiumUtils.instance.appId,
            String.format(
                pageTypeSiteWithType,
                "YAHOO", if (pageTypeSiteWithType ==
                    "%s/MOBILE/%s"
                ) "ENTER_DOB" else "ENTER_MOBILE_DOB"
            )
        )
        TealiumUtils.instance.trackPageConversion(
            requireContext(),
            pageName, "MEMBER"
        )
    }

    private fun bindSubmitAction() {
        // The callback is stored on the activity-scoped view model; each time it is invoked, a pin
        // reset starts for this fragment.
        mViewModel.setRequestPinResetCallback {
            continueWithVerification(this)
        }
    }
}
