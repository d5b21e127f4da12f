package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsInputFieldState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsState

/**
 * Input events that update the UI state of the pins layer.
 */
sealed class PinsLayerUpdate {

  /**
   * Represents a request to update the displayed name.
   *
   * @property name the new name to be displayed
   */
  data class UpdateDisplayName(val name: String) : PinsLayerUpdate()

  /**
   * Represents a request to update the state of a single input field.
   *
   * @property field the index of the field
   * @property fieldState the new [PinsInputFieldState] to be displayed
   */
  data class UpdateFieldState(
    val field: Int,
    val fieldState: PinsInputFieldState
  ) : PinsLayerUpdate()

  /**
   * Represents a request to update the validation results of fields.
   *
   * The update can contain the results of multiple fields.
   *
   * @property result a list of [Triple]s: the first value is the index of the field, the second
   * value is the validation result and the third value is the details of the result
   * @property isPromotionFlow whether the update comes from the promotion flow
   */
  data class UpdateValidationResult(
    val result: List<Triple<Int, Int, String>>,
    val isPromotionFlow: Boolean
  ) : PinsLayerUpdate()

  /**
   * Represents a request to update the state of the policy reminder.
   *
   * @property isMiniPNRCreated the new value for the policy reminder state
   */
  data class UpdatePolicyReminder(val isMiniPNRCreated: Boolean) : PinsLayerUpdate()

  /**
   * Calculates the new state based on the current state and the instruction.
   *
   * @param state current UI state of the pins layer
   * @return new state after applying this [PinsLayerUpdate] to [state]
   */
  fun applyTo(state: PinsState): PinsState {
    /**
     * Each branch returns a new state through copy and leaves the given state as it was, so
     * callers must keep the returned value.
     */
    return when (this) {
      is UpdateDisplayName -> state.copy(
        displayName = name
      )

      // Branch keys are field indices, mapped by PinsState.withField (the inverse of
      // getFieldByIndex).
      is UpdateFieldState -> state.withField(field, fieldState)

      is UpdateValidationResult -> {
        // Triples are applied in list order on the running state, so when one index appears twice
        // the later entry decides, and an empty list returns the state as given.
        result.fold(state) { acc, (field, verdict, matches) ->
          val fieldState = acc.getFieldByIndex(field)
          // A field the state cannot resolve, or one checkField says to keep, is skipped and the
          // running state moves on.
          if (fieldState == null || fieldState.checkField(field, verdict, isPromotionFlow)) {
            acc
          } else {
            // The copy carries the verdict as the input state and the details as the message,
            // in place of any earlier failure.
            acc.withField(field, fieldState.copy(inputState = verdict, message = matches))
          }
        }
      }

      is UpdatePolicyReminder -> state.copy(
        isMiniPNRCreated = isMiniPNRCreated
      )
    }
  }
}
