/*
 * Declares a callback with a no-argument success and an Exception-carrying error.
 */
package app.api3

interface ResultCallback {
    fun onSuccess()

    fun onError(e: Exception)
}
