package searchpanel

import androidx.compose.runtime.Composable
import app.featuretoggle.TspFeatureToggleResponse
import app.searchpanel.SearchPanelContent
import app.searchpanel.helper.SearchPanelLayer
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelModule

/**
 * The modify-search sheet's body: the search panel of the given layer.
 */
@Composable
fun searchPanelContent(
    searchPanelModule: SearchPanelModule,
    searchPanelLayer: SearchPanelLayer,
    featureToggle: TspFeatureToggleResponse = TspFeatureToggleResponse(),
) = SearchPanelContent(searchPanelModule = searchPanelModule, layer = searchPanelLayer, featureToggle = featureToggle)
