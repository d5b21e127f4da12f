/*
 * Contract for a container that holds a scroll controller and navigation listeners, with an
 * optional scroll-to-top action.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.listeners

interface ComposeFragmentContainerInterface {
    var scrollListener: ContentPageScrollController?
    var navigationListeners: List<ContentPageNavigationListener>?
    fun scrollToTop() { }
}
