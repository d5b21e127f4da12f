package app.searchpanel.helper

import app.searchpanel.bottomsheet.SearchPanelBottomSheetManager
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelModule

/**
 * Handler for dismissing the search panel.
 */
class SearchPanelDismissHandler(
    private val module: SearchPanelModule,
    private val bottomSheetManager: SearchPanelBottomSheetManager
) {
    /**
     * Dismiss search panel and reload it from the booking context.
     */
    fun dismissSheet() {
        module.launchIntent(SearchPanelIntent.LoadSearchPanelFromBookingContext)
        // The panel is reloaded from the booking context before the sheet is shown again, so it
        // reopens with booking data rather than leftover edits.
        bottomSheetManager.showBottomSheet(5)
    }
}
