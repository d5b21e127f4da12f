/*
 * Declares composition locals for tooltip defaults, the controller and the show context. Reading
 * the defaults without a provider yields Defaults.Unspecified. Reading the controller or the show
 * context without a provider throws IllegalStateException, so both must be provided higher in the
 * tree.
 */
package com.jallenex.mobile.uicomponent.lumiIconTooltip

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.jallenex.mobile.uicomponent.lumiIconTooltip.LumiIconTooltipView.Controller
import com.jallenex.mobile.uicomponent.lumiIconTooltip.LumiIconTooltipView.Defaults
import com.jallenex.mobile.uicomponent.lumiIconTooltip.LumiIconTooltipView.ShowContext

private fun unspecifiedDefaults(): Defaults = Defaults.Unspecified

/**
 * Default factory for LocalIconTooltipController. promptIconTooltipOnClick and
 * registerAsIconTooltipAnchor read that local, so using either without a provider fails here.
 */
private fun missingController(): Controller {
    throw IllegalStateException("No IconTooltip Controller provided")
}

private fun missingShowContext(): ShowContext {
    throw IllegalStateException("No IconTooltip ShowContext provided")
}

/**
 * A composition local for [Defaults].
 */
val LocalIconTooltipDefaults: ProvidableCompositionLocal<Defaults> =
    compositionLocalOf(defaultFactory = ::unspecifiedDefaults)

/**
 * A composition local for [Controller].
 */
val LocalIconTooltipController: ProvidableCompositionLocal<Controller> =
    compositionLocalOf(defaultFactory = ::missingController)

/**
 * A composition local for [ShowContext].
 */
val LocalIconTooltipShowContext: ProvidableCompositionLocal<ShowContext> =
    compositionLocalOf(defaultFactory = ::missingShowContext)
