/*
 * Builds the reset-password success screen with its own view model and a navigator whose callbacks
 * do nothing, always passing true so the create-passkey button shows.
 */
package com.jallenex.cxmobile.lrp.compose.resetPasswordSuccessScreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dependencies.LocalAppDependencies

internal object ResetPasswordSuccessScreenComposables {
    @Composable
    fun ResetPasswordSuccessScreenWithViewModel() {
        val appDependencies = LocalAppDependencies.current
        val delegate: ResetPasswordSuccessViewModel.ResetPasswordSuccessNavigator =
            object : ResetPasswordSuccessViewModel.ResetPasswordSuccessNavigator {
                override fun onCreatePasskeyClicked() {}

                override fun onSignInClicked() {}
            }
        // remember keeps the first view model across recompositions, so navigator objects made on
        // later recompositions are never used.
        val viewModel = remember { ResetPasswordSuccessViewModel(appDependencies, delegate) }
        ResetPasswordSuccessScreen(viewModel, true)
    }
}
