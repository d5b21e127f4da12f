/*
 * Shows and drives the one-time-code step of mobile sign-in inside a SignInWithMobileFragment.
 * onCreate must run before showContent, which must run before getContentView: onCreate fetches the
 * activity-scoped OtpViewModel and ProgressLoadingViewModel, and showContent inflates the layout,
 * binds it to that view model and registers observers and click listeners. View-model LiveData
 * events then drive the UI: loading overlay, field focus, clearing and countdown control. User
 * input flows back out through code submission to the login journey, the resend dialog and a
 * "didn't receive code" action sheet whose choices land in handleOtpAction.
 */
package com.jallenex.cxmobile.lrp.implementation

import android.graphics.Color
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.auth.flow.OtpAction
import app.event.ConsumableEvent
import app.form.OtpField
import app.form.RequestIdProvider
import app.pages.TealiumUtils
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.activity.SignInActivity
import com.jallenex.cxmobile.lrp.common.CountdownTimer
import com.jallenex.cxmobile.lrp.databinding.LrpOtpVerificationBinding
import com.jallenex.cxmobile.lrp.fragment.LifecycleContentHost
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInFragment
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInMethodViewHolder
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInWithMobileFragment
import com.jallenex.cxmobile.lrp.utils.extension.buildOtpActionSheetItems
import com.jallenex.cxmobile.lrp.utils.extension.clearLayoutPadding
import com.jallenex.cxmobile.lrp.utils.extension.configureOtpInput
import com.jallenex.cxmobile.lrp.utils.extension.executePhoneCallAction
import com.jallenex.cxmobile.lrp.utils.extension.observeStatus
import com.jallenex.cxmobile.lrp.utils.extension.showResendWarningDialog
import com.jallenex.cxmobile.lrp.viewmodel.OtpViewModel
import com.jallenex.cxmobile.lrp.viewmodel.ProgressLoadingViewModel
import com.jallenex.cxmobile.lrp.viewmodel.SignInViewModel
import com.jallenex.mobile.uicomponent.cxActionSheet.CxActionSheet
import com.jallenex.mobile.uicomponent.cxActionSheet.CxActionSheetFragment
import com.jallenex.mobile.uicomponent.lrp.CXLrpLink
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * OTP verification content of the mobile sign-in screen.
 */
