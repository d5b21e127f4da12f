/*
 * Draws caller content in a centered box and shows each of the controller's active toasts at the
 * bottom center above it. Each toast appears with its enter animation when first composed, waits
 * for its dismissal event, then animates out with an exit transition chosen by the kind of
 * dismissal. The controller is provided to all content through LocalToastController, and each
 * toast's content gets a Controller.Context that holds its session, both passed as an argument and
 * through LocalToastControllerContext.
 */
package com.jallenex.mobile.uicomponent.lumiToast

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.padding
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView.Controller
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView.Dismissal
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView.Session
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView.DefaultBottomOffset
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView.FadeOutAnimation
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView.SlideOutAnimation

@Composable
private fun AnimatedToast(
    modifier: Modifier,
    toast: ActiveToast,
    session: Session
) {
    // Starting hidden lets AnimatedVisibility see a false-to-true change, so the enter animation
    // plays.
    var visible by remember { mutableStateOf(false) }
    var exitAnimation by remember { mutableStateOf(FadeOutAnimation) }
    // The context is rebuilt only when the session changes, so toast content keeps the same
    // instance across recompositions.
    val context = remember(session) {
        object : Controller.Context {
            override val session: Session = session
        }
    }

    // Shows the toast, then hides it with the animation matching how it was dismissed.
    LaunchedEffect(Unit) {
        visible = true
        // The effect runs once per composed toast and suspends here until dismissal; if the toast
        // leaves composition first, the coroutine is cancelled.
        val dismissal = toast.dismissalEvent.await()
        val animation = dismissal.exitAnimation
        visible = false
        // No suspension point lies between the two writes, so the chosen exit is set in the same
        // pass that hides the toast.
        exitAnimation = animation
    }

    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = toast.enterAnimation,
        exit = exitAnimation,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = LumiGridSystem.Span(gutters = 1.0)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CompositionLocalProvider(LocalToastControllerContext provides context) {
                toast.content(context)
            }
            // A NaN offset counts as unset, so a NaN bottomOffset falls back to
            // DefaultBottomOffset, while an offset of 24.dp is used as given.
            Spacer(modifier = Modifier.height(toast.bottomOffset.takeUnless { it.value.isNaN() } ?: DefaultBottomOffset))
        }
    }
}

@Composable
fun LumiToastView.Layout(
    modifier: Modifier = Modifier,
    controller: Controller = rememberToastController(),
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        CompositionLocalProvider(LocalToastController provides controller) {
            // Content is placed first, so the toasts are drawn above it.
            content()
            for ((toast, session) in controller.activeToasts) {
                // Keying by the toast keeps each toast's remembered visibility and effect tied to
                // it as other toasts are added or removed.
                key(toast) {
                    AnimatedToast(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        toast = toast,
                        session = session
                    )
                }
            }
        }
    }
}

/**
 * Manual and Timeout dismissals slide out, while a Replaced toast fades out.
 */
private val Dismissal.exitAnimation: ExitTransition
    get() = when (this) {
        is Dismissal.Manual -> SlideOutAnimation
        is Dismissal.Replaced -> FadeOutAnimation
        is Dismissal.Timeout -> SlideOutAnimation
    }
