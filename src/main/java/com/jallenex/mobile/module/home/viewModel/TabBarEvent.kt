/*
 * Pairs a target MainTab with an optional Bundle of extra arguments.
 */
package com.jallenex.mobile.module.home.viewModel

import android.os.Bundle

data class TabBarEvent(
    val route: MainTab,
    val bundle: Bundle?,
)
