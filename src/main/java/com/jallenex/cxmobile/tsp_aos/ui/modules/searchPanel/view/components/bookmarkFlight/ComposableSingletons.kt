/*
 * Holds one cached composable lambda that draws the simple flight error page as a lazy list item.
 * The lambda wraps errorPageItem under a fixed key, and errorPageItem checks the change flags
 * before drawing, with trace events around the draw when tracing is active.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.bookmarkFlight

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object ComposableSingletons {
    @Suppress("UNCHECKED_CAST")
    val lambda: (LazyItemScope, Composer, Int) -> Unit =
        composableLambdaInstance(
            1354684843,
            false,
            ComposableSingletons::errorPageItem
        ) as (LazyItemScope, Composer, Int) -> Unit

    // Shows the error page as a list item; skips when nothing changed.
    @JvmStatic
    fun errorPageItem(lazyItemScope: LazyItemScope, composer: Composer, i: Int) {
        // With i = 16 the first argument is false and the force bit is 0, so the composer may
        // skip; with i = 0 or 17 the first argument is true.
        if (composer.shouldExecute((i and 17) != 16, i and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1354684843,
                    i,
                    -1,
                    "com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.bookmarkFlight.ComposableSingletons\$BookmarkFlightListKt.lambda\$1354684843.<anonymous> (BookmarkFlightList.kt:218)"
                )
            }
            FlightErrorPageSimpleKt.FlightErrorPageSimple(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping still moves the composer to the group's end so its position stays in step.
            composer.skipToGroupEnd()
        }
    }
}
