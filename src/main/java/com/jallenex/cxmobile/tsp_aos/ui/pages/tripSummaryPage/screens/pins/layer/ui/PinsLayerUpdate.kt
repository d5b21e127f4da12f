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
     * Each branch returns a new state through copyWith and leaves the given state as it was, so
     * callers must keep the returned value.
     */
    return when (this) {
      is UpdateDisplayName -> state.copyWith(
        displayName = name
      )

      // Branch keys are field indices
      is UpdateFieldState -> when (field) {
        3 -> state.copyWith(
          mobileCountryCode = fieldState
        )
        4 -> state.copyWith(
          mobileNumber = fieldState
        )
        5 -> state.copyWith(
          phoneCountryCode = fieldState
        )
        6 -> state.copyWith(
          phone = fieldState
        )
        7 -> state.copyWith(
          familyName = fieldState
        )
        8 -> state.copyWith(
          givenName = fieldState
        )
        9 -> state.copyWith(
          englishTitle = fieldState
        )
        10 -> state.copyWith(
          nameAsInPassport = fieldState
        )
        11 -> state.copyWith(
          chineseTitle = fieldState
        )
        12 -> state.copyWith(
          nameInChinese = fieldState
        )
        14 -> state.copyWith(
          gender = fieldState
        )
        15 -> state.copyWith(
          dd = fieldState
        )
        20 -> state.copyWith(
          mmm = fieldState
        )
        22 -> state.copyWith(
          yyyy = fieldState
        )
        13 -> state.copyWith(
          frequentFlyerNumber = fieldState
        )
        else -> state
      }

      is UpdateValidationResult -> {
        // Triples are applied in list order on the running state, so when one index appears twice
        // the later entry decides, and an empty list returns the state as given.
        result.fold(state, fold@{ acc, (field, verdict, matches) ->
          val fieldState = acc.getFieldByIndex(field)
          // A field the state cannot resolve, or one checkField says to keep, is skipped and the
          // running state moves on.
          if (fieldState == null || fieldState.checkField(field, verdict, isPromotionFlow)) {
            acc
          } else {
            // The copy carries the verdict and details in place of any earlier failure; if it
            // yields null the triple is skipped.
            val pinsInputFieldState = fieldState.copy(
              validationFailureReason = verdict,
              validationFailureDetails = matches
            ) ?: return@fold acc
            // This index mapping must match the one used for UpdateFieldState, or a result would
            // land on a different field from the one it was given for.
            when (field) {
              3 -> acc.copyWith(
                mobileCountryCode = pinsInputFieldState
              )
              4 -> acc.copyWith(
                mobileNumber = pinsInputFieldState
              )
              5 -> acc.copyWith(
                phoneCountryCode = pinsInputFieldState
              )
              6 -> acc.copyWith(
                phone = pinsInputFieldState
              )
              7 -> acc.copyWith(
                familyName = pinsInputFieldState
              )
              8 -> acc.copyWith(
                givenName = pinsInputFieldState
              )
              9 -> acc.copyWith(
                englishTitle = pinsInputFieldState
              )
              10 -> acc.copyWith(
                nameAsInPassport = pinsInputFieldState
              )
              11 -> acc.copyWith(
                chineseTitle = pinsInputFieldState
              )
              12 -> acc.copyWith(
                nameInChinese = pinsInputFieldState
              )
              14 -> acc.copyWith(
                gender = pinsInputFieldState
              )
              15 -> acc.copyWith(
                dd = pinsInputFieldState
              )
              20 -> acc.copyWith(
                mmm = pinsInputFieldState
              )
              22 -> acc.copyWith(
                yyyy = pinsInputFieldState
              )
              13 -> acc.copyWith(
                frequentFlyerNumber = pinsInputFieldState
              )
              else -> acc
            }
          }
        })
      }

      is UpdatePolicyReminder -> state.copyWith(
        isMiniPNRCreated = isMiniPNRCreated
      )
    }
  }
}
