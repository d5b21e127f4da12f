/*
 * Payload-free search panel intent, declared as a singleton data object.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

data object ConfirmSelectDates : SearchPanelIntent
