/*
 * Runs the email one-time-code step of sign-up, using three view models scoped to the host
 * activity: the shared flow model, the email verification model and the loading model. Creating
 * the view initializes the verification model with the fragment's OTP data and the flow data,
 * binds the layout, attaches the code field and resend-link listeners and subscribes to the
 * model's outputs. If the model has no reference yet, a code is requested straight away. A
 * complete code is verified behind a network check; success moves the flow to the SMS code
 * section, and a block event opens a full-screen block page whose OK result finishes the host
 * activity.
 */
package com.jallenex.cxmobile.lrp.fragment

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.doOnPreDraw
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.event.ConsumableEvent
import app.flow3.SignUpFlow
import app.form.OtpField
import app.form.RequestIdProvider
import app.flow.FlowManager
import app.pages.TealiumUtils
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.activity.SignUpActivity
import com.jallenex.cxmobile.lrp.common.fullBlockPage.CXFullBlockPageJetpackActivity
import com.jallenex.cxmobile.lrp.common.fullBlockPage.OtpVerifyType
import com.jallenex.cxmobile.lrp.databinding.FragmentEmailOtpBinding
import com.jallenex.cxmobile.lrp.utils.extension.hideKeyboard
import com.jallenex.cxmobile.lrp.utils.extension.observeStatus
import com.jallenex.cxmobile.lrp.viewmodel.EmailVerificationViewModel
import com.jallenex.cxmobile.lrp.viewmodel.FlowViewModel
import com.jallenex.cxmobile.lrp.viewmodel.ProgressLoadingViewModel
import com.jallenex.mobile.uicomponent.CxBlurDialog
import com.jallenex.mobile.uicomponent.lrp.CXLrpLink
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import localization.LocalizedStrings

class EmailOtpFragment : BaseFragment() {
    /**
     * Assigned only by newInstance and passed into the verification model's initialize on each
     * onCreateView.
     */
    private var otpData: OtpField? = null
    private lateinit var emailOtpViewModel: EmailVerificationViewModel
    private lateinit var loadingViewModel: ProgressLoadingViewModel
    private lateinit var mBinding: FragmentEmailOtpBinding
    private lateinit var flowViewModel: FlowViewModel

    override val defaultPillar: String
        get() = EmailVerificationViewModel.getHeaderText()

    /**
     * Called by the base class when the enter transition ends; it starts the keyboard-focus
     * sequence.
     */
    override val onTransitionEnd: (() -> Unit?)? = {
        startTransitionCoroutine()
    }

    companion object {
        const val TAG = "EmailOtpFragment"
        /**
         * Both delays are milliseconds passed to coroutine delay(): 100 ms lets the keyboard close
         * before the resend dialog shows, and 333 ms passes before the keyboard is asked for
         * again.
         */
        const val DIALOG_DELAY_AFTER_KEYBOARD_DISMISS: Long = 100
        const val KEYBOARD_DISPLAY_DELAY: Long = 333

        /**
         * @param otpData OTP data
         * @return A new instance of fragment EmailOtpFragment.
         */
        @JvmStatic
        fun newInstance(otpData: OtpField?) = EmailOtpFragment().apply {
            // The value is stored on the instance field, not in the fragment arguments.
            this.otpData = otpData
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tagging flags and page name are assigned before super.onCreate, so they are already
        // set when the base class's onCreate runs.
        genericTaggingToggle = false
        autoTaggingToggle = true
        // For an appId of "X" this gives "X/MEMBER/SIGNUP/EMAIL_VERIFY".
        pageName = String.format("%s/MEMBER/SIGNUP/%s", TealiumUtils.getInstance().appId, "EMAIL_VERIFY")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Activity scope makes these the same instances the host activity and other fragments of
        // that activity get.
        flowViewModel = ViewModelProvider(requireActivity()).get(FlowViewModel::class.java)
        emailOtpViewModel = ViewModelProvider(requireActivity()).get(EmailVerificationViewModel::class.java)
        loadingViewModel = ViewModelProvider(requireActivity()).get(ProgressLoadingViewModel::class.java)
        emailOtpViewModel.initialize(otpData, viewModel?.flowData)
        // Falls back to true when the base view model or its value is null.
        emailOtpViewModel.showFragmentTitle.value = viewModel?.showFragmentTitle?.value ?: true

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_email_otp, container, false)
        // A lifecycle owner is needed for LiveData expressions in the layout to update.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.setViewModel(emailOtpViewModel)
        findTransitionViews(mBinding.clContainer)
        setupOtpListeners()
        observeViewModel()
        // doOnPreDraw runs once before the next draw, when the container has its measured height,
        // and publishes that height to the flow model.
        mBinding.clContainer.doOnPreDraw {
            flowViewModel.fragmentContainerHeight.value = it.height
        }
        viewModel?.subtitleHeaderText?.value = emailOtpViewModel.fragmentTitle.value

        // The initial code is requested through resendOtp, wrapped in a network check that neither
        // retries nor resumes automatically.
        if (emailOtpViewModel.isReferenceMissing()) {
            activity?.let { activity ->
                LrpNetworkUtils.callServiceWithNetworkChecking(
                    context = activity,
                    allowRetry = false,
                    autoResume = false,
                    cxTheme = RequestIdProvider.cxTheme,
                    onNetworkLostExtraHandling = null,
                    onDismissNoConnectionPage = null
                ) {
                    requestInitialOtp()
                }
            }
        }
        return mBinding.root
    }

