/*
 * Supplies the composable that ComposeContentHelper passes to ComposeView.setContent: an
 * error-preset LumiMessageView whose title and message both come from LocalizedStrings keys.
 */
package app.dorravia.compose

import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import localization.LocalizedStrings

internal object LoadDorraViaComposables {
    /**
     * Held as a val, so every read returns the same lambda instance.
     */
    val lambda: @Composable () -> Unit = {
        LoadDorraViaContent()
    }

    @Composable
    private fun LoadDorraViaContent() {
        LumiMessageView(
            preset = LumiMessageViewPreset.error,
            message = LocalizedStrings.getLocalizedString("mmb.hub.addDorraVia"),
            title = LocalizedStrings.getLocalizedString("general.frmNotifications.notiRetrievalErrorPopupTitle")
        )
    }
}
