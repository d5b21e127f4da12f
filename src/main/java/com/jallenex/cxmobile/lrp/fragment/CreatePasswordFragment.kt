/*
 * Screen where the user sets a new password, in either the reset-password flow or the sign-up
 * flow, as chosen by FlowManager.currentFlow. onCreate connects a fragment-scoped
 * PasswordViewModel to the base fragment's flow data and installs the service callback. On success
 * the callback opens a confirmation activity for a reset, or moves on to the email OTP section for
 * a sign-up. onCreateView inflates the binding, passes loading state to an activity-scoped
 * ProgressLoadingViewModel and reports the container's height to the shared FlowViewModel. The
 * private helpers build analytics page paths whose shape depends on the current flow.
 */
package com.jallenex.cxmobile.lrp.fragment

import com.jallenex.cxmobile.lrp.common.showStatusMessage
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.view.doOnPreDraw
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.jallenex.centricloginauth.handler.CredentialManagerImpl
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.activity.PasswordUpdateScActivity
import com.jallenex.cxmobile.lrp.common.AutofillCommitter
import com.jallenex.cxmobile.lrp.common.MessageDisplay
import com.jallenex.cxmobile.lrp.databinding.PasswordVerifyBinding
import com.jallenex.cxmobile.lrp.utils.KeyboardNotBlockInputFieldUtil
import com.jallenex.cxmobile.lrp.utils.ServiceErrorMessages
import com.jallenex.cxmobile.lrp.viewmodel.DataCallback
import com.jallenex.cxmobile.lrp.viewmodel.FlowViewModel
import com.jallenex.cxmobile.lrp.viewmodel.OtpViewModel
import com.jallenex.cxmobile.lrp.viewmodel.PasswordViewModel
import com.jallenex.cxmobile.lrp.viewmodel.ProgressLoadingViewModel
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import app.flow.FlowManager
import app.flow3.SignUpFlow
import app.form.OtpType
import app.pages.TealiumUtils
import localization.LocalizedStrings

class CreatePasswordFragment : BaseFragment() {
    private lateinit var passwordViewModel: PasswordViewModel
    private lateinit var otpViewModel: OtpViewModel
    /**
     * Flow view model shared with the host activity.
     */
    private val flowViewModel: FlowViewModel by activityViewModels()

    private lateinit var mLoadingViewModel: ProgressLoadingViewModel

    lateinit var mBinding: PasswordVerifyBinding

