/*
 * Mutable holder that gathers navigation listeners in the order they are added, alongside an
 * optional scrolling dispatcher.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.listeners

class ContentPageListeners {
    val navigationListeners = mutableListOf<ContentPageNavigationListener>()
    var scrollingDispatcherImpl: ScrollingDispatcherImpl? = null

    fun addNavigationListener(listener: ContentPageNavigationListener) {
        navigationListeners.add(listener)
    }
}
