/*
 * Modifier extensions that wrap a scroll state or lazy-list state in a ScrollInfo and register it
 * with the registry from LocalScrollStateRegistry. composed gives each use its own composition, so
 * remember and LaunchedEffect can run. The modifier itself is returned unchanged; the only effect
 * is what the registry later reports.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.bottomsheet.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.interceptLazyListState(listState: LazyListState) = composed {
    applyLazyListInterception(listState, this)
}

fun Modifier.interceptScrollState(scrollState: ScrollState) = composed {
    applyScrollStateInterception(scrollState, this)
}

@Composable
private fun applyScrollStateInterception(state: ScrollState, modifier: Modifier): Modifier {
    return modifier.applyInterception {
        // Keyed on state, so recompositions reuse one wrapper and the effect below is not
        // relaunched.
        remember(state) { ScrollInfo.TraditionalScrollState(state) }
    }
}

@Composable
private fun applyLazyListInterception(state: LazyListState, modifier: Modifier): Modifier {
    return modifier.applyInterception {
        remember(state) { ScrollInfo.LazyListScrollState(state) }
    }
}

// Registers the remembered scroll info with the current registry, if one is provided.
@Composable
private inline fun Modifier.applyInterception(scrollInfoProvider: () -> ScrollInfo): Modifier {
    val scrollRegistry = LocalScrollStateRegistry.current
    val scrollInfo = scrollInfoProvider()
    // Restarts only when the wrapper or the provided registry changes; with no registry provided
    // nothing is registered.
    LaunchedEffect(scrollInfo, scrollRegistry) {
        scrollRegistry?.registerScrollState(scrollInfo)
    }
    return this
}
