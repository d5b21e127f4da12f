/*
 * Declares two composition locals that default to null, so readers must handle no controller or
 * registry being provided.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.bottomsheet.compose

import androidx.compose.runtime.compositionLocalOf
import com.jallenex.cxmobile.tl.uicomponent.ui.bottomsheet.TlBottomSheetFragment.DragController

private fun defaultScrollInterceptionController(): DragController? = null

/**
 * compositionLocalOf recomposes only readers of the current value when a provider changes it.
 */
val LocalScrollInterceptionController = compositionLocalOf {
    defaultScrollInterceptionController()
}

private fun defaultScrollStateRegistry(): ScrollStateRegistry? = null

/**
 * The [ScrollStateRegistry] used to notify whether the ScrollState can continue scrolling.
 */
val LocalScrollStateRegistry = compositionLocalOf {
    defaultScrollStateRegistry()
}
