/*
 * Holds the optional icon, text and color used to show a time reminder on a native content page.
 */
package com.jallenex.mobile.uicomponent.lumiNativeContentPage

import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic

object LumiNativeContentPage {

    /**
     * Icon and text default to null, and the color defaults to the design system's functional
     * reminder color.
     */
    data class TimeReminderParams(
        val icon: Graphic? = null,
        val text: String? = null,
        val color: Color = DesignSystem.colors.contentFunctionalReminder
    )
}
