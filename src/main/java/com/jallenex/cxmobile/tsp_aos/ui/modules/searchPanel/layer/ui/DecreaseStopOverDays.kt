/*
 * Payload-free singleton intent to decrease stopover days; every reference is one instance.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

data object DecreaseStopOverDays : SearchPanelIntent
