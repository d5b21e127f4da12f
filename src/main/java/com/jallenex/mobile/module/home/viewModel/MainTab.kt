package com.jallenex.mobile.module.home.viewModel

/**
 * The main screen's bottom tabs, in bar order (see BottomNavViewModel.navigationBarTitles).
 * [value] is the tab's index in the bar and in the "newHomescreenTabIndex" intent extra; the
 * name is the tab's navigation route.
 */
enum class MainTab(val value: Int) {
    HOME(0),
    BOOK(1),
    MY_TRIPS(2),
    PROFILE(3),
    TRAVEL_TOOLS(4),
}
