/*
 * Supplies the per-screen view models of the reset-password flow from inside composition, and
 * links each screen's callbacks back to a shared journey view model or a delegate the caller
 * provides. Each function first builds a screen-specific factory, usually with an anonymous object
 * that forwards back, submit and continue actions to cxResetPwdJourney or to navigation methods
 * such as requestHomePage. It then reads LocalViewModelOwner, picks that owner's default creation
 * extras when it has them, and asks viewModelFromKClass for the model class with a null key. With
 * no owner in composition, each function logs an error and returns null, so callers must handle a
 * missing view model.
 */
package com.jallenex.cxmobile.lrp.compose.restPasswordNav

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewmodel.CreationExtras
import app.auth.flow.DobAction
import app.auth.flow.LoginIdentifierType
import app.dependencies.LocalAppDependencies as localAppDependencies
import app.form.DateFieldData
import com.jallenex.centricloginauth.journey.CxJourneyHandler
import com.jallenex.cxmobile.lrp.common.Outcome
import com.jallenex.cxmobile.lrp.compose.dobInputScreen.DobInputViewModel
import com.jallenex.cxmobile.lrp.compose.identifierInputScreen.ForgotPasswordViewModel
import com.jallenex.cxmobile.lrp.compose.identifierInputScreen.IdentifierInput
import com.jallenex.cxmobile.lrp.compose.identifierInputScreen.IdentifierMethod
import com.jallenex.cxmobile.lrp.compose.newPasswordInputScreen.NewPasswordInputViewModel
import com.jallenex.cxmobile.lrp.compose.resetPasswordSuccessScreen.ResetPasswordSuccessViewModel
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.viewmodel.CreatePasskeyViewModel
import com.jallenex.cxmobile.lrp.viewmodel.LrpJourneyViewModel
import com.jallenex.cxmobile.lrp.viewmodel.OtpVerificationViewModel
import com.jallenex.cxmobile.lrp.viewmodel.PasskeyViewModelBase
import com.jallenex.cxmobile.lrp.viewmodel.ResetPasswordViewModel
import com.jallenex.cxmobile.lrp.viewmodel.VerifyMobileViewModel
import app.viewmodel.compose.LocalViewModelOwner
import app.viewmodel.compose.viewModelFromKClass
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CompletableDeferred

/**
 * dob input view model
 *
 * @param resetPasswordViewModel reset password view model
 * @return [DobInputViewModel]
 */
