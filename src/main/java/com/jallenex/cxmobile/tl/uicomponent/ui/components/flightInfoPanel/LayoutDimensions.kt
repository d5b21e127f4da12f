/*
 * Holds the pixel width and height chosen for the wrapping row.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.components.flightInfoPanel

data class LayoutDimensions(
    val width: Int,
    val height: Int
)
