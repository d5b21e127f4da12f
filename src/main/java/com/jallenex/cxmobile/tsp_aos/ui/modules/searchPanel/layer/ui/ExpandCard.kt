/*
 * Intent carrying only a cardId; as a plain class, it has no value equality or copy.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

class ExpandCard(val cardId: Int) : SearchPanelIntent
