/*
 * Hosts the password reset flow as a Compose navigation graph, with one route per step and the
 * animations between them. A single ResetPasswordViewModel is the shared source: each step's view
 * model is derived from it, and the OTP screen reaches its journey through an inline delegate.
 * Routes only render content; moving between steps is left to whoever holds the NavHostController.
 * Forward navigation slides content up and popping slides it down.
 */
package com.jallenex.cxmobile.lrp.compose.restPasswordNav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import app.auth.flow.OtpAction
import app.form.OtpType
import app.pages.TealiumUtils

import com.jallenex.cxmobile.lrp.compose.PasskeyCreatedScreen
import com.jallenex.cxmobile.lrp.compose.VerificationCodeScreen
import com.jallenex.cxmobile.lrp.compose.dobInputScreen.DobInputScreen
import com.jallenex.cxmobile.lrp.compose.identifierInputScreen.IdentifierInputScreen
import com.jallenex.cxmobile.lrp.compose.newPasswordInputScreen.NewPasswordInputScreen
import com.jallenex.cxmobile.lrp.compose.resetPasswordSuccessScreen.ResetPasswordSuccessScreen
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.viewmodel.OtpVerificationViewModel
import com.jallenex.cxmobile.lrp.viewmodel.ResetPasswordViewModel

/**
 * Builds every step's view model on each recomposition before the NavHost, so all routes share the
 * same instances. The start route defaults to the identifier step.
 */
@Composable
fun ResetPwdNavHost(
    navController: NavHostController,
    startDestination: String = "input_identifier",
    viewModel: ResetPasswordViewModel = viewModel()
) {
    val resetPwdViewModel = viewModel
    // These helpers take the parent view model and may return null; a route whose view model is
    // null shows an empty destination.
    val identifierViewModel = identifierInputViewModel(resetPwdViewModel)
    val dobInputViewModel = dobInputViewModel(resetPwdViewModel)
    val newPasswordInputViewModel = newPasswordInputViewModel(resetPwdViewModel)
    val resetPasswordSuccessViewModel = resetPasswordSuccessfulViewModel(resetPwdViewModel)
    // Bridges the OTP screen's view model to the reset journey. The screen reads and triggers OTP
    // actions only through these overrides and never touches the journey directly.
    val delegate = object : OtpVerificationViewModel.VerificationDelegate {
        override val otp: String
            get() = resetPwdViewModel.otpChannel

        override fun updateOtp(otp: String) {
            // A code entered on the screen is sent straight to the journey as a Verify action.
            resetPwdViewModel.cxResetPwdJourney.submitOtp(OtpAction.Verify, otp)
        }

        override fun requestOtp(onOtpSent: () -> Unit) {
            // The journey's callback must return a Boolean, so the wrapper runs the screen's
            // callback and then returns false.
            resetPwdViewModel.cxResetPwdJourney.resendOtp(onOtpSent = {
                onOtpSent()
                false
            })
        }

        override fun confirmAndCallNumber(
            confirmToCall: suspend (message: String) -> Boolean,
            onOtpSent: () -> Unit
        ) {
            // The confirmation prompt is passed through unchanged, so the journey decides when to
            // ask the user before placing the voice call.
            resetPwdViewModel.cxResetPwdJourney.requestVoiceOtp(
                confirmToCall,
                onOtpSent = {
                    onOtpSent()
                    false
                }
            )
        }

        override fun onVoiceOtpRequested() {
            // Steps the journey back using the backend value of OtpAction.Back.
            resetPwdViewModel.cxResetPwdJourney.goBack(OtpAction.Back.backendValue)
        }
    }
    // The tagging context identifies this flow for analytics by app id, the MEMBER pillar and the
    // retrieve-password page name.
    val verificationCodeScreenViewModel =
        verificationCodeViewModel(
            delegate = delegate,
            taggingContext = TaggingContext.create {
                setApp(TealiumUtils.getInstanceDelegate().appId)
                setPillar("MEMBER")
                setName("SIGN_IN/RETRIEVE_PASSWORD")
            }
        )
    val createPasskeyViewModel = resetPwdPassKeyCreatedViewModel(
        resetPwdViewModel,
        resetPwdViewModel.cxResetPwdJourney
    )
    // Only the four slide directions are set here; all routes below use the same transitions.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        enterTransition = { enterTransitionForward() },
        exitTransition = { exitTransitionForward() },
        popEnterTransition = { enterTransitionBackward() },
        popExitTransition = { exitTransitionBackward() }
    ) {
        composable("input_identifier") {
            identifierViewModel?.let { IdentifierInputScreen(it) }
        }
        composable("input_dob") {
            dobInputViewModel?.let { DobInputScreen(it) }
        }
        // The email and SMS routes share one view model and differ only in the OtpType passed to
        // the screen.
        composable("input_email_otp") {
            // The screen tracks its own page view once it is shown.
            verificationCodeScreenViewModel?.let { VerificationCodeScreen(it, OtpType.OTP_TYPE_EMAIL) }
        }
        composable("input_sms_otp") {
            verificationCodeScreenViewModel?.let { VerificationCodeScreen(it, OtpType.OTP_TYPE_SMS) }
        }
        composable("input_new_password") {
            newPasswordInputViewModel?.let { NewPasswordInputScreen(it) }
        }
        composable("reset_password_result") {
            resetPasswordSuccessViewModel?.let { ResetPasswordSuccessScreen(it, false) }
        }
        // The same success view model serves both result routes; the Boolean selects the variant
        // that offers passkey creation.
        composable("reset_password_result_create_passkey") {
            resetPasswordSuccessViewModel?.let { ResetPasswordSuccessScreen(it, true) }
        }
        composable("reset_password_result_create_passkey_success") {
            // This runs once when this route is first shown.
            val context = LocalContext.current
            // LaunchedEffect(Unit) starts again each time this destination re-enters composition,
            // for example after the activity is recreated. The saveable flag survives that, so
            // onScreenShown runs once for the saved state and not on every return.
            var screenShown by rememberSaveable { mutableStateOf(false) }
            LaunchedEffect(Unit) {
                if (!screenShown) {
                    screenShown = true
                    createPasskeyViewModel?.onScreenShown(context)
                }
            }
            createPasskeyViewModel?.let { PasskeyCreatedScreen(it) }
        }
    }
}

/**
 * Extension helpers so that the NavHost lambdas stay one-liners. Up is the forward direction.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransitionForward(): EnterTransition = slideIntoContainer(
    AnimatedContentTransitionScope.SlideDirection.Up
)

private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransitionForward(): ExitTransition = slideOutOfContainer(
    AnimatedContentTransitionScope.SlideDirection.Up
)

/**
 * Down mirrors the forward slide when the back stack is popped.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransitionBackward(): EnterTransition = slideIntoContainer(
    AnimatedContentTransitionScope.SlideDirection.Down
)

private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransitionBackward(): ExitTransition = slideOutOfContainer(
    AnimatedContentTransitionScope.SlideDirection.Down
)
