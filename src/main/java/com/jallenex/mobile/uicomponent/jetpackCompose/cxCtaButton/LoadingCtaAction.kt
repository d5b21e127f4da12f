package com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.runLoadingAction(
    isLoading: MutableState<Boolean>,
    onClick: suspend () -> Unit,
) {
    // isLoading stays true for the whole suspended onClick and is cleared once it returns, throws or is cancelled.
    isLoading.value = true
    try {
        onClick()
    } finally {
        isLoading.value = false
    }
}
