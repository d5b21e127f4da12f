/*
 * Maps each navigation icon choice to the drawable resource that draws it.
 */
package com.jallenex.cxmobile.lrp.compose

import com.jallenex.mobile.uicomponent.R

enum class NavigationIcon {
    BACK,
    CLOSE;

    fun iconRes() = when (this) {
        BACK -> R.drawable.ic_back
        CLOSE -> R.drawable.icon_close_no_bg
    }

}