    private fun requestInitialOtp() {
        emailOtpViewModel.resendOtp()
    }

    private fun setupOtpListeners() {
        mBinding.tvResendOtp.cxLrpLinkOnClickListener = object : CXLrpLink.CXLrpLinkClickInterface {
            override fun onClick(view: View) {
                requireActivity().hideKeyboard()
                lifecycleScope.launch {
                    // The click first hides the keyboard, waits, then shows the confirmation
                    // dialog and sends the click tag with this page's name.
                    delay(DIALOG_DELAY_AFTER_KEYBOARD_DISMISS)
                    showResendDialog()
                    TealiumUtils.getInstance().trackInitScreenClickEvent(
                        "",
                        String.format("SIGN_UP::%s::%s", "EMAIL_OTP", "RESEND_CODE"),
                        "",
                        "",
                        "MEMBER",
                        pageName
                    )
                }
            }
        }

        // The field is cleared before the listeners are attached.
        mBinding.otpField.clear()
        mBinding.otpField.setOnCompleteInputOtpListener {
            onOtpComplete(it)
        }

        mBinding.otpField.setOnInputOtpListener {
            onOtpInputChanged(it)
        }
    }

    private fun onOtpInputChanged(it: String) {
        // Marks typing only while the input is partial: with a fieldSize of 6, "123" sets
        // isTyping, while a full 6-character code leaves it to onOtpComplete. Nothing here sets it
        // back to false.
        if (mBinding.otpField.fieldSize != it.length) {
            emailOtpViewModel.isTyping.value = true
        }
    }

    private fun onOtpComplete(otpCode: String) {
        emailOtpViewModel.isTyping.value = true
        activity?.let { activity ->
            LrpNetworkUtils.callServiceWithNetworkChecking(
                context = activity,
                allowRetry = false,
                autoResume = false,
                cxTheme = RequestIdProvider.cxTheme,
                onNetworkLostExtraHandling = {
                    clearOtpField()
                }
            ) {
                submitOtp(otpCode)
            }
        }
    }

    private fun submitOtp(otpCode: String) {
        emailOtpViewModel.verifyOtp(otpCode)
    }

    private fun clearOtpField() {
        mBinding.otpField.clear()
    }

    private fun startTransitionCoroutine() {
        // launchWhenStarted holds the block until the fragment is at least started. It then hides
        // the buffer view, scrolls the sign-up activity to this view, waits 333 ms and focuses the
        // code field with the keyboard.
        lifecycleScope.launchWhenStarted {
            withContext(Dispatchers.Main) {
                mBinding.transitionViewBuffer.visibility = View.GONE
                view?.let { _view -> (activity as? SignUpActivity)?.scrollToBottom(_view) }
                delay(KEYBOARD_DISPLAY_DELAY)
                mBinding.otpField.requestFocusWithKeyboard()
            }
        }
    }

    private fun observeViewModel() {
        // Status handling is delegated to the observeStatus extension, with this fragment as its
        // host.
        emailOtpViewModel.observeStatus(viewLifecycleOwner, this)
        emailOtpViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            updateLoading(isLoading)
        }

        emailOtpViewModel.emailOtpSuccessEvent.observe(viewLifecycleOwner) { event ->
            handleVerifyResult(event)
        }


        // onError is a plain Boolean, not a consumable event, so any true value it delivers clears
        // the field, including a value re-delivered when observation restarts.
        emailOtpViewModel.onError.observe(viewLifecycleOwner) { isError ->
            clearOtpOnReset(isError)
        }

