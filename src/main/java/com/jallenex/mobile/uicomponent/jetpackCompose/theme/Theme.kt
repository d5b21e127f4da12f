/*
 * Wraps content in MaterialTheme with its default colors, typography and shapes; both functions
 * here behave identically.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun LinkBlockTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}

@Composable
fun MessageNoteTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
