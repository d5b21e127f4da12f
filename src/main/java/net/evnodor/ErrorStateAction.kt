/*
 * Moves its state machine into ErrorState and dispatches the change.
 */
package net.evnodor

internal class ErrorStateAction(private val owner: HttpsRequestStateMachine) : () -> Unit {

    override fun invoke() {
        owner.state = ErrorState
        owner.dispatch()
    }

}
