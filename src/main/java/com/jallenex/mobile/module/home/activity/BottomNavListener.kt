/*
 * Forwards bottom navigation bar taps to MainContainerFragment: a tap on a new item records
 * whether My Trips was chosen, closes any bottom sheet, tags the action as coming from the
 * navigation bar, and lets the fragment switch tabs before the index is marked selected. A
 * reselect only refreshes.
 */
package com.jallenex.mobile.module.home.activity

import com.jallenex.mobile.module.home.viewModel.MainTab
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.BottomNavigationBarListener
import com.jallenex.mobile.uicomponent.bottomNavigation.viewmodels.BottomNavigationControllerViewModel
import com.jallenex.mobile.utils.SearchTagging

internal class BottomNavListener(private val fragment: MainContainerFragment, private val bottomSheetDismissAction: (() -> Unit)?, private val  bottomSheetClickAction: (() -> Unit)?, private val navBarVm: BottomNavigationControllerViewModel) : BottomNavigationBarListener {
    override fun selectedItemDidClick(index: Int) {
        // True only when the tapped index equals MY_TRIPS's value; a tap on any other tab clears
        // the request.
        fragment.setMyTripsTabRequested(index == MainTab.MY_TRIPS.value)
        bottomSheetDismissAction?.invoke()
        SearchTagging.setActionType(SearchTagging.TaggingActionType.NAVIGATION_BAR)
        fragment.handleTabSelectionFrom(index, bottomSheetClickAction, navBarVm)
        fragment.viewModelInstance.tabState().select(index)
    }

    override fun selectedItemDidReselect(index: Int) {
        fragment.handleHomeTabRefresh(index)
    }
}
