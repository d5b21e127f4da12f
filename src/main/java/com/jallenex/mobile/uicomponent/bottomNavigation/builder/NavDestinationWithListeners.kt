/*
 * Pairs a bar item with page content that takes a ContentPageListeners argument, which the
 * rendering code must supply; addNavDestinationWithListeners creates it.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.builder

import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.bottomNavigation.bottomNavigationBar.NavigationItem
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.ContentPageListeners

class NavDestinationWithListeners(
    item: NavigationItem,
    val pageContent: @Composable (listeners: ContentPageListeners) -> Unit,
): NavDestination(item)
