/*
 * Runs the Compose reset-password journey. onCreate builds a full-screen, non-cancellable
 * transparent dialog, inflates the compose layout, restarts the journey and then subscribes to the
 * view model's LiveData and flow outputs. Routes, popups, finish requests, risk options and the
 * hand-off to ResetPasswordActivity all come from the view model. They are applied here to the
 * NavHostController that showEntranceNav stores during composition. Back presses map the current
 * screen state to a journey back action, a restart or a sign-out.
 */
package com.jallenex.cxmobile.lrp.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavHostController
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.common.ActivityViewModelWrapper
import com.jallenex.cxmobile.lrp.common.Outcome
import com.jallenex.cxmobile.lrp.compose.identifierInputScreen.ForgotPasswordViewModel
import com.jallenex.cxmobile.lrp.compose.restPasswordNav.ResetPwdNavHost
import com.jallenex.cxmobile.lrp.compose.restPasswordNav.identifierInputViewModel
import com.jallenex.cxmobile.lrp.databinding.ActivityComposeContentBinding
import com.jallenex.cxmobile.lrp.fragment.ChooseRiskLevelDialogFragment
import com.jallenex.cxmobile.lrp.fragment.OptionSelectListener
import com.jallenex.cxmobile.lrp.viewmodel.navigateToMlcResetPwd
import com.jallenex.cxmobile.lrp.viewmodel.ResetPasswordViewModel
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.router.SignOutCallback
import com.jallenex.cxmobile.lrp.utils.extension.makeEdgeToEdge
import app.auth.flow.LoginIdentifierType
import app.auth.flow.OtpAction
import app.auth.flow.DobAction
import app.auth.flow.ScreenId
import app.auth.flow.ScreenState
import app.dependencies.AppProvider
import app.flow3.FlowData
import app.forgotpassword.ForgotPasswordViewRegistry.ForgotPasswordMethod
import kotlinx.coroutines.launch

class CCSIResetPasswordActivity : BaseCCSIJourneyActivity<ResetPasswordViewModel>() {
    /**
     * Assigned in onCreate by setContentView. loadingHolderViewGroup and renderLoadingContent read
     * it, so they work only after that call.
     */
    private lateinit var binding: ActivityComposeContentBinding
    private lateinit var transparentDialog: Dialog
    /**
     * Both this field and inputIdentifierViewModel stay null until showEntranceNav runs in
     * composition. navigateToRoute and handleNavigationEvent drop any route that arrives before
     * then.
     */
    private var navController: NavHostController? = null
    private var inputIdentifierViewModel: ForgotPasswordViewModel? = null

    /**
     * Reads the stage straight from the journey, so the base class always sees the stage the
     * journey recorded last.
     */
    override val latestPageStage: ScreenId?
        get() = activityViewModel.cxResetPwdJourney.getLatestPageStage()

    override val loadingHolderViewGroup: ViewGroup
        get() = binding.rlLoadingHolder

    override val taggingFlowName: String
        get() = "RETRIEVE_PASSWORD"
    override fun isComposeActivity(): Boolean =
        true

    override fun createActivityViewModel(): Outcome<ResetPasswordViewModel, Any> =
        ActivityViewModelWrapper(
            ViewModelProviders.of(this)[ResetPasswordViewModel::class.java],
        )

    /**
     * OTP and email-OTP screens send the OTP back value to the journey, and the DOB screen sends
     * the DOB back value. The new-password screen pops back to input_identifier, keeps that
     * destination and restarts the journey. Every other state ends the session through
     * SignOutCallback.
     */
    override fun onComposeBackPressed() {
        when (activityViewModel.currentPageType) {
            ScreenState.Get_OTP, ScreenState.InputEmailOtp -> {
                activityViewModel.cxResetPwdJourney.goBack(OtpAction.Back.backendValue)
            }

            ScreenState.InputDob -> {
                activityViewModel.cxResetPwdJourney.goBack(DobAction.Back.backendValue)
            }

            ScreenState.InputNewPassword -> {
                // With no controller yet, neither the pop nor the restart happens.
                navController?.let {
                    it.popBackStack("input_identifier", false)
                    activityViewModel.cxResetPwdJourney.restartJourney()
                }
            }

            else -> {
                Router
                    .get(SignOutCallback::class.java)
                    .onSessionExpired(this)
            }
        }
    }

