/*
 * A sealed action that holds either a SearchLayerEvent to send or a SearchPanelIntent to dispatch.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

sealed class SearchLayerAction2 {
    data class SendEvent(val event: SearchLayerEvent) : SearchLayerAction2()
    data class DispatchIntent(val intent: SearchPanelIntent) : SearchLayerAction2()
}