    companion object {
        const val TAG = "CreatePasswordFragment"
        fun create(): CreatePasswordFragment {
            return CreatePasswordFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        genericTaggingToggle = false // turn off the base fragment's generic tagging
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, while otpViewModel below is scoped to the activity and so is
        // shared with the other screens in the flow.
        passwordViewModel = ViewModelProviders.of(this).get(PasswordViewModel::class.java)
        otpViewModel = ViewModelProvider(requireActivity()).get(OtpViewModel::class.java)
        passwordViewModel.bindFlowData(viewModel?.flowData)
        // Falls back to showing the title when the base view model or its value is null.
        passwordViewModel.showFragmentTitle.value = viewModel?.showFragmentTitle?.value ?: true
        passwordViewModel.apiServiceCallback = (object : DataCallback {
            override fun onDataLoaded(dataMap: HashMap<String, Any>?) {
                // Runs only when autofillUsername is non-null; the text is put into the field
                // before commit() so the field holds the username at that point.
                passwordViewModel.flowData?.autofillUsername?.apply {
                    mBinding.edtAutofillPhone.setText(this)
                    AutofillCommitter(activity).commit()
                }
                // Only navigate to thank you page when the execution is in RESET PASSWORD flow
                when (FlowManager.currentFlow) {
                    // The thank-you page is tracked before activity?.finish(), because the
                    // tracking path calls requireContext() and reads the base view model's flow
                    // data.
                    FlowManager.Flow.RESET_PASSWORD -> {
                        startActivity(Intent(activity, PasswordUpdateScActivity::class.java))
                        launchPageByFlow("THANK_YOU")
                        activity?.finish()
                    }
                    FlowManager.Flow.SIGN_UP -> {
                        // The OTP request count is reset here so the email OTP step that follows
                        // starts from a fresh count.
                        otpViewModel.resetOtpRequestCount()
                        passwordViewModel.saveFlowData()
                        viewModel?.navigateTo(FlowManager.createSectionPage(SignUpFlow.SignUpSection.SECTION_EMAIL_OTP, flowViewModel.flowData))
                    }
                    else -> {}
                }
            }

            // The status message appears only when the host activity implements MessageDisplay,
            // but trackErrors runs for every failure, with a null list when no error model is
            // present.
            override fun onServiceFailed(serviceFailedModel: ApiServiceFailure?) {
                (activity as? MessageDisplay)?.let {
                    this@CreatePasswordFragment.showStatusMessage(
                        ServiceErrorMessages.formatTitledMessage(ServiceErrorMessages.getErrorDetail(serviceFailedModel), ServiceErrorMessages.getDisplayErrorMessage(serviceFailedModel)), StatusMessageType.ERROR)
                }

                // flow tagging
                if (FlowManager.currentFlow == FlowManager.Flow.SIGN_UP) {
                    TealiumUtils.instance.trackSignUp("SIGNUP", "FAILURE")
                }

                TealiumUtils.instance.trackErrors(serviceFailedModel?.coreRetrofitErrorModel?.errors)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Copies this screen's title into the shared header each time the view is created.
        flowViewModel.subtitleHeaderText.value = passwordViewModel.fragmentTitle.value

        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the content is laid out
        // again rather than covered.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        mBinding = DataBindingUtil.inflate(inflater, R.layout.create_password_fragment, container, false)

        mBinding.viewModel = passwordViewModel

        mBinding.lifecycleOwner = this

        mLoadingViewModel = ViewModelProvider(requireActivity()).get(ProgressLoadingViewModel::class.java)

        passwordViewModel.showPwdError.observe(viewLifecycleOwner) {
            // Clearing focus when an error is shown takes the cursor out of the password field; a
            // false or null value changes nothing.
            if (it == true) {
                mBinding.cxtfPwd.clearFocus()
            }
        }

        (mBinding.cxtfPwd.findViewById<View>(com.jallenex.mobile.uicomponent.R.id.cetLrpTextField))?.let {
            // Nothing happens if the inner view is missing or is not an EditText; otherwise the
            // keyboard shows a Done action for the password field.
            if (it is EditText) {
                it.imeOptions = EditorInfo.IME_ACTION_DONE
            }
        }

        mBinding.apply {
            findTransitionViews(pwContainer)
            // Two sources write the height: the pre-draw callback fires once with the full height,
            // and each layout change afterwards reports 44 less, so a 600-pixel container reports
            // 600 and then 556.
            pwContainer.doOnPreDraw {
                flowViewModel.fragmentContainerHeight.value = pwContainer.height
            }

            pwContainer.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
                flowViewModel.fragmentContainerHeight.value = view.height - 44
            }
        }

        // Loading state is forwarded to the activity-scoped view model, so the progress indicator
        // belongs to the host activity and not to this view.
        passwordViewModel.showLoading.observe(viewLifecycleOwner, { show ->
            mLoadingViewModel.showProgressLoading.value = show
        })

        passwordViewModel.onKrConsentLinkClick.observe(viewLifecycleOwner, {
            // An empty link is ignored; any other value is opened as a URL in CxWebViewActivity.
            if (it.isNotEmpty()) {
                requireActivity().startActivity(CxWebViewActivity.newIntent(requireContext(), credentialManagerHandlerClass = CredentialManagerImpl::class.java, url = it))
            }
        })

        // Track the page for the current flow
        when (FlowManager.currentFlow) {
            FlowManager.Flow.RESET_PASSWORD -> {
                launchPageByFlow("RESET_PASSWORD")
            }
            FlowManager.Flow.SIGN_UP -> {
                launchPageByFlow("ADULT/PASSWORD_INFO")
            }
            else -> {
            }
        }
        return mBinding.root
    }

    /**
     * Returns without tracking when there is no flow data. For example, with an SMS OTP, a
     * non-Yahoo email and a phone/email method, tag "RESET_PASSWORD" gives
     * "<appId>/MEMBER/SIGN_IN/RETRIEVE_PASSWORD/MOBILE_EMAIL/OTHER/MOBILE/RESET_PASSWORD".
     */
    private fun launchRetrievePasswordPage(tagId: String) {
        val signUpFlowData = viewModel?.flowData ?: return

        // A null result counts as not Yahoo.
        val isYahooEmail = TealiumUtils.instance.isYahooEmail(signUpFlowData.email) ?: false
        // Only the email OTP type gives the EMAIL segment; SMS, unknown and null types all give
        // MOBILE.
        val destinationFormat = if (signUpFlowData.otpType == OtpType.OTP_TYPE_SMS.typeStr) {
            "%s/MOBILE/%s"
        } else if (signUpFlowData.otpType == OtpType.OTP_TYPE_EMAIL.typeStr) {
            "%s/EMAIL/%s"
        } else {
            "%s/MOBILE/%s"
        }
        if (TealiumUtils.instance.isPhoneOrEmailMethod(signUpFlowData.retrievePasswordType)) {
            val pageUrl = String.format("%s/MEMBER/SIGN_IN/RETRIEVE_PASSWORD/%s", TealiumUtils.instance.appId, String.format("MOBILE_EMAIL/%s", String.format(destinationFormat, if (isYahooEmail) "YAHOO" else "OTHER", tagId)))
            TealiumUtils.instance.trackPageConversion(
                requireContext(),
                pageUrl,
                "MEMBER"
            )
        } else {
            // When the method is not phone or email, a Yahoo address gives
            // "MEMBER_NUM_USERNAME/YAHOO/MOBILE/<tag>" and any other gives
            // "MEMBER_NUM_USERNAME/OTHER/<tag>", with no EMAIL variant.
            val pageUrl = String.format("%s/MEMBER/SIGN_IN/RETRIEVE_PASSWORD/%s", TealiumUtils.instance.appId, String.format("MOBILE_EMAIL/%s", String.format("MEMBER_NUM_USERNAME/%s", if (isYahooEmail) String.format("%s/MOBILE/%s", "YAHOO", tagId) else "OTHER/$tagId")))
            TealiumUtils.instance.trackPageConversion(
                requireContext(),
                pageUrl,
                "MEMBER"
            )
        }
    }

    /**
     * Sign-up pages are tracked as "<appId>/MEMBER/SIGNUP/<pageId>", for example
     * ".../SIGNUP/ADULT/PASSWORD_INFO"; every other flow, not only reset, goes through the
     * retrieve-password path.
     */
    private fun launchPageByFlow(pageId: String) {
        if (FlowManager.currentFlow == FlowManager.Flow.SIGN_UP) {
            TealiumUtils.instance.trackPageConversion(requireContext(), String.format("%s/MEMBER/SIGNUP/%s", TealiumUtils.instance.appId, pageId), "MEMBER")
        } else {
            launchRetrievePasswordPage(pageId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Installed after the view exists, using the fragment scroll strategy so the focused input
        // stays visible while the keyboard is open.
        KeyboardNotBlockInputFieldUtil(this)
            .setScrollStrategy(KeyboardNotBlockInputFieldUtil.FragmentScrollStrategy())
    }

    /**
     * The localized header string is looked up again on each read, not cached.
     */
    override val defaultPillar: String get() {
        return LocalizedStrings.getLocalizedString("newSignUp.password.header")
    }
}
