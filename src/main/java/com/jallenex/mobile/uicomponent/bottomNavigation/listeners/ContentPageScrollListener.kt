/*
 * Old name kept as an alias that points at ContentPageScrollController.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.listeners

@Deprecated("Deprecated in favor of a new name", ReplaceWith("ContentPageScrollController"))
typealias ContentPageScrollListener = ContentPageScrollController
