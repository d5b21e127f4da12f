/*
 * Models the configuration of a sticky bottom bar. A Layout value picks one of four arrangements,
 * each pairing a content block or primary button with an optional second button. PayButtonParams
 * takes its theme and type from the Google Pay button library, and two shared leading icons are
 * kept internal to the module.
 */
package com.jallenex.mobile.uicomponent.lumiStickyBottom

import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.google.pay.button.ButtonTheme
import com.google.pay.button.ButtonType

object LumiStickyBottomView {
    internal val successLeadingIcon = Graphic(R.drawable.ic_3_0_image_outlined, null)
    internal val downLeadingIcon = Graphic(R.drawable.ic_3_0_down_outlined, null)

    /**
     * Only body is required, and bodyMaxLines defaults to 1.
     */
    data class ContentParams(
        val title: String? = null,
        val body: String,
        val supportingText: String? = null,
        val bodyTrailingIcon: Graphic? = null,
        val bodyMaxLines: Int = 1,
        val onDetailClick: (() -> Unit)? = null,
    )

    data class ButtonParams(
        val title: String,
        val leadingIcon: Graphic? = null,
        val theme: LumiButtonView.Theme? = null,
        val onClick: (() -> Unit)? = null
    )

    /**
     * Button and PayButton require a primary button, while Content and PayContent require content
     * and leave the button optional.
     */
    sealed interface Layout {
        data class Button(
            val primaryButtonParam: ButtonParams,
            val secondaryButtonParam: ButtonParams? = null
        ) : Layout

        data class Content(
            val contentParam: ContentParams,
            val buttonParam: ButtonParams? = null
        ) : Layout
        data class PayContent(
            val contentParam: ContentParams,
            val buttonParam: PayButtonParams? = null
        ) : Layout
        data class PayButton(
            val primaryButtonParam: PayButtonParams,
            val secondaryButtonParam: ButtonParams? = null
        ) : Layout
    }

    /**
     * Unlike ButtonParams, onClick is non-null here, so every pay button carries a handler, with
     * Dark and Plain as defaults.
     */
    data class PayButtonParams(
        val theme: ButtonTheme = ButtonTheme.Dark,
        val type: ButtonType = ButtonType.Plain,
        val onClick: () -> Unit
    )
}
