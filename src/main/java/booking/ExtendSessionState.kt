/*
 * Holds one mutable extend-session status as an Int, starting at NONE.
 */
package booking

class ExtendSessionState {
    var extendSessionState = NONE

    companion object {
        const val NONE = 0
        const val LOADING = 1
        const val SUCCESS = 2
    }
}
