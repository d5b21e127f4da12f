package app.searchpanel.helper

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.searchpanel.bottomsheet.SearchPanelBottomSheetManager
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.AirportSearchCache
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.PriceRepository
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelModule
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.SearchPanelBottomSheet
import kotlinx.coroutines.CoroutineScope

/**
 * Composable helper that creates and remembers a SearchPanelDismissHandler.
 */
@Composable
fun rememberSearchPanelHelper(
    module: SearchPanelModule,
    layer: SearchPanelLayer,
    onDismiss: (() -> Unit)? = null,
    onMessageRequested: ((String) -> Unit)? = null
): SearchPanelDismissHandler {
    // Remembered with no keys, so one manager lives for the whole composition and the sheet and
    // handler share it across recompositions.
    val bottomSheetManager = remember { SearchPanelBottomSheetManager() }

    // Render the search panel with the bottom sheet manager
    SearchPanelBottomSheet(
        searchPanelModule = module,
        searchPanelLayer = layer,
        bottomSheetManager = bottomSheetManager,
        onDismiss = onDismiss,
        onMessageRequested = onMessageRequested
    )

    // Keyed on module and manager so the handler is rebuilt when the module changes, and it always
    // targets the same manager the rendered sheet uses.
    return remember(module, bottomSheetManager) {
        SearchPanelDismissHandler(module, bottomSheetManager)
    }
}

/**
 * Helper function to create a SearchPanelModule with the given application and scope.
 * Use this to ensure the same module instance is used for both rendering and handler.
 */
@Composable
fun rememberSearchPanelModule(
    application: Application,
    scope: CoroutineScope,
    layer: SearchPanelLayer
): SearchPanelModule {
    // A new module is built only when application, scope or layer changes; callers should pass
    // this same instance to rememberSearchPanelHelper.
    return remember(application, scope, layer) {
        // The cache and price repository come from getInstance, so every module built here uses
        // the same instances for one application.
        val cache = AirportSearchCache.getInstance(application)
        val priceRepository = PriceRepository.getInstance(application)
        SearchPanelModule(application, scope, layer, cache, priceRepository)
    }
}
