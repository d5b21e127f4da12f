/*
 * Holds what one card needs: an icon, a title and a description, an arrow shown unless turned off,
 * and optional card-click and link handlers.
 */
package com.jallenex.mobile.uicomponent.homeScreen

import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback

data class CardData(
    val iconSource: IconSource,
    val title: String,
    val description: String,
    val showArrow: Boolean = true,
    val arrowContentDescription: String? = null,
    val cardClickAction: (() -> Unit)? = null,
    val linkClickedListener: BasicHyperlinkCallback? = null
)
