/*
 * Replaces a Compose state value with a function of its current value.
 */
package com.jallenex.cxmobile.lrp.utils.extension

import androidx.compose.runtime.MutableState

fun <T> MutableState<T>.updateState(transform: (T) -> T) {
    this.value = transform(this.value)
}
