/*
 * Wraps graphic content in a Box that merges child semantics into one accessibility node, and
 * publishes that Box's scope through a composition local so nested composables can size themselves
 * against the container.
 */
package com.jallenex.mobile.uicomponent.graphicContainer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/**
 * Null outside any GraphicContainer. Because it is static, a new provided value recomposes the
 * whole subtree rather than only the readers.
 */
public val LocalGraphicRendererContext: ProvidableCompositionLocal<BoxScope?> =
  staticCompositionLocalOf { null }

@Composable
public fun GraphicContainer(
  contentDescription: String?,
  modifier: Modifier = Modifier,
  content: @Composable () -> Unit,
) {
  Box(
    modifier.semantics(mergeDescendants = true) {
      contentDescription?.let { this.contentDescription = it }
    }
  ) {
    CompositionLocalProvider(LocalGraphicRendererContext provides this) { content() }
  }
}
