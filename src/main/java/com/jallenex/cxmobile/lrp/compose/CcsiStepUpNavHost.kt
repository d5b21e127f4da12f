package com.jallenex.cxmobile.lrp.compose

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Observer
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.auth.flow.ScreenId
import app.dependencies.LocalAppDependencies
import app.form.OtpType
import app.pages.TealiumUtils
import com.jallenex.centricloginauth.journey.CxJourneyHandler
import com.jallenex.centricloginauth.journey.ResetPasswordJourney
import com.jallenex.cxmobile.lrp.compose.ccsiChangePasswordInputScreen.ChangePasswordInputScreen
import com.jallenex.cxmobile.lrp.compose.ccsiChangePasswordInputScreen.ChangePasswordInputViewModel
import com.jallenex.cxmobile.lrp.compose.enforceVerifyMobile.EnforceVerifyMobileScreen
import com.jallenex.cxmobile.lrp.compose.enforceVerifyMobile.EnforceVerifyMobileSuccessScreen
import com.jallenex.cxmobile.lrp.compose.restPasswordNav.enforceVerifyMobileViewModel
import com.jallenex.cxmobile.lrp.compose.restPasswordNav.verificationCodeViewModel
import com.jallenex.cxmobile.lrp.compose.updateEmailScreen.UpdateEmailScreen
import com.jallenex.cxmobile.lrp.compose.updateEmailScreen.UpdateEmailViewModel
import com.jallenex.cxmobile.lrp.compose.updatePhoneNumberScreen.UpdatePhoneNumberScreen
import com.jallenex.cxmobile.lrp.compose.updatePhoneNumberScreen.UpdatePhoneNumberViewModel
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.utils.LrpJourneyHelper
import com.jallenex.cxmobile.lrp.utils.toTaggingName
import com.jallenex.cxmobile.lrp.viewmodel.LrpJourneyViewModel
import com.jallenex.cxmobile.lrp.viewmodel.OtpVerificationViewModel

/**
 * The screens of a step-up journey (CCSIStepUpActivity). Starts at the view model's start
 * destination and follows the routes the view model posts for each journey node; the routes are
 * those of LrpJourneyViewModel.stepUpScreens.
 */
@Composable
fun ccsiStepUpNavHost(
    navController: NavHostController,
    viewModel: LrpJourneyViewModel = viewModel(),
) {
    val journey = viewModel.journey
    val dependencies = LocalAppDependencies.current
    val application = LocalContext.current.applicationContext as Application
    val taggingContext = viewModel.taggingContext ?: TaggingContext.create {
        setApp(TealiumUtils.getInstanceDelegate().appId)
        setPillar("MEMBER")
        setName(viewModel.type.toTaggingName())
    }

    DisposableEffect(viewModel, navController) {
        val observer = Observer<String> { path ->
            if (!path.isNullOrEmpty() && navController.currentDestination?.route != path) {
                navController.navigate(path)
            }
        }
        viewModel.navigatePathState.observeForever(observer)
        onDispose { viewModel.navigatePathState.removeObserver(observer) }
    }

    val enforceVerifyMobileViewModel = enforceVerifyMobileViewModel(viewModel)
    val otpDelegate = object : OtpVerificationViewModel.VerificationDelegate {
        override val otp: String
            get() = viewModel.otpChannel

        override fun updateOtp(otp: String) {
            LrpJourneyHelper.otp = otp
            journey.verifyOtp(otp)
        }

        override fun requestOtp(onOtpSent: () -> Unit) {
            journey.resendOtp(onOtpSent = {
                onOtpSent()
                false
            })
        }

        override fun confirmAndCallNumber(
            confirmToCall: suspend (message: String) -> Boolean,
            onOtpSent: () -> Unit
        ) {
            journey.requestVoiceOtp(confirmToCall, onOtpSent = {
                onOtpSent()
                false
            })
        }
    }
    val verificationCodeScreenViewModel = verificationCodeViewModel(otpDelegate, taggingContext)

    NavHost(
        navController = navController,
        startDestination = viewModel.startDestination,
    ) {
        composable(ScreenId.InputNewPassword.backendValue) {
            ChangePasswordInputScreen(
                viewModel(
                    factory = ChangePasswordInputViewModel.ChangePasswordViewModelFactory(
                        dependencies,
                        object : ChangePasswordInputViewModel.ChangePasswordActions {
                            override fun onBack() {
                                viewModel.onBackPressed()
                            }

                            override suspend fun savePassword(password: String) {
                                journey.next(inputData = mutableMapOf(CxJourneyHandler.INPUT_DATA_KEY_PASSWORD to password))
                            }
                        }
                    )
                )
            )
        }
        composable(ScreenId.InputNewOtpEmail.backendValue) {
            UpdateEmailScreen(
                viewModel(
                    factory = UpdateEmailViewModel.ViewModelFactory(
                        dependencies,
                        object : UpdateEmailViewModel.Delegate {
                            override suspend fun submitEmail(email: String) {
                                LrpJourneyHelper.emailAddress = email
                                journey.next(inputData = mutableMapOf(ResetPasswordJourney.NAME_ID_EMAIL to email))
                            }

                            override fun onBack() {
                                viewModel.onBackPressed()
                            }
                        },
                        taggingContext
                    )
                )
            )
        }
        composable(ScreenId.InputNewOtpMobile.backendValue) {
            UpdatePhoneNumberScreen(
                viewModel(
                    factory = UpdatePhoneNumberViewModel.ViewModelFactory(
                        application,
                        dependencies,
                        object : UpdatePhoneNumberViewModel.Delegate {
                            override fun onBack() {
                                viewModel.onBackPressed()
                            }

                            override suspend fun verifyPhoneNumber(regionCode: String, phoneNumber: String) {
                                LrpJourneyHelper.countryCode = regionCode
                                LrpJourneyHelper.phoneNumber = phoneNumber
                                journey.next(inputData = mutableMapOf(ResetPasswordJourney.NAME_ID_MOBILE to (regionCode + phoneNumber)))
                            }
                        },
                        taggingContext
                    )
                ),
                viewModel.type
            )
        }
        composable(ScreenId.GetOtp.backendValue) {
            verificationCodeScreenViewModel?.let { VerificationCodeScreen(it, OtpType.OTP_TYPE_SMS) }
        }
        composable(ScreenId.GetEmailOtp.backendValue) {
            verificationCodeScreenViewModel?.let { VerificationCodeScreen(it, OtpType.OTP_TYPE_EMAIL) }
        }
        composable(ScreenId.EnforceVerifyMobileStart.backendValue) {
            enforceVerifyMobileViewModel?.let { EnforceVerifyMobileScreen(it) }
        }
        composable(ScreenId.EnforceVerifyMobileEnd.backendValue) {
            enforceVerifyMobileViewModel?.let { EnforceVerifyMobileSuccessScreen(it) }
        }
    }
}
