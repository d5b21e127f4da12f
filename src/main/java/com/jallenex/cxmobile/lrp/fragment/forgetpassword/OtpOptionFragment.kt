/*
 * Shows the choice of how to receive a one-time code in the forgotten-password flow. On view
 * creation it binds the activity-scoped OtpVerificationViewModel2, resets its OTP state and links
 * it to the shared FlowViewModel. It then registers a callback that builds a pin-reset request
 * from the flow data and sends it through callPinReset. The completion lambda sets the flow's next
 * destination to the VerifyOTP reset-password page. It also reports a tracking page whose name
 * depends on the kind of login id.
 */
package com.jallenex.cxmobile.lrp.fragment.forgetpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.flow.FlowManager
import app.flow3.FlowData
import app.flow3.ForgetPasswordScreen
import pages.TrackingUtils
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.databinding.OtpOptionFragmentBinding
import com.jallenex.cxmobile.lrp.fragment.BaseFragment
import com.jallenex.cxmobile.lrp.utils.extension.buildPinResetRequestBody
import com.jallenex.cxmobile.lrp.utils.extension.callPinReset
import com.jallenex.cxmobile.lrp.utils.extension.observeStatus
import com.jallenex.cxmobile.lrp.viewmodel.FlowViewModel
import com.jallenex.cxmobile.lrp.viewmodel.OtpVerificationViewModel2

class OtpOptionFragment : BaseFragment() {
    companion object {
        const val TAG = "OtpOptionFragment"

        @JvmStatic
        fun newInstance() = OtpOptionFragment()

        /**
         * Builds the request body from the current flowData and sends it with showCtaLoading as
         * the loading LiveData, so the call-to-action can show its loading state.
         */
        private fun OtpOptionFragment.handleOtpSelection(flowViewModel: FlowViewModel) {
            val requestBody = otpOptionViewModel.buildPinResetRequestBody(flowViewModel.flowData)
            otpOptionViewModel.callPinReset(
                context = requireActivity(),
                requestBody = requestBody,
                loadingLivedata = otpOptionViewModel.showCtaLoading,
                flowViewModel = flowViewModel,
            ) {
                flowViewModel.postVerifyOtpNavigation()
            }
        }

        /**
         * Navigation is only requested by assigning nextDestination, and the page is built from
         * this view model's current flowData.
         */
        private fun FlowViewModel.postVerifyOtpNavigation() {
            nextDestination.value = FlowManager.createResetPasswordPage(ForgetPasswordScreen.InputSection.VerifyOTP, this.flowData)
        }
    }

    /**
     * Scoped to the activity, so its state outlives this fragment and is shared with other
     * fragments of the same activity.
     */
    val otpOptionViewModel by activityViewModels<OtpVerificationViewModel2>()
    private lateinit var mBinding: OtpOptionFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already set while the base class's
        // onCreate runs.
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_otp_option, container, false)
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.setViewModel(otpOptionViewModel)
        findTransitionViews(mBinding.container)
        // The view model is activity-scoped, so leftover OTP state and link clicks from an earlier
        // screen are reset each time the view is created.
        otpOptionViewModel.clearFlowOtpState()
        otpOptionViewModel.onRetrieveAccountLinkClick.value = ""
        otpOptionViewModel.observeStatus(viewLifecycleOwner, this)
        setupViews()

        // Hook up the shared FlowViewModel and report the page view
        viewModel?.let { flowViewModel ->
            otpOptionViewModel.bindFlowViewModel(flowViewModel)
            // The callback captures both this fragment and flowViewModel.
            otpOptionViewModel.setRequestPinResetCallback {
                handleOtpSelection(flowViewModel)
            }

            trackRetrievePasswordPage(flowViewModel.flowData)
        }

        // Copy the fragment title into the flow's subtitle header
        otpOptionViewModel.flowViewModel?.subtitleHeaderText?.value = otpOptionViewModel.fragmentTitle.value

        return mBinding.root
    }

    private fun setupViews() {
    }

    // Reports the retrieve-password page, named by how the member signs in
    private fun trackRetrievePasswordPage(data: FlowData) {
        // Checked first, so a mobile or email id yields
        // prefix/MEMBER/SIGN_IN/RETRIEVE_PASSWORD/MOBILE_EMAIL/SELECT_AUTH_METHOD.
        if (TrackingUtils.instance.isMobileOrEmailLogin(data.loginId)) {
            val pageName = String.format(
                "%s/MEMBER/SIGN_IN/RETRIEVE_PASSWORD/%s",
                TrackingUtils.instance.pagePrefix,
                String.format("MOBILE_EMAIL/%s", "SELECT_AUTH_METHOD"),
            )
            TrackingUtils.instance.trackPage(requireContext(), pageName, "MEMBER")
            return
        }
        // The comparison with true means a null result falls through to the OTHER/VERIFY name.
        if (TrackingUtils.instance.isYahooLogin(data.loginId) == true) {
            val pageName = String.format(
                "%s/MEMBER/SIGN_IN/RETRIEVE_PASSWORD/%s",
                TrackingUtils.instance.pagePrefix,
                String.format("MEMBER_NUM_USERNAME/%s", "YAHOO/SELECT_AUTH_METHOD"),
            )
            TrackingUtils.instance.trackPage(requireContext(), pageName, "MEMBER")
            return
        }
        // Fallback for every other id, giving
        // prefix/MEMBER/SIGN_IN/RETRIEVE_PASSWORD/MEMBER_NUM_USERNAME/OTHER/VERIFY.
        val pageName = String.format(
            "%s/MEMBER/SIGN_IN/RETRIEVE_PASSWORD/%s",
            TrackingUtils.instance.pagePrefix,
            String.format("MEMBER_NUM_USERNAME/%s", "OTHER/VERIFY"),
        )
        TrackingUtils.instance.trackPage(requireContext(), pageName, "MEMBER")
    }
}
