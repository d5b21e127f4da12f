/*
 * Runs the one-time-code verification screen shared by the sign up, password reset and account
 * deletion flows, and checks FlowManager.getCurrentFlow() at each decision point to choose how to
 * behave. In onCreateView it takes FlowViewModel, OtpViewModel and ProgressLoadingViewModel from
 * the host activity. Loading state, countdown and pending events therefore live in activity-scoped
 * objects that outlive this fragment's view. A completed code goes from the OTP field to
 * onOtpComplete, which either asks for account deletion confirmation or submits the code through a
 * network-checked call. Results come back as LiveData events wired up in observeViewModel. The
 * resend, phone-call and "didn't receive code" paths use blur dialogs and an action sheet, and
 * block events open a full-page activity whose RESULT_OK finishes the host.
 */
package com.jallenex.cxmobile.lrp.fragment

import app.pages.AnalyticsEvent
import app.pages.TealiumUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.doOnPreDraw
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDeletion.response.AccountDeletionResponseBody
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.activity.AccountDeletionActivity
import com.jallenex.cxmobile.lrp.activity.AccountDeletionScActivity
import com.jallenex.cxmobile.lrp.activity.SignUpActivity
import com.jallenex.cxmobile.lrp.activity.WelcomePageActivity
import com.jallenex.cxmobile.lrp.common.AuthSuccessType
import com.jallenex.cxmobile.lrp.common.MessageDisplay
import com.jallenex.cxmobile.lrp.common.fullBlockPage.CXFullBlockPageJetpackActivity
import com.jallenex.cxmobile.lrp.common.fullBlockPage.OtpVerifyType
import com.jallenex.cxmobile.lrp.databinding.LrpOtpVerificationBinding
import com.jallenex.cxmobile.lrp.utils.ServiceErrorMessages
import com.jallenex.cxmobile.lrp.utils.extension.buildPinResetRequestBody
import com.jallenex.cxmobile.lrp.utils.extension.configureOtpInput
import com.jallenex.cxmobile.lrp.utils.extension.hideKeyboard
import com.jallenex.cxmobile.lrp.utils.extension.observeStatus
import com.jallenex.cxmobile.lrp.utils.extension.callPinReset
import com.jallenex.cxmobile.lrp.viewmodel.FlowViewModel
import com.jallenex.cxmobile.lrp.viewmodel.OtpViewModel
import com.jallenex.cxmobile.lrp.viewmodel.ProgressLoadingViewModel
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.uicomponent.CxBlurDialog
import com.jallenex.mobile.uicomponent.CxBlurDialog.CxBlurDialogListener
import com.jallenex.mobile.uicomponent.cxActionSheet.CxActionSheet
import com.jallenex.mobile.uicomponent.cxActionSheet.CxActionSheetDataItemViewModel
import com.jallenex.mobile.uicomponent.cxActionSheet.CxActionSheetFragment
import com.jallenex.mobile.uicomponent.lrp.CXLrpLink
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import app.event.ConsumableEvent
import app.flow3.AccountDeletionFlow.AccountDeletionSection
import app.flow3.FlowData
import app.flow3.ForgetPasswordScreen.InputSection
import app.flow3.SignUpFlow.SignUpSection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import localization.LocalizedStrings
import app.flow.FlowManager
import org.greenrobot.eventbus.EventBus
import app.form.OtpField
import app.form.OtpType
import app.form.RequestIdProvider
import com.jallenex.cxmobile.lrp.utils.LrpInfoManager

/**
 * OtpFragment manages OTP verification for the sign up, password reset and account deletion flows.
 */
class OtpFragment : BaseFragment() {

    companion object {
        /**
         * Milliseconds to wait before focusing the OTP field with the keyboard, both after the
         * transition-end scroll and after the resend warning is cancelled.
         */
        const val KEYBOARD_DISPLAY_DELAY = 333L
        /**
         * Placeholder in otpCallMessage that showOtpDialog replaces with the formatted phone
         * number.
         */
        const val NUMBER_STR = "{{Number}}"
        /**
         * Milliseconds between asking the input method to hide the keyboard and showing the resend
         * warning dialog.
         */
        const val DIALOG_DELAY_AFTER_KEYBOARD_DISMISS = 100L
        /**
         * Blur opacity shared by the three CxBlurDialogs built here: delete confirmation, resend
         * warning and phone-call offer.
         */
        const val BLUR_OPACITY = 40
        const val TAG = "OtpFragment"

        @JvmStatic
        fun newInstance(otpData: OtpField?) = OtpFragment().apply {
            this.otpData = otpData
        }
    }

