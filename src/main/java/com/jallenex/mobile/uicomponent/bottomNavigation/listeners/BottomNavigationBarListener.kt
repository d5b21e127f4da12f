/*
 * Callbacks for bottom navigation item taps and re-taps, both optional no-ops by default.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.listeners

interface BottomNavigationBarListener {
    fun selectedItemDidClick(index: Int) {}
    fun selectedItemDidReselect(index: Int) {}
}