        // The consumable event is acted on once: the cursor is reset before the field is cleared.
        emailOtpViewModel.clearOtpField.observe(viewLifecycleOwner) { isExpire ->
            handleOtpError(isExpire)
        }

        emailOtpViewModel.showBlockPageEvent.observe(viewLifecycleOwner) {
            showExceededMessage(it)
        }
    }

    private fun updateLoading(isLoading: Boolean) {
        loadingViewModel.showProgressLoading.value = isLoading
    }

    private fun showExceededMessage(event: ConsumableEvent<EmailVerificationViewModel.BlockPageType>) {
        // getContentIfNotHandled hands the block type over only once, so a re-delivered event does
        // not open the block page again.
        event.getContentIfNotHandled()?.apply {
            showExceededPage(headerKey, descriptionKey)
        }
    }

    private fun handleVerifyResult(event: ConsumableEvent<Boolean>) {
        // Only an unconsumed true moves on; false or an already-consumed event does nothing.
        if (event.getContentIfNotHandled() == true) {
            dismissStatusMessage()
            flowViewModel.nextDestination.value =
                FlowManager.createSectionPage(
                    SignUpFlow.SignUpSection.SECTION_SMS_OTP,
                    flowViewModel.flowData.apply {
                        shouldUpdateTimer = true
                    }
                )
        }
    }

    private fun clearOtpOnReset(isError: Boolean) {
        if (isError) {
            mBinding.otpField.clear()
        }
    }

    private fun handleOtpError(isExpire: ConsumableEvent<Boolean>) {
        if (isExpire.getContentIfNotHandled() == true) {
            mBinding.otpField.resetCursor()
            mBinding.otpField.clear()
        }
    }

    /**
     * Registering in a property initializer runs during construction, before the fragment reaches
     * the created state that registerForActivityResult requires.
     */
    private val activityLauncher = registerActivityLauncher()

    private fun registerActivityLauncher() = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onLauncherResult(result) }

    // Finish the host activity when the block page returns RESULT_OK
    private fun onLauncherResult(result: ActivityResult) {
        // Any other result code leaves the user on this screen.
        if (result.resultCode == Activity.RESULT_OK) {
            requireActivity().finish()
        }
    }

    private fun showExceededPage(headerKey: String, descriptionKey: String) {
        // The header and description keys are resolved to localized text before the intent is
        // built.
        val intent = CXFullBlockPageJetpackActivity.createIntent(
            requireContext(),
            OtpVerifyType.EMAIL_OTP_EXCEEDED,
            header = LocalizedStrings.getLocalizedString(headerKey),
            description = LocalizedStrings.getLocalizedString(descriptionKey)
        )
        activityLauncher.launch(intent)
    }

    private fun showResendDialog() {
        activity?.let {
            // The dialog uses a black blur at opacity 40 and cannot be dismissed by tapping
            // outside, so one of the two buttons must be chosen.
            CxBlurDialog(it)
                .setBlurColor(Color.BLACK)
                .setBlurOpacity(40)
                .setTitle(LocalizedStrings.getLocalizedString("newSignUp.verification.resendWarning.Title"))
                .setContent(LocalizedStrings.getLocalizedString("newSignUp.verification.resendWarning.Titledetails"))
                .setPrimaryBtnStr(LocalizedStrings.getLocalizedString("newSignUp.verification.resendWarning.buttonresendcode"))
                .setSecondaryBtnStr(LocalizedStrings.getLocalizedString("newSignUp.verification.resendWarning.buttoncancel"))
                .setDialogListener(object : CxBlurDialog.CxBlurDialogListener {
                    override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
                        // The dialog is dismissed first, then the resend runs behind the same
                        // no-retry network check used for the initial request.
                        cxBlurDialog.dismiss()
                        activity?.let { activity ->
                            LrpNetworkUtils.callServiceWithNetworkChecking(
                                context = activity,
                                allowRetry = false,
                                autoResume = false,
                                cxTheme = RequestIdProvider.cxTheme,
                                onNetworkLostExtraHandling = null,
                                onDismissNoConnectionPage = null
                            ) {
                                emailOtpViewModel.resendOtp()
                            }
                        }

                    }

                    override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
                        // After cancelling, the keyboard is brought back to the code field after
                        // the 333 ms delay.
                        cxBlurDialog.dismiss()
                        lifecycleScope.launch {
                            delay(KEYBOARD_DISPLAY_DELAY)
                            withContext(Dispatchers.Main) {
                                mBinding.otpField.requestFocusWithKeyboard()
                            }
                        }
                    }
                })
                .setCanCancelOutside(false)
                .show()
        }
    }

}