    /**
     * Emptied and refilled by buildActionSheetOptions every time the sheet opens, then handed to
     * the sheet in showActionSheet.
     */
    private val actionSheetOptions = ArrayList<CxActionSheetDataItemViewModel>()

    private var otpData: OtpField? = null

    /**
     * Activity-scoped and assigned in onCreateView. It carries navigation through nextDestination,
     * the container height, and the userName, state and token passed to the welcome page.
     */
    private lateinit var flowViewModel: FlowViewModel

    // Activity-level ViewModels
    private lateinit var otpViewModel: OtpViewModel
    private lateinit var loadingViewModel: ProgressLoadingViewModel
    private lateinit var mBinding: LrpOtpVerificationBinding
    /**
     * Assigned only when showActionSheet runs, which is why dismissActionSheet checks
     * isInitialized before dismissing.
     */
    private lateinit var cxActionFragment: CxActionSheetFragment

    /**
     * launchWhenStarted holds scrollToOtp until the fragment is at least started, so focus and the
     * keyboard are requested on a visible view. The trailing Unit gives the lambda a value that
     * fits the declared nullable return type.
     */
    override val onTransitionEnd: (() -> Unit?)? = {
        lifecycleScope.launchWhenStarted { scrollToOtp() }
        Unit
    }

    /**
     * Uses the phone number from otpData as the pillar, falling back to OtpViewModel.DEFAULT_TITLE
     * when otpData or its number is null.
     */
    override val defaultPillar: String
        get() = otpData?.phoneNumber ?: OtpViewModel.DEFAULT_TITLE

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that any read of genericTaggingToggle inside the base
        // onCreate already sees false.
        this.genericTaggingToggle = false
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Initialize ViewModels from activity
        flowViewModel = ViewModelProvider(requireActivity())[FlowViewModel::class.java]
        otpViewModel = ViewModelProvider(requireActivity())[OtpViewModel::class.java]
        loadingViewModel = ViewModelProvider(requireActivity())[ProgressLoadingViewModel::class.java]

