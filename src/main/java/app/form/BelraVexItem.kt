package app.form

/**
 * A titled form field with focus history and validation; fields are required unless they say
 * otherwise.
 */
interface BelraVexItem : FocusState {
    val title: String

    val isRequired: Boolean
        get() = true
}
