package com.jallenex.mobile.module.home.activity

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

internal class ResetBannerStateCoroutine(
    private val viewModelRefreshTrigger: State<Int>,
    private val currentBannerIndex: MutableIntState,
    private val dismissCounter: MutableIntState
) {
    suspend operator fun invoke() {
        // A refresh of the view model starts the banner carousel over
        if (viewModelRefreshTrigger.value > 0) {
            currentBannerIndex.intValue = 0
            dismissCounter.intValue = 0
        }
    }
}
