package com.jallenex.mobile.olss.olci.lounge

import androidx.compose.runtime.MutableState

/**
 * Writers the Glide listeners of the lounge page use to publish load results into Compose state.
 */
internal fun setIndexState(state: MutableState<Int>, value: Int) {
    state.value = value
}

internal fun setCounterState(state: MutableState<Int>, value: Int) {
    state.value = value
}

internal fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
