/*
 * Renders the overview screen's API error as an error-styled message, or nothing when no error
 * text is set.
 */
package overview.components

import androidx.compose.runtime.Composable
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.layer.ui.OverviewScreenState
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset

@Composable
fun OverviewErrorMessage(state: OverviewScreenState) {
    // An empty string means there is no error, so the composable emits nothing.
    if (state.apiErrorMessage.isEmpty()) return
    LumiMessageView(
        preset = LumiMessageViewPreset.error,
        message = state.apiErrorMessage,
        icon = LumiMessageViewPreset.error.icon,
    )
}
