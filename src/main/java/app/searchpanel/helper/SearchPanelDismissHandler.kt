package app.searchpanel.helper

import app.searchpanel.bottomsheet.SearchPanelBottomSheetManager
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelModule

/**
 * Handler for the search panel's edit action: its sheet is dismissed and opened again.
 */
class SearchPanelDismissHandler(
    private val module: SearchPanelModule,
    private val bottomSheetManager: SearchPanelBottomSheetManager
) {
    /**
     * Reloads the search panel from the booking context and shows its sheet again, so an edit
     * starts from the booking's search.
     */
    fun dismissSheet() {
        module.launchIntent(SearchPanelIntent.LoadSearchPanelFromBookingContext)
        // The panel is reloaded from the booking context before the sheet is shown again, so it
        // reopens with booking data rather than leftover edits.
        bottomSheetManager.showBottomSheet(5)
    }
}
