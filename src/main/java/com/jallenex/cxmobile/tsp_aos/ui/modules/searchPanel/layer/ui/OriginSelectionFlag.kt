/*
 * Intent carrying only an isOrigin flag; as a plain class, it is compared by reference.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

class OriginSelectionFlag(val isOrigin: Boolean) : SearchPanelIntent
