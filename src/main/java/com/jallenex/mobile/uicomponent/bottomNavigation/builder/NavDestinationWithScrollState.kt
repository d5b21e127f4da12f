/*
 * Pairs a bar item with page content that takes a ScrollState, which the rendering code supplies;
 * addNavDestinationWithScrollState creates it.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.builder

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.bottomNavigation.bottomNavigationBar.NavigationItem

class NavDestinationWithScrollState(item: NavigationItem, val pageContent: @Composable (scrollState: ScrollState) -> Unit): NavDestination(item)
