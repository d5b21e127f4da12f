package com.jallenex.mobile.uicomponent.lumiChip

import com.jallenex.mobile.uicomponent.graphic.Graphic

/**
 * Leading icon for different states
 *
 */
internal data class LocalLeadingIcon(
    val default: Graphic.Local,
    val selected: Graphic.Local = default,
    val disabled: Graphic.Local = default
) {

    /**
     * The appropriate leading icon for [enabled] and [selected] states.
     */
    fun getFor(enabled: Boolean, selected: Boolean): Graphic.Local {
        // Disabled is tested first, so a disabled chip shows the disabled icon even when selected.
        return when {
            !enabled -> disabled
            selected -> this.selected
            else -> default
        }
    }
}
