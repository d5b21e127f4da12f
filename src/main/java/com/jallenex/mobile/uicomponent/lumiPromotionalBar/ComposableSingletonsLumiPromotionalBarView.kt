/*
 * Builds a promotional bar preview that shows a toast when an inline link is tapped. The overlay
 * preview wraps the padded content in LumiOverlayLayout. The content reads the toast controller
 * from LocalToastController and gives LumiPromotionalBarView a link handler that shows
 * toastPreview's toast.
 */
package com.jallenex.mobile.uicomponent.lumiPromotionalBar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.mobile.uicomponent.lumiToast.LocalToastController
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView

/* region Preview */

@Composable
private fun promotionalBarContent(paddingValues: PaddingValues) {

    Box(Modifier.padding(paddingValues), contentAlignment = Alignment.Center) {
        val showToast = LocalToastController.current
        // Keyed on the controller, so the handler is rebuilt only when a different controller is
        // provided and stays the same callback across recompositions.
        val onClick = remember(showToast) {
            fun(click: InlineLinkClick) {
                showToast.show {
                    toastPreview(this)
                }
            }
        }

        // The title and body carry HTML anchor markup, so the bar shows inline links; tapping any
        // of them, whatever its href, shows the same toast.
        LumiPromotionalBarView(
            mode = LumiPromotionalBarView.GraphicMode.Icon(
                Graphic(R.drawable.ic_3_0_success, null),
                DesignSystem.colors.contentBrandGold
            ),
            title = "Special <a href=\"https://jallenex.com/offers\">Offer</a>",
            body = "Get 20% off on your next booking. <a href=\"https://jallenex.com/terms\" data-mobile-use=\"open\">Limited time offer</a>!",
            onLinkClick = onClick
        )
    }
}

@Composable
internal fun promotionalBarOverlayPreview(paddingValues: PaddingValues) {

    LumiOverlayLayout {

        promotionalBarContent(paddingValues)
    }
}

@Composable
private fun toastPreview(context: LumiToastView.Controller.Context) {
    LumiToastView(title = "Hey")
}

/* endregion */
