/*
 * Runs the sign-in journey screen. newIntent packs optional member details into the launch intent,
 * and onCreate copies them into an activity-scoped FlowViewModel. It also builds an OTP view model
 * whose delegate forwards each OTP action to the activity view model's cxLoginJourney. Navigation
 * goes through nextDestination: each value set there pushes its target fragment through a
 * FlowDispatcher that is rebuilt from the fragment manager on every access. The journey only
 * starts once the Akamai status check passes, and a new intent repeats that check and restarts the
 * journey. Each session update calls SignInUtils.signIn, and failRestartCount allows one automatic
 * retry before the session is revoked and an error dialog finishes the activity.
 */
package com.jallenex.cxmobile.lrp.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import app.auth.flow.OtpAction
import app.auth.flow.ScreenId
import app.dependencies.AppDependencies
import app.flow.FlowDispatcher
import app.flow.FlowManager
import app.flow3.SignInFlow
import app.form.DialogData
import app.pages.TealiumUtils
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.cxServiceMeta.dataManager.CountryCodeDataManager
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.common.ActivityViewModelWrapper
import com.jallenex.cxmobile.lrp.common.Outcome
import com.jallenex.cxmobile.lrp.databinding.SignInActivityBinding
import com.jallenex.cxmobile.lrp.fragment.ChooseRiskLevelDialogFragment
import com.jallenex.cxmobile.lrp.fragment.OptionSelectListener
import com.jallenex.cxmobile.lrp.fragment.SignInConsentFragment
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInMethodViewHolder
import com.jallenex.cxmobile.lrp.utils.AkamaiCheckHelper
import com.jallenex.cxmobile.lrp.utils.ServiceErrorMessages
import com.jallenex.cxmobile.lrp.utils.SignInUtils
import com.jallenex.cxmobile.lrp.utils.extension.makeEdgeToEdge
import com.jallenex.cxmobile.lrp.utils.extension.observeStatus
import com.jallenex.cxmobile.lrp.viewmodel.FlowViewModel
import com.jallenex.cxmobile.lrp.viewmodel.OtpVerificationViewModel
import com.jallenex.cxmobile.lrp.viewmodel.SignInViewModel
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.router.SignOutCallback
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.uicomponent.cxActionSheet.CxActionSheet
import com.jallenex.mobile.uicomponent.cxActionSheet.CxActionSheetDataItemViewModel
import com.jallenex.mobile.uicomponent.cxConsent.ConsentDialog
import localization.LocalizedStrings

/**
 * Also acts as its own back-press listener, registered at the end of onCreate, and as the consent
 * fragment's callback, which routes accept and back-attempt actions.
 */
