/*
 * Intent carrying the selected tab's TripType; a plain class, so equality is by reference.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

import app.fare.model.TripType

class TabSelected(val tab: TripType) : SearchPanelIntent
