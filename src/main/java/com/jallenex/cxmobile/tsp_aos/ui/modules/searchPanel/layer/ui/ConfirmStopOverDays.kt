/*
 * Search panel intent with no payload; as a data object it is one shared instance.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

data object ConfirmStopOverDays : SearchPanelIntent
