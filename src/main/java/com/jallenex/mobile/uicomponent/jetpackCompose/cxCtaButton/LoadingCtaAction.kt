package com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.runLoadingAction(
    isLoading: MutableState<Boolean>,
    onClick: suspend () -> Unit,
) {
    // isLoading stays true for the whole suspended onClick and is cleared only after it returns.
    isLoading.value = true
    onClick()
    isLoading.value = false
}
