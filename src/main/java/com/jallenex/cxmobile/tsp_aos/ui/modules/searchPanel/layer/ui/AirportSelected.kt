/*
 * Intent pairing an Airport with an isOrigin flag; as a plain class, two equal-looking instances
 * are not equal.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.odSelection.Airport

class AirportSelected(val airport: Airport, val isOrigin: Boolean) : SearchPanelIntent
