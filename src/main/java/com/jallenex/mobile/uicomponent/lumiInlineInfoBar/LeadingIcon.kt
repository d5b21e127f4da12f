/*
 * Draws the inline info bar's leading icon at the bar size's icon dimension and routes presses
 * through the given callbacks. Lottie graphics render directly, while local and network graphics
 * are first resolved into a local asset and drawn only once that resolution is ready.
 */
package com.jallenex.mobile.uicomponent.lumiInlineInfoBar

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import com.jallenex.mobile.uicomponent.PressableCallbacks
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiGraphic.InternalLumiGraphicView
import com.jallenex.mobile.uicomponent.pressable
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic

/**
 * A container for the leading icon in the LumiInlineInfoBarView.
 *
 * @param graphic The leading icon.
 * @param barSize The size of the LumiInlineInfoBarView.
 * @param pressableCallbacks Contains callbacks for press events.
 */
@Composable
internal fun LeadingIcon(
    graphic: Graphic,
    barSize: LumiInlineInfoBarView.BarSize,
    pressableCallbacks: PressableCallbacks,
) {
    // Both branches use the same size and pressable modifier, so the tappable area always matches
    // barSize.iconSize.
    when (graphic) {
        is Graphic.Lottie -> {
            InternalLumiGraphicView(
                graphic = graphic,
                modifier = Modifier.size(barSize.iconSize).pressable(pressableCallbacks),
            )
        }

        is Graphic.Local,
        is Graphic.Network,
        -> {
            val asset = graphic.rememberAsLocalGraphic()
            // Until the resolved asset is Ready, this branch emits nothing, so no icon appears.
            if (asset is Ready) {
                LocalGraphicRenderer(
                    graphic = asset.value,
                    modifier = Modifier.size(barSize.iconSize).pressable(pressableCallbacks),
                )
            }
        }
    }
}