    /**
     * A recoverable error code makes this false whatever the base class returns.
     */
    override fun isNotInErrorState(): Boolean =
        !activityViewModel.isErrorCodeRecoverable && super.isNotInErrorState()

    override fun hideLoading() {
        super.hideLoading()
        transparentDialog.dismiss()
    }

    /**
     * hideLoading clears both the base loading view and the dialog first, so switching between
     * them never leaves both visible.
     */
    override fun showLoading() {
        hideLoading()
        // On the new password screen an invisible dialog blocks input instead of the loading view
        if (listOf(ScreenState.InputNewPassword).contains(activityViewModel.currentPageTypeInStack)) {
            transparentDialog.show()
        } else {
            super.showLoading()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the value is already in place during the base class's own
        // creation.
        genericTaggingToggle = false
        overridePendingTransition(R.anim.slide_right_in, R.anim.no_animation)
        super.onCreate(savedInstanceState)

        window.makeEdgeToEdge()

        // The dialog's content is an empty View and it is stretched to match the parent. While
        // shown it covers the window and takes touches, and setCancelable(false) stops back
        // presses from dismissing it.
        transparentDialog = Dialog(this, R.style.TransparentDialogTheme)
        transparentDialog.setContentView(View(this))
        transparentDialog.setCancelable(false)
        val transparentDialogWindow = transparentDialog.window
        transparentDialogWindow?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_compose_content)
        binding.lifecycleOwner = this
        // Clearing the stacked page type means showLoading uses the normal loading view until a
        // page is pushed again.
        activityViewModel.setCurrentPageTypeInStack(null)

        activityViewModel.cxResetPwdJourney.restartJourney()

        binding.composeView.setContent {
            renderLoadingContent()
        }

        // navigateToRoute ignores empty routes.
        activityViewModel.navigatePathState.observe(this) { route ->
            navigateToRoute(route)
        }

        observeNavigation()

        // True finishes the activity and signs out; false does nothing.
        activityViewModel.toHomePageCallState.observe(
            this,
        ) { shouldFinish ->
            onFinishRequested(shouldFinish)
        }

        // Collected in lifecycleScope, so collection stops when the activity is destroyed. Each
        // non-empty URL opens a web view for a result.
        lifecycleScope.launch {
            activityViewModel.openContactUsUrl.collect(
                FlowUrlCollector(activity = this@CCSIResetPasswordActivity),
            )
        }

        // A null option list shows no dialog.
        activityViewModel.showRiskDialog.observe(
            this,
        ) { options ->
            showRiskLevelDialog(options)
        }

        activityViewModel.switchToMlcResetPwd.observe(
            this,
        ) { showSuccessUi ->
            dispatchVerificationRequest(showSuccessUi)
        }
    }

    @Composable
    private fun renderLoadingContent() {
        // AppProvider receives the loading holder view group alongside the composed content.
        AppProvider(this@CCSIResetPasswordActivity, binding.rlLoadingHolder) {
            renderContent()
        }
    }

    @Composable
    private fun renderContent() {
        showEntranceNav()
        SetupLumiDialog()
    }

    private fun onFinishRequested(shouldFinish: Boolean) {
        if (shouldFinish) {
            this@CCSIResetPasswordActivity.finish()
            Router
                .get(SignOutCallback::class.java)
                .onSessionExpired(this@CCSIResetPasswordActivity)
        }
    }

    /**
     * The options are copied into an ArrayList for newInstance. The option the user picks is
     * passed back to submitOption.
     */
    private fun showRiskLevelDialog(options: List<String>?) {
        options?.let {
            ChooseRiskLevelDialogFragment.newInstance(
                ArrayList(it),
            ).apply {
                callback = object : OptionSelectListener {
                    override fun onOptionSelected(rb: String) {
                        activityViewModel.submitOption(rb)
                    }
                }
            }.show(supportFragmentManager, "ChooseRiskLevelDialogFragment")
        }
    }

    private fun navigateToRoute(route: String) {
        if (route.isNotEmpty()) {
            navController?.navigate(route)
        }
    }

    fun observeNavigation() {
        activityViewModel.navigatePopupState.observe(
            this@CCSIResetPasswordActivity,
        ) { route ->
            handleNavigationEvent(route)
        }
    }

