/*
 * Payload-free singleton intent; as a data object, every reference compares equal.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

data object ApplyModify : SearchPanelIntent