class SignInActivity : BaseCCSIJourneyActivity<SignInViewModel>(),
    LRPBaseActivity.BackPressedListener, SignInConsentFragment.SignInConsentCallback {

    private lateinit var mBinding: SignInActivityBinding
    /**
     * Shared flow state: initData fills its flowData from the intent, and the nextDestination
     * observer drives fragment navigation.
     */
    private lateinit var mFlowActionViewModel: FlowViewModel
    private lateinit var verificationCodeViewModel: OtpVerificationViewModel
    /**
     * Counts consecutive sign-in failures for onFailHandle. Only onSuccessHandle resets it to 0.
     */
    private var failRestartCount = 0

    companion object {

        /**
         * Extra keys written by newIntent and read back by initData.
         */
        const val KEY_MEMBERSHIP_NUMBER = "KEY_MEMBERSHIP_NUMBER"
        const val KEY_FAMILY_NAME = "KEY_FAMILY_NAME"
        const val KEY_GIVEN_NAME = "KEY_GIVEN_NAME"
        const val KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER"
        const val KEY_COUNTRY_CODE = "KEY_COUNTRY_CODE"
        const val KEY_MOBILE_VERIFIED = "KEY_MOBILE_VERIFIED"

        /**
         * A null argument adds no extra, and initData then reads that key back as null, so leaving
         * an argument out and passing null give the same flow data. KEY_MOBILE_VERIFIED is always
         * written, defaulting to false.
         */
        fun newIntent(
            context: Context,
            isMobileVerified: Boolean = false,
            membershipNumber: String? = null,
            familyName: String? = null,
            givenName: String? = null,
            phoneNumber: String? = null,
            countryCode: String? = null
        ): Intent {
            val intent = Intent(context, SignInActivity::class.java)
            membershipNumber?.let {
                intent.putExtra(KEY_MEMBERSHIP_NUMBER, it)
            }
            intent.putExtra(KEY_MOBILE_VERIFIED, isMobileVerified)
            familyName?.let {
                intent.putExtra(KEY_FAMILY_NAME, it)
            }
            givenName?.let {
                intent.putExtra(KEY_GIVEN_NAME, it)
            }
            phoneNumber?.let {
                intent.putExtra(KEY_PHONE_NUMBER, it)
            }
            countryCode?.let {
                intent.putExtra(KEY_COUNTRY_CODE, it)
            }
            return intent
        }
    }

    /**
     * Reads the launch intent into flowData and must run after mFlowActionViewModel is assigned in
     * onCreate. Re-sign-in is flagged when flowData.shouldReSignIn() returns true.
     */
    private fun initData() {
        mFlowActionViewModel.flowData.membershipNumber =
                intent.getStringExtra(
                    KEY_MEMBERSHIP_NUMBER
                )
        mFlowActionViewModel.flowData.familyName = intent.getStringExtra(KEY_FAMILY_NAME)
        mFlowActionViewModel.flowData.givenName = intent.getStringExtra(KEY_GIVEN_NAME)
        mFlowActionViewModel.flowData.isPhoneVerified =
            intent.getBooleanExtra(KEY_MOBILE_VERIFIED, false)
        mFlowActionViewModel.flowData.phoneNumber = intent.getStringExtra(KEY_PHONE_NUMBER)
        mFlowActionViewModel.flowData.countryCode = intent.getStringExtra(KEY_COUNTRY_CODE)
        if (mFlowActionViewModel.flowData.shouldReSignIn()) {
            // updateSectionTracking later reads this status to choose the mobile section instead
            // of the full sign-in page.
            activityViewModel.currentReSignInFlow = SignInViewModel.SignInFlow.STATUS_RESIGN_IN
        }
    }

    override fun isComposeActivity() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so it is already in place while the base class's
        // onCreate runs.
        genericTaggingToggle = false
        overridePendingTransition(R.anim.slide_right_in, R.anim.no_animation)
        super.onCreate(savedInstanceState)
        window.makeEdgeToEdge()
        FlowManager.setCurrentFlow(FlowManager.Flow.SIGN_IN)
        mBinding = DataBindingUtil.setContentView(this, R.layout.sign_in_activity)
        mBinding.lifecycleOwner = this
        // Scoped to this activity, so every user of the provider here shares one FlowViewModel
        // instance.
        mFlowActionViewModel =
            ViewModelProviders.of(this).get(FlowViewModel::class.java)
        // The loading holder view is handed to the dependencies, which ties their loading UI to
        // this layout.
        val dependencies = AppDependencies.createDependencies(
            this,
            mBinding.rlLoadingHolder
        )
        // Each delegate method forwards to activityViewModel.cxLoginJourney, so the OTP screen
        // holds no journey state of its own.
        verificationCodeViewModel = ViewModelProvider(
            this,
            OtpVerificationViewModel.ViewModelFactory(
                this@SignInActivity.application,
                dependencies,
                object : OtpVerificationViewModel.VerificationDelegate {
                    // Read through activityViewModel.otpChannel on every access, not cached.
                    override val otp: String
                        get() = activityViewModel.otpChannel
                    override fun updateOtp(otp: String) {
                        activityViewModel.cxLoginJourney.submitOtp(OtpAction.Verify, otp)
                    }
                    override fun confirmAndCallNumber(confirmToCall: suspend (String) -> Boolean, onOtpSent: () -> Unit) {
                        // The completion lambda ignores its argument, notifies onOtpSent, and
                        // returns false to the journey.
                        activityViewModel.cxLoginJourney.requestVoiceOtp(confirmToCall) { _ ->
                            onOtpSent.invoke()
                            false
                        }
                    }
                    // Despite the name, this submits OtpAction.Back to the journey rather than
                    // asking for a voice OTP.
                    override fun onVoiceOtpRequested() {
                        activityViewModel.cxLoginJourney.submitOtp(OtpAction.Back)
                    }
                    override fun requestOtp(onOtpSent: () -> Unit) {
                        activityViewModel.cxLoginJourney.resendOtp { _ ->
                            onOtpSent()
                            false
                        }
                    }
                },
                null
            )
        )[OtpVerificationViewModel::class.java]

        // Country codes are loaded, or taken from cache, for the current app locale.
        mFlowActionViewModel.flowData.metaDataCountryCodeModel =
            CountryCodeDataManager.getInstance(this)
                .getOrLoad(AppLocaleUtils.getLocale(this))
        mBinding.setViewModel(activityViewModel)
        activityViewModel.flowActionModel = mFlowActionViewModel
        mBinding.composeView.setContent { SetupLumiDialog() }
        // initData must run before updateSectionTracking, which reads the re-sign-in status that
        // initData may set.
        initData()
        observeViewModels()
        updateSectionTracking()
        // cxLoginJourney.start() is only called from onPass. Pressing the check's primary button
        // finishes the activity instead.
        AkamaiCheckHelper.checkAkamaiStatus(this, lifecycleScope,
            object : AkamaiCheckHelper.AkamaiCheckListener {
                override fun setLoading(toShowLoading: Boolean) {
                    activityViewModel.setLoading(toShowLoading)
                }

                override fun onPrimaryClick() {
                    finish()
                }

                override fun onPass() {
                    activityViewModel.cxLoginJourney.start()
                }
            }
        )
        backPressedListener = this
    }

    /**
     * The new intent's extras are not read and initData does not run again. restoreSignInFlow
     * resets navigation and restarts the journey.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        restoreSignInFlow()
    }

    override fun beforeBackPressed(): Boolean {
        // Pops the fragment back stack through the dispatcher when it is safe to do so, then
        // clears any status message.
        dispatcher?.popBackStackIfSafe()
        dismissStatusMessage()
        return true
    }

    override fun onResume() {
        super.onResume()
        // FlowManager holds the current flow globally, so it is set again on each resume.
        FlowManager.setCurrentFlow(FlowManager.Flow.SIGN_IN)
    }

    /**
     * Example: with the latest stage at ChoiceRegisterPasskey, the result is
     * "CREATE_DEVICE_PASSKEY" if hasForcePasskeyRegistrationFlow is true, otherwise
     * "CREATE_PASSKEY". On any other stage, an appId of "X" gives "X/MEMBER/SIGNIN".
     */
    override val taggingFlowName: String get() {
        if (activityViewModel.cxLoginJourney.getLatestPageStage() == ScreenId.ChoiceRegisterPasskey) {
            return if (activityViewModel.cxLoginJourney.hasForcePasskeyRegistrationFlow) {
                "CREATE_DEVICE_PASSKEY"
            } else {
                "CREATE_PASSKEY"
            }
        }

        return String.format("%s/MEMBER/SIGNIN", TealiumUtils.instanceDelegate.appId)
    }

    override val latestPageStage: ScreenId? get() {
        return activityViewModel.cxLoginJourney.getLatestPageStage()
    }

    override val loadingHolderViewGroup: ViewGroup get() {
        return mBinding.rlLoadingHolder
    }

    /**
     * Nothing happens if the input service is missing. The window token comes from the decor view
     * only if that view already exists.
     */
    fun hideSignInSoftInput() {
        (getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager)?.apply {
            hideSoftInputFromWindow(window?.peekDecorView()?.windowToken, 0)
        }
    }

    override fun createActivityViewModel():
            Outcome<SignInViewModel, Any> {
        return ActivityViewModelWrapper(
            ViewModelProviders.of(this).get(
                SignInViewModel::class.java
            )
        )
    }

    /**
     * Accepting consent just advances the journey to its next step.
     */
    fun submitConsent() {
        activityViewModel.cxLoginJourney.next()
    }

    fun signInByMembership() {
        activityViewModel.signInMethodType.setValue(SignInMethodViewHolder.SignInMethod.MEMBERSHIP)
    }

    /**
     * Dismiss counts as acceptance. A back attempt shows the consent dialog, and rejecting that
     * dialog signs the user out via didReject.
     */
    override fun signInConsentFragment(message: SignInConsentFragment.SignInConsentCallback.Action) {
        when (message) {
            is SignInConsentFragment.SignInConsentCallback.Action.Dismiss -> {
                submitConsent()
            }

            is SignInConsentFragment.SignInConsentCallback.Action.DidAttemptBack -> {
                showConsentDialog(message.dialogContent)
            }
        }
    }

    fun showConsentDialog(dialogContent: ConsentDialog) {
        SignInConsentFragment.createDialog(this, dialogContent) {
            didReject()
        }.show()
    }

    /**
     * The sheet offers two entries, reset password and forgot membership number. Each opens its
     * activity and then dismisses the sheet, and the clicked index is not used.
     */
    fun troubleInSignIn() {
        val actionSheetFragment = CxActionSheet(this@SignInActivity)
            .setCancelableOnTouchOutside(true)
            .setBlurViewColor(Color.BLACK)
            .setCancelText(LocalizedStrings.getLocalizedString("newSignIn.haveTroubleToSignIn.cancel"))
            .build()
        val dataList: ArrayList<CxActionSheetDataItemViewModel> = ArrayList()
        dataList.add(
            CxActionSheetDataItemViewModel(
                LocalizedStrings.getLocalizedString("newSignIn.haveTroubleToSignIn.forgotPassword"),
                object : CxActionSheet.ActionSheetDataOnClickListener {
                    override fun onActionSheetContentClickClick(index: Int) {
                        val intent =
                            Intent(
                                this@SignInActivity,
                                CCSIResetPasswordActivity::class.java
                            )
                        startActivity(intent)
                        actionSheetFragment.dismiss()
                    }
                },
                false,
                true
            )
        )
        dataList.add(
            CxActionSheetDataItemViewModel(
                LocalizedStrings.getLocalizedString("newSignIn.haveTroubleToSignIn.forgotMembershipNumber"),
                object : CxActionSheet.ActionSheetDataOnClickListener {
                    override fun onActionSheetContentClickClick(index: Int) {
                        val intent =
                            Intent(
                                this@SignInActivity,
                                ForgotMembershipNumberActivity::class.java
                            )
                        startActivity(intent)
                        actionSheetFragment.dismiss()
                    }
                },
                false,
                true
            )
        )
        actionSheetFragment.setContentList(this@SignInActivity, dataList)
        actionSheetFragment.show(supportFragmentManager, "TROUBLE_SIGNIN")
    }

    fun didReject() {
        // Rejecting consent is treated as an expired session and is handed to the registered
        // SignOutCallback.
        Router.get(SignOutCallback::class.java).onSessionExpired(this)
    }

    /**
     * Any status other than STATUS_SIGN_IN goes to the mobile section and is then normalised to
     * STATUS_RESIGN_IN. Only STATUS_SIGN_IN shows the full sign-in page.
     */
    fun updateSectionTracking() {
        val flowStatus = activityViewModel.currentReSignInFlow
        if (flowStatus != SignInViewModel.SignInFlow.STATUS_SIGN_IN) {
            mFlowActionViewModel.nextDestination.setValue(
                FlowManager.createSignInPage(
                    SignInFlow.SignInSection.SECTION_SIGN_IN_MOBILE
                )
            )
            activityViewModel.currentReSignInFlow = SignInViewModel.SignInFlow.STATUS_RESIGN_IN
        } else {
            mFlowActionViewModel.nextDestination.setValue(
                FlowManager.createSignInPage(
                    SignInFlow.SignInSection.SECTION_SIGN_IN_TOTAL
                )
            )
        }
    }

    fun observeViewModels() {
        activityViewModel.observeStatus(this, this)
        // A flow with a null targetFragment is ignored. Otherwise the step index is updated before
        // the fragment is pushed, so the step shown matches the new page.
        mFlowActionViewModel.nextDestination.observe(
            this
        ) { flowBase ->
            flowBase.targetFragment?.let { fragment ->
                activityViewModel.currentStep.setValue(flowBase.stepIndexForTargetFragment)
                dispatcher?.pushFragment(fragment)
                dismissStatusMessage()
            }
        }
        // Any emission starts sign-in and its payload is ignored. Loading stays on until
        // onSuccessHandle runs or onFailHandle stops retrying.
        activityViewModel.sessionUpdate.observe(this) { _ ->
            updateLoading(true)
            SignInUtils.signIn(
                this,
                lifecycleScope,
                onFailHandling = { onFailHandle(it) },
                onSuccessHandling = { onSuccessHandle() }
            )
        }
        // A null list shows no dialog. The chosen option restarts the journey through
        // startJourneyWithOption.
        activityViewModel.showRiskDialog.observe(this) { options ->
            options?.let {
                val dialog = ChooseRiskLevelDialogFragment.newInstance(ArrayList(it))
                dialog.callback = object : OptionSelectListener {
                    override fun onOptionSelected(option: String) {
                        activityViewModel.startJourneyWithOption(option)
                    }
                }
                dialog.show(supportFragmentManager, "ChooseRiskLevelDialogFragment")
            }
        }
    }

    fun onFailHandle(serviceFailedModel: ApiServiceFailure) {
        // Example: the first failure makes the count 1, and 1 < 2 triggers a retry. A second
        // failure makes it 2 and falls through to the error path.
        failRestartCount++
        // Retry the sign-in once before showing the error dialog
        if (failRestartCount < 2) {
            SignInUtils.signIn(
                this,
                lifecycleScope,
                onFailHandling = { onFailHandle(it) },
                onSuccessHandling = { onSuccessHandle() }
            )
        } else {
            updateLoading(false)
            // The session is revoked before the dialog appears, so closing the dialog just
            // finishes the activity.
            SessionHandler.revokeAndEndSession()
            val errorDetail = ServiceErrorMessages.getErrorDetail(serviceFailedModel)
            showDialog(
                DialogData(
                    errorDetail.ifBlank { null } ?: LocalizedStrings.getLocalizedString("ccsi.common.genericErrorPopup.title"),
                    ServiceErrorMessages.getDisplayErrorMessage(serviceFailedModel),
                    positiveButton = LocalizedStrings.getLocalizedString("ccsi.common.genericErrorPopup.close"),
                    positiveAction = {
                        finish()
                    }
                )
            )
        }
    }

    fun onSuccessHandle() {
        updateLoading(false)
        failRestartCount = 0
    }

    /**
     * Nothing runs once the fragment manager has saved state, because Android throws on fragment
     * transactions committed after that. In that case the back stack, method and journey stay as
     * they were.
     */
    fun restoreSignInFlow() {
        if (!supportFragmentManager.isStateSaved) {
            dispatcher?.clearBackStack()
            mFlowActionViewModel.nextDestination.setValue(
                FlowManager.createSignInPage(SignInFlow.SignInSection.SECTION_SIGN_IN_TOTAL)
            )
            // Resets the chosen method to "MOBILE" together with the full sign-in page.
            activityViewModel.signInMethod.setValue("MOBILE")
            AkamaiCheckHelper.checkAkamaiStatus(this, lifecycleScope,
                object : AkamaiCheckHelper.AkamaiCheckListener {
                    override fun setLoading(toShowLoading: Boolean) {
                        activityViewModel.setLoading(toShowLoading)
                    }
                    override fun onPrimaryClick() {
                        finish()
                    }
                    override fun onPass() {
                        // Unlike onCreate, which calls start(), this restarts an existing journey.
                        activityViewModel.cxLoginJourney.restartJourney()
                    }
                }
            )
        }
    }

    /**
     * Each read builds a new FlowDispatcher around the current fragment manager and returns
     * whatever FlowManager.updateDispatcher gives back, so callers use safe calls.
     */
    val dispatcher: FlowDispatcher? get() = FlowManager.updateDispatcher(FlowDispatcher(this.supportFragmentManager))

}
