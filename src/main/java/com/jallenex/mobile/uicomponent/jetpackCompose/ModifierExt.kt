/*
 * Chains the modifier built by then after the receiver only when condition is true; otherwise the
 * receiver is returned unchanged.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun Modifier.conditional(
    condition: Boolean,
    then: @Composable Modifier.() -> Modifier
): Modifier {
    return if (condition) this.then(then(Modifier)) else this
}
