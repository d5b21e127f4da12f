package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsInputFieldState

/**
 * Checks whether a field keeps its current state when its validation result is given.
 *
 * @param field the index of the field
 * @param resultState result of field validation
 * @param isPromotionFlow whether the result comes from the promotion flow
 * @return `true` when the field is left unchanged; `false` otherwise
 */
fun PinsInputFieldState?.checkField(
  field: Int,
  resultState: Int,
  isPromotionFlow: Boolean
): Boolean {
  // Delegates with the same arguments, so both names always agree.
  return checkFieldResult(field, resultState, isPromotionFlow)
}

/**
 * A null receiver always gives false, so the caller's null check, not this one, decides whether
 * such a field is skipped.
 */
fun PinsInputFieldState?.checkFieldResult(
  field: Int,
  resultState: Int,
  isPromotionFlow: Boolean
): Boolean {
  // Only a field in input state 3 can be left unchanged
  if (this?.inputState != 3) {
    return false
  }

  // Example: with input state 3, result 0 keeps any field, result 2 keeps only field 13 and only
  // in the promotion flow, and every other result is applied.
  return when (resultState) {
    0 -> true

    2 -> isPromotionFlow && field == 13

    else -> false
  }
}
