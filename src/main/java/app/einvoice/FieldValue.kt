package app.einvoice

/**
 * The value a form field holds when the form is saved, keyed by the field's tag: the typed text of
 * an input field, or the selected index of a drop-down (-1 when nothing is chosen).
 */
sealed interface FieldValue {
    data class TextSnapshot(val text: String) : FieldValue

    data class IndexValue(val index: Int) : FieldValue
}
