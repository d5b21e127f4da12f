/*
 * Intent pairing a cardId with a displayIndex; as a plain class, equality is by reference.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

class CardPosition(
    val cardId: Int,
    val displayIndex: Int
) : SearchPanelIntent