    /**
     * Acts only when the route is non-empty and both composition-set fields exist. "mlc_reset_pwd"
     * signs out and starts ResetPasswordActivity with the view model's flowData under
     * "intent_flow_data", without finishing this activity. "input_identifier" resets the active
     * identifier method and pops back to that destination, restarting the journey only from the
     * new-password screen or after a recoverable error. Any other route just navigates up one
     * level.
     */
    private fun handleNavigationEvent(route: String) {
        if (route.isNotEmpty() && navController != null && inputIdentifierViewModel != null) {
            if (route == "mlc_reset_pwd") {
                Router
                    .get(SignOutCallback::class.java)
                    .onSessionExpired(this@CCSIResetPasswordActivity)
                startActivity(
                    Intent(this@CCSIResetPasswordActivity, ResetPasswordActivity::class.java).apply {
                        putExtra(
                            "intent_flow_data",
                            activityViewModel.flowData,
                        )
                    },
                )
                return
            }
            if (route == "input_identifier") {
                inputIdentifierViewModel?.resetActiveMethod()
                navController!!.popBackStack(
                    route,
                    false,
                )
                if (activityViewModel.currentPageType == ScreenState.InputNewPassword ||
                    activityViewModel.isErrorCodeRecoverable
                ) {
                    activityViewModel.setCurrentPageTypeInStack(null)
                    activityViewModel.cxResetPwdJourney.restartJourney()
                }
            } else {
                navController!!.navigateUp()
            }
        }
    }

    /**
     * Builds FlowData from the journey inputs by login type: member ID, mobile or email. Any other
     * type yields null and nothing happens. For example, Mobile produces a PHONE_NUMBER request
     * carrying the journey's region code and phone number.
     */
    private fun dispatchVerificationRequest(showSuccessUi: Boolean) {
        // False does nothing.
        if (showSuccessUi) {
            val flowData =
                when (activityViewModel.cxResetPwdJourney.loginType) {
                    LoginIdentifierType.MemberId -> {
                        FlowData(
                            retrievePasswordType = ForgotPasswordMethod.MEMBERSHIP,
                            membershipNumber =
                                activityViewModel.cxResetPwdJourney.inputMemberShip,
                            lastFourDigits =
                                activityViewModel.cxResetPwdJourney.inputMemberShip,
                        )
                    }

                    LoginIdentifierType.Mobile -> {
                        FlowData(
                            retrievePasswordType = ForgotPasswordMethod.PHONE_NUMBER,
                            countryCode =
                                activityViewModel.cxResetPwdJourney.inputRegionCode,
                            phoneNumber = activityViewModel.cxResetPwdJourney.inputPhoneNumber,
                            lastFourDigits =
                                activityViewModel.cxResetPwdJourney.inputPhoneNumber,
                        )
                    }

                    LoginIdentifierType.Email -> {
                        FlowData(
                            retrievePasswordType = ForgotPasswordMethod.EMAIL,
                            email = activityViewModel.cxResetPwdJourney.inputEmail,
                            lastFourDigits =
                                activityViewModel.cxResetPwdJourney.inputEmail,
                        )
                    }

                    else -> null
                }
            flowData
                ?.let { safeFlowData ->
                    activityViewModel.navigateToMlcResetPwd(
                        this@CCSIResetPasswordActivity,
                        safeFlowData,
                    )
                }
        }
    }

    /**
     * Runs during composition. rememberNavController keeps the same controller across
     * recompositions, and each recomposition re-stores it and the identifier view model into the
     * fields the navigation handlers read. input_identifier is the destination that back presses
     * and handleNavigationEvent pop back to.
     */
    @Composable
    fun showEntranceNav() {
        navController = rememberNavController()
        inputIdentifierViewModel = identifierInputViewModel(activityViewModel)
        ResetPwdNavHost(
            navController = navController!!,
            startDestination = "input_identifier",
        )
    }

    /**
     * The web view started by FlowUrlCollector uses this request code. When it returns, the
     * activity finishes and signs out whatever the result code.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_OPEN_URL) {
            finish()
            Router
                .get(SignOutCallback::class.java)
                .onSessionExpired(this@CCSIResetPasswordActivity)
        }
    }

    companion object {
        /**
         * Must equal the constant in FlowUrlCollector, which launches the web view with it.
         */
        private const val REQUEST_CODE_OPEN_URL = 13145666
    }
}
