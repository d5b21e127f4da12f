/*
 * Intent carrying a passenger type and the fare class chosen for it.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

import app.fare.model.FareClass
import app.fare.model.PaxType

class ChangeFlightCabinAction(val type: PaxType, val cabin: FareClass) : SearchPanelIntent
