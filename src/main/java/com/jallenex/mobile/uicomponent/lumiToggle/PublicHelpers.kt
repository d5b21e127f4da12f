/*
 * Builds a toggle state once per composition and pushes later changes to the arguments into it.
 */
package com.jallenex.mobile.uicomponent.lumiToggle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

/**
 * Returns a [State] to control the toggle composable.
 */
@Composable
public fun rememberToggleState(isOn: Boolean = false, isEnabled: Boolean = true): LumiToggle.State {
    val toggleState: LumiToggle.State = remember {
        LumiToggle.State(isOn, isEnabled)
    }

    // remember ignores new arguments, so these effects copy changed values in, and other writes to
    // the state persist until the argument changes.
    LaunchedEffect(isOn) {
        toggleState.isOn = isOn
    }

    LaunchedEffect(isEnabled) {
        toggleState.isEnabled = isEnabled
    }

    return toggleState
}
