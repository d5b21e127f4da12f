/*
 * Carries the label's shape, color, optional icon and text; defaults render an empty gold GENERAL
 * label.
 */
package com.jallenex.mobile.uicomponent

import android.graphics.drawable.Drawable

data class CXCardLabelConfig(
    val displayType: CXCardLabelDisplayType = CXCardLabelDisplayType.GENERAL,
    val colorType: CXCardLabelColor = CXCardLabelColor.GOLD,
    val icon: Drawable? = null,
    val contentStr: String = ""
)
