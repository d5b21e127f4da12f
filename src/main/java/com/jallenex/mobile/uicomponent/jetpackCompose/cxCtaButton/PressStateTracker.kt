package com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventType

// Keeps the pressed state in sync with pointer press and release events.
suspend fun AwaitPointerEventScope.trackPressState(isPressed: MutableState<Boolean>) {
    // Never returns on its own; it runs until the enclosing pointer-input coroutine is cancelled.
    while (true) {
        val event = awaitPointerEvent()
        // Only press and release change the state; move and other event types leave it as it is.
        when (event.type) {
            PointerEventType.Press -> isPressed.value = true
            PointerEventType.Release -> isPressed.value = false
        }
    }
}