        // The view model is configured before the layout is inflated and bound, so the binding's
        // first pass reads initialized values. showFragmentTitle defaults to true when the base
        // viewModel or its value is null.
        otpViewModel.setFlowData(viewModel?.flowData)
        otpViewModel.showFragmentTitle.value = viewModel?.showFragmentTitle?.value ?: true
        otpViewModel.initialize(otpData, viewModel?.flowData)
        // These callbacks capture this fragment, and they are registered again on every
        // onCreateView, so the newest view's fragment receives them.
        otpViewModel.setResendClick {
            hideKeyboardAndDelayResend()
        }
        otpViewModel.setAlternateTextClick { onDidntReceiveCode() }

        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_otp,
            container,
            false
        )
        // Tying the binding to viewLifecycleOwner stops layout observers when the view is
        // destroyed, while the activity-scoped view models keep their state.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.setViewModel(otpViewModel)

        findTransitionViews(mBinding.clContainer)
        // Listeners and observers are wired only after mBinding is assigned, because both read it.
        setupClickListeners()
        observeViewModel()

        // Report the container height to the flow view model once it is laid out
        mBinding.clContainer.doOnPreDraw { view ->
            flowViewModel.fragmentContainerHeight.value = view.height
        }

        // The flow's header shows this page's title, read at view creation.
        viewModel?.subtitleHeaderText?.value = otpViewModel.fragmentTitle.value

        // Runs only when the base viewModel is present, since both the pin-reset callback and page
        // tracking need its flowData.
        viewModel?.let { flowVm ->
            otpViewModel.setRequestPinResetCallback { shouldShowPoCOOption ->
                bindOtpFlow(flowVm, shouldShowPoCOOption)
            }

            trackOtpPage(flowVm.flowData)

            // For ACCOUNT_DELETION, trackOtpPage above has already gone through the
            // forgot-password naming, so this member-page event is sent in addition to that page
            // view.
            if(FlowManager.getCurrentFlow() == FlowManager.Flow.ACCOUNT_DELETION){
                TealiumUtils.instance.trackMemberPage(requireContext(), "DELETE_ACC_VERIFY_CODE")
            }
        }

        // When the view model reports a missing reference for otpData, a code is requested right
        // away through resendOtp, wrapped in the network-checked call.
        if (otpViewModel.isReferenceMissing(otpData)) {
            activity?.let { activity ->
                with(LrpNetworkUtils) {
                    callServiceWithNetworkChecking(
                        activity,
                        cxTheme = RequestIdProvider.cxTheme,
                        serviceCall = {
                            resendOtp()
                        }
                    )
                }
            }
        }

        return mBinding.root
    }

    /**
     * Setup click listeners for OTP field and links
     */
    private fun setupClickListeners() {

        mBinding.tvResendOtp.cxLrpLinkOnClickListener = object : CXLrpLink.CXLrpLinkClickInterface {
            override fun onClick(v: View) {
                // The resend tap is tracked only when otpData has a country code, but
                // invokeResendOtp runs either way.
                otpData?.countryCode?.let {
                    TealiumUtils.instance.trackButtonClick("RESEND_CODE_BUTTON",
                        otpData?.countryCode.toString())
                }
                otpViewModel.invokeResendOtp()
            }
        }

        mBinding.tvAlternate.cxLrpLinkOnClickListener = object : CXLrpLink.CXLrpLinkClickInterface {
            override fun onClick(v: View) {
                TealiumUtils.instance.trackButtonClick("DIDNT_RECEIVE_CODE_BUTTON")
                otpViewModel.invokeAlternateTextClick()
            }
        }
        mBinding.tvAlternatePhoneCall.cxLrpLinkOnClickListener = object : CXLrpLink.CXLrpLinkClickInterface {
            override fun onClick(v: View) {
                // Account deletion only hides the keyboard before the phone-call dialog. Every
                // other flow first dismisses the action sheet, which may be open, and also sends a
                // tracking event.
                when (FlowManager.getCurrentFlow()) {
                    FlowManager.Flow.ACCOUNT_DELETION -> {
                        requireActivity().hideKeyboard()
                        showOtpDialog()
                    }
                    else -> {
                        dismissActionSheet()
                        showOtpDialog()
                        TealiumUtils.instance.trackForgotPasswordClick("RECEIVE_OTP_VIA_PHONE_CALL_BUTTON",
                            "RECEIVE_OTP_VIA_PHONE_CALL_BUTTON")
                    }
                }
            }
        }
        // Cleared and configured before the listeners below are attached, so this clear does not
        // reach onOtpInputChanged.
        mBinding.otpField.clear()
        mBinding.otpField.configureOtpInput()
        mBinding.otpField.setOnCompleteInputOtpListener { otpInput ->
            onOtpComplete(otpInput)
        }
        mBinding.otpField.setOnInputOtpListener { otpInput ->
            onOtpInputChanged(otpInput)
        }
    }

    private fun onOtpComplete(otpInput: String) {
        // Loading is set before dispatch. A failed network check for non-deletion flows clears the
        // field, and clearing fires onOtpInputChanged, which sets loading back to false.
        otpViewModel.isLoading.value = true
        // For account deletion nothing is submitted yet: the code is held until the user confirms
        // in the delete dialog.
        if (FlowManager.getCurrentFlow() == FlowManager.Flow.ACCOUNT_DELETION) {
            showDeleteAccountConfirmation(otpInput)
        } else {
            activity?.let { activity ->
                with(LrpNetworkUtils) {
                    // The code is submitted inside callServiceWithNetworkChecking, and its
                    // lost-network handler empties the field so the user has to type the code
                    // again.
                    callServiceWithNetworkChecking(
                        activity,
                        cxTheme = RequestIdProvider.cxTheme,
                        onNetworkLostExtraHandling = {
                            clearOtpField()
                        },
                        serviceCall = {
                            otpViewModel.submitOtp(otpInput)
                        }
                    )
                }
            }
        }
    }

    private fun onOtpInputChanged(s: String) {
        // Any length other than the full field size counts as incomplete and sets loading to false.
        // For example, on a 6-digit field, typing the 3rd digit (length 3) clears it, while reaching
        // length 6 goes through onOtpComplete instead.
        if (mBinding.otpField.fieldSize != s.length) {
            otpViewModel.isLoading.value = false
        }
    }

    private fun clearOtpField() {
        mBinding.otpField.clear()
    }

    /**
     * Show the action sheet when the user didn't receive the code
     */
    private fun onDidntReceiveCode() {
        // The keyboard is hidden before the sheet appears. Options are rebuilt on each call so
        // they match the current flow and resend state.
        requireActivity().hideKeyboard()
        buildActionSheetOptions()
        showActionSheet()
        TealiumUtils.instance.trackLinkClick("DIDNT_RECEIVE_CODE_LINK", "DIDNT_RECEIVE_CODE")
    }

    /**
     * Request delete account from API
     */
    private fun requestDeleteAccount(otpInput: String) {
        // Reached from the confirmation dialog's primary button. The deletion itself runs in
        // deleteAccount, wrapped in the network-checked call.
        activity?.let { activity ->
            with(LrpNetworkUtils) {
                callServiceWithNetworkChecking(
                    activity,
                    cxTheme = RequestIdProvider.cxTheme,
                    serviceCall = {
                        deleteAccount(otpInput)
                    }
                )
            }
        }
    }

    private fun showDeleteAccountConfirmation(otpInput: String) {
        // If parseColor throws, Color.BLACK is used instead.
        val dialogColor = try {
            Color.parseColor("#000000")
        } catch (e: Exception) {
            Color.BLACK
        }
        CxBlurDialog(requireActivity())
            .setBlurColor(dialogColor)
            .setBlurOpacity(BLUR_OPACITY)
            .setTitle(LocalizedStrings.getLocalizedString("accountdeletion.confirmationpage.title"))
            .setContent(LocalizedStrings.getLocalizedString("accountdeletion.confirmationpage.message"))
            .setPrimaryBtnStr(LocalizedStrings.getLocalizedString("accountdeletion.confirmationpage.deleteaccount.CTA"))
            .setPrimaryBtnTheme("LRPRed")
            .setSecondaryBtnStr(LocalizedStrings.getLocalizedString("accountdeletion.confirmationpage.cancel.CTA"))
            .setCanCancelOutside(false)
            .setDialogListener(object : CxBlurDialogListener {
                // The deletion request starts before the analytics event is sent.
                override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
                    requestDeleteAccount(otpInput)
                    TealiumUtils.instance.sendEventWithDefaultValue(AnalyticsEvent(
                        action = String.format("DELETE_ACC_PASSWORD_VERIFY::%s::CLICK", "DELETE_ACCNT_BTN"),
                        label = "DELETE_ACCOUNT", category = String.format("USER-INTERACTIONS::%s", "APP")))
                }

                // Cancelling empties the typed code and returns the flow to
                // AccountDeletionSection.SECTION_CONFIRM, the same destination used after a failed
                // deletion.
                override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
                    mBinding.otpField.clear()
                    viewModel?.nextDestination?.value =
                        FlowManager.createSectionPage(AccountDeletionSection.SECTION_CONFIRM)
                    TealiumUtils.instance.sendEventWithDefaultValue(AnalyticsEvent(
                        action = String.format("DELETE_ACC_PASSWORD_VERIFY::%s::CLICK", "CANCEL_BTN"),
                        label = "CANCEL", category = String.format("USER-INTERACTIONS::%s", "APP")))
                }
            }).show()
    }

    /**
     * The activity's loading view is shown only when the host is an AccountDeletionActivity. The
     * view model reports back through onFail or onSuccess.
     */
    private fun deleteAccount(otpInput: String) {
        (activity as? AccountDeletionActivity)?.showLoading()

        otpViewModel.submitAccountDeletion(
            otp = otpInput,
            onFail = { error ->
                onDeleteAccountFailed(error)
            },
            onSuccess = { successData ->
                openAccountDeletionSc(successData)
            }
        )
    }

    /**
     * Unwinds the failed attempt in this order: track the errors, clear the code, hide loading,
     * return to the confirm section, then show a status message. Both its text and its header type
     * are derived from the same error.
     */
    private fun onDeleteAccountFailed(error: ApiServiceFailure) {
        TealiumUtils.instance.trackErrorMessageScenario(error.coreRetrofitErrorModel?.errors)

        clearOtpField()
        (activity as? AccountDeletionActivity)?.hideLoading()
        viewModel?.nextDestination?.value =
            FlowManager.createSectionPage(AccountDeletionSection.SECTION_CONFIRM)
        val message = ServiceErrorMessages.getDisplayErrorMessage(error)
        val headerType = ServiceErrorMessages.getStatusMessageType(error)
        MessageDisplay.showStatusMessage(
            viewModel = this,
            message = message,
            messageType = headerType
        )
    }

    /**
     * Navigate to the account deletion success screen
     */
    private fun openAccountDeletionSc(successData: AccountDeletionResponseBody?) {
        // Starts AccountDeletionScActivity with a plain intent and no extras, and this fragment's
        // activity is left running.
        startActivity(
            Intent(
                context,
                AccountDeletionScActivity::class.java
            )
        )
    }

    /**
     * Registered in a property initializer, so it runs while the fragment is being constructed.
     * registerForActivityResult must be called before the fragment reaches the started state.
     */
    private val activityLauncher = createActivityLauncher()

    private fun createActivityLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onActivityResult(result)
        }
    }

    /**
     * A block page launched from handleOtpBlockEvent that returns RESULT_OK finishes the host
     * activity. Any other result leaves the user on this screen.
     */
    private fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            requireActivity().finish()
        }
    }

    /**
     * Observe ViewModel events from shared activity ViewModels
     */
    private fun observeViewModel() {
        otpViewModel.observeStatus(viewLifecycleOwner, this)

        // Copies the OTP loading flag into the activity-level progress loader, so every write to
        // isLoading here shows or hides the shared spinner.
        otpViewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            loadingViewModel.showProgressLoading.value = loading
        }

        observeActivityEvent()

        // The event value says whether the typed code should be wiped. False leaves the field as
        // it is.
        otpViewModel.onError.observe(viewLifecycleOwner) { shouldClearOtp ->
            if (shouldClearOtp) {
                clearOtpField()
            }
        }

        // Comparing with == true means a null result from getContentIfNotHandled skips the block.
        // After a sent code, the countdown starts before the cursor reset and the clear.
        otpViewModel.otpCallSuccessEvent.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() == true) {
                // A sent code starts the countdown, while a cleared field below restarts it; both reset the
                // cursor and clear the field for new input.
                otpViewModel.startCountdown()
                mBinding.otpField.resetCursor()
                clearOtpField()
            }
        }

        otpViewModel.clearOtpField.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() == true) {
                otpViewModel.restartTimer()
                mBinding.otpField.resetCursor()
                clearOtpField()
            }
        }

        // Which page opens for each block type is decided in handleOtpBlockEvent.
        otpViewModel.showBlockPageEvent.observe(viewLifecycleOwner) { event ->
            handleOtpBlockEvent(event)
        }
    }

    /**
     * Routes a verified code by the current flow. Reset password moves to the reset page, account
     * deletion does nothing, sign up leaves for the welcome page, and any other flow advances to
     * SignUpSection.SECTION_INFO.
     */
    fun observeActivityEvent() {
        otpViewModel.otpSuccessEvent.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() == true) {
                if (FlowManager.getCurrentFlow() == FlowManager.Flow.RESET_PASSWORD) {
                    // Any status message on screen is dismissed before the reset password page is
                    // pushed.
                    dismissStatusMessage()
                    flowViewModel.nextDestination.value =
                        FlowManager.createResetPasswordPage(InputSection.ResetPassword)
                } else if (FlowManager.getCurrentFlow() == FlowManager.Flow.ACCOUNT_DELETION) {
                    // Nothing to do for the account deletion flow
                } else if (FlowManager.getCurrentFlow() == FlowManager.Flow.SIGN_UP) {
                    // Navigate to the welcome page after successful sign up
                    LrpInfoManager.setLoginFlag(requireContext(), true)
                    // The welcome page receives userName, state and token from the activity-level
                    // flow data, and the login flag is set just before.
                    val intent = Intent(Intent(activity, WelcomePageActivity::class.java))
                    intent.putExtra("userName", flowViewModel.flowData.userName)
                    intent.putExtra("state", flowViewModel.flowData.state)
                    intent.putExtra("token", flowViewModel.flowData.token)
                    // The sign-up success event is posted on the default EventBus only when
                    // appChannel equals "APP". The welcome page starts in either case.
                    if(LrpInfoManager.appChannel == "APP"){
                        EventBus.getDefault().post(AuthSuccessType.SUCCESSFUL_SIGN_UP)
                    }
                    startActivity(intent)
                    // The host activity is finished after the welcome page starts, so Back does
                    // not return to verification.
                    activity?.finish()

                    TealiumUtils.instance.trackSignUpResult("SIGNUP", "SUCCESS")
                } else {
                    // Reached by any flow other than RESET_PASSWORD, ACCOUNT_DELETION and SIGN_UP.
                    flowViewModel.nextDestination.value =
                        FlowManager.createSectionPage(SignUpSection.SECTION_INFO)
                }
            }
        }
    }

    /**
     * Build action sheet options based on current flow
     */
    fun buildActionSheetOptions() {
        // Cleared first so that reopening the sheet does not pile up entries. For example, SIGN_UP
        // with resend enabled yields two items (change/cancel, then resend), while
        // ACCOUNT_DELETION with resend disabled yields none.
        actionSheetOptions.clear()

        when (FlowManager.getCurrentFlow()) {
            FlowManager.Flow.ACCOUNT_DELETION -> {
                // No flow-specific option for account deletion
            }

            // In sign up the change/cancel option goes back to the sign up section instead of
            // popping the back stack.
            FlowManager.Flow.SIGN_UP -> {
                // Add cancel option (navigate to sign up on tap)
                actionSheetOptions.add(
                    CxActionSheetDataItemViewModel(
                        content = otpViewModel.getChangeCancelText(),
                        actionSheetDataOnClickListener = object : CxActionSheet.ActionSheetDataOnClickListener {
                            override fun onActionSheetContentClickClick(index: Int) {
                                dismissActionSheet()
                                navigateToSignUp()
                            }
                        }
                    )
                )
            }

            else -> {
                // Add cancel option
                actionSheetOptions.add(
                    CxActionSheetDataItemViewModel(
                        content = otpViewModel.getChangeCancelText(),
                        actionSheetDataOnClickListener = object : CxActionSheet.ActionSheetDataOnClickListener {
                            override fun onActionSheetContentClickClick(index: Int) {
                                dismissActionSheet()
                                popBackStackToPrevious()
                            }
                        }
                    )
                )
            }
        }

        // Add resend option if enabled
        if (otpViewModel.isResendButtonEnabled.value == true) {
            // The resend entry opens the phone-call dialog rather than resending directly. Its
            // label falls back to an empty string when resendText is null.
            actionSheetOptions.add(
                CxActionSheetDataItemViewModel(
                    content = otpViewModel.resendText.value.orEmpty(),
                    actionSheetDataOnClickListener = object : CxActionSheet.ActionSheetDataOnClickListener {
                        override fun onActionSheetContentClickClick(index: Int) {
                            dismissActionSheet()
                            showOtpDialog()
                        }
                    }
                )
            )
        }
    }

    /**
     * Show action sheet when user didn't receive code
     */
    fun showActionSheet() {
        // A new sheet is built on every call and kept in cxActionFragment so dismissActionSheet
        // can close it. Its cancel text is the same change/cancel string used by the first option.
        cxActionFragment = CxActionSheet(requireActivity())
            .setCancelableOnTouchOutside(true)
            .setBlurViewColor(Color.BLACK)
            .setCancelText(otpViewModel.getChangeCancelText())
            .build()
        cxActionFragment.setContentList(
            context = requireActivity(),
            dataList = actionSheetOptions
        )
        // Shown on the activity's fragment manager under this fragment's own tag.
        cxActionFragment.show(requireActivity().supportFragmentManager, tag)
    }

    /**
     * Dismiss action sheet
     */
    fun dismissActionSheet() {
        if (::cxActionFragment.isInitialized) {
            cxActionFragment.dismiss()
        }
    }

    fun popBackStackToPrevious() {
        // The cancel flag is set on the shared, activity-scoped view model before leaving, so it
        // is already in place when the back stack pops.
        otpViewModel.setOtpCancelled(true)
        requireActivity().supportFragmentManager.popBackStack()
    }

    fun navigateToSignUp() {
        // Same cancel flag as popBackStackToPrevious, but the flow navigates to the sign up
        // section instead of popping.
        otpViewModel.setOtpCancelled(true)
        flowViewModel.nextDestination.value =
            FlowManager.createSectionPage(SignUpSection.SECTION_SIGN_UP)
    }

    /**
     * Show warning dialog before resending OTP
     */
    private fun showResendCodeWarning() {
        // Nothing is shown when the fragment has no activity.
        activity?.let { hostActivity ->
            CxBlurDialog(hostActivity)
                .setBlurColor(Color.BLACK)
                .setBlurOpacity(BLUR_OPACITY)
                .setTitle(LocalizedStrings.getLocalizedString("newSignUp.verification.resendWarning.Title"))
                .setContent(LocalizedStrings.getLocalizedString("newSignUp.verification.resendWarning.Titledetails"))
                .setPrimaryBtnStr(LocalizedStrings.getLocalizedString("newSignUp.verification.resendWarning.buttonresendcode"))
                .setSecondaryBtnStr(LocalizedStrings.getLocalizedString("newSignUp.verification.resendWarning.buttoncancel"))
                .setDialogListener(object : CxBlurDialogListener {
                    override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
                        cxBlurDialog.dismiss()
                        // activity is read again at click time, because the dialog can outlive the
                        // moment it was created.
                        activity?.let { currentActivity ->
                            with(LrpNetworkUtils) {
                                callServiceWithNetworkChecking(
                                    currentActivity,
                                    cxTheme = RequestIdProvider.cxTheme,
                                    serviceCall = {
                                        resendOtp()
                                    }
                                )
                            }
                        }

                    }

                    override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
                        cxBlurDialog.dismiss()
                        // Waits KEYBOARD_DISPLAY_DELAY after the dismissal, then focuses the field
                        // and raises the keyboard so the user can keep typing the current code.
                        lifecycleScope.launch{
                            delay(KEYBOARD_DISPLAY_DELAY)
                            withContext(Dispatchers.Main) {
                                mBinding.otpField.requestFocusWithKeyboard()
                            }

                        }
                    }

                }).setCanCancelOutside(false).show()
        }
    }

    /**
     * Build and show the CxBlurDialog offering to receive the OTP by phone call
     */
    fun showOtpDialog() {
        // Unlike the other two dialogs, this one can be cancelled by touching outside. For
        // example, a message "Call {{Number}}" gets NUMBER_STR replaced with the text of
        // getFormattedPhone().
        val dialogColor = Color.BLACK
        CxBlurDialog(requireActivity())
            .setBlurColor(dialogColor)
            .setBlurOpacity(BLUR_OPACITY)
            .setTitle(otpViewModel.otpCallNowText)
            .setContent(
                otpViewModel.otpCallMessage.replace(
                    NUMBER_STR,
                    otpViewModel.getFormattedPhone().toString()
                )
            )
            .setPrimaryBtnStr(
                otpViewModel.otpCallConfirmText
            )
            .setSecondaryBtnStr(otpViewModel.otpCallCancelText)
            .setCanCancelOutside(true)
            .setDialogListener(dialogListener)
            .show()
    }

    /**
     * Resend the OTP
     */
    private fun resendOtp() {
        // Every resend path here (missing reference, resend warning confirm) ends in onBackAction
        // on the view model.
        otpViewModel.onBackAction()
    }

    /**
     * Listener for the phone call OTP dialog
     */
    inner class OtpDialogListener : CxBlurDialogListener {
        /**
         * Confirming dismisses the dialog and then calls otpViewModel.requestOtp inside the
         * network-checked call. Cancelling only dismisses.
         */
        override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
            cxBlurDialog.dismiss()
            activity?.let {
                with(LrpNetworkUtils) {
                    callServiceWithNetworkChecking(
                        it,
                        cxTheme = RequestIdProvider.cxTheme,
                        serviceCall = {
                            otpViewModel.requestOtp()
                        }
                    )
                }
            }
        }

        override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
            cxBlurDialog.dismiss()
        }

    }

    /**
     * A single listener instance is shared by every dialog built in showOtpDialog.
     */
    private val dialogListener = OtpDialogListener()

    /**
     * Runs on the main dispatcher. The transition buffer is hidden before scrolling, the scroll
     * happens only when the host is a SignUpActivity, and focus waits KEYBOARD_DISPLAY_DELAY.
     */
    private suspend fun scrollToOtp() {
        withContext(Dispatchers.Main) {
            // hide transition view buffer first
            mBinding.transitionViewBuffer.visibility = View.GONE

            // scroll to bottom
            view?.let { view: View ->
                (activity as? SignUpActivity)?.scrollToBottom(view)
            }

            delay(KEYBOARD_DISPLAY_DELAY)
            mBinding.otpField.requestFocusWithKeyboard()
        }
    }

    private fun hideKeyboardAndDelayResend() {
        // The keyboard is hidden only when the decor view already exists and has a window token.
        activity?.window?.peekDecorView()?.windowToken?.let { windowToken ->
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(windowToken, 0)
        }
        // The warning appears DIALOG_DELAY_AFTER_KEYBOARD_DISMISS ms after the hide request. When
        // otpData or its countryCode is null, toString() makes the tracked value the text "null".
        lifecycleScope.launch {
            delay(DIALOG_DELAY_AFTER_KEYBOARD_DISMISS)
            showResendCodeWarning()
            TealiumUtils.instance.trackOtpVerify(
                "RESEND_A_CODE_LINK",
                "", otpData?.countryCode.toString())
        }
    }

    /**
     * Starts from the request built from flow data. When the phone-call option applies, channel,
     * country code and number are overwritten from the view model. The trailing lambda passed to
     * callPinReset runs resetOtpRequest.
     */
    private fun bindOtpFlow(flowVm: FlowViewModel,  shouldShowPoCOOption: Boolean) {
        val request = otpViewModel.buildPinResetRequestBody(flowVm.flowData)
        if (shouldShowPoCOOption) {
            request.channel = otpViewModel.getPhoneCallOtpType()
            request.mobilePhoneCountryCode = otpViewModel.getCountryCode()
            request.mobilePhoneNumber = otpViewModel.getPhoneNumber()
        }

        otpViewModel.callPinReset(requireActivity(), request, otpViewModel.isLoading, flowVm){
            resetOtpRequest()
        }
    }
    /**
     * Posting a ConsumableEvent(true) on clearOtpField reaches the observer in observeViewModel,
     * which restarts the timer, resets the cursor and empties the field.
     */
    private fun resetOtpRequest() {
        otpViewModel.resetOtpRequestCount()
        otpViewModel.clearOtpField.value = ConsumableEvent(true)
    }

    /**
     * Track the OTP page for the forgot password flow
     */
    fun trackForgotPasswordOtpPage(data: FlowData) {
        val isYahoo = TealiumUtils.instance.isYahooEmail(data.email) == true
        val otpType = data.otpType
        // The mobile format is chosen for any otpType other than OTP_TYPE_EMAIL's string, null
        // included. Only that email string selects "%s/EMAIL/%s".
        val pageFormat = if (otpType == OtpType.OTP_TYPE_SMS.typeStr
            || otpType != OtpType.OTP_TYPE_EMAIL.typeStr) {
            "%s/MOBILE/%s"
        } else {
            "%s/EMAIL/%s"
        }
        // Mobile or email login. For example, a non-isYahooEmail address with an email otpType
        // gives prefix +
        // "/MEMBER/SIGN_IN/RETRIEVE_PASSWORD/MOBILE_EMAIL/OTHER/EMAIL/EMAIL_AUTH_OTP".
        if (TealiumUtils.instance.isMobileOrEmailLogin(data.loginId)) {
            val pageName = String.format(
                "%s/MEMBER/SIGN_IN/RETRIEVE_PASSWORD/%s",
                TealiumUtils.instance.pagePrefix,
                String.format(
                    "MOBILE_EMAIL/%s",
                    String.format(
                        pageFormat,
                        if (!isYahoo) "OTHER" else "YAHOO",
                        if (pageFormat == "%s/MOBILE/%s") "AUTH_OTP" else "EMAIL_AUTH_OTP"
                    )
                )
            )
            TealiumUtils.instance.trackPageView(requireContext(), pageName, "MEMBER")
            return
        }
        // Member number or username login. For a non-isYahooEmail address the result is prefix +
        // "/MEMBER/SIGN_IN/RETRIEVE_PASSWORD/MEMBER_NUM_USERNAME/MEMBER_NUM_USERNAME/OTHER/AUTH_OTP",
        // whatever the otpType.
        val pageName = String.format(
            "%s/MEMBER/SIGN_IN/RETRIEVE_PASSWORD/%s",
            TealiumUtils.instance.pagePrefix,
            String.format(
                "MEMBER_NUM_USERNAME/%s",
                String.format(
                    "MEMBER_NUM_USERNAME/%s",
                    if (isYahoo) {
                        String.format(
                            pageFormat,
                            "YAHOO",
                            if (pageFormat == "%s/MOBILE/%s") "AUTH_OTP" else "EMAIL_AUTH_OTP"
                        )
                    } else {
                        "OTHER/AUTH_OTP"
                    }
                )
            )
        )
        TealiumUtils.instance.trackPageView(requireContext(), pageName, "MEMBER")
    }

    /**
     * Track the OTP page for the current flow
     */
    fun trackOtpPage(data: FlowData) {
        // Sign up always tracks prefix + "/MEMBER/SIGNUP/MOB_VERIFY". Every other flow uses the
        // forgot-password naming.
        if (FlowManager.getCurrentFlow() == FlowManager.Flow.SIGN_UP) {
            val pageName = String.format(
                "%s/MEMBER/SIGNUP/%s",
                TealiumUtils.instance.pagePrefix,
                "MOB_VERIFY"
            )
            TealiumUtils.instance.trackPageView(requireContext(), pageName, "MEMBER")
            return
        }
        trackForgotPasswordOtpPage(data)
    }

    /**
     * Handle OTP block events (Accertify, OTP_EXCEED, TELESIGN).
     */
    private fun handleOtpBlockEvent(event: ConsumableEvent<OtpViewModel.OtpBlockType>) {
        // Each event is acted on at most once. SUSPICIOUS opens the block page with the ACCERTIFY
        // verify type, while OTP_EXCEED and TELESIGN supply the page, header key and description
        // key from the block type. All of them launch through activityLauncher, so a RESULT_OK
        // finishes the host.
        event.getContentIfNotHandled()?.let { blockType ->
            when (blockType) {
                OtpViewModel.OtpBlockType.SUSPICIOUS -> {
                    activityLauncher.launch(
                        CXFullBlockPageJetpackActivity.createIntent(
                            requireContext(),
                            OtpVerifyType.ACCERTIFY
                        )
                    )
                }

                OtpViewModel.OtpBlockType.OTP_EXCEED,
                OtpViewModel.OtpBlockType.TELESIGN -> {
                    activityLauncher.launch(
                        CXFullBlockPageJetpackActivity.createIntent(
                            requireContext(),
                            blockType.page,
                            header = LocalizedStrings.getLocalizedString(blockType.headerKey),
                            description = LocalizedStrings.getLocalizedString(blockType.descriptionKey)
                        )
                    )
                }
            }
        }
    }
}
