/*
 * Pairs a bus panel state with a flag marking it valid.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data

data class BusValidationResult(
  val state: BusPanelState,
  val isValid: Boolean
)
