/*
 * Holds a value paired with a counter in Compose state, so updateValue registers a change even
 * when the new value equals the old one.
 */
package com.jallenex.cxmobile.tsp_aos.utils

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class VersionedState<T>(
    initialValue: T
) {
    private var version = 0

    val original: MutableState<Pair<T, Int>> = mutableStateOf(initialValue to version)
    val value: T
        get() = original.value.first

    fun updateValue(newValue: T) {
        version++
        original.value = newValue to version
    }
}
