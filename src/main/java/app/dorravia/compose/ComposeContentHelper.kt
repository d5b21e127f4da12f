/*
 * Fills a ComposeView with the error message composable held by LoadDorraViaComposables.
 */
package app.dorravia.compose

import androidx.compose.ui.platform.ComposeView

internal object ComposeContentHelper {
    @JvmStatic
    fun setLoadDorraViaContent(composeView: ComposeView) {
        composeView.setContent(LoadDorraViaComposables.lambda)
    }
}
