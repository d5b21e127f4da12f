/*
 * Intent carrying isShowBottomSheet, which defaults to false when omitted.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

class ShowBottomSheetToggle(val isShowBottomSheet: Boolean = false) : SearchPanelIntent