@Composable
internal
fun dobInputViewModel(
    resetPasswordViewModel: ResetPasswordViewModel,
): DobInputViewModel? {
    val factory = DobInputViewModel.DobInputViewModelFactory(
        localAppDependencies.current,
        object : DobInputViewModel.DobInputDelegate {
            override fun navigateBack() {
                // Back is sent to the journey as DobAction.Back's backendValue rather than popped
                // locally, so the journey decides which step comes before date of birth.
                resetPasswordViewModel.cxResetPwdJourney.goBack(DobAction.Back.backendValue)
            }

            override suspend fun submitDob(dob: DateFieldData.Selection) {
                // The picked date is converted with formatCompact before it reaches the journey;
                // submitDob suspends, so the screen's caller resumes only after the journey call
                // returns.
                resetPasswordViewModel.cxResetPwdJourney.submitDob(dob.formatCompact())
            }
        },
    )
    val owner = LocalViewModelOwner.current

    return owner?.let {
        // Owners that implement HasDefaultViewModelProviderFactory contribute their default
        // creation extras; any other owner gets CreationExtras.Empty, so creation still proceeds
        // without them.
        val extras = if (it is HasDefaultViewModelProviderFactory) {
            it.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        viewModelFromKClass(
            modelClass = DobInputViewModel::class,
            owner = it,
            key = null,
            factory = factory,
            extras = extras
        )
    } ?: run {
        // A missing owner is not fatal: the error is logged and null is returned to the
        // composable, which must then skip the screen's content.
        Logger.e("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        null
    }
}

@Composable
internal
/**
 * Unlike the reset-password helpers, this takes an LrpJourneyViewModel and passes its
 * getApplication() result to the factory instead of the local app dependencies.
 */
fun enforceVerifyMobileViewModel(
    viewModel: LrpJourneyViewModel
): VerifyMobileViewModel? {
    val factory = VerifyMobileViewModel.VerifyMobileViewModelFactory(
        viewModel.getApplication(),
        object : VerifyMobileViewModel.VerifyMobileActions {
            // Both actions go straight to the journey view model, so back-press and continue
            // behave as they do elsewhere in that journey.
            override fun onBack() {
                viewModel.onBackPressed()
            }

            override fun onContinue() {
                viewModel.continueJourney()
            }
        })

    val owner = LocalViewModelOwner.current

    return owner?.let {
        val extras = if (it is HasDefaultViewModelProviderFactory) {
            it.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        viewModelFromKClass(
            modelClass = VerifyMobileViewModel::class,
            owner = it,
            key = null,
            factory = factory,
            extras = extras
        )
    } ?: run {
        Logger.e("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        null
    }
}

@Composable
internal
fun identifierInputViewModel(
    resetPasswordViewModel: ResetPasswordViewModel,
): ForgotPasswordViewModel? {
    val activityOwner = LocalViewModelOwner.current

    val factory = ForgotPasswordViewModel.ViewModelFactory(
        localAppDependencies.current,
        object : ForgotPasswordViewModel.ForgotPasswordActions {
            // Going back from identifier entry leaves the flow entirely via requestHomePage rather
            // than stepping back within the journey.
            override fun goBack() {
                resetPasswordViewModel.requestHomePage()
            }

            override suspend fun requestVerificationCode(targetMethod: IdentifierMethod): Outcome<Unit, Unit> {
                // Turns a completion-style call into a suspend result: the deferred is handed to
                // switchLoginType, and await suspends this coroutine until the reset-password view
                // model completes it with an Outcome; cancelling the caller cancels the wait.
                val result = CompletableDeferred<Outcome<Unit, Unit>>()

                // The when is exhaustive over IdentifierMethod, so adding a method without a
                // mapping fails to compile; for example EmailAddress becomes
                // LoginIdentifierType.Email.
                val newOption = when (targetMethod) {
                    IdentifierMethod.PhoneNumber -> LoginIdentifierType.Mobile
                    IdentifierMethod.EmailAddress -> LoginIdentifierType.Email
                    IdentifierMethod.MembershipNumber -> LoginIdentifierType.MemberId
                }

                resetPasswordViewModel.switchLoginType(newOption, result)

                return result.await()
            }

            override suspend fun submitIdentifier(identifier: IdentifierInput) {
                // Each IdentifierInput subtype goes to its matching journey submit call; a phone
                // number is sent as region code and number separately, not as one combined string.
                when (identifier) {
                    is IdentifierInput.EmailAddress ->
                        resetPasswordViewModel.cxResetPwdJourney.submitEmail(identifier.emailAddress)

                    is IdentifierInput.MembershipNumber ->
                        resetPasswordViewModel.cxResetPwdJourney.submitMemberShipNumber(identifier.membershipNumber)

                    is IdentifierInput.PhoneNumber ->
                        resetPasswordViewModel.cxResetPwdJourney.submitPhoneNumber(
                            identifier.regionCode,
                            identifier.phoneNumber
                        )
                }

                return Unit
            }

        })

    return activityOwner?.let {
        val extras = if (it is HasDefaultViewModelProviderFactory) {
            it.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        viewModelFromKClass(
            modelClass = ForgotPasswordViewModel::class,
            owner = it,
            key = null,
            factory = factory,
            extras = extras
        )
    } ?: run {
        Logger.e("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        null
    }
}

@Composable
internal
fun newPasswordInputViewModel(
    resetPasswordViewModel: ResetPasswordViewModel,
): NewPasswordInputViewModel? {
    // Back and submit are split: back navigates the host, while the new password goes to the
    // journey.
    val factory = NewPasswordInputViewModel.NewPasswordInputViewModelFactory(
        localAppDependencies.current,
        object : NewPasswordInputViewModel.NewPasswordInputActions {
            override fun onBack() {
                // Back pops the navigation stack to the "input_identifier" route rather than one
                // step, so the user lands on identifier entry again.
                resetPasswordViewModel.navigatePopupTo("input_identifier")
            }

            override suspend fun submitPassword(password: String) {
                // The password string is handed to the journey unchanged; any checks on it happen
                // before this delegate is called.
                resetPasswordViewModel.cxResetPwdJourney.submitPassword(password)
            }
        },
    )

    val owner = LocalViewModelOwner.current

    return owner?.let {
        val extras = if (it is HasDefaultViewModelProviderFactory) {
            it.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        viewModelFromKClass(
            modelClass = NewPasswordInputViewModel::class,
            owner = it,
            key = null,
            factory = factory,
            extras = extras
        )
    } ?: run {
        Logger.e("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        null
    }
}

@Composable
internal
fun resetPasswordSuccessfulViewModel(
    resetPasswordViewModel: ResetPasswordViewModel,
): ResetPasswordSuccessViewModel? {
    val factory = ResetPasswordSuccessViewModel.ResetPasswordSuccessViewModelFactory(
        localAppDependencies.current,
        object : ResetPasswordSuccessViewModel.ResetPasswordSuccessNavigator {
            override fun onCreatePasskeyClicked() {
                // Choosing to create a passkey advances the journey by submitting its first
                // option, not through a passkey-specific call.
                resetPasswordViewModel.cxResetPwdJourney.submitFirstOption()
            }

            override fun onSignInClicked() {
                // Signing in leaves the reset flow by asking for the home page, the same exit the
                // identifier screen's back action uses.
                resetPasswordViewModel.requestHomePage()
            }
        }
    )

    val owner = LocalViewModelOwner.current

    return owner?.let {
        val extras = if (it is HasDefaultViewModelProviderFactory) {
            it.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        viewModelFromKClass(
            modelClass = ResetPasswordSuccessViewModel::class,
            owner = it,
            key = null,
            factory = factory,
            extras = extras
        )
    } ?: run {
        Logger.e("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        null
    }
}

@Composable
internal
fun resetPwdPassKeyCreatedViewModel(
    activityViewModel: ResetPasswordViewModel,
    cxJourneyHandler: CxJourneyHandler,
): CreatePasskeyViewModel? {
    val activityOwner = LocalViewModelOwner.current

    // A factory exists only when the composition context is an AppCompatActivity whose
    // applicationContext is an Application; in any other case factory is null and null is what
    // gets passed to viewModelFromKClass.
    val factory = LocalContext.current.let {
        // The safe casts mean a non-activity context yields no factory instead of throwing.
        val activity = it as? AppCompatActivity
        (activity?.applicationContext as? Application)?.let { application ->
            CreatePasskeyViewModel.Factory(
                application,
                false,
                cxJourneyHandler,
                object : PasskeyViewModelBase.Delegate {
                    override fun onSkip() {
                    }

                    override fun onClose() {
                    }

                    override fun onContinue() {
                        // Continue after the passkey step returns to the home page through the
                        // same reset-password view model the other screens use.
                        activityViewModel.requestHomePage()
                    }

                    override fun observeEnabled(): LiveData<Boolean> {
                        // A new LiveData holding true is returned on each call, so the passkey
                        // screen always sees itself as enabled and no later change is ever posted.
                        return MutableLiveData(true)
                    }
                }
            )
        }
    }

    return activityOwner?.let {
        val extras = if (it is HasDefaultViewModelProviderFactory) {
            it.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        viewModelFromKClass(
            modelClass = CreatePasskeyViewModel::class,
            owner = it,
            key = null,
            factory = factory,
            extras = extras
        )
    } ?: run {
        Logger.e("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        null
    }
}

@Composable
internal
/**
 * Unlike the other helpers, the verification delegate and tagging context come from the caller, so
 * the same OTP view model can be driven by different flows.
 */
fun verificationCodeViewModel(
    delegate: OtpVerificationViewModel.VerificationDelegate,
    taggingContext: TaggingContext,
): OtpVerificationViewModel? {
    val activityOwner = LocalViewModelOwner.current

    val context = LocalContext.current

    // As with the passkey factory, the Application is reached only through an AppCompatActivity
    // context, and otherwise the factory is null.
    val factory = context.let {
        ((it as? AppCompatActivity)?.applicationContext as? Application)?.let { application ->
            OtpVerificationViewModel.ViewModelFactory(
                application = application,
                dependencies = localAppDependencies.current,
                delegate = delegate,
                taggingContext = taggingContext
            )
        }
    }

    return activityOwner?.let {
        val extras = if (it is HasDefaultViewModelProviderFactory) {
            it.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        viewModelFromKClass(
            modelClass = OtpVerificationViewModel::class,
            owner = it,
            key = null,
            factory = factory,
            extras = extras
        )
    } ?: run {
        Logger.e("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        null
    }
}
