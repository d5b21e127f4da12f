/*
 * Pairs a bar item with page content that takes no arguments; addNavDestination creates it.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.builder

import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.bottomNavigation.bottomNavigationBar.NavigationItem

class NavDestinationItem(item: NavigationItem, val pageContent: @Composable () -> Unit): NavDestination(item)
