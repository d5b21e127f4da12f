/*
 * Endlessly awaits pointer events and consumes each change, so later handlers see them consumed.
 */
package com.jallenex.mobile.activities

import androidx.compose.ui.input.pointer.AwaitPointerEventScope

internal suspend fun AwaitPointerEventScope.consumePointerEvents() {
    while (true) {
        val pointerEvent = awaitPointerEvent()
        pointerEvent.changes.forEach { it.consume() }
    }
}