class SignInOtpPresenter(
    val mFragment: SignInWithMobileFragment,
    val otpData: OtpField
) : LifecycleContentHost {
    /**
     * Set only in showContent; any method touching the binding before that throws, since it is
     * lateinit.
     */
    private lateinit var mBinding: LrpOtpVerificationBinding
    /**
     * Set in onCreate from the activity's ViewModelProvider, so every fragment of the same
     * activity gets the same instance and its state.
     */
    private lateinit var otpViewModel: OtpViewModel
    private lateinit var loadingViewModel: ProgressLoadingViewModel
    /**
     * Assigned only by showActionSheet; onCancelClicked reaches it through the sheet's close
     * listener, so it is set by then.
     */
    lateinit var cxActionFragment: CxActionSheetFragment

    /**
     * Choices offered by the action sheet; buildOtpActionSheetItems hands the picked one to
     * handleOtpAction.
     */
    enum class OtpNextAction {
        ACTION_SIGN_IN_PWD,
        ACTION_OTP_BY_PHONE_CALL,
        ACTION_SIGN_IN_ANOTHER_WAY
    }

    override fun getContentView(): View {
        return mBinding.root
    }

    override fun bindViews() {
    }

    override fun showContent() {
        // Inflated with a null parent and no attach; the host places the root returned by
        // getContentView.
        mBinding = DataBindingUtil.inflate(
            mFragment.layoutInflater, R.layout.fragment_otp, null, false
        )
        mBinding.clContainer.clearLayoutPadding()
        mBinding.setViewModel(otpViewModel)
        // Using the fragment's view lifecycle lets the binding's LiveData expressions stop
        // updating once the fragment view is destroyed.
        mBinding.lifecycleOwner = mFragment.viewLifecycleOwner
        // Observers go on before listeners and input setup, so state the view models already hold
        // is applied as soon as the view exists.
        observeOtpEnabled()
        observeAll()
        setupListeners()
        mBinding.otpField.configureOtpInput()
    }

    override fun hideContent() {
    }

    override fun release() {

    }

    override fun onCreate() {

        otpViewModel =
            ViewModelProvider(mFragment.requireActivity()).get(OtpViewModel::class.java)
        // Passes the sign-in flow data, which may be null if the fragment's view model is null.
        otpViewModel.initialize(otpData, mFragment.viewModel?.flowData)
        loadingViewModel =
            ViewModelProvider(mFragment.requireActivity()).get(ProgressLoadingViewModel::class.java)

        otpViewModel.observeStatus(
            mFragment,
            mFragment
        )
    }

    override fun onResume() {
        // Re-requests a code on resume only if all of these hold: the mobile method is OTP, the
        // code is known to be undelivered (a null flag does not count), the shared countdown is at
        // zero, the OTP page is showing and its view holder is initialised.
        if (mFragment.mViewModel.signInWithMobileMethodViewType.value == SignInMethodViewHolder.MobileSignInMethod.MOBILE_OTP &&
            mFragment.viewModel?.flowData?.otpDelivered == false &&
            CountdownTimer.getInstance().getTimer() == 0L &&
            mFragment.mViewModel.isOtpPage.value == true &&
            mFragment.mViewModel.otpViewHolderInit.value == true
        ) {
            retryOtpRequest()
        }
    }

    /**
     * Handles firstOtpSent: on true it waits a moment, focuses the code field with the keyboard,
     * then sets the flag back to false. That false reaches this observer again and returns at
     * once, so focusing happens once per true.
     */
    private fun onResendTimerChanged(isSuccess: Boolean?) {

        // The coroutine is tied to the fragment view lifecycle, so it is cancelled with the view
        // before it can touch a dead binding.
        mFragment.viewLifecycleOwner.lifecycleScope.launch {
            if (isSuccess != true) return@launch
            // Short pause before focusing the OTP field
            delay(333)
            withContext(Dispatchers.Main) {
                mBinding.otpField.requestFocusWithKeyboard()
            }
            otpViewModel.firstOtpSent.value = false
        }
    }

    private fun clearOtpField() {
        mBinding.otpField.clear()
    }

    override fun onStop() {
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) mFragment.showLoading() else mFragment.dismissLoading()
    }

    /**
     * Acts only when the event yields true; a handled event gives null and does nothing. Moves the
     * cursor back and empties all code boxes.
     */
    private fun onOtpResetCursor(event: ConsumableEvent<Boolean>) {
        event.getContentIfNotHandled()?.let {
            if (it) {
                mBinding.otpField.resetCursor()
                mBinding.otpField.clear()
            }
        }
    }

    /**
     * Bound to otpCallSuccessEvent: on true it restarts the timer and empties the field, ready for
     * the code that arrives by call.
     */
    private fun onOtpErrorState(event: ConsumableEvent<Boolean>) {
        event.getContentIfNotHandled()?.let {
            if (it) {
                otpViewModel.restartTimer()
                mBinding.otpField.resetCursor()
                mBinding.otpField.clear()
            }
        }
    }

    /**
     * Bound to otpSuccessEvent; a true value starts the countdown.
     */
    private fun onResendResult(event: ConsumableEvent<Boolean>) {
        event.getContentIfNotHandled()?.let {
            if (it) {
                otpViewModel.startCountdown()
            }
        }

    }

    /**
     * Bound to onError: a true value stops the countdown; false changes nothing.
     */
    private fun onResendVisible(visible: Boolean) {
        if (visible) {
            otpViewModel.stopCountdown()
        }
    }

    /**
     * Runs whenever otpViewHolderInit changes, whatever its value. A changed phone number resets
     * the countdown once, clearing the flag so later emissions skip it.
     */
    private fun onVerifyStateChanged(isEnabled: Boolean) {

        if (mFragment.viewModel?.flowData?.hasChangedPhoneNumber == true) {
            otpViewModel.resetCountdown()
            mFragment.viewModel?.flowData?.hasChangedPhoneNumber = false
        }
        // Same retry rule as onResume, minus the method and page checks.
        if (mFragment.viewModel?.flowData?.otpDelivered == false &&
            CountdownTimer.getInstance().getTimer() == 0L
        ) {
            retryOtpRequest()
        }
    }

    fun observeSendState() {
        otpViewModel.firstOtpSent.observe(
            mFragment.viewLifecycleOwner,
            ::onResendTimerChanged
        )
    }

    fun observeLoadingState() {
        otpViewModel.isLoading.observe(
            mFragment.viewLifecycleOwner,
            ::onLoadingChanged
        )
        otpViewModel.onError.observe(
            mFragment.viewLifecycleOwner,
            ::onResendVisible
        )
    }

    fun observeOtpState() {
        otpViewModel.otpSuccessEvent.observe(
            mFragment.viewLifecycleOwner,
            ::onResendResult
        )
        otpViewModel.clearOtpField.observe(
            mFragment.viewLifecycleOwner,
            ::onOtpResetCursor
        )
        otpViewModel.otpCallSuccessEvent.observe(
            mFragment.viewLifecycleOwner,
            ::onOtpErrorState
        )

    }

    fun observeAll() {
        observeSendState()
        observeLoadingState()
        observeOtpState()
    }

    fun observeOtpEnabled() {
        // otpViewHolderInit lives on the fragment's view model, not on OtpViewModel.
        mFragment.mViewModel.otpViewHolderInit.observe(mFragment.viewLifecycleOwner) {
            onVerifyStateChanged(it)
        }
    }

    /**
     * Does nothing if the fragment is detached from its activity. A lost network clears the
     * entered code instead of submitting it, and allowRetry is off, so no automatic resubmission
     * follows.
     */
    private fun onOtpEntered(otp: String) {

        mFragment.activity?.let {
            LrpNetworkUtils.callServiceWithNetworkChecking(
                context = it,
                allowRetry = false,
                autoResume = false,
                cxTheme = RequestIdProvider.cxTheme,
                onNetworkLostExtraHandling = ::clearOtpField,
                serviceCall = { onVerifyOtp(otp) }
            )
        }

    }

    private fun onVerifyOtp(otp: String) {
        // Clears any earlier status banner before the new verify attempt, so a stale error is not
        // shown beside the result.
        mFragment.dismissStatusMessage()
        mFragment.mActivityViewModel.cxLoginJourney.submitOtp(OtpAction.Verify, otp)
    }

    private fun onBackRequested() {
        mFragment.dismissLoading()
    }

    /**
     * Wraps the request in the network check; if the network is lost, onBackRequested dismisses
     * the loading overlay.
     */
    fun retryOtpRequest() {
        LrpNetworkUtils.callServiceWithNetworkChecking(
            context = mFragment.requireActivity(),
            allowRetry = false,
            autoResume = false,
            cxTheme = RequestIdProvider.cxTheme,
            onNetworkLostExtraHandling = ::onBackRequested,
            serviceCall = { }
        )
    }

    private fun onCancelClicked(v: View) {
        TealiumUtils.instance.trackOtpVerify(
            "CANCEL_LINK",
            "CANCEL",
        )
        cxActionFragment.dismiss()
    }


    enum class ResendLinkAction {
        Primary,
        Secondary
    }

    /**
     * Every branch first dismisses the status message.
     */
    private fun handleOtpAction(action: OtpNextAction) {
        mFragment.dismissStatusMessage()
        when (action) {
            OtpNextAction.ACTION_SIGN_IN_PWD -> {
                mFragment.mViewModel.signInWithPassword(
                    mFragment.requireActivity()
                )
            }

            OtpNextAction.ACTION_OTP_BY_PHONE_CALL -> {
                mFragment.executePhoneCallAction(otpViewModel, mFragment.requireActivity())
            }

            OtpNextAction.ACTION_SIGN_IN_ANOTHER_WAY -> {
                // When the host is not a SignInActivity the reset is skipped, but the flow is
                // still set to STATUS_SIGN_IN as long as an activity exists.
                mFragment.activity?.let { fragmentActivity ->
                    val host = fragmentActivity as? SignInActivity
                    // Replaces the back stack with a fresh SignInFragment through the activity's
                    // dispatcher, which may itself be null.
                    host?.let { activity ->
                        activity.dispatcher?.resetTo(
                            activity.supportFragmentManager,
                            SignInFragment.newInstance(),
                            SignInFragment::class.java.simpleName
                        )
                    }
                    mFragment.mActivityViewModel.currentReSignInFlow =
                        SignInViewModel.SignInFlow.STATUS_SIGN_IN
                }
            }
        }
    }



    private fun setupListeners() {
        // The resend link opens a warning dialog. Primary dismisses the message, shows loading,
        // calls onBackAction and logs the resend with the country code. Secondary just returns
        // focus to the code field.
        mBinding.tvResendOtp.cxLrpLinkOnClickListener = object : CXLrpLink.CXLrpLinkClickInterface {
            override fun onClick(view: View) {
                mFragment.showResendWarningDialog { action ->
                    when (action) {
                        ResendLinkAction.Primary -> {
                            mFragment.dismissStatusMessage()
                            mFragment.showLoading()
                            otpViewModel.onBackAction()
                            TealiumUtils.instance.trackOtpVerify(
                                "RESEND_A_CODE_LINK",
                                "",
                                otpData.countryCode.toString()
                            )
                        }

                        ResendLinkAction.Secondary -> {
                            mBinding.otpField.requestFocusWithKeyboard()
                        }
                    }
                }
            }
        }

        mBinding.tvAlternatePhoneCall.cxLrpLinkOnClickListener = object : CXLrpLink.CXLrpLinkClickInterface {
            override fun onClick(view: View) {
                mFragment.executePhoneCallAction(otpViewModel, mFragment.requireActivity())
            }
        }

        mBinding.tvAlternate.cxLrpLinkOnClickListener = object : CXLrpLink.CXLrpLinkClickInterface {
            override fun onClick(view: View) {
                TealiumUtils.instance.trackOtpVerify(
                    "DIDNT_RECEIVE_CODE_LINK",
                    "DIDNT_RECEIVE_CODE",
                )
                showActionSheet()
            }
        }

        // Fires once the field holds a full code, starting the network-checked verification.
        mBinding.otpField.setOnCompleteInputOtpListener { otp ->
            onOtpEntered(otp)
        }
    }

    /**
     * Builds a new sheet on each call and replaces the stored one. Tapping outside or the cancel
     * text closes it through onCancelClicked.
     */
    fun showActionSheet() {
        cxActionFragment = CxActionSheet(
            mFragment.requireActivity(),
        )
            .setCancelableOnTouchOutside(true)
            .setBlurViewColor(Color.BLACK)
            .setCancelText(otpViewModel.getChangeCancelText())
            .setOnCloseListener { view ->
                onCancelClicked(view)
            }
            .build()

        cxActionFragment.setContentList(
            mFragment.requireActivity(),
            otpViewModel.buildOtpActionSheetItems(callback = ::handleOtpAction)

        )
        cxActionFragment.show(mFragment.requireActivity().supportFragmentManager, cxActionFragment.tag)
        // For a tracking page id of "X", this gives "X/MEMBER/SIGNIN/DIDNT_RECEIVE_CODE".
        val pageId = String.format(
            "%s/MEMBER/SIGNIN/%s",
            TealiumUtils.instance.tealiumMemberTrackingPageId,
            "DIDNT_RECEIVE_CODE"
        )
        TealiumUtils.instance.trackPageConversion(
            mFragment.requireActivity(),
            pageId,
            "MEMBER"
        )

    }

}
