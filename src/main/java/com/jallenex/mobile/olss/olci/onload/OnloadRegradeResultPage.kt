/*
 * Shows the outcome of an onload regrade as a full-screen page with a close button, a status icon,
 * a title, a description and a primary button pinned to the bottom. The page builds its content
 * from the result and the download state. It recolors the system bars for the hosting Activity,
 * which findActivity finds by unwrapping the composition's Context. It calls onAcceptedResultShown
 * when a non-rejected result is shown while the boarding pass download is loading.
 * resolvePrimaryAction turns the content's action into one of the navigation callbacks the caller
 * passes in, which becomes the primary button's click.
 */
package com.jallenex.mobile.olss.olci.onload

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import localization.LocalizedStrings

@Composable
fun OnloadRegradeResultPage(
    resultType: OnloadRegradeResult,
    mbpDownloadState: OnloadRegradeState? = OnloadRegradeState.IDLE,
    onAcceptedResultShown: () -> Unit = {},
    onTakeMeBack: () -> Unit = {},
    onViewBoardingPassClick: () -> Unit = {},
    onNavigateToConfirmation: () -> Unit = {},
    onNavigateToMmbHub: () -> Unit = {}
) {
    // Content is rebuilt only when resultType or mbpDownloadState changes. A null state is treated
    // as IDLE, so passing null gives the same page as leaving the default.
    val pageContent = remember(resultType, mbpDownloadState) {
        OnloadRegradeResultContent.create(resultType, mbpDownloadState ?: OnloadRegradeState.IDLE)
    }

    // The button keeps 40dp of space at the bottom, of which the navigation bar inset is already part
    val navigationBarInset = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // The Box below already applies systemBarsPadding, so this only adds what is missing to reach
    // 40dp. For example, a 24dp inset gives 16dp of padding, and a 48dp inset gives 0dp instead of
    // a negative value.
    val navigationBarBottomPadding = if (40.dp > navigationBarInset) 40.dp - navigationBarInset else 0.dp

    // If no Activity is found in the context chain, the bar colors are left as they are.
    val activity = LocalContext.current.findActivity()
    if (activity != null) {
        UpdateSystemBarsEffect(activity = activity)
    }

    // The effect restarts whenever either key changes. The callback therefore runs again each time
    // the state returns to LOADING for an accepted result, and never runs for REJECTED.
    LaunchedEffect(resultType, mbpDownloadState) {
        if (resultType != OnloadRegradeResult.REJECTED && mbpDownloadState == OnloadRegradeState.LOADING) {
            onAcceptedResultShown()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.onload_regrade_page_bg))
            .systemBarsPadding()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp, vertical = 16.dp)
        ) {
            // The close button is disabled during the download, so the page cannot be left while
            // the boarding pass is still loading.
            ResultCloseButton(
                enabled = !pageContent.isMbpDownloading,
                onClose = onTakeMeBack
            )
            Spacer(modifier = Modifier.height(32.dp))
            ResultStatusIcon(success = pageContent.isAccepted)
            Spacer(modifier = Modifier.height(8.dp))
            LumiTextView.Plain(
                text = pageContent.title,
                visuals = TextVisuals(
                    color = colorResource(id = R.color.onload_regrade_page_secondary_text),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamilies.gtWalsheim
                ),
                positioning = TextPositioning(lineHeight = 32.sp)
            )

            Spacer(modifier = Modifier.height(8.dp))
            LumiTextView.Plain(
                text = pageContent.description,
                visuals = TextVisuals(
                    color = colorResource(id = R.color.onload_regrade_page_secondary_text),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamilies.roboto
                ),
                positioning = TextPositioning(lineHeight = 24.sp)
            )
        }
        // The button is placed directly in the Box and aligned to the bottom, so its position does
        // not depend on how tall the column's text is.
        ResultPrimaryButton(
            text = pageContent.buttonText,
            onClick = resolvePrimaryAction(
                content = pageContent,
                onNavigateToConfirmation = onNavigateToConfirmation,
                onNavigateToMmbHub = onNavigateToMmbHub,
                onViewBoardingPassClick = onViewBoardingPassClick
            ),
            isLoading = pageContent.isMbpDownloading,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(bottom = navigationBarBottomPadding)
        )
    }
}

@Composable
fun ResultCloseButton(
    enabled: Boolean,
    onClose: () -> Unit,
) {
    // The string is resolved once, on first composition, and is kept for as long as this
    // composable stays in the tree.
    val takeMeBackText = remember {
        LocalizedStrings.getLocalizedString("common.takeMeBack")
    }

    IconButton(
        onClick = onClose,
        enabled = enabled,
        modifier = Modifier.size(24.dp)
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_onload_regrade_result_close),
            contentDescription = takeMeBackText,
            contentScale = ContentScale.Fit,
        )
    }
}

@Composable
fun ResultPrimaryButton(
    text: String,
    onClick: () -> Unit,
    isLoading: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        // The divider spans the full width, while the button below is inset 16dp on each side.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.onload_regrade_page_divider),
            thickness = 1.dp
        )
        // The loading flag comes from the page's download state, so the same state both disables
        // the close button and shows progress here.
        LumiButtonView(
            text = text,
            size = LumiButtonView.Size.Large,
            loading = isLoading,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 0.dp),
            onClick = { onClick() }
        )
    }
}

@Composable
fun ResultStatusIcon(success: Boolean) {
    Image(
        painter = painterResource(
            id = if (success) R.drawable.ic_onload_regrade_result_success
            else R.drawable.ic_onload_regrade_result_failed
        ),
        modifier = Modifier.size(40.dp),
        contentDescription = null,
        contentScale = ContentScale.Fit,
    )
}

/**
 * The mapping is VIEW_BOARDING_PASS to onViewBoardingPassClick, BACK to onNavigateToMmbHub and
 * CLOSE to onNavigateToConfirmation. NONE returns an empty lambda, so the button still accepts
 * taps but they do nothing. Because the when is exhaustive, adding an action forces a branch here.
 */
fun resolvePrimaryAction(
    content: OnloadRegradeResultContent,
    onNavigateToConfirmation: () -> Unit,
    onNavigateToMmbHub: () -> Unit,
    onViewBoardingPassClick: () -> Unit
): () -> Unit {
    return when (content.primaryButtonAction) {
        OnloadRegradeAction.NONE -> { { } }
        OnloadRegradeAction.VIEW_BOARDING_PASS -> onViewBoardingPassClick
        OnloadRegradeAction.BACK -> onNavigateToMmbHub
        OnloadRegradeAction.CLOSE -> onNavigateToConfirmation
    }
}

@Composable
fun UpdateSystemBarsEffect(activity: Activity) {
    val view = LocalView.current
    val window = activity.window
    // The controller is recreated only if the window or the view changes.
    val controller = remember(window, view) {
        WindowCompat.getInsetsController(window, view)
    }
    // This runs once per Activity. It paints both system bars with the page background and asks
    // for dark bar icons by setting the light-appearance flags.
    LaunchedEffect(activity) {
        val backgroundColor = ContextCompat.getColor(
            activity,
            R.color.onload_regrade_page_bg
        )
        window.statusBarColor = backgroundColor
        window.navigationBarColor = backgroundColor
        controller.isAppearanceLightStatusBars = true
        controller.isAppearanceLightNavigationBars = true
    }
}

/**
 * The loop walks baseContext links through wrapper contexts and returns the first one that is an
 * Activity. It returns null once it reaches a context that is not a ContextWrapper, for example
 * the base of an application context.
 */
fun Context.findActivity(): Activity? {
    var current: Context? = this
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}
