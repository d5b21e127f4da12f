/*
 * Payload-free singleton intent asking to open the stopover-days info bottom sheet.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

data object OpenStopOverDaysInfoBottomSheet : SearchPanelIntent
