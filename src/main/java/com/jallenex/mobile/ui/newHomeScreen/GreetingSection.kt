/*
 * Draws the home screen's top bar as two stacked copies of one header and cross-fades between
 * them. One copy is dark icons on white, the other is white icons with no background. HeaderBar
 * lays out a centred logo plus a notification button and a menu button, and each button records a
 * tracking action before starting its activity. GreetingSectionHeaderBar animates a single alpha
 * value from isAppBarVisible. It gives that value to the white copy, gives its complement to the
 * clear copy, and also uses it to pick the status bar icon style.
 */
package com.jallenex.mobile.ui.newHomeScreen

import android.content.Intent
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.module.messagecenter.activities.MessageCenterActivity
import com.jallenex.mobile.module.secondaryNavigation.SecondaryNavigationActivity
import com.jallenex.mobile.utils.TealiumTracker

/**
 * isLight chooses the green logo and black icons meant for a white background, and otherwise the
 * white logo and white icons. hasNotification only changes the bell drawable.
 */
@Composable
fun HeaderBar(
    isLight: Boolean = false,
    hasNotification: Boolean = false
) {
    val context = LocalContext.current

    // Remembering these keeps one interaction source per button across recompositions. They are
    // passed with indication = null, so taps give no ripple or other visual feedback.
    val notificationInteraction = remember { MutableInteractionSource() }
    val menuInteraction = remember { MutableInteractionSource() }

    // Both rows fill the same 44dp band inside this Box, so they overlap. The logo row centres on
    // the full width and is unaffected by how wide the buttons at the end are.
    Box(contentAlignment = Alignment.TopStart) {
        Row(
            modifier = Modifier
                .height(44.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Equal weights on the spacers either side keep the 28dp logo exactly in the
            // horizontal centre.
            Spacer(modifier = Modifier.weight(1f))

            Image(
                painter = painterResource(
                    id = if (isLight) R.drawable.icon_cx_logo_green else R.drawable.icon_cx_logo_white
                ),
                contentDescription = null,
                modifier = Modifier.size(28.dp)
            )

            Spacer(modifier = Modifier.weight(1f))
        }

        Row(
            modifier = Modifier
                .height(44.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // clickable comes before padding and fillMaxHeight, so the tap target is the full 44dp
            // height plus 8dp and 16dp of side padding, not just the 24dp icon.
            Column(
                modifier = Modifier
                    .clickable(
                        interactionSource = notificationInteraction,
                        indication = null,
                        onClick = {
                            TealiumTracker.trackNativeAction(
                                "HEADER::NOTIFICATION_BELL_BTN",
                                "APP/GENERAL/HOME-SCREEN"
                            )
                            context.startActivity(
                                Intent(
                                    context,
                                    MessageCenterActivity::class.java
                                )
                            )
                        }
                    )
                    .padding(start = 8.dp, end = 16.dp)
                    .fillMaxHeight()
                    .wrapContentWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The icon is picked from two flags, giving four drawables. For example, isLight =
                // true and hasNotification = false gives icon_notification_black.
                Image(
                    painter = painterResource(
                        if (isLight)
                            if (hasNotification)
                                R.drawable.icon_notification_active_black
                            else
                                R.drawable.icon_notification_black
                        else
                            if (hasNotification)
                                R.drawable.icon_notification_active_white
                            else
                                R.drawable.icon_notification_white
                    ),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp)
                )
            }

            // Follows the same tap and tracking pattern as the bell, with 24dp end padding so the
            // menu icon sits further from the screen edge.
            Column(
                modifier = Modifier
                    .clickable(
                        interactionSource = menuInteraction,
                        indication = null,
                        onClick = {
                            TealiumTracker.trackNativeAction(
                                "HEADER::MORE_MENU_BTN::OPEN",
                                "APP/GENERAL/HOME-SCREEN"
                            )
                            context.startActivity(
                                Intent(
                                    context,
                                    SecondaryNavigationActivity::class.java
                                )
                            )
                        }
                    )
                    .padding(end = 24.dp)
                    .fillMaxHeight()
                    .wrapContentWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Image(
                    painter = painterResource(
                        id = if (isLight)
                            R.drawable.home_icon_menu
                        else
                            R.drawable.icon_menu_white
                    ),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp)
                )
            }
        }

    }
}

/**
 * Emits two sibling Boxes with no wrapping layout, so they overlap only if the caller places them
 * in a stacking parent.
 */
@Composable
fun GreetingSectionHeaderBar(
    isAppBarVisible: Boolean,
    hasNotification: Boolean,
    isHomeVisible: Boolean = true
) {
    // Moves between 0 and 1 over 300 ms. When isAppBarVisible turns true the value rises from 0 to
    // 1, and around the midpoint both copies are roughly half visible.
    val appBarAlphaState = animateFloatAsState(
        targetValue = if (isAppBarVisible) 1f else 0f,
        animationSpec = tween(durationMillis = 300),
        label = "appBarAlphaAnimation"
    )

    // Null when there is no hosting activity, which is why the window access below uses safe
    // calls.
    val activity = LocalActivity.current

    // Dark status bar icons only while the light app bar shows on the home screen
    LaunchedEffect(appBarAlphaState.value, isHomeVisible) {
        // The effect is keyed on the animated value, so it relaunches on every frame of a fade.
        // Light status bar mode turns on as soon as alpha leaves 0, not when the fade ends. The
        // status bar colour is reset to transparent on each run, so each copy's own status bar
        // spacer shows through.
        activity?.window?.let { window ->
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
                appBarAlphaState.value > 0f && isHomeVisible
            window.statusBarColor = Color.Transparent.toArgb()
        }
    }

    // The white copy's opacity follows the animated value directly.
    Box(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .alpha(appBarAlphaState.value),
        contentAlignment = Alignment.TopStart
    ) {
        // The white background covers both the status bar spacer and the header, so the opaque
        // copy paints behind the status bar as well.
        Column(
            modifier = Modifier
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Reserves the status bar height above the header
            Box(modifier = Modifier.height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding()))
            HeaderBar(isLight = true, hasNotification = hasNotification)
        }
    }

    // The opacity here is the complement, so the two copies always sum to 1. At 0.3, the white
    // copy shows at 0.3 and this one at 0.7.
    Box(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .alpha(1f - appBarAlphaState.value),
        contentAlignment = Alignment.TopStart
    ) {
        // No background is set, so whatever lies behind the header stays visible under the white
        // icons.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Uses the same status bar spacer as the white copy, so both header rows line up at
            // the same height and the cross-fade does not shift them.
            Box(modifier = Modifier.height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding()))
            HeaderBar(isLight = false, hasNotification = hasNotification)
        }
    }
}
