/*
 * Thrown when the AndroidViewFocusManager composition local is read with no provider above it.
 */
package app.dependencies

class AndroidViewFocusManagerMissingException : Exception() {
    override val message: String = providerNotFoundMessage("AndroidViewFocusManager")
}
