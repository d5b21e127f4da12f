/*
 * Holds immutable settings for a full-page prompt: a graphic and how it is scaled, an optional
 * tag, title and body, and colors that default to design-system values. Nested data classes carry
 * the tag and button settings.
 */
package com.jallenex.mobile.uicomponent.lumiFullPagePrompt

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.lumiTag.member

object LumiFullPagePrompt {
    /**
     * Only graphic is required, so callers name just the fields that differ from the defaults.
     */
    data class Params(
        val graphic: Graphic,
        val contentScale: ContentScale = ContentScale.Fit,
        val tag: TagParams? = null,
        val title: String? = null,
        val body: String? = null,
        val contentColor: Color = DesignSystem.colors.backgroundNeutralOrange,
        val titleColor: Color = DesignSystem.colors.contentNeutralPrimary,
        val bodyColor: Color = DesignSystem.colors.contentNeutralPrimary,
    )

    /**
     * text has no default and must always be given.
     */
    data class TagParams(
        val preset: LumiTagView.Preset = LumiTagView.Preset.member.dark,
        val text: String,
        val leadingIcon: Graphic? = null
    )

    /**
     * Only text is required; theme, leadingIcon and onClick default to null.
     */
    data class ButtonParams(
        val theme: LumiButtonView.Theme? = null,
        val text: String,
        val leadingIcon: Graphic? = null,
        val onClick: (() -> Unit)? = null,
    )
}
