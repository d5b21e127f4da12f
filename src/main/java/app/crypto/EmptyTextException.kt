/*
 * Checked exception with a message, plus a message constant for empty input text.
 */
package app.crypto

class EmptyTextException(message: String?) : Exception(message) {
    companion object {
        private const val serialVersionUID = 2672811065983413425L
        const val EXCEPTION_EMPTY_TEXT = "Attempting to encrypt an empty String!!!"
    }
}
