/*
 * Declares the single theme query, whether the burger is hidden, that CXTheme implements.
 */
package com.jallenex.mobile.uicomponent

interface CXThemeInterface {
    fun isBurgerHidden(): Boolean
}
