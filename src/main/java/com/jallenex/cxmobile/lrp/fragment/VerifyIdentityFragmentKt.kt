/*
 * Creates or retrieves a VerifyIdentityViewModel in the given store owner. Its delegate is wired
 * to the sign-in view model's login journey and to the back-navigation callback.
 */
package com.jallenex.cxmobile.lrp.fragment

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dependencies.LocalAppDependencies
import com.jallenex.cxmobile.lrp.viewmodel.SignInViewModel
import com.jallenex.cxmobile.lrp.viewmodel.verifyIdentityPage.VerifyIdentityViewModel
import app.auth.flow.MfaChoiceAction

@Composable
fun createViewModel(
    activityViewModel: SignInViewModel,
    onBackJourneyHandle: () -> Unit,
    viewModelStoreOwner: ViewModelStoreOwner,
): VerifyIdentityViewModel {
    val factory = VerifyIdentityViewModel.VerifyIdentityViewModelFactory(
        dependencies = LocalAppDependencies.current,
        delegate = object : VerifyIdentityViewModel.VerifyIdentityDelegate {
            // Recomputed on every read: true only when findOtpChoice returns a non-null, non-empty
            // value.
            override val hasJourneyIdentifier: Boolean get() =
                !activityViewModel.cxLoginJourney.findOtpChoice().isNullOrEmpty()
            override fun finish() { onBackJourneyHandle.invoke() }
            override fun startPasskeyVerification() {
                // Chooses passkey as the verification method in the login journey.
                activityViewModel.cxLoginJourney.selectMfaOption(MfaChoiceAction.Passkey)
            }
            override fun startOtpVerification() {
                // Chooses SMS as the verification method in the login journey.
                activityViewModel.cxLoginJourney.selectMfaOption(MfaChoiceAction.SMS)
            }
        },
        taggingContext = null
    )
    // Uses the owner's default creation extras when it provides them, otherwise empty extras.
    val creationExtras =
        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    // If the owner's store already holds this view model, that instance is returned and the
    // factory is ignored, so the delegate captured on first creation stays in use.
    return viewModel<VerifyIdentityViewModel>(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = factory,
        extras = creationExtras,
    )
}
