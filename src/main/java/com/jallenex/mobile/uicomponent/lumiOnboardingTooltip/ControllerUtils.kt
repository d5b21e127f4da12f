/*
 * Connects composables to the onboarding tooltip controller. A modifier reports a target's root
 * bounds and shape under its key each time layout places it. A remembered controller keeps those
 * targets and a coroutine scope tied to the composition. The modifier gets its controller from the
 * composition local, so registrations reach a remembered controller only when one is provided
 * above.
 */
package com.jallenex.mobile.uicomponent.lumiOnboardingTooltip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.boundsInRoot

import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.LumiOnboardingTooltipView.Controller
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.LumiOnboardingTooltipView.TargetKey

internal fun registerLayoutTarget(
    controller: Controller,
    key: TargetKey,
    shape: Shape,
    layoutCoordinates: LayoutCoordinates
) {
    // Bounds are taken in root coordinates, so targets from different subtrees share one
    // coordinate space.
    controller.register(key, layoutCoordinates.boundsInRoot(), shape)
}

@Composable
fun Modifier.registerAsOnboardingTooltipTarget(
    key: TargetKey,
    shape: Shape = RectangleShape
): Modifier {
    val controller = LocalOnboardingTooltipController.current
    // Keying on controller, key and shape keeps the same callback across recompositions until one
    // of them changes.
    val register = remember(controller, key, shape) {
        { layoutCoordinates: LayoutCoordinates ->
            registerLayoutTarget(controller, key, shape, layoutCoordinates)
        }
    }
    // Runs after each placement, so a target that moves or resizes registers again with its new
    // bounds.
    return onGloballyPositioned(register)
}

@Composable
fun rememberOnboardingTooltipLayoutController(): Controller {
    val coroutineScope = rememberCoroutineScope()
    val targets = remember { mutableMapOf<TargetKey, TargetData>() }
    // The controller is created once and keeps the first scope and target map for the life of the
    // composition.
    return remember { Controller(coroutineScope, targets) }
}
