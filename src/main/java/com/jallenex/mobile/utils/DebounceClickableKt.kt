/*
 * Adds a click modifier that drops taps arriving too soon after the last accepted one. Each
 * composed modifier keeps two pieces of state: the time of the last accepted tap and the latest
 * onClick. Taps arrive through detectTapGestures inside pointerInput, and each accepted tap runs
 * the handler in a child coroutine.
 */
package com.jallenex.mobile.utils

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Composable modifier that performs an action with debounce after the click.
 *
 * @param debounceTime time in milliseconds to avoid consecutive clicks.
 * @param onClick action to perform.
 */
fun Modifier.debounceClickable(
    debounceTime: Long = 1000L,
    onClick: () -> Unit
) = composed {
    // Starts at 0, so the first tap always passes. It survives recompositions and also changes of
    // debounceTime.
    var lastClickTime by remember { mutableLongStateOf(0L) }
    val currentOnClick by rememberUpdatedState(onClick)

    // Keyed only on debounceTime, so passing a new onClick does not restart tap detection;
    // rememberUpdatedState supplies the newest lambda instead.
    pointerInput(debounceTime) {
        coroutineScope {
            detectTapGestures(
                onTap = {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastClickTime > debounceTime) {
                        // The gap must be strictly greater. With debounceTime 1000, a tap 800 ms
                        // or exactly 1000 ms after the last accepted one is dropped, while one
                        // 1001 ms later is accepted and restarts the window.
                        lastClickTime = currentTime
                        launch {
                            currentOnClick.invoke()
                        }
                    }
                }
            )
        }
    }
}
