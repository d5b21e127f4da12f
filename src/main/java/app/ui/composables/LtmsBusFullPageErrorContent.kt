/*
 * Renders the LTMS bus full-page error: a top bar above a localized technical-error screen. The
 * reload button appears only when isRetriable, and its loading indicator follows isRetrying. The
 * second button leaves the page through AppRouter. While a retry runs, the back button is disabled
 * and the leave action does nothing.
 */
package app.ui.composables

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.error.FullPageErrorArgument
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.tsp_aos.ui.components.CustomTopBar
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.FullPageErrorState
import error.screen.FullPageErrorScreen
import navigation.AppRouter
import localization.LocalizedStrings

/**
 * Leave action used by the secondary button. It returns at once when a retry is running or no
 * Activity is available. Otherwise it navigates and then finishes the activity in finally, so the
 * page closes even if navigation throws.
 */
private fun handlePrimaryAction(state: FullPageErrorState, activity: Activity?) {
    // Don't allow retry while already retrying
    if (state.isRetrying) {
        return
    }
    // Navigate through the router and finish the current activity
    activity?.let { act ->
        try {
            Router.get(AppRouter::class.java).navigate(act)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Finish current activity
            act.finish()
        }
    }
}

@Composable
internal fun LtmsBusFullPageErrorContent(
    state: FullPageErrorState,
    title: String,
    onRetry: () -> Unit,
    onBackClick: () -> Unit
) {
    // This can be null when there is no Activity; then the leave button does nothing.
    val activity = LocalActivity.current

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.Start,
    ) {
        // Back stays disabled during a retry, matching the isRetrying guard in
        // handlePrimaryAction.
        CustomTopBar(
            title = title,
            onBackButton = onBackClick,
            backButtonEnabled = !state.isRetrying
        )

        // full page error argument
        FullPageErrorScreen(
            argument = FullPageErrorArgument(
                title = LocalizedStrings.getLocalizedString("tsp.mobile.ltmsBus.errorHandling.technicalError.title"),
                content = LocalizedStrings.getLocalizedString("tsp.mobile.ltmsBus.errorHandling.technicalError.content"),
                canBack = true,
                primaryButton = if (state.isRetriable)
                    FullPageErrorArgument.Button(
                        text = LocalizedStrings.getLocalizedString("tsp.mobile.ltmsBus.fullPage.reload"),
                        isLoading = state.isRetrying,
                        action = onRetry
                    ) else null,
                secondaryButton =
                    FullPageErrorArgument.Button(
                        text = LocalizedStrings.getLocalizedString("tsp.mobile.common.errorPagePrimaryButtonTitle"),
                        action = { handlePrimaryAction(state, activity) }),
            ),
        )
    }
}
