package com.jallenex.mobile.module.home.viewModel

/**
 * What the home screen's refresh control offers after a refresh: RETRY once loading the home data
 * failed. HomeViewModel.clearRefreshState clears it before the next refresh starts.
 */
enum class RefreshState {
    RETRY
}
