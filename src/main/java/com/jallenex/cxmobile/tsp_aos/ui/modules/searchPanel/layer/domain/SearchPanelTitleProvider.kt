/*
 * Chooses the calendar heading for the search panel. While a multi-city or stopover date field is
 * being picked, it shows a numbered per-flight title. In every other case it shows the general
 * calendar title.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain

import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.MultiCitySelectionTarget
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.SearchField
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverSelectionTarget
import com.jallenex.cxmobile.tsp_aos.utils.renderMustache
import localization.LocalizedStrings
import app.fare.model.TripType

object SearchPanelTitleProvider {
    fun getTitle(
        panelMode: TripType?,
        multiCitySelectionTarget: MultiCitySelectionTarget?,
        stopOverSelectionTarget: StopOverSelectionTarget?
    ): String {
        // A null panelMode, any other trip type, a missing target, or a target on a field other
        // than DATE all give null, which leads to the general title.
        val flightTravelDateIndex = when (panelMode) {
            TripType.MULTI_CITY -> multiCitySelectionTarget
                ?.takeIf { it.field == SearchField.DATE }
                ?.displayIndex
            TripType.STOPOVER -> stopOverSelectionTarget
                ?.takeIf { it.field == SearchField.DATE }
                ?.displayIndex
            else -> null
        }

        return if (flightTravelDateIndex != null) {
            val template = LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.calendar.flightTravelDateTitle")
            // The index is passed as text under the "{{index}}" key, so displayIndex 2 is supplied
            // as "2".
            template.renderMustache(mapOf("{{index}}" to flightTravelDateIndex.toString()))
        } else {
            LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.calendar.title")
        }
    }
}
