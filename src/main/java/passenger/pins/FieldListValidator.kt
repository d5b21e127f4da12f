package passenger.pins

import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsState

/**
 * Validates every field listed by a [PinsState] as a focus check.
 *
 * @param paxState The [PinsState] for the PAX being validated.
 * @param skipList Field keys to exclude from validation.
 * @return List of `(fieldKey, resultCode, message)` triples.
 */
class FieldListValidator {
    fun validateAll(paxState: PinsState, skipList: List<Int> = emptyList()): MutableList<Triple<Int, Int, String>> {
        val outValidationList = mutableListOf<Triple<Int, Int, String>>()
        // Only dirty fields are checked, each with focusCheck on, so blank values reach their
        // field checks instead of getting the code-0 blank entry.
        paxState.getDirtyFields().forEach { fieldState ->
            if (skipList.contains(fieldState.field).not()) {
                val validator = PinsFieldValidator()
                // Results can include entries for other fields (for example both names, or 12 and
                // 13), so one dirty field may produce several triples.
                val results = validator.validateField(fieldState.field, paxState, true)
                outValidationList.addAll(results)
            }
        }
        return outValidationList
    }
}
