/*
 * Declares a single callback invoked when an operation succeeds.
 */
package app.callback

interface SuccessCallback {
    fun onSuccess()
}
