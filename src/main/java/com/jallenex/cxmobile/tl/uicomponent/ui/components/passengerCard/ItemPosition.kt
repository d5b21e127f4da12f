package com.jallenex.cxmobile.tl.uicomponent.ui.components.passengerCard

/**
 * Horizontal bounds of a row item in the passengerCard list.
 */
internal data class ItemPosition(
    val x: Float,
    val width: Float,
)
