/*
 * Bundles what one processing step produces: optional new trip tab, content, multi-city modify
 * content and calendar states, plus a list of actions to run afterwards.
 */
package app.search.tabs

import app.calendar.CalendarState
import app.searchpanel.SearchPanelContentState
import app.searchpanel.SearchPanelMultiCityModifyContentState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerAction2
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.TripTypeState

/**
 * Every field defaults to null or an empty list, so a result can carry only the parts a step
 * actually produced.
 */
data class CoreProcessResult(
    val tab: TripTypeState? = null,
    val contentState: SearchPanelContentState? = null,
    val specialContentState: SearchPanelMultiCityModifyContentState? = null,

    val calendarState: CalendarState? = null,

    val effects: List<SearchLayerAction2> = emptyList()
)
