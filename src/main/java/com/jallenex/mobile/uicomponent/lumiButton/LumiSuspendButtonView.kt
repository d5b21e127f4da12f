/*
 * Bundles optional defaults for a button with a suspend click handler; each field starts
 * Unspecified so callers set only what they override.
 */
package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.Modifier

import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.utility.Specifiable
import com.jallenex.mobile.uicomponent.utility.Unspecified

object LumiSuspendButtonView {
    data class Defaults(
        val modifier: Specifiable<Modifier> = Unspecified,
        val theme: Specifiable<LumiButtonView.Theme> = Unspecified,
        val size: Specifiable<LumiButtonView.Size> = Unspecified,
        val leadingIcon: Specifiable<Graphic> = Unspecified,
        val accessibilityIdPrefix: Specifiable<String> = Unspecified,
        val onClick: Specifiable<suspend () -> Unit> = Unspecified,
    ) {
        companion object {
            /**
             * Shared all-Unspecified instance; being a data class, copy() derives variants
             * changing single fields.
             */
            val unspecified = Defaults()
        }
    }
}
