/*
 * Two themes, and only LIFESTYLE hides the burger.
 */
package com.jallenex.mobile.uicomponent

enum class CXTheme: CXThemeInterface {
    CXMOBILE,
    LIFESTYLE;

    override fun isBurgerHidden(): Boolean {
        // The when is exhaustive, so any new constant needs its own branch here.
        return when (this) {
            CXMOBILE -> false
            LIFESTYLE -> true
        }
    }
}
