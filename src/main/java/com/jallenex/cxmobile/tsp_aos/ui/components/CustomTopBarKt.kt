/*
 * Draws a fixed-height top bar below the status bar. It has a back icon (or a same-size
 * placeholder) on the left, a one-line centred heading title, and a 24dp slot for caller-supplied
 * content on the right, with an optional bottom divider. Tapping the back icon calls
 * handleBackClick, which takes the first route available: the caller's callback, the
 * activity-scoped MainViewModel, or the navigation controller. The ViewModel comes from
 * ViewModelProvider on the hosting ComponentActivity, so it is the same instance other composables
 * get from that activity. The label argument prefixes every test tag, so several bars can be told
 * apart in tests.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.LocalNavController
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.LayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import com.jallenex.cxmobile.tsp_aos.utils.UiUtils
import com.jallenex.tsp.R
import extensions.noRippleClickable
import localization.LocalizedStrings
import theme.AppTheme
import theme.Theme

@Composable
fun CustomTopBar(
    title: String,
    modifier: Modifier = Modifier,
    onBackButton: (() -> Unit)? = null,
    label: String = "",
    showDivider: Boolean = true,
    showBackButton: Boolean = true,
    rightButton: (@Composable () -> Unit)? = null,
    navController: NavHostController = LocalNavController.current,
    backButtonEnabled: Boolean = true
) {
    // The safe cast gives null when the context is not a ComponentActivity; mainViewModel is then
    // null and back clicks fall through to navController.
    val activity = LocalContext.current as? ComponentActivity
    val mainViewModel = activity?.let { ViewModelProvider(it)[MainViewModel::class.java] }
    // The status bar height is added to 56dp and applied again as top padding, so the content area
    // stays 56dp tall; for example, a 24dp status bar gives an 80dp Box.
    val topbarPaddingTop = UiUtils.getStatusBarHeight()
    // label is prepended to each test tag here and below; label "Home" gives "HomeCustomTopBar".
    Box(
        modifier = modifier
            .background(colorResource(Theme.colors.backgroundPrimary))
            .fillMaxWidth()
            .height(56.dp + topbarPaddingTop)
            .padding(top = topbarPaddingTop)
            .semantics { testTag = "${label}CustomTopBar" }
    ) {
        // With SpaceBetween and a weighted centre Box, the title gets all the width left after the
        // two 24dp side slots, so it sits centred between them.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Left Button (Back Button)
            if (showBackButton) {
                Icon(
                    painter = painterResource(R.drawable.btn_back),
                    contentDescription = LocalizedStrings.getLocalizedString("tsp.mobile.accessibility.common.backIcon"),
                    modifier = Modifier
                        .size(24.dp)
                        .noRippleClickable(enabled = backButtonEnabled) {
                            // When backButtonEnabled is false, the icon is still drawn but the
                            // click does nothing; a non-null onBackButton overrides both default
                            // back routes.
                            handleBackClick(onBackButton, mainViewModel, navController)
                        }
                        .semantics {
                            role = Role.Button
                            testTag = "${label}CustomTopBarLeftButton"
                        },
                    tint = colorResource(Theme.colors.textPrimary)
                )
            } else {
                // The 24dp placeholder matches the always-present 24dp right slot, so the title
                // keeps the same centre whether or not the back button is shown.
                Box(modifier = Modifier.size(24.dp)) // Placeholder for spacing
            }

            // Center Title
            Box(modifier = Modifier.weight(1f)) {
                // The title is marked as a heading and made focusable so accessibility services
                // can reach and announce it; long titles are cut to one line with an ellipsis.
                Text(
                    text = title,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(8.dp)
                        .semantics {
                            heading()
                            testTag = "${label}CustomTopBarTitleLabel"
                        }
                        .focusable(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.textStyles.title.copy(
                        color = colorResource(Theme.colors.textPrimary),
                        lineHeight = 26.sp
                    )
                )
            }

            // Right Button (Custom Content)
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .semantics { testTag = "${label}CustomTopBarRightButton" }
            ) {
                // When rightButton is null the slot stays an empty 24dp box, keeping the layout
                // symmetric; any content is limited to that 24dp size.
                rightButton?.invoke()
            }
        }
        if (showDivider) {
            // Aligned to the bottom of the outer Box, the divider overlays the bar's last 1dp
            // instead of adding height.
            HorizontalDivider(
                modifier = Modifier.align(alignment = Alignment.BottomCenter),
                thickness = 1.dp,
                color = colorResource(Theme.colors.linePrimary)
            )
        }
    }
}

internal fun handleBackClick(
    onBackButton: (() -> Unit)?,
    mainViewModel: MainViewModel?,
    navController: NavHostController
) {
    // The order is callback first, then the ViewModel's PopBackStack event, then navController;
    // whenever a MainViewModel was found, navController is not popped here.
    when {
        onBackButton != null -> onBackButton()
        mainViewModel != null -> mainViewModel.sendIntent(LayerEvent.PopBackStack)
        else -> navController.popBackStack()
    }
}
