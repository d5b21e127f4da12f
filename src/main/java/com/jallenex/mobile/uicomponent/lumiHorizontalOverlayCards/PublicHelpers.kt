/*
 * Runs a caller's block with a card button only when that button has something to show, either
 * displayable text or a leading icon.
 */
package com.jallenex.mobile.uicomponent.lumiHorizontalOverlayCards

import com.jallenex.mobile.uicomponent.utility.isDisplayable

internal fun LumiHorizontalOverlayCardsView.ButtonParams?.onDisplayable(block: (buttonParams: LumiHorizontalOverlayCardsView.ButtonParams) -> Unit) {
    // For both button types the block runs at most once; a null receiver or any other subtype
    // falls to the else branch, and the block is skipped.
    when (this) {
        is LumiHorizontalOverlayCardsView.ButtonParams.MediumButton -> {
            if (text.isDisplayable()
            ) {
                block.invoke(this)
            } else if (leadingIcon != null) {
                block.invoke(this)
            }
        }

        is LumiHorizontalOverlayCardsView.ButtonParams.LinkButton -> {
            if (text.isDisplayable()
            ) {
                block.invoke(this)
            } else if (leadingIcon != null) {
                block.invoke(this)
            }
        }

        else -> Unit
    }

}
