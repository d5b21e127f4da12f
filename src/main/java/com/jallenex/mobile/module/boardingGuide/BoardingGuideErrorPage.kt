package com.jallenex.mobile.module.boardingGuide

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.error.FullPageErrorArgument
import error.screen.FullPageErrorScreen

/**
 * Shown when the boarding guide could not be fetched and nothing is cached. Back returns to the
 * summary; the primary button returns to it too and fetches the guide again.
 */
@Composable
fun BoardingGuideErrorPage(
    navController: NavHostController,
    viewModel: BoardingGuideSummaryViewModel,
) {
    val context = LocalContext.current
    FullPageErrorScreen(
        argument = FullPageErrorArgument.default.copy(
            canBack = true,
            primaryButton = FullPageErrorArgument.Button.primary.copy(
                action = {
                    navController.popBackStack()
                    viewModel.refreshBoardingGuide(context)
                }
            )
        )
    )
}
