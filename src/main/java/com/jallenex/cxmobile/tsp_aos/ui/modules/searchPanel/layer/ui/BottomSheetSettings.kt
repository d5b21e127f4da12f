/*
 * Search panel intent flagging bottom sheet use, defaulting to true.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

class BottomSheetSettings(val isOnBottomSheet: Boolean = true) : SearchPanelIntent
