package net.evnodor

/**
 * Holds the current state of one request and hands each new state to [onStateChanged] when
 * [dispatch] is called; a failure is kept in [error] and moves the machine to ErrorState.
 */
internal class HttpsRequestStateMachine(
    val connectionHolder: HttpsConnectionHolder,
    private val onStateChanged: (HttpsRequestState) -> Unit
) {
    var state: HttpsRequestState = IdleState

    var error: Throwable? = null
        private set

    fun dispatch() {
        onStateChanged(state)
    }

    fun onError(e: Throwable) {
        error = e
        ErrorStateAction(this).invoke()
    }
}
