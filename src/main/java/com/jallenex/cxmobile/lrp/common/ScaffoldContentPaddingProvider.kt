/*
 * Shares scaffold content padding with composables through a composition local.
 * ScaffoldContentPaddingProvider sets it for its content subtree, and reads outside any provider
 * get zero padding on every side.
 */
package com.jallenex.cxmobile.lrp.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.dp

/**
 * compositionLocalOf tracks reads, so only composables that read this value recompose when the
 * provided padding changes.
 */
val LocalScaffoldContentPadding: ProvidableCompositionLocal<PaddingValues> =
    compositionLocalOf(defaultFactory = ::zeroContentPadding)

/**
 * Provides [padding] as the scaffold content padding to [content].
 */
@Composable
fun ScaffoldContentPaddingProvider(padding: PaddingValues, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalScaffoldContentPadding provides padding) {
        content()
    }
}

private fun zeroContentPadding(): PaddingValues = PaddingValues(0.dp)
