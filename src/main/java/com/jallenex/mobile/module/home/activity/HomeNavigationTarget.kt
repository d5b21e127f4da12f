package com.jallenex.mobile.module.home.activity

import com.jallenex.mobile.module.home.viewModel.MainTab

/**
 * A main tab that the home screen has been asked to open once it can; [tab] is null while
 * nothing is pending.
 */
data class HomeNavigationTarget(val tab: MainTab? = null)
